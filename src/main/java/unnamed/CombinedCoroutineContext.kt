/*
 * Represents a coroutine context as a chain: each node holds one element plus a left context,
 * which is either another node or the innermost context. Lookups walk the chain from the newest
 * element leftward. Folding recurses into left first. Key removal rebuilds only what changes.
 * Equality compares chain lengths before matching each element by its key.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Context made of a left context plus one element.
class CombinedCoroutineContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Two contexts are equal when they have the same number of elements and each element here is
     * found under its key in the other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedCoroutineContext) return false

        val context = other as CombinedCoroutineContext
        // Counting starts at 2, covering this node's element and the innermost left; a node whose
        // left is another node holding an element counts 3.
        var size1 = 2
        var ctx = context
        while (ctx.left as? CombinedCoroutineContext != null) {
            ctx = ctx.left as CombinedCoroutineContext
            size1++
        }

        var size2 = 2
        ctx = this
        while (ctx.left as? CombinedCoroutineContext != null) {
            ctx = ctx.left as CombinedCoroutineContext
            size2++
        }

        if (size2 != size1) return false

        // every element of this context must be present in the other one
        var current = this
        while (true) {
            val key = current.element.key
            if (context.get(key) != current.element) return false
            if (current.left is CombinedCoroutineContext) {
                current = current.left as CombinedCoroutineContext
            } else {
                break
            }
        }

        // After the loop the innermost left is treated as the last element and checked the same
        // way.
        val oldLeft = current.left as CoroutineContext.Element
        val key = oldLeft.key
        return context.get(key) == oldLeft
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Left is folded first, so operation sees elements innermost first.
        val folded = left.fold(initial, operation)
        return operation(folded, element)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var current: CombinedCoroutineContext = this
        while (true) {
            val result = current.element.get(key)
            if (result != null) return result
            val next = current.left
            if (next is CombinedCoroutineContext) {
                current = next
            } else {
                return next.get(key)
            }
        }
    }

    override fun hashCode(): Int {
        // This is the sum of all parts, so equal contexts hash alike even when their elements are
        // chained in a different order.
        return left.hashCode() + element.hashCode()
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (element.get(key) != null) {
            return left
        }
        val newLeft = left.minusKey(key)
        // The key is absent from left as well, so this node is reused unchanged.
        if (newLeft === left) {
            return this
        }
        // Once left is empty, the lone element is itself the whole context.
        if (newLeft === EmptyCoroutineContext) {
            return element
        }
        return CombinedCoroutineContext(element, newLeft)
    }

    override fun toString(): String {
        return "[${fold("", ContextStringifier)}]"
    }
}
