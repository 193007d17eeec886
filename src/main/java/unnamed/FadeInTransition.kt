/*
 * Returns a fade-in enter transition over a 700 ms tween, ignoring the AnimatedContent scope it
 * receives.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

object FadeInTransition : (AnimatedContentTransitionScope<*>) -> EnterTransition {
    override fun invoke(unnamed: AnimatedContentTransitionScope<*>): EnterTransition =
        fadeIn(tween(700))
}
