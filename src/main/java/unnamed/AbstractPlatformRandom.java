/*
 * Abstract base extending pr0 that leaves the choice of java.util.Random to subclasses.
 */
package unnamed;

import java.util.Random;

/**
 * Subclasses supply the Random source through a().
 */
public abstract class AbstractPlatformRandom extends pr0 {

    public abstract Random a();

}
