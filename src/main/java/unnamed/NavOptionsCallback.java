/*
 * Supplies eighteen shared navigation-option callbacks that differ only in their index. invoke is
 * the single entry point: it casts its argument by index and forwards to navigate for builders or
 * to popUpTo for flags, always returning Unit. Odd callbacks call a pop method on the builder and
 * hand it the even callback just below them, so each pair works as a unit: the odd one picks how
 * to pop, and the even one, when invoked with ProcessingFlags, sets a flag on them. Nothing
 * changes after construction, so the static instances can be reused anywhere.
 */
package unnamed;

/**
 * Each instance is one fixed behavior chosen by index. Even indices configure pop-up-to flags and
 * odd indices configure a navigation action. Each odd variant passes the variant one below it to
 * its pop call.
 */
public final class NavOptionsCallback extends Lambda implements ValueCallback {
    /**
     * The declaration order has no effect, because the constructor only stores the index; all
     * instances exist once the class is initialized, so navigate can always refer to the even
     * variants.
     */
    public static final NavOptionsCallback variant0 = new NavOptionsCallback(0);
    public static final NavOptionsCallback variant1 = new NavOptionsCallback(1);
    public static final NavOptionsCallback variant10 = new NavOptionsCallback(10);
    public static final NavOptionsCallback variant11 = new NavOptionsCallback(11);
    public static final NavOptionsCallback variant12 = new NavOptionsCallback(12);
    public static final NavOptionsCallback variant13 = new NavOptionsCallback(13);
    public static final NavOptionsCallback variant14 = new NavOptionsCallback(14);
    public static final NavOptionsCallback variant15 = new NavOptionsCallback(15);
    public static final NavOptionsCallback variant16 = new NavOptionsCallback(16);
    public static final NavOptionsCallback variant17 = new NavOptionsCallback(17);
    public static final NavOptionsCallback variant2 = new NavOptionsCallback(2);
    public static final NavOptionsCallback variant3 = new NavOptionsCallback(3);
    public static final NavOptionsCallback variant4 = new NavOptionsCallback(4);
    public static final NavOptionsCallback variant5 = new NavOptionsCallback(5);
    public static final NavOptionsCallback variant6 = new NavOptionsCallback(6);
    public static final NavOptionsCallback variant7 = new NavOptionsCallback(7);
    public static final NavOptionsCallback variant8 = new NavOptionsCallback(8);
    public static final NavOptionsCallback variant9 = new NavOptionsCallback(9);
    /**
     * Set once at construction. Every method switches on it, so an index outside 0 to 17 falls
     * into the default branches.
     */
    public final int index;

    public NavOptionsCallback(int i) {
        super(1);
        this.index = i;
    }

    @Override // unnamed.ValueCallback
    public final Object invoke(Object obj) {
        // The same Unit is returned on every path, so callers get no result from any variant.
        Unit unit = Unit.INSTANCE;
        // Even indices up to 16 expect a ProcessingFlags argument. Every other index, including 17
        // and any unknown value, expects a NavActionBuilder. A wrong argument type fails with
        // ClassCastException at the cast.
        switch (this.index) {
            case 0:
                // Worked example: variant0 called with flags sets active, and it is the callback
                // variant1 passes along with the start-destination pop.
                popUpTo((ProcessingFlags) obj);
                return unit;
            case 1:
                navigate((NavActionBuilder) obj);
                return unit;
            case 2:
                popUpTo((ProcessingFlags) obj);
                return unit;
            case 3:
                // Worked example: variant3.invoke(builder) casts to NavActionBuilder and runs
                // navigate, which calls builder.popUpTo(0, variant2); if the builder then invokes
                // variant2 with flags, it takes the popUpTo branch here and sets enabled.
                navigate((NavActionBuilder) obj);
                return unit;
            case 4:
                popUpTo((ProcessingFlags) obj);
                return unit;
            case 5:
                navigate((NavActionBuilder) obj);
                return unit;
            case 6:
                popUpTo((ProcessingFlags) obj);
                return unit;
            case 7:
                navigate((NavActionBuilder) obj);
                return unit;
            case 8:
                popUpTo((ProcessingFlags) obj);
                return unit;
            case 9:
                navigate((NavActionBuilder) obj);
                return unit;
            case 10:
                popUpTo((ProcessingFlags) obj);
                return unit;
            case 11:
                navigate((NavActionBuilder) obj);
                return unit;
            case 12:
                popUpTo((ProcessingFlags) obj);
                return unit;
            case 13:
                navigate((NavActionBuilder) obj);
                return unit;
            case 14:
                popUpTo((ProcessingFlags) obj);
                return unit;
            case 15:
                navigate((NavActionBuilder) obj);
                return unit;
            case 16:
                popUpTo((ProcessingFlags) obj);
                return unit;
            default:
                // Index 17 lands here as well as any out-of-range index, so variant17 works only
                // with a NavActionBuilder.
                navigate((NavActionBuilder) obj);
                return unit;
        }
    }

    /**
     * Only odd indices reach here through invoke. The variant used in each branch is always the
     * even one just below this index.
     */
    public final void navigate(NavActionBuilder navigate) {
        // The index alone decides the branch; the builder's fields are only written, never read.
        switch (this.index) {
            // Indices 1 and 15 pop to the start destination, keep a single top copy and restore
            // saved state. All other odd indices only pop, passing 0 as the first argument.
            case 1:
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                // This pairs with variant0, whose popUpTo sets active rather than enabled.
                // variant15 repeats this whole branch with variant14, which also sets active, so
                // the two pairs stay identical and a change to one belongs in the other too.
                navigate.popUpToStartDestination(variant0);
                navigate.launchSingleTop = true;
                navigate.restoreState = true;
                return;
            case 3:
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                // The even partner here, variant2, sets enabled; the same holds for every odd
                // index from 3 to 13 and for 17, which differ only in which even variant is
                // passed.
                navigate.popUpTo(0, variant2);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                navigate.popUpTo(0, variant4);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                navigate.popUpTo(0, variant6);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                navigate.popUpTo(0, variant8);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                navigate.popUpTo(0, variant10);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                navigate.popUpTo(0, variant12);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                navigate.popUpToStartDestination(variant14);
                navigate.launchSingleTop = true;
                navigate.restoreState = true;
                return;
            // Covers index 17 and any index not listed above.
            default:
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                // variant16 reaches the default branch of popUpTo, which sets enabled.
                navigate.popUpTo(0, variant16);
                return;
        }
    }

    /**
     * Only even indices reach here through invoke. Indices 0 and 14 set active, and every other
     * index sets enabled.
     */
    public final void popUpTo(ProcessingFlags popUpTo) {
        int i = this.index;
        // Index 14 is handled outside the switch and behaves exactly like index 0.
        if (i != 14) {
            switch (i) {
                case 0:
                    Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                    // Together with the code after the switch, this is the only place active is
                    // set, so only variant0 and variant14 produce it.
                    popUpTo.active = true;
                    return;
                case 2:
                    Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                    popUpTo.enabled = true;
                    return;
                case 4:
                    Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                    popUpTo.enabled = true;
                    return;
                case 6:
                    Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                    popUpTo.enabled = true;
                    return;
                case 8:
                    Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                    popUpTo.enabled = true;
                    return;
                case 10:
                    Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                    popUpTo.enabled = true;
                    return;
                case 12:
                    Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                    popUpTo.enabled = true;
                    return;
                // Covers index 16 and any index not listed above.
                default:
                    // variant16 and unknown indices set enabled, the same as the listed even
                    // indices from 2 to 12.
                    Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                    popUpTo.enabled = true;
                    return;
            }
        }
        // Reached only for index 14, because every branch of the switch returns; the null check is
        // repeated here because the switch never ran.
        Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
        popUpTo.active = true;
    }
}
