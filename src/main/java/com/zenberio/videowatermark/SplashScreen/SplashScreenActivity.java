/*
 * Splash screen that pulses the title's opacity and plays a logo animation while a Handler waits
 * one second before opening FirstActivity and finishing itself.
 */
package com.zenberio.videowatermark.SplashScreen;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.BaseActivity;
import com.zenberio.videowatermark.R;

public class SplashScreenActivity extends BaseActivity {
    public Handler handler;
    public Runnable delayedLaunch;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removing the pending launch keeps FirstActivity from opening after the user has backed
        // out of the splash.
        handler.removeCallbacks(delayedLaunch);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        final ValueAnimator opacityAnimator = ValueAnimator.ofFloat(0, 1);
        opacityAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float değer = (float) animation.getAnimatedValue();
                findViewById(R.id.dTitle).setAlpha(değer);
            }
        });
        opacityAnimator.setDuration(1000);
        // With REVERSE and INFINITE repeats the alpha goes from 0 to 1 over 1000 ms, then back to
        // 0, and so on, with no end set here.
        opacityAnimator.setRepeatMode(ValueAnimator.REVERSE);
        opacityAnimator.setRepeatCount(ValueAnimator.INFINITE);
        opacityAnimator.start();

        // The animator resource must have a set at its root, or the cast to AnimatorSet throws
        // ClassCastException.
        AnimatorSet scale = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.logo_animation);
        scale.setTarget(findViewById(R.id.iv_logo));
        scale.setDuration(1000);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        scale.start();

        handler = new Handler();
        delayedLaunch = new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreenActivity.this, FirstActivity.class));
                finish();
            }
        };
        // The 1000 ms delay equals the duration given to both animations.
        handler.postDelayed(delayedLaunch, 1000);
    }
}
