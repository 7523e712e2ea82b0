// Stand-in for the ads SDK's listener registration: a listener with the executor it is called on.
package com;

public class ListenerEntry<T> extends ListenerExecutorPair<T> {

    public ListenerEntry(T listener, java.util.concurrent.Executor executor) {
        super(listener, executor);
    }
}
