// Stand-in for the ads SDK's signal service: the listener told whether signals were collected.
package com;

public class AdsSignalService {
    public final SignalsListener listener;

    public interface SignalsListener {
        void onSignalsResult(boolean collected);
    }

    public AdsSignalService(SignalsListener listener) {
        this.listener = listener;
    }

    public static SignalsListener getListener(AdsSignalService service) {
        return service.listener;
    }
}
