// Stand-in for the ads SDK's native custom template ad interface.
package com;

import android.os.IInterface;

import java.util.List;

public interface NativeCustomTemplateAd extends IInterface {
    String getAssetText(String name);

    NativeAdImageApi getAsset(String name);

    List<String> getAvailableAssetNames();

    String getCustomTemplateId();

    void performClick(String assetName);

    void recordImpression();

    VideoController getVideoController();

    void destroy();

    MediaCallback getCallbackWrapper();

    boolean attachCallback(MediaCallback callback);

    MediaCallback getContentWrapper();

    boolean usesCustomMute();

    boolean customMuteThisAd();

    void setCallback(MediaCallback callback);

    void muteThisAd();
}
