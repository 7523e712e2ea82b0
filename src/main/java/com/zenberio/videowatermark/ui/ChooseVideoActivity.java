/*
 * Lets the user pick a video from the list that VideoUtils.queryVideos builds, and hands the
 * chosen file's path to VideoWatermarkActivity. onCreate fills the ListView through
 * VideoItemListAdapter from the videoItems field, and openVideo later indexes that same list by
 * position. A native banner ad is requested when the screen is created, rendered into
 * native_ad_container once it loads, and destroyed in onDestroy. The static formatFileSize helper
 * turns byte counts into short readable sizes and uses no activity state.
 */
package com.zenberio.videowatermark.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.VideoItemListAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.VideoItem;
import com.zenberio.videowatermark.R;
import com.VideoUtils;
import com.BaseActivity;

import java.util.ArrayList;

public class ChooseVideoActivity extends BaseActivity {

    /**
     * Picks the prefix from the whole number of powers of the unit that fit in bytes. With si
     * false, 1536 bytes gives unit 1024 and log 1, so the prefix is "Ki" and the result is "1.5
     * KiB". With si true, 1500 gives "1.5 kB". Values below the unit, including any negative
     * value, come back as plain bytes, such as "512 B".
     */
    public static String formatFileSize(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return String.valueOf(bytes) + " B";
        }
        double size = bytes;
        double base = unit;
        // The cast truncates toward zero, so this is the floor of log base unit. Because bytes is
        // at least unit here, log is at least 1 and charAt(log - 1) is never at index -1.
        // Long.MAX_VALUE gives 6 in both modes, which is the last letter, 'E'.
        int log = (int) (Math.log(size) / Math.log(base));
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(log - 1) + (si ? "" : "i");
        return String.format("%.1f %sB", size / Math.pow(base, log), prefix);
    }

    public ListView listView;
    /**
     * Row positions from the adapter index this list, so openVideo depends on the adapter showing
     * the same list in the same order.
     */
    public ArrayList<VideoItem> videoItems;
    public NativeBannerAd bannerAd;

    /**
     * Builds the ad with the placement id from the fb_native_banner string resource and registers
     * a listener before loadAd, so the listener is in place when the load result comes back.
     */
    public final void loadBannerAd() {
        bannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_native_banner));
        bannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On failure, both the loading text and the failure view are hidden. A missing
                // view would throw a NullPointerException, which is caught and printed so the
                // error callback cannot crash the activity.
                try {
                    findViewById(R.id.txtLoading).setVisibility(View.GONE);
                    findViewById(R.id.loadFailed).setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // An invalidated ad is dropped without touching the loading text or the container.
                if (ad.isAdInvalidated()) {
                    return;
                }

                try {
                    findViewById(R.id.txtLoading).setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Inflate Native Banner Ad into Container
                View adView = NativeBannerAdView.render(ChooseVideoActivity.this, bannerAd, NativeBannerAdView.Type.HEIGHT_100);
                LinearLayout adContainer = findViewById(R.id.native_ad_container);
                // addView appends, so each successful load adds another banner to the container.
                adContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native banner ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native banner ad impression
            }
        });
        // request load ads
        bannerAd.loadAd();
    }

    /**
     * position must be a valid index into videoItems. The path goes into the extras under the key
     * "song".
     */
    public void openVideo(final int position) {
        Log.e("", "==video path " + videoItems.get(position).path);
        Intent intent = new Intent(this, VideoWatermarkActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("song", videoItems.get(position).path);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosevideo);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setElevation(0.0f);
        this.listView = findViewById(R.id.listview);
        // The list is complete before the adapter is built from it, and the adapter and openVideo
        // share this same list.
        this.videoItems = VideoUtils.queryVideos(this);
        this.listView.setAdapter(new VideoItemListAdapter(this, this.videoItems));
        loadBannerAd();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bannerAd is only null if onCreate did not reach loadBannerAd.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    /**
     * Every item is reported as handled, even ids other than home, so none reach the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return true;
    }
}
