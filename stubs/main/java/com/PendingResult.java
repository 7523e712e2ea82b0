// Stand-in for the ads SDK's future of a value.
package com;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class PendingResult<T> extends FutureTask<T> {

    public PendingResult(Callable<T> work) {
        super(work);
    }
}
