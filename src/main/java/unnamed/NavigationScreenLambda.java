package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.dalralia.wallet.ui.WalletViewModel;

// Content of the navigation destinations; index selects the destination.
public final class NavigationScreenLambda extends Lambda implements Function4 {
   /**
    * All three fields are final and set once in either constructor.
    */
   public final WalletViewModel viewModel;
   public final ContextRegistry callbacks;
   public final int index;

   /**
    * Both constructors set the same fields; only the argument order differs, so call sites may use
    * either.
    */
   public NavigationScreenLambda(WalletViewModel viewModel, ContextRegistry callbacks, int index) {
      // Arity 4 matches Function4: scope, back-stack entry, composer and changed flags.
      super(4);
      this.index = index;
      this.viewModel = viewModel;
      this.callbacks = callbacks;
   }

   public NavigationScreenLambda(ContextRegistry callbacks, WalletViewModel viewModel, int index) {
      super(4);
      this.index = index;
      this.callbacks = callbacks;
      this.viewModel = viewModel;
   }

   /**
    * Generic entry point. Every index casts the same way and hands off to the typed overload,
    * which does the real per-index dispatch. Arguments of other types, or a changed value that is
    * not a Number, throw ClassCastException.
    */
   @Override
   public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
      switch (this.index) {
         case 0:{
            this.invoke((AnimatedContentScope)scopeArg, (NavBackStackEntry)entryArg, (Composer)composerArg, ((Number)changedArg).intValue());
            break;
         }
         case 1:{
            this.invoke((AnimatedContentScope)scopeArg, (NavBackStackEntry)entryArg, (Composer)composerArg, ((Number)changedArg).intValue());
            break;
         }
         case 2: {
            this.invoke((AnimatedContentScope) scopeArg, (NavBackStackEntry) entryArg, (Composer) composerArg, ((Number) changedArg).intValue());
            break;
         }
         case 3: {
            this.invoke((AnimatedContentScope) scopeArg, (NavBackStackEntry) entryArg, (Composer) composerArg, ((Number) changedArg).intValue());
            break;
         }
         case 4: {
            this.invoke((AnimatedContentScope) scopeArg, (NavBackStackEntry) entryArg, (Composer) composerArg, ((Number) changedArg).intValue());
            break;
         }
         case 5: {
            this.invoke((AnimatedContentScope) scopeArg, (NavBackStackEntry) entryArg, (Composer) composerArg, ((Number) changedArg).intValue());
            break;
         }
         case 6: {
            this.invoke((AnimatedContentScope) scopeArg, (NavBackStackEntry) entryArg, (Composer) composerArg, ((Number) changedArg).intValue());
            break;
         }
         default:{
            this.invoke((AnimatedContentScope)scopeArg, (NavBackStackEntry)entryArg, (Composer)composerArg, ((Number)changedArg).intValue());
         }
      }
      // Always Unit, since the typed overload returns nothing.
      return Unit.INSTANCE;
   }

   /**
    * Renders one destination: 0 shows the welcome screen, 1 the lock screen, 2 to 5 content inside
    * MainScaffold, 6 the send screen, and any other index the wallet screen.
    */
   public final void invoke(AnimatedContentScope scope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
      switch (this.index) {
         case 0: {
            // Trace start and end must pair. Each branch ends its trace before returning, so any
            // new early return needs traceEventEnd first.
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1868567537, changed, -1, "com.dalralia.wallet.ui.Navigation.<anonymous>.<anonymous> (Navigation.kt:147)");
            }

            WalletViewModel viewModel = this.viewModel;
            WalletViewModel walletViewModel = viewModel;

            WelcomeScreenKt.WelcomeScreen(
                    walletViewModel,
                    new NavigationCallback(this.callbacks, 1),
                    composer,
                    8
            );
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            return;
         }
         case 1: {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-428721048, changed, -1, "com.dalralia.wallet.ui.Navigation.<anonymous>.<anonymous> (Navigation.kt:158)");
            }

            WalletViewModel viewModel = this.viewModel;
            WalletViewModel walletViewModel1 = viewModel;

            LockScreenKt.LockScreen(
                    walletViewModel1,
                    new NavigationCallback(this.callbacks, 2),
                    composer,
                    8
            );
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            return;
         }
         case 2: {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1876727895, changed, -1, "com.dalralia.wallet.ui.Navigation.<anonymous>.<anonymous> (Navigation.kt:169)");
            }

            WalletViewModel walletViewModel2 = this.viewModel;

            // The integer key given to composableLambda identifies this lambda's group and must
            // stay distinct from the keys at the other call sites.
            NavigationScreens.MainScaffold(this.callbacks, walletViewModel2, ComposableLambdaKt.composableLambda(composer, 422682631, true, new ScreenContentLambda(this.viewModel, this.callbacks, 0)), composer, 456);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            return;
         }
         case 3: {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-477774293, changed, -1, "com.dalralia.wallet.ui.Navigation.<anonymous>.<anonymous> (Navigation.kt:196)");
            }

            WalletViewModel walletViewModel3 = this.viewModel;

            // Indices 3 and 4 pass ViewModelContentLambda variants 0 and 1, while indices 2 and 5
            // pass ScreenContentLambda variants 0 and 1.
            NavigationScreens.MainScaffold(this.callbacks, walletViewModel3, ComposableLambdaKt.composableLambda(composer, 1821636233, true, new ViewModelContentLambda(this.viewModel, 0)), composer, 456);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            return;
         }
         case 4: {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1925781140, changed, -1, "com.dalralia.wallet.ui.Navigation.<anonymous>.<anonymous> (Navigation.kt:202)");
            }

            WalletViewModel walletViewModel4 = this.viewModel;

            NavigationScreens.MainScaffold(this.callbacks, walletViewModel4, ComposableLambdaKt.composableLambda(composer, 373629386, true, new ViewModelContentLambda(this.viewModel, 1)), composer, 456);

            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            return;
         }
         case 5: {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(921179309, changed, -1, "com.dalralia.wallet.ui.Navigation.<anonymous>.<anonymous> (Navigation.kt:208)");
            }

            WalletViewModel walletViewModel5 = this.viewModel;

            NavigationScreens.MainScaffold(this.callbacks, walletViewModel5, ComposableLambdaKt.composableLambda(composer, -1074377461, true, new ScreenContentLambda(this.viewModel, this.callbacks, 1)), composer, 456);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            return;
         }
         case 6: {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-526827538, changed, -1, "com.dalralia.wallet.ui.Navigation.<anonymous>.<anonymous> (Navigation.kt:221)");
            }

            WalletViewModel viewModel = this.viewModel;
            // The send screen takes two callbacks, ids 7 and 8, in that order.
            NavigationCallback navigationCallback4 = new NavigationCallback(this.callbacks, 7);
            NavigationCallback navigationCallback5 = new NavigationCallback(this.callbacks, 8);
            WalletViewModel walletViewModel6 = viewModel;

            SendScreenKt.SendScreen(walletViewModel6, navigationCallback4, navigationCallback5, composer, 8);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            return;
         }
         // Catches every index outside 0 to 6, not just 7.
         default: {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1974834385, changed, -1, "com.dalralia.wallet.ui.Navigation.<anonymous>.<anonymous> (Navigation.kt:229)");
            }

            WalletViewModel viewModel = this.viewModel;
            NavigationCallback navigationCallback6 = new NavigationCallback(this.callbacks, 9);
            WalletViewModel walletViewModel7 = viewModel;

            ReceiveScreenKt.ReceiveScreen(walletViewModel7, navigationCallback6, composer, 8);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            return;
         }
      }
   }
}
