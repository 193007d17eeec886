/*
 * A stateless lazy-list item body, shared through `INSTANCE`, that emits one spacer of height 16
 * built on the companion modifier. `invoke` takes the item scope receiver, the composer and the
 * changed-flags int. It skips the group when the flags and the composer allow it.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeSpacerComposable extends Lambda implements Function3 {

    public static final HomeSpacerComposable INSTANCE = new HomeSpacerComposable(3);

    public HomeSpacerComposable(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LazyItemScope lazyItemScope = (LazyItemScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        // The receiver is checked before the skip test, so a null scope throws even on a
        // recomposition that would have skipped.
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // Skips only when the bits under mask 81 equal 16 and the composer is skipping. For
        // example, 16 & 81 = 16 can skip, while 17 & 81 = 17 always draws.
        if ((intValue & 81) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(789897804, intValue, -1, "com.dalralia.wallet.ui.screens.ComposableSingletons$HomeScreenKt.lambda-14.<anonymous> (HomeScreen.kt:698)");
            }
            SpacerKt.Spacer(ComposeJava.height(Modifier.Companion, 16), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // When skipping, no new spacer is emitted, and the one from the previous composition
        // remains.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
