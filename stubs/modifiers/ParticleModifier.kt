// Stand-in for the Leonids particle library's modifier type (com.plattysoft.leonids, not served on Maven Central):
// changes one property of a particle view according to the particle's age.
package modifiers

import android.view.View

/**
 * Leonids passes its own particle object, not a View, to apply.
 */
interface ParticleModifier {
    fun apply(particle: View, ageMs: Long)
}

/** Where [ageMs] lies between [startMs] and [endMs], as 0..1. */
internal fun progress(ageMs: Long, startMs: Long, endMs: Long): Float = when {
    ageMs <= startMs -> 0f
    ageMs >= endMs -> 1f
    else -> (ageMs - startMs).toFloat() / (endMs - startMs)
}
