/*
 * A coroutine context stored as a left-leaning chain: each node holds one element and everything
 * added before it, so [A, B, C] is CombinedContext(C, CombinedContext(B, A)). Lookups start from
 * the newest element, fold visits elements oldest first, and minusKey rebuilds only the nodes that
 * hold elements added after the removed one.
 */
package coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val element: Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Returns this when the key is absent, so no copy is made, and collapses to the bare element
     * when the rest becomes empty, so minusKey never builds a node with an empty left.
     */
    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * Starts at 2 because the innermost node holds its own element plus a single left element; for
     * [A, B, C] the loop steps once and returns 3.
     */
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean = get(element.key) == element

    /**
     * Equal sizes plus every element found by key make the comparison independent of order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        if (other.size() != size()) return false
        // every element of this context must be present in the other one
        var cur = this
        while (true) {
            if (!other.contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) cur = next else return other.contains(next as Element)
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" +
            fold("") { acc, e -> if (acc.isEmpty()) e.toString() else "$acc, $e" } +
            "]"
}
