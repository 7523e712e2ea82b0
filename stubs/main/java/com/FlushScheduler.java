// Stand-in for the ads SDK's flush scheduler (also named FlushHolder and FlushManager there): flushes, and tells its listener of requests.
package com;

public class FlushScheduler {
    public FlushScheduler manager = this;
    public FlushScheduler scheduler = this;
    public final Runnable flushAction;
    public final RequestListener listener;

    public interface RequestListener {
        void onRequest(int code);
    }

    public FlushScheduler(Runnable flushAction, RequestListener listener) {
        this.flushAction = flushAction;
        this.listener = listener;
    }

    public static FlushScheduler getScheduler(FlushScheduler manager) {
        return manager.scheduler;
    }

    public static RequestListener getListener(FlushScheduler scheduler) {
        return scheduler.listener;
    }

    public void flush() {
        flushAction.run();
    }
}
