/*
 * One Compose function object serves two composable bodies, chosen by kind, with five captured
 * values whose meaning depends on the kind. Kind 0 hosts a navigation back-stack entry inside a
 * dialog: it registers a disposal effect and renders the destination's content with the entry's
 * owners provided. Any other kind renders a settings text button whose click action is built from
 * the captured view model, context and three mutable states. Both bodies skip work when Compose
 * reports nothing changed, and they emit trace events when tracing is on.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogNavigator;
import androidx.navigation.compose.NavBackStackEntryProviderKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.dalralia.wallet.ui.WalletViewModel;

public final class ComposeContentLambda extends Lambda implements Function2 {
    /**
     * The captures are untyped, and each branch of invoke casts them to its own expected types, so
     * constructor arguments must come in the order that branch reads them.
     */
    public final Object capture0;
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;
    public final Object capture4;
    /**
     * Selects the body: 0 for the dialog entry content, any other value for the settings button.
     */
    public final int kind;

    @Override // unnamed.Function2
    public final Object invoke(Object arg1, Object arg2) {
        // Both branches unbox the changed-flags int from a Number and forward to the typed
        // overload.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                invoke((Composer) arg1, ((Number) arg2).intValue());
                return unit;
            default:
                invoke((Composer) arg1, ((Number) arg2).intValue());
                return unit;
        }
    }

    public final void invoke(Composer composer, int i) {
        switch (this.kind) {
            case 0:
                // When the masked changed bits equal 2 and the composer is skipping, nothing this
                // body reads has changed, so the previous output is kept.
                if ((i & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1129586364, i, -1, "androidx.navigation.compose.DialogHost.<anonymous>.<anonymous> (DialogHost.kt:55)");
                    }
                    NavBackStackEntry entry = (NavBackStackEntry) this.capture0;
                    // The effect is keyed on the entry. When it is disposed, the navigator is told
                    // the entry's transition completed, and then the entry is removed from the
                    // captured snapshot list.
                    EffectsKt.DisposableEffect(entry, (Function1<DisposableEffectScope, DisposableEffectResult>) scope -> () -> { ((DialogNavigator) this.capture3).onTransitionComplete$navigation_compose_release(entry); ((SnapshotStateList) this.capture2).remove(entry); }, composer, 8);
                    // Wraps the destination's content lambda with the entry's owners, using the
                    // captured saveable state holder, and invokes it with the entry inside that
                    // scope.
                    NavBackStackEntryProviderKt.LocalOwnersProvider(entry, (SaveableStateHolder) this.capture1, (Function2) ComposableLambdaKt.composableLambda(composer, -497631156, true, (Function2<Composer, Integer, Unit>) (content, changed) -> { ((DialogNavigator.Destination) this.capture4).getContent$navigation_compose_release().invoke(entry, content, 8); return Unit.INSTANCE; }), composer, 456);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
            default:
                if ((i & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(226552052, i, -1, "com.dalralia.wallet.ui.screens.SettingsScreen.<anonymous> (SettingsScreen.kt:451)");
                    }
                    // The click action receives capture0 as the view model, capture2 as the
                    // context, and captures 1, 3 and 4 as mutable states. The label comes from the
                    // shared SettingsComposables.textButtonContent lambda.
                    ButtonKt.TextButton(new ExportKeyBackupAction((WalletViewModel) this.capture0, (MutableState) this.capture1, (Context) this.capture2, (MutableState) this.capture3, (MutableState) this.capture4), null, false, null, null, null, null, null, null, SettingsComposables.textButtonContent, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return;
        }
    }

    public ComposeContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        // Arity 2 matches the invoke(Composer, changed) shape.
        super(2);
        this.kind = i;
        this.capture0 = obj;
        this.capture1 = obj2;
        this.capture2 = obj3;
        this.capture3 = obj4;
        this.capture4 = obj5;
    }
}
