// Stand-in for the Leonids particle library's scale modifier (com.plattysoft.leonids, not served on Maven Central):
// scales the particle from [from] to [to] between [startMs] and [endMs] of its life.
package modifiers

import android.view.View

class FloatRangeModifier(private val from: Float, private val to: Float, private val startMs: Long, private val endMs: Long) : ParticleModifier {
    override fun apply(particle: View, ageMs: Long) {
        // Progress is always linear here; Leonids' scale modifier can also take an interpolator.
        val scale = from + (to - from) * progress(ageMs, startMs, endMs)
        particle.scaleX = scale
        particle.scaleY = scale
    }
}
