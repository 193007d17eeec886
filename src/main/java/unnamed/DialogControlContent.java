/*
 * One Function2 class backs seven small composable bodies, chosen by id when it is built: a
 * home-screen text button, a settings button shown only while a value is unset, a settings
 * password field, and four staking buttons. Compose calls the generic invoke with a boxed composer
 * and changed value; it unboxes them into the typed invoke, whose switch runs the body. Every body
 * has the same shape: skip when allowed, start a trace, fetch or create a remembered handler
 * inside a replaceable group, close that group, emit the control, end the trace.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.dalralia.wallet.R;

/**
 * Backs several composable bodies, with id choosing which button or input is drawn. textState and
 * enabledState hold different things in each case.
 */
public final class DialogControlContent extends Lambda<Object> implements Function2<Object, Object, Object> {
      /**
       * Chooses the body in the typed invoke. 0 to 5 each have a case, and any other value, 6 or
       * -1 for example, falls to the default case and draws the restake button.
       */
      public final int id;
      /**
       * Case 0 casts it to Boolean and cases 1 and 2 cast it to String, so a state of the wrong
       * type throws ClassCastException there; cases 3 onward only hand it to StakingActions.
       */
      public final MutableState textState;
      /**
       * Cases 0 and 1 pass it to ComposeStateHelper.createClickHandler, case 2 reads it as the
       * password field's message string, and cases 3 onward give it to StakingActions together
       * with textState.
       */
      public final MutableState enabledState;

     /**
      * The bridge Compose calls through Function2: it unboxes changed with Number.intValue, runs
      * the typed invoke and returns Unit as an Object. Every id takes the same path here; the
      * typed invoke does the switching.
      */
     @Override
     public final Object invoke(Object composer, Object changed) {
      Unit unit = Unit.INSTANCE;
      switch(this.id) {
      case 0:
          invoke((Composer) composer, ((Number) changed).intValue());
          return unit;
      case 1:
          invoke((Composer) composer, ((Number) changed).intValue());
          return unit;
      case 2:
          invoke((Composer) composer, ((Number) changed).intValue());
          return unit;
      case 3:
          invoke((Composer) composer, ((Number) changed).intValue());
          return unit;
      case 4:
          invoke((Composer) composer, ((Number) changed).intValue());
          return unit;
      case 5:
          invoke((Composer) composer, ((Number) changed).intValue());
          return unit;
      default:
          invoke((Composer) composer, ((Number) changed).intValue());
          return unit;
      }
     }

   public final void invoke(Composer composer, int changed) {
    int id = this.id;
    MutableState enabledState = this.enabledState;
    MutableState textState = this.textState;
    switch(id) {
        case 0:
            // The body is skipped only when the changed flags pass this check and the composer
            // allows skipping. skipToGroupEnd then keeps the earlier output in place.
            if ((changed & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // traceEventStart and traceEventEnd sit under the same isTraceInProgress check, so
               // starts and ends stay paired.
               if (ComposerKt.isTraceInProgress()) {
                  // The trace key and the source label only name this section in a trace; layout
                  // and behaviour do not depend on them.
                  ComposerKt.traceEventStart(-1331680882, changed, -1, "com.dalralia.wallet.ui.screens.HomeScreen.<anonymous>.<anonymous> (HomeScreen.kt:128)");
               }
               // In this case textState holds a Boolean, and the button is enabled only while it
               // is false.
               boolean enabled = !(Boolean)textState.getValue();
   
               // Each startReplaceableGroup must be closed by endReplaceableGroup before the
               // button call, or the composer's groups fall out of step.
               composer.startReplaceableGroup(1220485806);
               // rememberedValue returns the slot at the current position inside this group, so a
               // fixed group key keeps that lookup pointing at the same slot on every
               // recomposition.
               Object remembered = composer.rememberedValue();
               // Reuses the remembered handler. On first composition the Empty sentinel comes
               // back, and createClickHandler supplies the handler instead.
               ClickHandler onClick = (ClickHandler)(remembered == Composer.Companion.getEmpty() ? ComposeStateHelper.createClickHandler(enabledState, 2, composer) : remembered);
               composer.endReplaceableGroup();
               // enabled comes from the Boolean read above, so setting textState to true greys the
               // button on the next recomposition. The nulls leave TextButton's other parameters
               // at their defaults, and ActionIcons.label draws the OK text.
               ButtonKt.TextButton(onClick, null, enabled, null, null, null, null, null, null, ActionIcons.label, composer, 805306374, 506);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }
   
            return;
        case 1:
            // The same skip test as case 0; when it skips, the conditional button below stays
            // exactly as the last full pass left it.
            if ((changed & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-799275464, changed, -1, "com.dalralia.wallet.ui.screens.SettingsScreen.<anonymous> (SettingsScreen.kt:391)");
               }
   
               // The button is drawn only while textState is null, and its group opens and closes
               // inside this branch only.
               if ((String)textState.getValue() == null) {
                  // A replaceable group can be inserted or removed as the condition flips, so the
                  // button comes and goes with textState without shifting the slots after it.
                  composer.startReplaceableGroup(-484175400);
                  Object remembered = composer.rememberedValue();
                  // The same reuse as case 0: a remembered handler is cast back, and only the
                  // Empty sentinel makes createClickHandler build one, here with 15 where case 0
                  // passes 2.
                  ClickHandler onClick = (ClickHandler)(remembered == Composer.Companion.getEmpty() ? ComposeStateHelper.createClickHandler(enabledState, 15, composer) : remembered);
                  composer.endReplaceableGroup();
                  ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, AlertDialogTexts.label, composer, 805306374, 510);
               }
   
               // This end pairs with the start above whether or not the button branch ran.
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }
   
            return;
        case 2:
            if ((changed & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1135218297, changed, -1, "com.dalralia.wallet.ui.screens.SettingsScreen.<anonymous> (SettingsScreen.kt:441)");
               }
   
               // Read on every full pass of this body, so the field shows the state's current text
               // after each change.
               String value = (String)textState.getValue();
               composer.startReplaceableGroup(-484173627);
               Object remembered = composer.rememberedValue();
               // Created once and stored, so later recompositions keep the same handler bound to
               // the states captured here.
               if (remembered == Composer.Companion.getEmpty()) {
                  // Stored right after creation, so every later pass reuses this one handler bound
                  // to the same two states.
                  remembered = new PasswordFieldChangeHandler(textState, enabledState, 2);
                  composer.updateRememberedValue(remembered);
               }
               // The slot holds either the handler found on entry or the
               // PasswordFieldChangeHandler stored just above, which is used here as a
               // StringAction.
               StringAction onValueChange = (StringAction)remembered;
               composer.endReplaceableGroup();
               // enabledState's string feeds both the boolean argument, which is true when the
               // string is non-null, and the argument after it.
               SettingsSection.GlassInput(value, onValueChange, null,
                       StringResources_androidKt.stringResource(R.string.wallet_password, composer, 0), null, true,
                       (String)enabledState.getValue() != null, (String)enabledState.getValue(), 0, false, 0, null, null, composer,
                       196656, 0, 7956);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }
   
            return;
        case 3:
            if ((changed & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(886055899, changed, -1, "com.dalralia.wallet.ui.screens.StakingScreen.<anonymous> (StakingScreen.kt:278)");
               }
   
               // Unlike cases 0 and 1, the handler is built here directly and stored with
               // updateRememberedValue, so both creation and storage happen inside this group.
               composer.startReplaceableGroup(-1187417766);
               Object remembered = composer.rememberedValue();
               if (remembered == Composer.Companion.getEmpty()) {
                  // The last argument picks the action: 2 here, and 3, 5 and 6 in the cases below.
                  remembered = new StakingActions(textState, enabledState, 2);
                  composer.updateRememberedValue(remembered);
               }
               // By this point the Empty sentinel has been replaced, so the cast sees the
               // StakingActions instance and uses it as the ClickHandler.
               ClickHandler onClick = (ClickHandler)remembered;
               composer.endReplaceableGroup();
               // stakeLabel supplies this button's text; cases 4, 5 and the default swap in
               // unstakeLabel, claimLabel and restakeLabel and keep every other argument the same.
               ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, StakingButtonLabels.stakeLabel, composer, 805306374, 510);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }
   
            return;
        case 4:
            if ((changed & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-396116387, changed, -1, "com.dalralia.wallet.ui.screens.StakingScreen.<anonymous> (StakingScreen.kt:289)");
               }
   
               composer.startReplaceableGroup(-1187417408);
               Object remembered = composer.rememberedValue();
               if (remembered == Composer.Companion.getEmpty()) {
                  // Built and stored exactly as in case 3; only the last argument changes, to 3.
                  remembered = new StakingActions(textState, enabledState, 3);
                  composer.updateRememberedValue(remembered);
               }
               ClickHandler onClick = (ClickHandler)remembered;
               composer.endReplaceableGroup();
               ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, StakingButtonLabels.unstakeLabel, composer, 805306374, 510);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }
   
            return;
        case 5:
            if ((changed & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1154067140, changed, -1, "com.dalralia.wallet.ui.screens.StakingScreen.<anonymous> (StakingScreen.kt:332)");
               }
   
               composer.startReplaceableGroup(-1187415685);
               Object remembered = composer.rememberedValue();
               if (remembered == Composer.Companion.getEmpty()) {
                  remembered = new StakingActions(textState, enabledState, 5);
                  composer.updateRememberedValue(remembered);
               }
               ClickHandler onClick = (ClickHandler)remembered;
               composer.endReplaceableGroup();
               ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, StakingButtonLabels.claimLabel, composer, 805306374, 510);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }
   
            return;
        // Reached for id 6 and for any id outside 0 to 5, so an unexpected id still draws the
        // restake button instead of failing.
        default:
            if ((changed & 11) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1642114246, changed, -1, "com.dalralia.wallet.ui.screens.StakingScreen.<anonymous> (StakingScreen.kt:343)");
               }
   
               composer.startReplaceableGroup(-1187415321);
               Object remembered = composer.rememberedValue();
               if (remembered == Composer.Companion.getEmpty()) {
                  remembered = new StakingActions(textState, enabledState, 6);
                  composer.updateRememberedValue(remembered);
               }
               ClickHandler onClick = (ClickHandler)remembered;
               composer.endReplaceableGroup();
               ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, StakingButtonLabels.restakeLabel, composer, 805306374, 510);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }
   
            return;
           }
        }

   /**
    * Arity 2 matches the composer and changed arguments of invoke.
    */
   public DialogControlContent(MutableState textState, MutableState enabledState, int id) {
      super(2);
      // The states are stored as passed, not copied, so the handlers remembered from them update
      // the caller's own state objects.
      this.id = id;
      this.textState = textState;
      this.enabledState = enabledState;
   }
}
