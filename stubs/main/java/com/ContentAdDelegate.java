// Stand-in for the ads SDK's content ad behind its public wrapper.
package com;

public interface ContentAdDelegate {
}
