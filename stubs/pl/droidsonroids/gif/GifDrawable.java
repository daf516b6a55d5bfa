// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif; the library's decoder is native code
// that cannot load here). It shows the GIF's first frame, decoded by BitmapFactory, and when one play-through
// has passed (the sum of the frames' delays) it tells the listeners that the single play-through ended.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GifDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private final Bitmap firstFrame;
    private int loopCount;

    public GifDrawable(Resources res, int id) throws Resources.NotFoundException, IOException {
        byte[] bytes;
        try (InputStream in = res.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            bytes = out.toByteArray();
        }
        firstFrame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The timer starts at construction, not when the drawable is shown, and fires once with
        // loop number 0; the library calls listeners after each finished loop of the running
        // animation. A listener added after it fires is never called.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            for (AnimationListener listener : listeners) listener.onAnimationCompleted(0);
        }, playThroughMillis(bytes));
    }

    // Sums the delays of the graphic control extensions (0x21 0xF9 0x04 flags delay-lo delay-hi), in 1/100 s.
    private static long playThroughMillis(byte[] gif) {
        long millis = 0;
        for (int i = 0; i + 5 < gif.length; i++) {
            if (gif[i] == 0x21 && (gif[i + 1] & 0xFF) == 0xF9 && gif[i + 2] == 0x04) {
                int delay = (gif[i + 4] & 0xFF) | ((gif[i + 5] & 0xFF) << 8);
                millis += (delay > 1 ? delay : 10) * 10L;
            }
        }
        return Math.max(millis, 100);
    }

    public int getLoopCount() {
        return loopCount;
    }

    /**
     * Only stored, and nothing here reads it; in the library it sets how many times the animation
     * plays.
     */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void draw(Canvas canvas) {
        if (firstFrame != null) canvas.drawBitmap(firstFrame, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return firstFrame != null ? firstFrame.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return firstFrame != null ? firstFrame.getHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
