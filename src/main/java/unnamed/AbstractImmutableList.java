/*
 * Marks a proto list type as random-access and builds its base with false.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractImmutableList extends BaseProtoList implements RandomAccess, ProtoList {
    protected AbstractImmutableList() {
        super(false);
    }
}
