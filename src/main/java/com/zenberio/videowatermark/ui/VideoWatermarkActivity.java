/*
 * Edits a text watermark over a playing preview of the video whose path arrives in the "song"
 * extra, then writes it into a new MP4. Font and colour are indexes into loadFont's switch and a
 * resource colour array; buttons cycle them, and applyText sets both on the text view. Saving
 * first draws the watermark TextView into a cache PNG on the main thread, scaled from preview size
 * to frame size. A worker thread then runs VideoUtils.overlayVideo, posting progress and finally
 * onSaved back to the UI thread, and onSaved checks the output file before opening PlayerActivity
 * on it.
 */
package com.zenberio.videowatermark.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.BaseActivity;
import com.FontProvider;
import com.VideoUtils;
import com.zenberio.videowatermark.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The editor: the chosen video ("song") with a text watermark over it. The text, its font and its
 * colour are set here; save burns the watermark into a copy of the video with ffmpeg, then plays
 * the copy.
 */
public class VideoWatermarkActivity extends BaseActivity {
    /**
     * This must equal the number of values loadFont handles: indexes 0 to 17 have their own case
     * and 18 goes to default, giving 19 fonts to cycle through.
     */
    public static final int FONT_COUNT = 19;

    public String videoPath;
    public Typeface textTypeface;
    public TextView watermarkTarget;
    public Dialog textDialog;
    public View preview;
    public TextView progressText;
    /**
     * Both indexes start at the first font and the first colour, and wrap modulo their counts when
     * the buttons are pressed.
     */
    public int fontIndex = 0;
    public int colorIndex = 0;
    /**
     * Filled in onCreate from watermark_colors. It must hold at least one colour, because
     * getTextColor indexes it and the colour button takes a modulo of its length.
     */
    public int[] colors;
    public File overlayFile;
    public String outputPath;
    public Thread saveThread;

    /**
     * Static accessor that takes the activity explicitly. applyText and the colour button both get
     * the current colour through it.
     */
    public static int getTextColor(VideoWatermarkActivity activity) {
        return activity.colors[activity.colorIndex];
    }

    public static Dialog getDialog(VideoWatermarkActivity activity) {
        return activity.textDialog;
    }

    /** FontProvider's loaders in the order the Font button steps through them. */
    public static Typeface loadFont(Context context, int index) {
        switch (index) {
            case 0: return FontProvider.loadFontA(context);
            case 1: return FontProvider.loadFontB(context);
            case 2: return FontProvider.loadFontC(context);
            case 3: return FontProvider.loadFontD(context);
            case 4: return FontProvider.loadFontE(context);
            case 5: return FontProvider.loadFontF(context);
            case 6: return FontProvider.loadFontG(context);
            case 7: return FontProvider.loadFontH(context);
            case 8: return FontProvider.loadFontI(context);
            case 9: return FontProvider.loadFontJ(context);
            case 10: return FontProvider.loadFontK(context);
            case 11: return FontProvider.loadFontL(context);
            case 12: return FontProvider.loadFontM(context);
            case 13: return FontProvider.loadFontN(context);
            case 14: return FontProvider.loadFontO(context);
            case 15: return FontProvider.loadFontP(context);
            case 16: return FontProvider.loadFontQ(context);
            case 17: return FontProvider.loadFontR(context);
            // default handles index 18 and any other value, so every index still yields a
            // typeface.
            default: return FontProvider.loadFontS(context);
        }
    }

    /** Puts the text with the current typeface and colour on the target. */
    public void applyText(TextView target, String text) {
        target.setText(text);
        target.setTypeface(textTypeface);
        target.setTextColor(getTextColor(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watermark);
        // getStringExtra returns null when the extra is missing. The same string serves as a path
        // for the VideoView and is parsed as a Uri when saving.
        videoPath = getIntent().getStringExtra("song");

        TypedArray colorArray = getResources().obtainTypedArray(R.array.watermark_colors);
        colors = new int[colorArray.length()];
        for (int i = 0; i < colors.length; i++) {
            // The colours are copied into a plain array so the TypedArray can be recycled right
            // after.
            colors[i] = colorArray.getColor(i, 0);
        }
        colorArray.recycle();
        // The typeface must be loaded before applyText below, which reads textTypeface.
        textTypeface = loadFont(this, fontIndex);

        preview = findViewById(R.id.flPreview);
        progressText = findViewById(R.id.txtProgress);
        watermarkTarget = findViewById(R.id.txtWatermark);
        // Restyles the layout's starting text with the initial font and colour, leaving the text
        // itself unchanged.
        applyText(watermarkTarget, watermarkTarget.getText().toString());

        VideoView videoView = findViewById(R.id.videoPreview);
        videoView.setVideoPath(videoPath);
        videoView.start();

        // The text dialog: a tap on the field arms the done image, which then applies the text.
        textDialog = new Dialog(this);
        textDialog.setContentView(R.layout.dialog_text);
        EditText editText = textDialog.findViewById(R.id.etWatermark);
        ImageView doneImage = textDialog.findViewById(R.id.ivDone);
        editText.setOnClickListener(new ConfirmBinder(this, doneImage, editText));
        watermarkTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textDialog.show();
            }
        });

        findViewById(R.id.btnFont).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps after the last font: index 18 becomes (18 + 1) % 19 = 0. Only the typeface
                // changes; text and colour stay as they are.
                fontIndex = (fontIndex + 1) % FONT_COUNT;
                textTypeface = loadFont(VideoWatermarkActivity.this, fontIndex);
                watermarkTarget.setTypeface(textTypeface);
            }
        });
        findViewById(R.id.btnColour).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colours wrap the same way over the array's length; with 4 colours, index 3 goes
                // back to 0.
                colorIndex = (colorIndex + 1) % colors.length;
                watermarkTarget.setTextColor(getTextColor(VideoWatermarkActivity.this));
            }
        });
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Draws the watermark, where it shows over the preview, into a transparent PNG the size of the
     * video frame.
     */
    public File drawOverlay(int width, int height) throws IOException {
        // The bitmap has the video's own resolution, so the watermark keeps the place and relative
        // size it has in the preview.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The scale maps preview coordinates to frame pixels: a 360x640 preview over a 720x1280
        // video gives 2 on each axis. Before layout the preview has zero size, and the scale is
        // skipped rather than dividing by zero.
        if (preview.getWidth() > 0 && preview.getHeight() > 0) {
            canvas.scale((float) width / preview.getWidth(), (float) height / preview.getHeight());
        }
        // View.draw paints from the view's own top-left corner, so the origin is moved to the text
        // view's left and top inside its parent first.
        canvas.translate(watermarkTarget.getLeft(), watermarkTarget.getTop());
        watermarkTarget.draw(canvas);
        // The name is fixed inside the cache dir, so each save overwrites the previous overlay.
        File file = new File(getCacheDir(), "watermark.png");
        FileOutputStream out = new FileOutputStream(file);
        // The stream is closed even when compress throws; the exception still reaches save's
        // catch.
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }

    /** Saves under folder_name in external storage through ffmpeg, off the main thread. */
    public void save() {
        String folderName = getResources().getString(R.string.folder_name);
        // The folder is created before the output path is built inside it. The file name holds the
        // current time in milliseconds, so separate saves get separate names.
        MyVideoActivity.createFolder("/" + folderName);
        outputPath = new File(new File(Environment.getExternalStorageDirectory(), folderName),
                "watermark_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        // extractDuration's result is divided by 1000 to give the end time passed to overlayVideo;
        // 12500 becomes 12.5.
        final float endTime = VideoUtils.extractDuration(this, Uri.parse(videoPath)) / 1000f;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, Uri.parse(videoPath));
            // Width and height come from the video's metadata. If either value is missing,
            // parseInt throws, and that failure lands in the catch below together with a failed
            // setDataSource.
            overlayFile = drawOverlay(
                    Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
            retriever.release();
        } catch (Exception e) {
            // A failure here ends the save before any thread starts, so no overlay runs and no
            // output file is made.
            Toast.makeText(this, "Saving failed", Toast.LENGTH_SHORT).show();
            return;
        }
        saveThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread. Each progress callback posts the text update to the
                // UI thread, since views may only be changed there.
                String[] cmd = VideoUtils.overlayVideo(VideoWatermarkActivity.this, 0, endTime, videoPath, overlayFile.getAbsolutePath(), outputPath, true, new VideoUtils.ProgressListener() {
                    @Override
                    public void onProgress(final int progress) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressText.setText("Saving " + progress + "%");
                            }
                        });
                    }
                });
                // A failed run's partial output is not kept as a saved video.
                if (cmd == null) {
                    new File(outputPath).delete();
                }
                // onSaved is posted only after the delete above, so after a failure it finds no
                // file and reports the failure.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onSaved();
                    }
                });
            }
        });
        saveThread.start();
    }

    /** Plays the saved video, or says that saving failed when ffmpeg failed or left no output. */
    public void onSaved() {
        // Success is judged from the file on disk: a missing or empty file counts as a failure,
        // whatever overlayVideo returned.
        File output = new File(outputPath);
        if (!output.exists() || output.length() == 0) {
            Toast.makeText(this, "Saving failed", Toast.LENGTH_SHORT).show();
            return;
        }
        // Scanning adds the new file to the media store, so media queries can list it.
        MediaScannerConnection.scanFile(this, new String[]{outputPath}, null, null);
        Intent intent = new Intent(this, PlayerActivity.class);
        // The saved path goes in the same "song" extra this screen reads its own input from.
        intent.putExtra("song", outputPath);
        intent.putExtra("state", "0");
        startActivity(intent);
    }
}
