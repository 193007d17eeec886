package unnamed;

import java.util.Random;

/**
 * Subclasses supply the Random source through a().
 */
public abstract class g0 extends pr0 {

    public abstract Random a();

}
