/*
 * Suspending helpers that turn view property animations into coroutine calls. awaitAnimator starts
 * one animator and suspends until its end action runs, and cancelling the coroutine cancels the
 * animator. startAllSuspend runs a list of animators at once and returns after every one has
 * finished. launchParticles runs an animation on the view group that creates one weighted emitter
 * per drawable when it starts and moves the emitters on each update, then resumes when it ends;
 * cancelling the coroutine stops the animation and all emitters created so far.
 */
package animation

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.core.view.ViewCompat
import modifiers.FloatRangeModifier
import modifiers.IntRangeModifier
import particles.Particle
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ViewPropertyAnimator.awaitAnimator() = suspendCancellableCoroutine<Unit> { continuation ->
    continuation.invokeOnCancellation {
        cancel()
    }
    withEndAction {
        continuation.resume(Unit)
    }
    start()
}

/**
 * coroutineScope suspends until every launched child completes; if one child fails, the scope
 * cancels the rest.
 */
suspend fun List<ViewPropertyAnimator>.startAllSuspend() = coroutineScope {
    map { viewPropertyAnimator ->
        launch {
            viewPropertyAnimator.awaitAnimator()
        }
    }.joinAll()
}

suspend fun ViewGroup.launchParticles(particlesPerSecond: Int, contentDrawablesWithWeights: Map<Drawable, Float>) = suspendCancellableCoroutine<Unit>{ continuation ->
    val particles = arrayListOf<Particle>()

    val creator = ViewCompat.animate(this@launchParticles)
            // on every animation update, move the emitters along with the view
            .setUpdateListener {
                particles.forEach { it.updatePosition(this@launchParticles, 0) }
            }
            // when the animation starts, create one emitter per drawable
            .withStartAction {
                contentDrawablesWithWeights.forEach {

                    val particle = Particle(this@launchParticles, 1000, it.key, 60000).withVelocity(0.005f, 0.025f)
                            .withAlpha(0.1f, 1.0f)
                            .withLifetime(50000)
                            .addModifier(FloatRangeModifier(0.001f, 0.6f, 0, 3000 * 10))
                            .addModifier(IntRangeModifier(0, 140, 0, 3000 * 10))
                            .also { particle ->
                                val rate = (it.value * particlesPerSecond).toInt()
                                // The drawable's weight scales particlesPerSecond: 0.5 with 2000
                                // gives 1000, and toInt() drops any fraction.
                                particle.emit(this, rate)
                            }
                       particles.add(particle)
                }
            }
            .withEndAction {
                continuation.resume(Unit)
            }
    continuation.invokeOnCancellation {
        creator.cancel()
        particles.forEach { particle->
            particle.cancel()
        }
    }

    // start() comes last, so the listeners and cancellation handler are in place first.
    creator.start()



}
