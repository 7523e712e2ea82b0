// Stand-in for the ads SDK's task executor: runs submitted work on its executor.
package com;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class TaskExecutor {
    public final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    public <T> PendingResult<T> submit(Callable<T> work) {
        PendingResult<T> result = new PendingResult<>(work);
        executor.execute(result);
        return result;
    }
}
