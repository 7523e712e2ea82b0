/*
 * Home screen that fills the static appEntries list from two parallel string arrays and wires its
 * two buttons to the choose and saved-videos screens. Pressing back replaces it with
 * SecondActivity.
 */
package com.zenberio.videowatermark.SplashScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.AppEntry;
import com.BaseActivity;
import com.zenberio.videowatermark.R;
import com.zenberio.videowatermark.ui.ChooseVideoActivity;
import com.zenberio.videowatermark.ui.MyVideoActivity;

import java.util.ArrayList;

/**
 * Main screen: add a watermark to a chosen video, or open the saved ones. Back goes to the exit
 * screen.
 */
public class FirstActivity extends BaseActivity {
    /** The apps that the exit screen lists, read from res. */
    public static ArrayList<AppEntry> appEntries;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        String[] names = getResources().getStringArray(R.array.app_names);
        String[] packages = getResources().getStringArray(R.array.app_packages);
        // The list is rebuilt on each onCreate, so entries do not pile up when the activity is
        // recreated. The two arrays pair up by index, and packages must be at least as long as
        // names, or the loop throws.
        appEntries = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            appEntries.add(new AppEntry(names[i], packages[i]));
        }

        findViewById(R.id.btnChooseVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FirstActivity.this, ChooseVideoActivity.class));
            }
        });
        findViewById(R.id.btnMyVideos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FirstActivity.this, MyVideoActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish after startActivity takes this screen off the back stack, so back from the next
        // screen does not come here.
        startActivity(new Intent(this, SecondActivity.class));
        finish();
    }
}
