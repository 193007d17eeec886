/*
 * Shared singleton used as a NavHost exit-transition function. It null-checks its
 * AnimatedContentTransitionScope receiver and always returns ExitTransition.None, so leaving
 * destinations play no exit animation.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.ExitTransition;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavHostExitTransitionLambda extends Lambda implements Function1 {
    public static final NavHostExitTransitionLambda INSTANCE = new NavHostExitTransitionLambda(1);

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$NavHost");
        return ExitTransition.Companion.getNone();
    }

    public NavHostExitTransitionLambda(int arity) {
        super(arity);
    }
}
