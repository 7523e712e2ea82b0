// Stand-in for the ads SDK's source of one request signal.
package com;

public interface SignalSource<T> {
    PendingResult<T> produce();
}
