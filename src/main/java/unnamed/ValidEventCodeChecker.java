/*
 * Stateless singleton predicate that accepts exactly the codes 0 through 4: 4 passes, while 5 and
 * -1 fail.
 */
package unnamed;

public final class ValidEventCodeChecker implements FlagTest {
    public static final ValidEventCodeChecker INSTANCE = new ValidEventCodeChecker();

    @Override
    public final boolean test(int i) {
        if (i != 0 && i != 1 && i != 2 && i != 3 && i != 4) {
            return false;
        }
        return true;
    }
}
