/*
 * Runnable that asks FlushScheduler for the scheduler tied to its owner's manager and calls flush
 * on that scheduler.
 */
package com;

public final class FlushRunnable implements Runnable {
    public final FlushScheduler owner;

    public FlushRunnable(final FlushScheduler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FlushScheduler.getScheduler(owner.manager).flush();
    }
}
