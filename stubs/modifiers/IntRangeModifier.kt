// Stand-in for the Leonids particle library's alpha modifier (com.plattysoft.leonids, not served on Maven Central):
// sets the particle image's alpha (0..255) from [from] to [to] between [startMs] and [endMs] of its life.
package modifiers

import android.view.View
import android.widget.ImageView

class IntRangeModifier(private val from: Int, private val to: Int, private val startMs: Long, private val endMs: Long) : ParticleModifier {
    /**
     * Any view but an ImageView is left unchanged here; Leonids applies alpha to every particle.
     */
    override fun apply(particle: View, ageMs: Long) {
        (particle as? ImageView)?.imageAlpha = (from + (to - from) * progress(ageMs, startMs, endMs)).toInt()
    }
}
