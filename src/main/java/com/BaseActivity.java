package com;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: an AppCompat activity, so each screen has the theme's action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
