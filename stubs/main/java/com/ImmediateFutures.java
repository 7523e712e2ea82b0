// Stand-in for the ads SDK's already-completed futures.
package com;

public final class ImmediateFutures {

    public static <T> PendingResult<T> of(T value) {
        PendingResult<T> result = new PendingResult<>(() -> value);
        result.run();
        return result;
    }
}
