/*
 * Draws a numeric badge in one of two roles chosen by kind. Kind 0 is the badge body and shows
 * count as text inside the Badge row scope. Any other kind is the BadgedBox badge slot: it builds
 * a Badge only when count is positive and passes it a new kind-0 instance with the same count.
 * Both branches return Unit and skip their work when the composer allows skipping.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class BadgeContent extends Lambda implements ComposeFunction3 {
    public final int kind;
    public final int count;

    /**
     * Arguments arrive as (count, kind), the reverse of the field order, so new BadgeContent(i, 0)
     * means count i with kind 0.
     */
    public BadgeContent(int i, int i2) {
        super(3);
        this.kind = i2;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        int i = this.count;
        switch (this.kind) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.l(rowScope, "$this$Badge");
                // When the changed-flags test passes and the composer reports it may skip, the
                // whole body is skipped and the earlier output stays in place.
                if ((intValue & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1445107268, intValue, -1, "com.dalralia.wallet.ui.MainScaffold.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:278)");
                    }
                    TextKt.Text__4IGK_g(String.valueOf(i), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
            default:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.l(boxScope, "$this$BadgedBox");
                if ((intValue2 & 81) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(442839156, intValue2, -1, "com.dalralia.wallet.ui.MainScaffold.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Navigation.kt:273)");
                    }
                    // A zero or negative count adds no Badge at all, so nothing is shown rather
                    // than a "0"; a count of 5 yields a Badge whose kind-0 body renders "5".
                    if (i > 0) {
                        BadgeKt.Badge_eopBjH0(null, WalletThemeKt.brandPrimary, WalletThemeKt.onPrimaryLight, ComposableLambdaKt.composableLambda(composer2, -1445107268, true, new BadgeContent(i, 0)), composer2, 3504, 1);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                }
                break;
        }
        return unit;
    }
}
