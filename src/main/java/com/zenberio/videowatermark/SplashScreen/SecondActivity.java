/*
 * Screen that shows a horizontal row of apps taken from FirstActivity's shared list and offers two
 * buttons: one opens this app's store page, the other closes the screen. Back must be pressed
 * twice within two seconds to leave, and the action bar's up arrow returns to FirstActivity rather
 * than just popping this screen.
 */
package com.zenberio.videowatermark.SplashScreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AppEntry;
import com.AppListAdapter;
import com.BaseActivity;
import com.zenberio.videowatermark.R;
import com.zenberio.videowatermark.widget.Button;

import java.util.ArrayList;

public class SecondActivity extends BaseActivity {
    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later; a second press
     * while it is set really exits.
     */
    public boolean exitPending = false;
    public RecyclerView footerList, footerFirstList;

    public final void initLists() {
        footerList = findViewById(R.id.listAppListFooter);
        footerFirstList = findViewById(R.id.listAppListFooterFirst);
        // reverseLayout true lays items out from the end, so in a left-to-right layout the first
        // entry appears at the right.
        footerFirstList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        footerList.setLayoutManager(new GridLayoutManager(this, 3));

        // Reads a static list owned by FirstActivity; if it has not been filled, the row gets no
        // adapter and shows nothing.
        ArrayList<AppEntry> appEntries = FirstActivity.appEntries;
        if (appEntries != null) {
            AppListAdapter adapter = new AppListAdapter(appEntries);
            footerFirstList.setAdapter(adapter);
        }
    }

    @Override
    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initLists();
        getSupportActionBar().setElevation(0);

        Button btnYes = findViewById(R.id.btnYes);
        Button btnNo = findViewById(R.id.btnNo);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: scheme needs an app that handles it; without one startActivity
                // throws ActivityNotFoundException, caught below to show a message.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SecondActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Starts FirstActivity and finishes this one so up navigation does not leave this
            // screen on the back stack.
            case android.R.id.home:
                Intent intent = new Intent(this, FirstActivity.class);
                startActivity(intent);
                finish();
                return true;

            // Every other item is also reported as handled, so it is not passed on to the
            // superclass.
            default:
                return true;
        }
    }
}
