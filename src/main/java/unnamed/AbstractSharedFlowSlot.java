/*
 * Declares two abstract operations on a u0; b returns an ol array.
 */
package unnamed;

public abstract class AbstractSharedFlowSlot {

    public abstract boolean a(u0 slot);

    public abstract ol[] b(u0 slot);
}
