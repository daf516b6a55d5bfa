// Stand-in for BlurView's RenderScriptBlur (com.eightbitlab:blurview, not served on Maven Central): it blurs
// nothing, since the BlurView stand-in draws its content unblurred.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {
    /**
     * The context is ignored here; the real RenderScriptBlur creates a RenderScript instance from
     * it.
     */
    public RenderScriptBlur(Context context) {
    }
}
