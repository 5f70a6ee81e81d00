/*
 * Resolves the app's launcher entry, builds that activity with the intent, and then drives the
 * paused main looper until the screen chain settles. Each activity that the current screen starts
 * replaces it through start(). The last screen's visible texts are collected recursively, and its
 * decor view is drawn into a bitmap that is written as a PNG.
 */
package com.example.tcmapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in its host, Robolectric, as a launcher would: resolves the manifest's MAIN/LAUNCHER
 * activity, starts it, lets the main looper run past the splash (following the activities it starts),
 * then prints the class and visible texts of the screen that shows and saves a screenshot to
 * target/screenshots/launch.png. Not part of the test suite: run it with
 * mvn -B -ntp test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void launch() throws Exception {
        // setPackage limits resolution to this app's own manifest, so an activity from another
        // installed package cannot match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // An explicit component is needed because start() reads getComponent() to find the class
        // to build.
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity activity = start(main);
        // The first budget is 20 s of wall time. Each newly started activity resets the deadline
        // to 3 s from now, so the run ends 3 s after the last hop. For example, a splash that
        // starts a screen after 2 s ends the loop at about 5 s.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            // Advances the looper clock by one second and runs the tasks that fall due, so delayed
            // posts fire without waiting that long in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Reading the next started intent consumes it, so each hop is followed only once and
            // the chain advances one screen per pass.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = start(next);
                end = System.currentTimeMillis() + 3000;
            }
            // A real pause that gives work on other threads time to post its results back to the
            // main looper.
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Texts: " + texts);
        // The bitmap takes the decor view's laid-out size, which follows the screen qualifiers on
        // the class.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "launch.png"))) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + new File(dir, "launch.png").getAbsolutePath());
    }

    /**
     * Loads the class named by the intent's component and runs it through create, start and resume
     * with that intent, so the activity's getIntent() returns it.
     */
    private Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void collectTexts(View view, StringBuilder texts) {
        // A hidden view stops the walk for its whole subtree, so visible children of a hidden
        // group are not reported.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and each text found is prefixed with " | ", so the printed line
        // starts with that separator.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so texts print roughly from top to bottom of the view
            // tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
