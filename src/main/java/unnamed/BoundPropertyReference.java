/*
 * Abstract bound property reference that passes the receiver, owner, name, signature and flags to
 * its base.
 */
package unnamed;

public abstract class BoundPropertyReference extends BasePropertyReference {
    public BoundPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
