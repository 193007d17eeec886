/*
 * Supplies one shared exit transition for animated content: each call ignores the scope and
 * returns a 700 ms fade-out with no delay, reachable through INSTANCE.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween

class FadeOutTransition(arity: Int) : Lambda(arity), Function1<AnimatedContentTransitionScope<*>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ExitTransition {
        return fadeOut(animationSpec = tween(durationMillis = 700, delayMillis = 0))
    }

    companion object {
        @JvmField
        val INSTANCE = FadeOutTransition(1)
    }
}
