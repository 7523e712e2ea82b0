/*
 * Lists the user's saved videos, which are files read straight from folders on external storage,
 * and shows a notice when none are found. On API 23 and up, onCreate first checks both storage
 * permissions. It calls setupFolders when both are granted and asks for them otherwise, and a
 * later grant runs setupFolders from onRequestPermissionsResult. setupFolders creates the
 * app-named folder and rescans it into videoPaths, which also updates the adapter once the adapter
 * exists. The two static list helpers apply the same file filter, and onDestroy releases the ad
 * and the adapter's retriever.
 */
package com.zenberio.videowatermark.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.PermissionChecker;
import com.VideoListAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.zenberio.videowatermark.R;
import com.BaseActivity;
import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class MyVideoActivity extends BaseActivity {
    public ListView listView;
    public VideoListAdapter adapter;
    public NativeBannerAd bannerAd;
    /**
     * Resolves folderName under the external storage root. The leading "/" that callers pass still
     * gives a child path, because File(parent, child) joins the two. Returns true if the folder
     * already exists or now exists, and false otherwise.
     */
    public static boolean createFolder(String folderName) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), folderName);
        if (file.exists()) {
            return true;
        }
        // The result of mkdirs is ignored and existence is checked again, so a folder created by
        // someone else in between also counts as success.
        file.mkdirs();
        if (file.exists()) {
            Log.v("Done directory ", "Path - " + folderName);
            return true;
        }
        Log.e("Problem :: ", "Problem creating Image folder");
        return false;
    }

    /**
     * Scans only the top level of the folder; subfolders are logged and never entered. The
     * extension test uses contains, so a name like "a.mp4.tmp" also matches. Files of 1024 bytes
     * or less are skipped. The result is the order from listFiles, reversed.
     */
    public static ArrayList<String> listVideos(String folderName) {
        ArrayList<String> videoItemArrayList = new ArrayList<>();
        File directory = new File(Environment.getExternalStorageDirectory(), "/" + folderName);
        File[] files = directory.listFiles();
        // listFiles returns null when the folder is missing or cannot be read, and that case gives
        // an empty list.
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    System.out.println("File " + files[i].getName());
                    if ((files[i].getName().contains(".mp4")
                            || files[i].getName().contains(".avi")
                            || files[i].getName().contains(".mkv")
                            || files[i].getName().contains(".vob"))
                            && files[i].length() > 1024) {
                        videoItemArrayList.add(files[i].getPath());
                    }
                } else if (files[i].isDirectory()) {
                    System.out.println("Directory " + files[i].getName());
                }
            }
            Collections.reverse(videoItemArrayList);
        }
        return videoItemArrayList;
    }

    /**
     * Applies the same filter and reversal as listVideos, but to a File the caller supplies
     * instead of a name under the storage root.
     */
    public static ArrayList<String> listVideosIn(File directory) {
        ArrayList<String> videoItemArrayList = new ArrayList<>();
        File[] files = directory.listFiles();

        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    System.out.println("File " + files[i].getName());
                    if ((files[i].getName().contains(".mp4")
                            || files[i].getName().contains(".avi")
                            || files[i].getName().contains(".mkv")
                            || files[i].getName().contains(".vob"))
                            && files[i].length() > 1024) {
                        videoItemArrayList.add(files[i].getPath());
                    }

                } else if (files[i].isDirectory()) {
                    System.out.println("Directory " + files[i].getName());
                }
            }
            Collections.reverse(videoItemArrayList);
        }
        return videoItemArrayList;
    }


    /**
     * Used as the request code in requestStoragePermission and matched again in
     * onRequestPermissionsResult, so the two must stay equal.
     */
    public int requestCode = 4;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void requestStoragePermission() {
        // Both permissions go in one request, so the result array has one entry per permission, in
        // this order: write first, then read.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, this.requestCode);
    }

    /**
     * Uses the same ad flow as the other screens, but renders with the HEIGHT_120 template.
     */
    public final void loadBannerAd() {
        bannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_native_banner));
        bannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                try {
                    findViewById(R.id.txtLoading).setVisibility(View.GONE);
                    findViewById(R.id.loadFailed).setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (ad.isAdInvalidated()) {
                    return;
                }

                try {
                    findViewById(R.id.txtLoading).setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Inflate Native Banner Ad into Container
                View adView = NativeBannerAdView.render(MyVideoActivity.this, bannerAd, NativeBannerAdView.Type.HEIGHT_120);
                LinearLayout adContainer = findViewById(R.id.native_ad_container);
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
     * The folder is created before the scan, so a first run scans an existing, empty folder.
     */
    public void setupFolders() {
        this.createAppFolder();
        this.scanAppFolder();
    }

    /** Reloads the list from the app folder once the list is shown, as after a late grant. */
    public void scanAppFolder() {
        // For an app_name of Foo, this scans the storage root's /Foo/ folder.
        videoPaths = MyVideoActivity.listVideosIn(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/"));
        if (adapter != null) {
            adapter.videoPaths = videoPaths;
            adapter.notifyDataSetChanged();
            findViewById(R.id.NoVideo).setVisibility(videoPaths.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shared by the scan and the adapter. The adapter keeps its own reference, which scanAppFolder
     * reassigns explicitly.
     */
    public ArrayList<String> videoPaths = new ArrayList<String>();

    public void createAppFolder() {
        createFolder("/" + getResources().getString(R.string.app_name));
    }
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myvideo);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setElevation(0.0f);
        // Below API 23, storage permissions are granted at install. On newer versions, setup runs
        // only when both permissions are granted, and the user is asked otherwise.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !(PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            setupFolders();
        } else
        {
            // The request is asynchronous, so onCreate goes on to build the list and the ad right
            // away. Setup runs later, if at all, from onRequestPermissionsResult.
            requestStoragePermission();
        }

        listView = findViewById(R.id.listview);
        // This reads the folder named by the folder_name resource, which can differ from the
        // app_name folder that scanAppFolder uses.
        videoPaths = listVideos("/" + getResources().getString(R.string.folder_name));
        adapter = new VideoListAdapter(this, videoPaths);
        listView.setAdapter(adapter);

        // Only the empty case is handled here; NoVideo is hidden again only by a later
        // scanAppFolder that finds files.
        if (videoPaths.isEmpty()) {
            Toast.makeText(this, "NO Videos Found", Toast.LENGTH_SHORT).show();
            findViewById(R.id.NoVideo).setVisibility(View.VISIBLE);
        }
        loadBannerAd();
    }

    public void onDestroy() {
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // The adapter's retriever is released here because the adapter holds it for the life of
        // the screen. The IOException that release declares is caught and printed.
        if (adapter != null) {
            try {
                adapter.retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every item is reported as handled; only home has an effect.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }


    @SuppressLint({"NewApi"})
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        if (code != this.requestCode) {
            super.onRequestPermissionsResult(code, permissions, grantResults);
        } else if (grantResults.length != 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Permission Not Granted", Toast.LENGTH_SHORT).show();
        } else {
            setupFolders();
        }
    }
}
