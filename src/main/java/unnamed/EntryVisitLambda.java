/*
 * Callback run with a back-stack entry. It sets both shared `BooleanHolder` flags to true, then
 * asks the `NavigationController` to pop that entry, passing the stored `reverse` flag and
 * `StateDeque`.
 */
package unnamed;

public final class EntryVisitLambda extends LambdaBase implements ValueCallback {
    public final BooleanHolder firstFlag;
    public final BooleanHolder secondFlag;
    public final NavigationController handler;
    public final boolean reverse;
    public final StateDeque options;

    public EntryVisitLambda(BooleanHolder firstFlag, BooleanHolder secondFlag, NavigationController handler, boolean reverse, StateDeque options) {
        super(1);
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.handler = handler;
        this.reverse = reverse;
        this.options = options;
    }

    @Override
    public final Object invoke(Object p1) {
        BackStackEntry navBackStackEntry = (BackStackEntry) p1;
        KtChecks.checkParam(navBackStackEntry, "entry");
        // The flags are set before the pop, so a caller that reads them afterwards sees `true`
        // even if `popEntry` throws.
        this.firstFlag.value = true;
        this.secondFlag.value = true;
        NavigationController handler = this.handler;
        boolean reverse = this.reverse;
        StateDeque options = this.options;
        // `reverse` and `options` are fixed when the lambda is built, so every entry passed to
        // this callback is popped with the same settings.
        handler.popEntry(navBackStackEntry, reverse, options);
        return UnitValue.INSTANCE;
    }
}
