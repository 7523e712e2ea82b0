/*
 * Shared stateless invocation that reports a show failure to each AdShowListener it is applied to,
 * using a zzuy error with a fixed not-in-foreground message.
 */
package com;

import com.google.android.gms.internal.ads.zzuy;

public final class ErrorWhenBackgrounded implements ListenerInvocation {
    public static final ListenerInvocation INSTANCE = new ErrorWhenBackgrounded();

    @Override
    public final void invoke(Object obj) {
        ((AdShowListener) obj).onAdFailedToShow(new zzuy(3, "The ad can not be shown when app is not in foreground.", "com.google.android.gms.ads"));
    }
}
