// Stand-in for the ads SDK's listener and the executor its callbacks run on.
package com;

import java.util.concurrent.Executor;

public class ListenerExecutorPair<T> {
    public final T listener;
    public final Executor executor;

    public ListenerExecutorPair(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
