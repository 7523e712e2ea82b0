/*
 * Runnable that, when run, looks up the listener of the service's scheduler through
 * FlushScheduler.getListener and passes it request.a.
 */
package com;

import com.google.android.gms.internal.ads.zzuy;

public final class PendingRequestRunnable implements Runnable {
    public final zzuy request;
    public final FlushScheduler service;

    public PendingRequestRunnable(FlushScheduler service, zzuy request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final void run() {
        FlushScheduler.getListener(this.service.scheduler).onRequest(this.request.a);
    }
}
