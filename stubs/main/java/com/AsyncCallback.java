// Stand-in for the ads SDK's callback of a future's result.
package com;

public interface AsyncCallback {
    void onSuccess(Object result);

    void onFailure(Throwable failure);
}
