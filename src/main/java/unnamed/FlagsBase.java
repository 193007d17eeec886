/*
 * Declares an abstract base class whose FLAGS constant is always zero.
 */
package unnamed;

public abstract class FlagsBase extends AbstractFlags implements FlagsContract {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    public FlagsBase() {
        super();
    }
}
