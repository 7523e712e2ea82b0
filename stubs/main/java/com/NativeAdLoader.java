// Stand-in for the ads SDK's native ad loader: its request's source and its executors.
package com;

import java.util.concurrent.Executor;

public class NativeAdLoader {
    public final RequestState requestState;
    public final LoaderExecutors executors;

    public interface RequestState {
        String getSource();
    }

    public interface LoaderExecutors {
        Executor background();
    }

    public NativeAdLoader(RequestState requestState, LoaderExecutors executors) {
        this.requestState = requestState;
        this.executors = executors;
    }

    public static RequestState getRequestState(NativeAdLoader loader) {
        return loader.requestState;
    }

    public static LoaderExecutors getExecutors(NativeAdLoader loader) {
        return loader.executors;
    }
}
