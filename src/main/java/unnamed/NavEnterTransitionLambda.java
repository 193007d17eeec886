/*
 * Shared enter-transition callback for a `NavHost`. Given the transition scope receiver, it always
 * returns `EnterTransition` `None`, so destinations appear with no enter animation.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;

public final class NavEnterTransitionLambda extends LambdaBase implements ValueCallback {

    public static final NavEnterTransitionLambda INSTANCE = new NavEnterTransitionLambda(1);

    public NavEnterTransitionLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object p1) {
        KtChecks.checkParam((AnimatedContentTransitionScope) p1, "$this$NavHost");
        return EnterTransition.Companion.getNone();
    }
}
