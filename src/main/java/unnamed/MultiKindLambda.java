/*
 * One Function1 class stands in for several small callbacks, chosen by $kind. $target and
 * $argument are the captured values, and their types depend on the kind. invoke(Object) sends
 * kinds 1, 2, 3 and 5 to the DisposableEffect overload and handles the others itself. Kind 0
 * configures navigation options, kind 4 handles a permission result, and kind 6 or any other value
 * reacts to a Throwable by removing a handler callback or releasing a lock.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;

import java.util.Iterator;

public final class MultiKindLambda extends Lambda implements Function1 {
    public final int $kind;
    public final Object $target;
    public final Object $argument;

    public MultiKindLambda(int kind, Object target, Object argument) {
        super(1);
        this.$kind = kind;
        this.$target = target;
        this.$argument = argument;
    }

    @Override
    public final Object invoke(Object receiver) {
        Unit unit = Unit.INSTANCE;
        int kind = this.$kind;
        final Object argument = this.$argument;
        final Object target = this.$target;
        switch (kind) {
            case 0: {
                NavigationOptionsBuilder $this$navOptions = (NavigationOptionsBuilder) receiver;
                Intrinsics.checkNotNullParameter($this$navOptions, "$this$navOptions");
                OptionsLambda animSetup = OptionsLambda.ANIM;
                // The builder starts at -1, so any animation the ANIM lambda leaves unset is
                // copied as -1. The pop animations are always reset to -1.
                AnimationBuilder $this$anim = new AnimationBuilder();
                $this$anim.enter = -1;
                $this$anim.exit = -1;
                animSetup.invoke($this$anim);
                int enter = $this$anim.enter;
                NavigationOptions options = $this$navOptions.options;
                options.enterAnim = enter;
                options.exitAnim = $this$anim.exit;
                options.popEnterAnim = -1;
                options.popExitAnim = -1;
                Destination destination = (Destination) target;
                // Pop-up applies only when the target is a graph. Its hierarchy is walked, and the
                // method returns early as soon as an element equals the parent of the controller's
                // current destination. If no element matches, the controller must have a graph,
                // and the options pop up to that graph's start destination.
                if (destination instanceof DestinationGraph) {
                    int defaultId = Destination.DEFAULT_ID;
                    ItemSequence hierarchy = DestinationUtils.hierarchy(destination);
                    NavigationController controller = (NavigationController) argument;
                    Iterator it = hierarchy.iterator();
                    Destination item;
                    Destination current;
                    do {
                        if (!it.hasNext()) {
                            int defaultStartId = DestinationGraph.DEFAULT_START_ID;
                            DestinationGraph graph = controller.graph;
                            if (graph == null) {
                                throw new IllegalStateException("You must call setGraph() before calling getGraph()".toString());
                            }
                            $this$navOptions.popUpTo(GraphUtils.findStartDestination(graph).id, OptionsLambda.POP_UP_TO);
                            return unit;
                        }
                        item = (Destination) it.next();
                        current = controller.getCurrentDestination();
                    } while (!Intrinsics.areEqual(item, current != null ? current.parent : null));
                }
                return unit;
            }
            case 1:
                return invoke((DisposableEffectScope) receiver);
            case 2:
                return invoke((DisposableEffectScope) receiver);
            case 3:
                return invoke((DisposableEffectScope) receiver);
            case 4: {
                boolean booleanValue = ((Boolean) receiver).booleanValue();
                PermissionStateHolder permissionState = (PermissionStateHolder) target;
                // The permission status is refreshed before the callback runs, so the callback
                // sees the updated state.
                PermissionStatus status = permissionState.readStatus();
                permissionState.statusState.setValue(status);
                ((Function1) argument).invoke(booleanValue);
                return unit;
            }
            case 5:
                return invoke((DisposableEffectScope) receiver);
            case 6: {
                Throwable it6 = (Throwable) receiver;
                // This re-tests kind, which is 6 on this path, so the callback in argument is
                // removed from the handler.
                switch (kind) {
                    case 6:
                        ((MainHandlerContext) target).handler.removeCallbacks((Runnable) argument);
                        break;
                    default:
                        ((SuspendLock) target).release(argument);
                        break;
                }
                return unit;
            }
            default: {
                Throwable it7 = (Throwable) receiver;
                // Kind is never 6 on this path, so this always releases the lock in target,
                // passing argument.
                switch (kind) {
                    case 6:
                        ((MainHandlerContext) target).handler.removeCallbacks((Runnable) argument);
                        break;
                    default:
                        ((SuspendLock) target).release(argument);
                        break;
                }
                return unit;
            }
        }
    }

    /**
     * Sets up the effect for kinds 1, 2 and 3, and for kind 5 through the default branch. Each
     * case returns a DisposableEffectResult built from its captured values.
     */
    public final DisposableEffectResult invoke(DisposableEffectScope disposables) {
        int kind = this.$kind;
        final Object argument = this.$argument;
        final Object target = this.$target;
        switch (kind) {
            case 1: {
                NavigationController controller = (HostNavigationController) target;
                LifecycleOwner owner = (LifecycleOwner) argument;
                controller.getClass();
                Intrinsics.checkNotNullParameter(owner, "owner");
                // Rebinds only when the owner has changed. The observer is removed from the
                // previous owner's lifecycle, if there is one, before it is added to the new
                // owner; an unchanged owner leaves everything as it is.
                if (!Intrinsics.areEqual(owner, controller.lifecycleOwner)) {
                    LifecycleOwner previousOwner = controller.lifecycleOwner;
                    ControllerLifecycleObserver lifecycleObserver = controller.lifecycleObserver;
                    if (previousOwner != null) {
                        Lifecycle lifecycle = previousOwner.getLifecycle();
                        if (lifecycle != null) {
                            lifecycle.removeObserver(lifecycleObserver);
                        }
                    }
                    controller.lifecycleOwner = owner;
                    owner.getLifecycle().addObserver(lifecycleObserver);
                }
                return new OwnerDisposable();
            }
            case 2: {
                State state = (State) target;
                StateConsumer consumer = (StateConsumer) argument;
                // Nothing is registered at setup. The state and the consumer only go into the
                // returned DisposeAction.
                return new DisposeAction(1, state, consumer);
            }
            case 3: {
                Intrinsics.checkNotNullParameter(disposables, "$this$DisposableEffect");
                PermissionStateHolder permissionState = (PermissionStateHolder) target;
                // Stores the launcher on the permission state. The returned LauncherDisposable
                // holds that same state.
                permissionState.launcher = (ManagedActivityResultLauncher) argument;
                return new LauncherDisposable(permissionState);
            }
            default: {
                Intrinsics.checkNotNullParameter(disposables, "$this$DisposableEffect");
                Lifecycle lifecycle = (Lifecycle) target;
                EventObserver observer = (EventObserver) argument;
                // The observer is added now, and the same lifecycle and observer go into the
                // returned DisposeAction.
                lifecycle.addObserver(observer);
                return new DisposeAction(2, lifecycle, observer);
            }
        }
    }
}
