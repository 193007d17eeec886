/*
 * Reflection helpers for java.lang.reflect.Type values, plus a few small Android and file
 * utilities. The central path is resolve: it replaces a type variable by asking getSupertype for
 * the generic form of the variable's declaring class, as seen from a context type, and then
 * reading the matching type argument. It rebuilds arrays, parameterized types and wildcards
 * through the Impl classes only when one of their parts changed. canonicalize, getRawType,
 * typesEqual and deepTypeEquals convert and compare the same Type kinds. The visited map passed
 * into resolve is the only state shared across calls, and the caller owns it.
 */
package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import java.io.File
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.HashMap
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine

// Shared empty array of types
@JvmField
val EMPTY_TYPES: Array<Type> = emptyArray()

// Suspends until the registered StartResumer resumes, unless the lifecycle is already started
suspend fun Lifecycle.awaitStart() {
    // Fast path: no observer is registered and the coroutine never suspends when the lifecycle is
    // already STARTED or RESUMED.
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return
    // Held outside the suspend block so the finally clause can reach the observer that was
    // registered inside it.
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine {
            val startResumer = StartResumer(it)
            observer = startResumer
            addObserver(startResumer)
        }
    } finally {
        // Runs on normal resumption and on cancellation alike, so the observer never stays
        // registered after this function returns or throws.
        observer?.let(::removeObserver)
    }
}

/**
 * Array classes become GenericArrayTypeImpl, with their component canonicalized recursively
 * (String[][] wraps twice); the other known kinds are copied into Impl instances, and plain
 * classes or unknown Type kinds are returned unchanged.
 */
fun Type.canonicalize(): Type = when (this) {
    is Class<*> -> if (isArray) GenericArrayTypeImpl(componentType.canonicalize()) else this
    is ParameterizedType -> ParameterizedTypeImpl(ownerType, rawType, actualTypeArguments)
    is GenericArrayType -> GenericArrayTypeImpl(genericComponentType)
    is WildcardType -> WildcardTypeImpl(upperBounds, lowerBounds)
    else -> this
}

/**
 * Passes false to Checks.checkArgument only for a primitive Class such as int; every other Type,
 * including a primitive array class, passes true.
 */
fun checkNotPrimitive(type: Type) {
    Checks.checkArgument(type !is Class<*> || !type.isPrimitive)
}

/**
 * Owners that do not offer default creation extras get CreationExtras.Empty instead.
 */
fun resolveCreationExtras(owner: ViewModelStoreOwner): CreationExtras =
    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty

/**
 * Deletes the files below a directory, or the file itself when it is not a directory.
 * Returns false when a directory cannot be listed.
 */
fun File.deleteRecursively(): Boolean {
    if (isDirectory) {
        val files = listFiles() ?: return false
        var result = true
        for (child in files) {
            // The recursive call comes before && so that every child is still visited after an
            // earlier child has failed; the result only records whether any child failed.
            result = child.deleteRecursively() && result
        }
        return result
    }
    delete()
    return true
}

/**
 * Identity comes first, so two nulls are equal; a null receiver against a non-null argument yields
 * false without calling equals.
 */
fun Any?.equalNullable(other: Any?): Boolean = this === other || this?.equals(other) == true

/**
 * Same rule as equalNullable, narrowed to Type: both null is true, and exactly one null is false.
 */
fun typesEqual(lhs: Type?, rhs: Type?): Boolean = lhs === rhs || (lhs != null && lhs == rhs)

/**
 * Human-readable textual representation of [type] that is useful for debugging.
 */
fun typeName(type: Type): String = if (type is Class<*>) type.name else type.toString()

/**
 * Classes, owners and raw types compare with equals, but type arguments and wildcard bounds
 * compare element by element with equals instead of recursing; type variables match on the same
 * declaring object and name; unknown kinds are equal only when they are the same instance.
 */
fun deepTypeEquals(a: Type?, b: Type?): Boolean {
    if (a === b) return true
    return when (a) {
        is Class<*> -> a == b
        is ParameterizedType -> {
            if (b !is ParameterizedType) return false
            // Check Owner, RawType and ActualTypeArguments all same
            typesEqual(a.ownerType, b.ownerType) &&
                    (a.rawType == b.rawType) &&
                    a.actualTypeArguments.contentEquals(b.actualTypeArguments)
        }
        is GenericArrayType -> {
            if (b !is GenericArrayType) return false
            // Check ComponentType is the same
            deepTypeEquals(a.genericComponentType, b.genericComponentType)
        }
        is WildcardType -> {
            if (b !is WildcardType) return false
            // Check upper and lower bounds are the same
            a.upperBounds.contentEquals(b.upperBounds) && a.lowerBounds.contentEquals(b.lowerBounds)
        }
        is TypeVariable<*> -> {
            if (b !is TypeVariable<*>) return false
            a.genericDeclaration === b.genericDeclaration && a.name == b.name
        }
        else -> false
    }
}

/**
 * Returns the generic form of [supertype] as seen from [contextRawClass], or [supertype]
 * itself when it cannot be found.
 */
fun getSupertype(
    contextRawType: Type,
    contextRawClass: Class<*>,
    supertype: Class<*>
): Type {
    // Asking for the class itself returns the context type unchanged, with its generic arguments.
    if (supertype == contextRawClass) return contextRawType

    // The interfaces are only searched when the supertype is an interface.
    if (supertype.isInterface) {
        val interfaces = contextRawClass.interfaces
        for (i in interfaces.indices) {
            val clazz = interfaces[i]
            if (clazz == supertype) {
                // The generic interface at the same index carries the type arguments, for example
                // List<String> for a class that implements List<String>.
                return contextRawClass.genericInterfaces[i]
            } else if (supertype.isAssignableFrom(clazz)) {
                // Inherited interface: recurse with the generic interface as the new context, so
                // that its own arguments are carried one level further.
                return getSupertype(contextRawClass.genericInterfaces[i], interfaces[i], supertype)
            }
        }
    }

    // Check our superclass
    if (!contextRawClass.isInterface) {
        var contextClass = contextRawClass
        // Stops at Object; when contextRawClass is Object the loop does not run at all.
        while (contextClass != Any::class.java) {
            val superclass = contextClass.superclass
            if (superclass == supertype) {
                return contextClass.genericSuperclass
            } else if (supertype.isAssignableFrom(superclass)) {
                // An ancestor further up is resolved relative to this superclass's generic form,
                // and the recursion climbs from there.
                return getSupertype(contextClass.genericSuperclass, superclass, supertype)
            }
            contextClass = superclass
        }
    }

    // We can't resolve this further.
    return supertype
}

/**
 * Uses the identity hash, so an overridden hashCode has no effect; a null receiver gives "0".
 */
public fun Any?.toHexString(): String {
    return Integer.toHexString(System.identityHashCode(this))
}

/**
 * Reduces any supported Type to a Class; an unsupported kind, or null, throws
 * IllegalArgumentException.
 */
fun getRawType(type: Type?): Class<*> {
    if (type is Class<*>) {
        return type
    }
    if (type is ParameterizedType) {
        val rawType = type.rawType
        Checks.checkArgument(rawType is Class<*>)
        return rawType as Class<*>
    }
    if (type is GenericArrayType) {
        // Builds a zero-length array only to obtain its class; for example List<String>[] gives
        // the List[] class.
        return java.lang.reflect.Array.newInstance(getRawType(type.genericComponentType), 0).javaClass
    }
    if (type is TypeVariable<*>) {
        // A type variable has no single class of its own, so Object is used.
        return Any::class.java
    }
    if (type !is WildcardType) {
        val className = if (type == null) "null" else type.javaClass.name
        throw IllegalArgumentException(
            "Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + className
        )
    }
    // A wildcard uses its first upper bound; for "? super Foo" that bound is Object.
    return getRawType(type.upperBounds[0])
}

/**
 * Replaces the type variables in [toResolve] with the arguments that [context] supplies for them.
 * [visitedTypeVariables] holds the variables already resolved, and `void` for those still in progress.
 */
fun resolve(
    context: Type,
    contextRawType: Class<*>,
    toResolve: Type?,
    visitedTypeVariables: HashMap<TypeVariable<*>, Type?>
): Type? {
    // The first type variable met in this call; once the loop ends, its final result is cached
    // under it.
    var resolving: TypeVariable<*>? = null
    var type = toResolve
    while (true) {
        if (type is TypeVariable<*>) {
            val typeVariable: TypeVariable<*> = type
            val previouslyResolved = visitedTypeVariables[typeVariable]
            // A Void.TYPE entry means the variable is still being resolved further up the stack,
            // so the cycle is cut by returning the variable itself.
            if (previouslyResolved != null) {
                return if (previouslyResolved !== Void.TYPE) previouslyResolved else type
            }
            // Marks the variable as in progress before any recursion, which is what makes the
            // cycle check above work.
            visitedTypeVariables[typeVariable] = Void.TYPE
            if (resolving == null) {
                resolving = typeVariable
            }
            type = typeVariable
            // Variables declared by a method or constructor have no Class here, so type stays the
            // variable and the loop ends.
            val declaredByRaw = typeVariable.genericDeclaration as? Class<*>
            if (declaredByRaw != null) {
                val declaredBy = getSupertype(context, contextRawType, declaredByRaw)
                if (declaredBy is ParameterizedType) {
                    val typeParameters = declaredByRaw.typeParameters
                    var index = 0
                    // Finds the variable's position among the declaring class's parameters; for B
                    // extends A<String> with A<T>, T has index 0, so the argument read is String.
                    while (index < typeParameters.size && typeVariable != typeParameters[index]) {
                        index++
                    }
                    // A variable that is not among its declaring class's parameters throws instead
                    // of reading a wrong index.
                    if (index == typeParameters.size) {
                        throw NoSuchElementException()
                    }
                    type = declaredBy.actualTypeArguments[index]
                }
            }
            // If the argument was itself another variable, the loop repeats with it; otherwise,
            // when nothing was substituted, it stops.
            if (type === typeVariable) break
        } else {
            if (type is Class<*> && type.isArray) {
                val componentType = type.componentType
                val newComponentType = resolve(context, contextRawType, componentType, visitedTypeVariables)
                // A new array type is built only when the component actually changed, so an
                // unchanged input comes back as the same instance.
                if (!typesEqual(componentType, newComponentType)) {
                    type = GenericArrayTypeImpl(newComponentType)
                }
            } else if (type is GenericArrayType) {
                val componentType = type.genericComponentType
                val newComponentType = resolve(context, contextRawType, componentType, visitedTypeVariables)
                if (!typesEqual(componentType, newComponentType)) {
                    type = GenericArrayTypeImpl(newComponentType)
                }
            } else if (type is ParameterizedType) {
                val ownerType = type.ownerType
                val newOwnerType = resolve(context, contextRawType, ownerType, visitedTypeVariables)
                var changed = !typesEqual(newOwnerType, ownerType)
                var args = type.actualTypeArguments
                for (t in args.indices) {
                    val resolvedTypeArgument = resolve(context, contextRawType, args[t], visitedTypeVariables)
                    if (!typesEqual(resolvedTypeArgument, args[t])) {
                        if (!changed) {
                            // The argument array is copied once, before the first write, so the
                            // array read from the type is never written to.
                            args = args.clone()
                            changed = true
                        }
                        args[t] = resolvedTypeArgument
                    }
                }
                if (changed) {
                    type = ParameterizedTypeImpl(newOwnerType, type.rawType, args)
                }
            } else if (type is WildcardType) {
                val lowerBounds = type.lowerBounds
                val upperBounds = type.upperBounds
                // A lower bound wins over the upper bound; the rebuilt wildcard then gets Object
                // as its upper bound.
                if (lowerBounds.size == 1) {
                    val lowerBound = resolve(context, contextRawType, lowerBounds[0], visitedTypeVariables)
                    if (lowerBound !== lowerBounds[0]) {
                        // If the bound resolved to another wildcard, its bounds are taken over
                        // directly rather than nesting one wildcard inside another.
                        val bounds = if (lowerBound is WildcardType) lowerBound.lowerBounds else arrayOf(lowerBound)
                        type = WildcardTypeImpl(arrayOf<Type>(Any::class.java), bounds)
                    }
                } else if (upperBounds.size == 1) {
                    val upperBound = resolve(context, contextRawType, upperBounds[0], visitedTypeVariables)
                    if (upperBound !== upperBounds[0]) {
                        val bounds = if (upperBound is WildcardType) upperBound.upperBounds else arrayOf(upperBound)
                        // Upper-bounded wildcards are rebuilt with no lower bounds.
                        type = WildcardTypeImpl(bounds, EMPTY_TYPES)
                    }
                }
            }
            // Every type that is not a variable finishes after a single pass.
            break
        }
    }
    // Replaces the Void.TYPE marker with the result, so later lookups of this variable return it
    // directly.
    if (resolving != null) {
        visitedTypeVariables[resolving] = type
    }
    return type
}

/**
 * Gives "<toString()>@<identity hash in hex>"; if toString throws, the class name is used in its
 * place, and a ToStringDelegate supplies its own text.
 */
public fun Continuation<*>.toStringSafe(): String {
    return when {
        this is ToStringDelegate -> this.toString()
        else -> runCatching { "$this@${toHexString()}" }.getOrElse {
            "${this::class.java.name}@${toHexString()}"
        }
    }
}

/**
 * The extra parameter is ignored; the call gives the same result as the one-argument typeName.
 */
fun typeName(type: Type, unused: Nothing? = null): String = typeName(type)
