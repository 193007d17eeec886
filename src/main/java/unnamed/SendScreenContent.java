/*
 * Compose lambda that draws the summary column of a send screen. The column shows the entered
 * amount with its currency, a recipient label and the recipient address shortened by
 * Networks.formatAddress. When the wallet state has biometrics enabled, it adds a row with a
 * fingerprint icon and a biometric-required message. The amount and recipient come from two
 * MutableState values and the flag from a State, so reading them here makes composition run again
 * when they change. The body follows the composer's protocol: it opens groups, creates or reuses a
 * layout node for the column and the row, and brackets the work with tracing when tracing is
 * active.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FingerprintKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.dalralia.wallet.R;
import com.dalralia.wallet.data.models.Networks;
import com.dalralia.wallet.data.models.WalletState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendScreenContent extends Lambda implements Function2 {
    /**
     * Currency label appended after the amount.
     */
    public final String $currency;
    /**
     * Holds the amount text; it is read as a String.
     */
    public final MutableState $amountState;
    /**
     * Holds the full recipient address; only a shortened form is shown.
     */
    public final MutableState $recipientState;
    /**
     * Wallet state whose biometricEnabled flag decides whether the fingerprint row is drawn.
     */
    public final State $walletState;

    public SendScreenContent(String str, MutableState mutableState, MutableState mutableState2, State state) {
        super(2);
        this.$currency = str;
        this.$amountState = mutableState;
        this.$recipientState = mutableState2;
        this.$walletState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit flags from the caller that describe which inputs changed.
        int intValue = ((Number) obj2).intValue();
        // Flags masked by 11 equal 2 when nothing changed, so if the composer allows skipping, the
        // group is skipped and the previous output is kept.
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(951986245, intValue, -1, "com.dalralia.wallet.ui.screens.SendScreen.<anonymous> (SendScreen.kt:548)");
            }
            // Opens the column's replaceable group; it is paired with the
            // BoxLayouts.endColumnGroups call at the end of this branch.
            composer.startReplaceableGroup(-483455358);
            Modifier.Companion companion = Modifier.Companion;
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical vertical = arrangement.getTop();
            Alignment.Companion companion2 = Alignment.Companion;
            // Measure policy for a column whose children are arranged from the top.
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(companion2, vertical, composer, 0, -1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0 constructor = companion3.getConstructor();
            Function3 materializer = LayoutKt.modifierMaterializerOf(companion);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created; on recomposition the node already
            // in this slot is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = composer;
            Function2 setKeyHash = ComposeNodeHelpers.updateNode(companion3, updater, columnPolicy, updater, localMap);
            // The composite key hash is written to the node only when inserting or when it differs
            // from the remembered value.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                ComposeNodeHelpers.updateCompositeKeyHash(keyHash, updater, keyHash, setKeyHash);
            }
            ComposeNodeHelpers.materialize(0, materializer, ComposeJava.skippableUpdater(composer), composer, 2058660585);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // For example, if the resource text is "Amount", the amount is "0.5" and the currency
            // is "USD", the line reads "Amount: 0.5 USD".
            String amountText = StringResources_androidKt.stringResource(R.string.amount, composer, 0) + ": " + ((String) this.$amountState.getValue()) + " " + this.$currency;
            long primaryColor = WalletThemeKt.onPrimaryLight;
            ComposeJava.Text(amountText, primaryColor, 0, composer, 0);
            // The same value sets the gap after the amount and the gap between the icon and the
            // text in the biometric row.
            float spacing = 8;
            BoxLayouts.addSpacer(spacing, companion, composer, 6);
            // The recipient label gets a colon appended and is drawn in the disabled tint.
            ComposeJava.Text(Intrinsics.stringPlus(StringResources_androidKt.stringResource(R.string.recipient, composer, 0), ":"), WalletThemeKt.disabledTint, 13, composer, 0);
            // The address is shortened by formatAddress, called with 10, before display.
            ComposeJava.Text(Networks.INSTANCE.formatAddress((String) this.$recipientState.getValue(), 10), primaryColor, 14, composer, 0);
            // The conditional row sits in its own replaceable group, so the slots that follow line
            // up whether or not the row is drawn.
            composer.startReplaceableGroup(163754655);
            // Reading the wallet State here also makes this scope recompose when the flag flips.
            if (((WalletState) this.$walletState.getValue()).getBiometricEnabled()) {
                SpacerKt.Spacer(ComposeJava.height(companion, 12), composer, 6);
                Alignment.Vertical centerVertically = companion2.getCenterVertically();
                composer.startReplaceableGroup(693286680);
                // Row measure policy that centers its children vertically.
                MeasurePolicy rowPolicy = ComposeNodeHelpers.rowMeasurePolicy(arrangement, centerVertically, composer, 48, -1323940314);
                int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Function0 rowConstructor = companion3.getConstructor();
                Function3 rowMaterializer = LayoutKt.modifierMaterializerOf(companion);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // Same create-or-reuse node step as for the column, applied to the row.
                if (composer.getInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                Composer rowUpdater = composer;
                Function2 setRowKeyHash = ComposeNodeHelpers.updateNode(companion3, rowUpdater, rowPolicy, rowUpdater, rowLocalMap);
                if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                    ComposeNodeHelpers.updateCompositeKeyHash(rowKeyHash, rowUpdater, rowKeyHash, setRowKeyHash);
                }
                ComposeNodeHelpers.materialize(0, rowMaterializer, ComposeJava.skippableUpdater(composer), composer, 2058660585);
                RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                ImageVector fingerprint = FingerprintKt.getFingerprint(Icons.INSTANCE.getDefault());
                long accentColor = WalletThemeKt.brandPrimary;
                // The icon has no content description, and it shares the brand accent color with
                // the message beside it.
                ComposeJava.Icon(fingerprint, null, ComposeJava.size(companion, 18), accentColor, composer, 0);
                SpacerKt.Spacer(ComposeJava.width(companion, spacing), composer, 6);
                ComposeJava.Text(StringResources_androidKt.stringResource(R.string.biometric_required, composer, 0), accentColor, 12, composer, 0);
                // Closes what the row opened, paired with its startReplaceableGroup above.
                LayoutGroups.endRow(composer);
            }
            // Whether the trace is ended depends on the boolean returned by endColumnGroups.
            if (BoxLayouts.endColumnGroups(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        // A Function2 lambda must return a value, so Unit is returned on both the skip and draw
        // paths.
        return Unit.INSTANCE;
    }
}
