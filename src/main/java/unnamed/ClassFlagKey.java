/*
 * Immutable key pairing a class with a boolean flag. Two keys are equal only when both the class
 * and the flag match.
 */
package unnamed;

public final class ClassFlagKey {
    public final Class clazz;
    public final boolean flag;

    /**
     * `clazz` must not be null, because both `equals` and `hashCode` dereference it.
     */
    public ClassFlagKey(Class clazz, boolean flag) {
        this.clazz = clazz;
        this.flag = flag;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof ClassFlagKey) {
            ClassFlagKey classFlagKey = (ClassFlagKey) obj;
            if (classFlagKey.clazz.equals(this.clazz) && classFlagKey.flag == this.flag) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Xors the class hash with 1000003, multiplies by 1000003, then xors in the flag's
        // `Boolean` hash. `true` and `false` hash differently, so keys that differ only in the
        // flag get different hashes.
        return (this.clazz.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.flag).hashCode();
    }
}
