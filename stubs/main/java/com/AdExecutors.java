// Stand-in for the ads SDK's executors: the default one runs each task at once on the caller's thread.
package com;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor defaultExecutor = Runnable::run;
}
