/*
 * Robolectric test that drives the app as a scripted user and records every screen. start seeds
 * external storage and the media store, opens the launcher activity, then runs each step through
 * act. act resolves a tap, menu pick, typing or back against the showing dialog or top activity,
 * then lets time pass. settle advances the main looper in 100 ms slices and opens every started
 * activity of the app's own package onto stack; dropFinished removes finished ones and makes the
 * top one current. show prints visible texts, any showing dialog and any new toast, and writes a
 * PNG for each step.
 */
package com.zenberio.videowatermark;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import host.MediaScannerShadow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a device would: the media store holds the videos of -Dvideos=DIR (copied into
 * external storage), the storage permissions are granted, and the launcher activity opens. Then
 * each of -Dsteps (comma-separated) acts as a user: a visible text or hint taps that view, id:NAME
 * taps the view of that id, menu:TITLE picks from the options or popup menu, type:TEXT types into
 * the text field, back presses back, wait:N lets N seconds pass. After each step it prints the
 * screen and saves a PNG of it under target/start/. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    Application app;
    Activity activity;
    /**
     * Open activities in the order they started; the last one is where steps act.
     */
    final List<Activity> stack = new ArrayList<>();
    /**
     * Numbers the PNGs so the files sort in step order.
     */
    int shot = 0;
    /**
     * The last toast printed, so show reports each toast only once.
     */
    Toast toast;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.start();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        if (System.getProperty("videos") != null) {
            // Each video is copied under Movies, then handed to the shadow media scanner, so it
            // appears in the media store.
            for (File video : new File(System.getProperty("videos")).listFiles()) {
                Files.copy(video.toPath(), new File(movies, video.getName()).toPath());
                MediaScannerShadow.scan(app, new File(movies, video.getName()).getPath());
            }
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        // Lets 1.5 s pass, so activities the launcher activity starts are opened and stacked
        // before the first screen is shown.
        settle(1.5);
        dropFinished();
        show("start");
        // A missing or empty steps property splits into a single empty string, which the isEmpty
        // check skips.
        for (String step : System.getProperty("steps", "").split(",")) {
            if (!step.isEmpty()) {
                act(step.trim());
                // When every screen has finished, the run stops, since nothing is left to act on
                // or show.
                if (!dropFinished()) {
                    System.out.println("[" + step.trim() + "] app closed");
                    return;
                }
                show(step.trim());
            }
        }
    }

    /** Drops every finished screen; the top one left is shown next. False when none is left. */
    boolean dropFinished() {
        stack.removeIf(Activity::isFinishing);
        if (stack.isEmpty()) {
            return false;
        }
        activity = stack.get(stack.size() - 1);
        return true;
    }

    void open(Intent intent) throws Exception {
        // Only explicit intents can be opened, because the class is loaded from the component's
        // name.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the activity is fully shown
        // before the next step.
        activity = Robolectric.buildActivity(type, intent).setup().get();
        stack.add(activity);
    }

    /** Lets time pass, following the activities that the app starts. */
    void settle(double seconds) throws Exception {
        // Ten slices per second: 1.5 s gives 15 iterations. Each one sleeps 100 ms of real time
        // for background threads and idles the looper by 100 ms of simulated time.
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                continue;
            }
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                open(next);
            } else {
                System.out.println("  started: " + next + " " + next.getExtras());
            }
        }
    }

    void act(String step) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Steps act on a showing dialog first and fall back to the activity's window.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        if (step.equals("back")) {
            // back calls onBackPressed directly rather than dispatching a key event.
            activity.onBackPressed();
        } else if (step.startsWith("wait:")) {
            // wait returns here, so it skips the one-second settle every other step gets
            // afterwards.
            settle(Double.parseDouble(step.substring(5)));
            return;
        } else if (step.startsWith("type:")) {
            ((EditText) find(root, null, EditText.class)).setText(step.substring(5));
        } else if (step.startsWith("menu:")) {
            pick(step.substring(5));
        } else if (step.startsWith("id:")) {
            // The id name is looked up among the app package's resources. When no view has that
            // id, click receives null and prints that nothing was tapped.
            click(root.findViewById(activity.getResources().getIdentifier(step.substring(3), "id", app.getPackageName())));
        } else {
            // Any other step is matched against the visible text or hint of any view.
            click(find(root, step, View.class));
        }
        settle(1);
    }

    void pick(String title) {
        // The latest popup menu wins when it has an item with this title. Otherwise the options
        // menu is built afresh and the match is passed to onOptionsItemSelected, which gets null
        // when no item matches.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && find(popup.getMenu(), title) != null) {
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(find(popup.getMenu(), title));
            return;
        }
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(find(menu, title));
    }

    static MenuItem find(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            // contentEquals lets a styled CharSequence title match by its characters.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i);
            }
        }
        return null;
    }

    /** Taps the view, or the nearest of its parents that handles taps. */
    static void click(View view) {
        if (view == null) {
            System.out.println("  nothing to tap");
            return;
        }
        // Climbs to the first ancestor with a click listener, or to the root. A tap on a label
        // inside a clickable row therefore reaches the row.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text, Class<?> type) {
        // Searches depth-first and returns the first visible match in child order. A null text
        // matches any visible view of the type. The hint goes through String.valueOf, so a view
        // with no hint compares as "null".
        if (type.isInstance(view) && view.isShown() && (text == null || (view instanceof TextView
                && (text.contentEquals(((TextView) view).getText()) || text.contentEquals(String.valueOf(((TextView) view).getHint())))))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void texts(View view, List<String> out) {
        // Collects only visible, non-empty texts, in depth-first order.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    void show(String step) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The activity's texts are printed even while a dialog covers it; the dialog's texts
        // follow on their own line.
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("[" + step + "] " + activity.getClass().getSimpleName() + " " + texts);
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            texts(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("  dialog: " + dialogTexts);
        }
        // The toast is compared by identity with the last one printed, so a toast is not printed
        // again on later steps.
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Math.max keeps the bitmap at least 1x1, since createBitmap rejects a zero size before
        // layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Files are named by shot number and activity; the fourth shot on PlayerActivity would be
        // 3-PlayerActivity.png.
        File png = new File("target/start/" + (shot++) + "-" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screen: " + png.getAbsolutePath());
    }
}
