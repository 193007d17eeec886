/*
 * Abstract base for random-access float collections; subclasses must implement addFloat(float).
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractFloatList extends AbstractList2 implements RandomAccess, FloatCollection {
    public abstract void addFloat(float f);
}
