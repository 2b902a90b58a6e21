/*
 * Runs one app screen under Robolectric as a command-line entry point. It starts the backend,
 * builds an Intent from the optional start property in am-start syntax, and takes the activity
 * through its full lifecycle. It then lays the window out at a fixed size, draws it to a bitmap
 * saved as a PNG, and prints the visible, non-empty texts depth-first.
 */
package com.beldatra.xm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The app's start (see README): launches one activity as `am start` would, with the stand-ins running,
 * writes target/start.png and prints the texts on screen. -Dstart="-n com.beldatra.xm/.profile.QRCodeActivity
 * --es userID u1001 --es nickName Alice" (--ei for an int extra); without it, the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The backend is started first so it is already answering when the activity's setup runs.
        BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent is the default, and a -n option replaces it.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // An empty property splits into a single empty token. The loop bound then skips it, so the
        // launcher intent stays. Values split on whitespace, so an extra cannot contain spaces.
        String[] args = System.getProperty("start", "").trim().split("\\s+");
        // Every flag needs at least one following token, and --es and --ei need a key and a value.
        // Unknown tokens are skipped one at a time.
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("-n")) {
                // The component is package/class. A class starting with '.' is relative to the
                // package, so com.beldatra.xm/.profile.QRCodeActivity becomes
                // com.beldatra.xm.profile.QRCodeActivity.
                String[] name = args[++i].split("/");
                // A new Intent replaces the old one, so extras given before -n are dropped.
                intent = new Intent().setClassName(name[0], name[1].startsWith(".") ? name[0] + name[1] : name[1]);
            } else if (args[i].equals("--es") && i + 2 < args.length) {
                intent.putExtra(args[i + 1], args[i + 2]);
                i += 2;
            } else if (args[i].equals("--ei") && i + 2 < args.length) {
                // A value that is not an integer throws NumberFormatException and stops the run.
                intent.putExtra(args[i + 1], Integer.parseInt(args[i + 2]));
                i += 2;
            }
        }
        // setup runs create, start, post-create, resume and visible. asSubclass throws
        // ClassCastException if the named class is not an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // An exact measure and layout give the view tree a size; without them, views would draw at
        // zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bitmap starts fully transparent, so it is filled with white first.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File out = new File("target/start.png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Started " + activity.getClass().getName() + "; window drawn to " + out.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as Button and EditText are printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
