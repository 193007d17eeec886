/*
 * Compose content for a glass card on the settings screen that draws two rows: the active virtual
 * machine and the active network. Each row has an icon, a localized title and a subtitle read from
 * the wallet state. Tapping a row runs a remembered StateClickAction bound to the vmSheetOpen or
 * networkSheetOpen state, so each handler is built once and reused on later recompositions. When
 * the changed flags allow it and the composer is skipping, the whole body is bypassed.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ComputerKt;
import androidx.compose.material.icons.filled.WifiKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dalralia.wallet.R;
import com.dalralia.wallet.data.models.WalletState;

public final class GlassCardContentLambda extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
   public final State walletState;
   public final MutableState vmSheetOpen;
   public final MutableState networkSheetOpen;

   public GlassCardContentLambda(State walletState, MutableState vmSheetOpen, MutableState networkSheetOpen) {
       super(3);
      this.walletState = walletState;
      this.vmSheetOpen = vmSheetOpen;
      this.networkSheetOpen = networkSheetOpen;
   }

   @Override
   public final Object invoke(Object scopeArgument, Object composerArgument, Object changedArgument) {
      ColumnScope scope = (ColumnScope)scopeArgument;
      Composer composer = (Composer)composerArgument;
      int changed = ((Number)changedArgument).intValue();
      Intrinsics.checkNotNullParameter(scope, "$this$GlassCard");

      // The body runs unless the changed flags masked with 81 equal 16 and the composer reports it
      // may skip; in that case skipToGroupEnd keeps the previous output.
      if ((changed & 81) != 16 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(947972735, changed, -1, "com.dalralia.wallet.ui.screens.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:82)");
         }

         Icons icons = Icons.INSTANCE;
         ImageVector icon = ComputerKt.getComputer(icons.getDefault());
         String title = StringResources_androidKt.stringResource(R.string.virtual_machine, composer, 0);
         State walletState = this.walletState;
         // Reading walletState.getValue during composition ties this content to the state, so a
         // change of the active VM or network recomposes it with new subtitles.
         String subtitle = ((WalletState)walletState.getValue()).getActiveVM().getDisplayName();
         // The group with a fixed key keeps the remembered slot stable; the action is built only
         // while the slot is still empty, so later recompositions reuse the same handler.
         composer.startReplaceableGroup(-783659499);
         Object remembered = composer.rememberedValue();
         Composer.Companion companion = Composer.Companion;
         if (remembered == companion.getEmpty()) {
            // Each row passes its own state together with a distinct second argument, 10 here and
            // 11 for the network row.
            remembered = new StateClickAction(this.vmSheetOpen, 10);
            composer.updateRememberedValue(remembered);
         }
         ClickHandler onVmClick = (ClickHandler)remembered;

         // Group start and end must pair before SettingsItem runs, so the remembered value stays
         // inside its own group.
         composer.endReplaceableGroup();
         SettingsScreenKt.SettingsItem(icon, title, subtitle, onVmClick, false, composer, 3072, 16);
         // A divider in the dark outline colour separates the two rows.
         SettingsScreenKt.SettingsDivider(AppColors.outlineDark, composer, 0);
         ImageVector wifiIcon = WifiKt.getWifi(icons.getDefault());
         String networkTitle = StringResources_androidKt.stringResource(R.string.network, composer, 0);
         String networkSubtitle = ((WalletState)walletState.getValue()).getActiveNetwork().getDisplayName();
         composer.startReplaceableGroup(-783659190);
         Object rememberedNetwork = composer.rememberedValue();
         if (rememberedNetwork == companion.getEmpty()) {
            rememberedNetwork = new StateClickAction(this.networkSheetOpen, 11);
            composer.updateRememberedValue(rememberedNetwork);
         }
         ClickHandler onNetworkClick = (ClickHandler)rememberedNetwork;

         composer.endReplaceableGroup();
         SettingsScreenKt.SettingsItem(wifiIcon, networkTitle, networkSubtitle, onNetworkClick, false, composer, 3072, 16);
         // Closes the trace section opened above; both checks read isTraceInProgress, so start and
         // end stay paired.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      // Both branches return Unit, which is the Object result Function3 requires.
      return Unit.INSTANCE;
   }
}
