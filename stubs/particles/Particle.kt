// Stand-in for the Leonids particle system (com.plattysoft.leonids.ParticleSystem, not served on Maven Central):
// one emitter of one drawable. Particles are plain ImageViews added to the parent; they appear over the emitter's
// area, fall at a random speed and fade out over their lifetime. It stops when the parent is detached.
package particles

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import modifiers.ParticleModifier
import kotlin.random.Random

class Particle(
    private val parent: ViewGroup,
    private val maxParticles: Int,
    private val drawable: Drawable,
    private val timeToLive: Long
) {
    private class Flake(val view: ImageView, val speedPxPerMs: Float, val alpha: Float, var y: Float, var age: Long = 0)

    private var minSpeed = 0f
    private var maxSpeed = 0f
    private var minAlpha = 1f
    private var maxAlpha = 1f
    private var lifetime = timeToLive
    private val modifiers = mutableListOf<ParticleModifier>()
    private val flakes = mutableListOf<Flake>()
    private val area = Rect()
    private val handler = Handler(Looper.getMainLooper())
    private var particlesPerSecond = 0
    private var pending = 0f
    private var lastFrame = 0L

    private val frame = object : Runnable {
        override fun run() {
            if (!parent.isAttachedToWindow) {
                cancel()
                return
            }
            val now = SystemClock.uptimeMillis()
            step(now - lastFrame)
            lastFrame = now
            handler.postDelayed(this, FRAME_MS)
        }
    }

    /** Falling speed range in dp per millisecond. */
    fun withVelocity(min: Float, max: Float): Particle = apply { minSpeed = min; maxSpeed = max }

    /** Starting alpha range (0..1). */
    fun withAlpha(min: Float, max: Float): Particle = apply { minAlpha = min; maxAlpha = max }

    /** How long one particle lives, at most the system's time to live. */
    fun withLifetime(ms: Long): Particle = apply { lifetime = minOf(ms, timeToLive) }

    fun addModifier(modifier: ParticleModifier): Particle = apply { modifiers.add(modifier) }

    /** Starts emitting [particlesPerSecond] particles over [emitter]'s area until [cancel]. */
    fun emit(emitter: View, particlesPerSecond: Int) {
        updatePosition(emitter, 0)
        this.particlesPerSecond = particlesPerSecond
        lastFrame = SystemClock.uptimeMillis()
        handler.removeCallbacks(frame)
        handler.post(frame)
    }

    /** Re-reads the emitter's bounds in the parent's coordinates (gravity 0: the whole area). */
    fun updatePosition(emitter: View, gravity: Int) {
        // gravity is ignored and the whole emitter area is always used; in Leonids the gravity
        // picks the edge or area of the emitter that particles start from.
        val parentAt = IntArray(2).also { parent.getLocationInWindow(it) }
        val emitterAt = IntArray(2).also { emitter.getLocationInWindow(it) }
        val left = emitterAt[0] - parentAt[0]
        val top = emitterAt[1] - parentAt[1]
        area.set(left, top, left + emitter.width, top + emitter.height)
    }

    /** Stops emitting and removes every particle. */
    fun cancel() {
        handler.removeCallbacks(frame)
        particlesPerSecond = 0
        flakes.forEach { parent.removeView(it.view) }
        flakes.clear()
    }

    private fun step(elapsed: Long) {
        val iterator = flakes.iterator()
        while (iterator.hasNext()) {
            val flake = iterator.next()
            flake.age += elapsed
            flake.y += flake.speedPxPerMs * elapsed
            // A particle is also dropped once it passes the bottom of the emitter area, so it
            // never falls below that area; Leonids removes particles only when their time to live
            // ends.
            if (flake.age >= lifetime || flake.y > area.bottom) {
                parent.removeView(flake.view)
                iterator.remove()
            } else {
                show(flake)
            }
        }
        pending += particlesPerSecond * elapsed / 1000f
        while (pending >= 1f) {
            pending -= 1f
            if (flakes.size < maxParticles && area.width() > 0 && area.height() > 0) flakes.add(create())
        }
    }

    private fun create(): Flake {
        val density = parent.resources.displayMetrics.density
        val view = ImageView(parent.context)
        view.setImageDrawable(drawable.constantState?.newDrawable(parent.resources)?.mutate() ?: drawable)
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else (4 * density).toInt()
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else (4 * density).toInt()
        // Each particle is its own ImageView added to parent, so it takes part in the parent's
        // layout; Leonids draws all particles on one overlay view instead.
        parent.addView(view, ViewGroup.LayoutParams(width, height))
        view.translationX = area.left + Random.nextFloat() * area.width() - width / 2f
        val speed = (minSpeed + Random.nextFloat() * (maxSpeed - minSpeed)) * density
        val alpha = minAlpha + Random.nextFloat() * (maxAlpha - minAlpha)
        return Flake(view, speed, alpha, area.top + Random.nextFloat() * area.height() - height / 2f).also { show(it) }
    }

    private fun show(flake: Flake) {
        flake.view.translationY = flake.y
        // fades out over its lifetime; the modifiers may change scale and image alpha on top
        flake.view.alpha = flake.alpha * (1f - flake.age.toFloat() / lifetime)
        modifiers.forEach { it.apply(flake.view, flake.age) }
    }

    private companion object {
        const val FRAME_MS = 33L
    }
}
