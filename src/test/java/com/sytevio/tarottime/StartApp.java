/*
 * Boots the app under Robolectric with native graphics and lets ten seconds of main-looper time
 * pass. It then prints every visible non-empty text in the window, parents before children, and
 * saves the window as a PNG. The media info provider is set before the activity is built, so any
 * player made during start-up finds it.
 */
package com.sytevio.tarottime;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.sytevio.tarottime.ui.MainActivity;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start on this machine: Robolectric hosts TarotApplication and MainActivity, the splash routes,
 * then the texts on screen are printed and the window is written to target/start.png.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @After
    public void tearDown() {
        // Koin lives in a JVM-wide context, so it is stopped after the test.
        GlobalContextKt.stopKoin();
    }

    @Test
    public void start() throws Exception {
        // Robolectric plays no audio: every sound file reads as one minute long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The main looper is paused under Robolectric; idleFor moves its clock ten seconds on and
        // runs every task that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        View root = controller.get().getWindow().getDecorView();
        System.out.println("== texts on screen");
        printTexts(root);
        // createBitmap rejects a zero width or height, so setup() must already have laid the
        // window out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the target folder must exist, or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== window written to target/start.png");
    }

    private static void printTexts(View view) {
        // A hidden or gone view ends the walk for its whole subtree, even for children marked
        // visible.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
