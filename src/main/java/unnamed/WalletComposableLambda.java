/*
 * One lambda class serving three composable bodies, chosen by `kind`. `invoke` passes kinds 0 and
 * 1 to `renderContent`. There, kind 0 finds the given entry in a back-stack list from the top and
 * renders it with the saveable state holder in `scopeArg`. Kind 1 shows the connect-approval
 * screen when the wallet state holds a connect request. Any other kind renders one transaction row
 * from the list in `scopeArg`, followed by an 8 dp spacer.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.dalralia.wallet.data.models.ConnectRequest;
import com.dalralia.wallet.data.models.Networks;
import com.dalralia.wallet.data.models.Transaction;
import com.dalralia.wallet.data.models.WalletState;
import com.dalralia.wallet.ui.WalletViewModel;

import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

public final class WalletComposableLambda extends LambdaBase implements ComposeFunction4 {
    /**
     * Chooses the body: 0 for back-stack content, 1 for the connect-approval screen, anything else
     * for a transaction row.
     */
    public final int kind;
    /**
     * A `SaveableStateHolder` for kind 0, a `WalletViewModel` for kind 1, and a `List` of
     * `Transaction` for other kinds. It is cast to the matching type where it is used.
     */
    public final Object scopeArg;
    /**
     * Holds the back-stack list for kind 0 and a `WalletState` for every other kind.
     */
    public final State state;

    public WalletComposableLambda(Object scopeArg, State state, int kind) {
        super(4);
        this.kind = kind;
        this.scopeArg = scopeArg;
        this.state = state;
    }

    /**
     * Called from `invoke` for kinds 0 and 1. Here `i` is the changed-flags int and is used only
     * as trace data.
     */
    public final void renderContent(AnimatedContentScope animatedContentScope, BackStackEntry entry, Composer composer, int i) {

        int kind = this.kind;

        Object obj = this.scopeArg;
        switch (kind) {
            case 0:
                State backStackState = this.state;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1440061047, i, -1, "androidx.navigation.compose.NavHost.<anonymous> (NavHost.kt:301)");
                }
                List backStack = (List) backStackState.getValue();
                // Starting the iterator at `size` walks the list backwards, so the topmost equal
                // entry wins. For example, with entries [A, B, A] and argument A, the last A is
                // found first. The object rendered is the list's own element, not the argument.
                ListIterator iterator = backStack.listIterator(backStack.size());
                Object found;
                // Searches the back stack from the top for the given entry.
                do {
                    if (!iterator.hasPrevious()) {
                        // An empty list or no match leaves `found` null, and then nothing is
                        // rendered.
                        found = null;
                        break;
                    }
                    found = iterator.previous();
                } while (!KtChecks.equalsNullable(entry, (BackStackEntry) found));
                BackStackEntry navBackStackEntry = (BackStackEntry) found;
                if (navBackStackEntry != null) {
                    // Passes the found entry, the state holder from `scopeArg`, and a content
                    // lambda built from that entry and the animation scope.
                    AsyncImageHelper.provideLocalOwners(navBackStackEntry, (SaveableStateHolder) obj, ComposableLambdaKt.composableLambda(composer, -1425390790, true, new TopBarContent(navBackStackEntry, animatedContentScope)), composer, 456);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            default:
                State walletStateSource = this.state;
                // Only this branch checks the scope and entry arguments. The entry is not used
                // otherwise here.
                KtChecks.checkParam(animatedContentScope, "$this$composable");
                KtChecks.checkParam(entry, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(970232554, i, -1, "com.dalralia.wallet.ui.Navigation.<anonymous>.<anonymous> (Navigation.kt:189)");
                }
                WalletState walletState = (WalletState) walletStateSource.getValue();
                ConnectRequest connectRequest = walletState.getConnectRequest();
                // With no pending connect request, this destination draws nothing.
                if (connectRequest != null) {
                    ConnectApprovalScreenKt.ConnectApprovalScreen((WalletViewModel) obj, connectRequest, composer, 72);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {

        UnitValue unit = UnitValue.INSTANCE;
        // Kinds 0 and 1 unpack navigation arguments. Other kinds read `p2` as the row index into
        // the transaction list.
        switch (this.kind) {
            case 0:
                renderContent((AnimatedContentScope) p1, (BackStackEntry) p2, (Composer) p3, ((Number) p4).intValue());
                return unit;
            case 1:
                renderContent((AnimatedContentScope) p1, (BackStackEntry) p2, (Composer) p3, ((Number) p4).intValue());
                return unit;
            default:
                LazyItemScope lazyItemScope = (LazyItemScope) p1;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int changed = ((Number) p4).intValue();
                int i = changed;
                // When the caller's bits under mask 14 carry no information, the composer is asked
                // whether the scope changed, setting 4 if it did and 2 if not. The index is
                // handled the same way under mask 112, setting 32 or 16.
                if ((changed & 14) == 0) {
                    i = changed | (composer.changed(lazyItemScope) ? 4 : 2);
                }
                if ((changed & 112) == 0) {
                    i |= composer.changed(index) ? 32 : 16;
                }
                // Skipping needs the flags under mask 731 to equal 146. For example, `changed` 0
                // with both inputs unchanged gives `i` = 18, and 18 & 731 = 18 is not 146, so the
                // row draws. Skipping also needs bit 128 from the caller.
                if ((i & 731) != 146 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
                    }
                    // `index` must be within the list's bounds, because `List.get` throws
                    // otherwise.
                    Transaction transaction = (Transaction) ((List) this.scopeArg).get(index);
                    // The row is `send` when the transaction's from address matches the wallet
                    // address according to `AddressUtils.sameAddress`, and `receive` otherwise.
                    String direction = AddressUtils.sameAddress(transaction.getFrom(), ((WalletState) this.state.getValue()).getAddress()) ? "send" : "receive";
                    String hash = transaction.getHash();
                    String valueFormatted = transaction.getValueFormatted();
                    // The currency symbol comes from the wallet's active VM and network. The state
                    // is read again on each of these lines.
                    String symbol = Networks.INSTANCE.getSymbol(((WalletState) this.state.getValue()).getActiveVM(), ((WalletState) this.state.getValue()).getActiveNetwork());
                    // `Locale.ROOT` keeps the lowercased status text the same on every device
                    // locale.
                    String lowerCase = transaction.getStatus().name().toLowerCase(Locale.ROOT);
                    KtChecks.checkExpression(lowerCase, "toLowerCase(...)");
                    // The counterparty shown is the to address for sends and the from address for
                    // receives.
                    ComponentsKt.TransactionItem(hash, direction, valueFormatted, symbol, lowerCase, KtChecks.equalsNullable(direction, "send") ? transaction.getTo() : transaction.getFrom(), AppIcons.INSTANCE, null, composer, 1572864, 128);
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(8)), composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipping, the previous row and spacer remain, and no list lookup is
                    // done.
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
