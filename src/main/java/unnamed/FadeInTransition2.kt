/*
 * Supplies an enter transition for animated content: a singleton function object that ignores its
 * scope and returns a fade-in driven by a 700 ms tween.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

// Fades the new content in over 700 ms.
object FadeInTransition2 : (AnimatedContentTransitionScope<Any?>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<Any?>): EnterTransition {
        return fadeIn(animationSpec = tween(durationMillis = 700))
    }
}
