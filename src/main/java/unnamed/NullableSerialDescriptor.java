/*
 * Wraps a SerialDescriptor to describe its nullable form: isNullable is forced to true and '?' is
 * appended to the serial name, while kind, element count, element names and element descriptors
 * are forwarded to the wrapped one. Equality and hashing depend only on the wrapped descriptor.
 */
package unnamed;

import java.util.Set;

public final class NullableSerialDescriptor implements SerialDescriptor, CachedNames {
    public final Set serialNames;
    public final SerialDescriptor original;
    public final String serialName;

    public NullableSerialDescriptor(SerialDescriptor original) {
        Intrinsics.checkNotNullParameter(original, "original");
        this.original = original;
        this.serialName = original.getSerialName() + '?';
        // The names set is taken once, at construction, from the wrapped descriptor.
        this.serialNames = PlatformKt.cachedSerialNames(original);
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final Set getSerialNames() {
        return this.serialNames;
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final SerialKind getKind() {
        return this.original.getKind();
    }

    @Override
    public final int getElementsCount() {
        return this.original.getElementsCount();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A wrapper never equals its bare original, because other must itself be a
        // NullableSerialDescriptor.
        if (!(other instanceof NullableSerialDescriptor)) {
            return false;
        }
        return Intrinsics.areEqual(this.original, ((NullableSerialDescriptor) other).original);
    }

    @Override
    public final String getElementName(int index) {
        return this.original.getElementName(index);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        return this.original.getElementDescriptor(index);
    }

    @Override
    public final int hashCode() {
        // Derived from the original's hash alone; e.g. an original hash of 2 gives 62.
        return this.original.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // Uses the original's own toString followed by '?', not the stored serialName.
        return this.original + "?";
    }
}
