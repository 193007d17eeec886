/*
 * Represents a generic type, a raw type with its type arguments, as a reflection
 * ParameterizedType. Owner, raw type and arguments are canonicalized on construction. Equality
 * defers to a deep type comparison against any ParameterizedType. The argument array is cloned on
 * the way in and on the way out.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {

    public final Type ownerType;

    public final Type rawType;

    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        if (rawType instanceof Class) {
            Class rawClass = (Class) rawType;
            int modifiers = rawClass.getModifiers();
            boolean isStaticOrTopLevel = Modifier.isStatic(modifiers) || rawClass.getEnclosingClass() == null;
            // An owner type is required when the raw class is a non-static nested class; top-level
            // and static nested classes may omit it.
            BuildersKt.checkArgument(ownerType != null || isStaticOrTopLevel);
        }
        this.ownerType = ownerType == null ? null : TypeUtils.canonicalize(ownerType);
        this.rawType = TypeUtils.canonicalize(rawType);
        // Cloning the varargs array means later changes by the caller do not reach this type.
        this.typeArguments = (Type[]) typeArguments.clone();
        int length = this.typeArguments.length;
        for (int i = 0; i < length; i++) {
            // throws on a null type argument
            this.typeArguments[i].getClass();
            // Primitive types are rejected as type arguments.
            TypeUtils.checkNotPrimitive(this.typeArguments[i]);
            Type[] typeArr = this.typeArguments;
            typeArr[i] = TypeUtils.canonicalize(typeArr[i]);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares equal to other ParameterizedType implementations too, not only to this class.
        return (obj instanceof ParameterizedType) && TypeUtils.deepTypeEquals(this, (ParameterizedType) obj);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        // XORs the raw type, argument array and owner hashes, with a null owner adding 0.
        int iHashCode = this.rawType.hashCode() ^ Arrays.hashCode(this.typeArguments);
        Type type = this.ownerType;
        return iHashCode ^ (type != null ? type.hashCode() : 0);
    }

    @Override
    public final String toString() {
        int length = this.typeArguments.length;
        // With no arguments only the raw type name is printed, without angle brackets.
        if (length == 0) {
            return TypeUtils.typeName(this.rawType);
        }
        // Sizes the buffer at 30 characters per name, for example 90 for two arguments.
        StringBuilder sb = new StringBuilder((length + 1) * 30);
        sb.append(TypeUtils.typeName(this.rawType));
        sb.append("<");
        sb.append(TypeUtils.typeName(this.typeArguments[0]));
        // Produces raw<A, B>, with ", " between arguments.
        for (int i = 1; i < length; i++) {
            sb.append(", ");
            sb.append(TypeUtils.typeName(this.typeArguments[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
