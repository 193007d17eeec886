/*
 * Stateless singleton FlagTest that accepts only type ids 0 through 4. Every other value,
 * negatives included, fails.
 */
package unnamed;

public final class ValueRangeValidator implements FlagTest {

    public static final ValueRangeValidator INSTANCE = new ValueRangeValidator();

    @Override
    public final boolean test(int typeId) {
        switch (typeId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return true;
        }
        return false;
    }

}
