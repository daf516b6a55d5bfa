// Stand-in for android-gif-drawable's AnimationListener (pl.droidsonroids.gif; the library's decoder is native
// code that cannot load here).
package pl.droidsonroids.gif;

public interface AnimationListener {
    void onAnimationCompleted(int loopNumber);
}
