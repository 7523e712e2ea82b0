// Stand-in for the ads SDK's image listener of media content.
package com;

public interface ImageListener {
}
