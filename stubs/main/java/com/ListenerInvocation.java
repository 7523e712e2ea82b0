// Stand-in for the ads SDK's call made on each registered listener.
package com;

public interface ListenerInvocation {
    void invoke(Object listener);
}
