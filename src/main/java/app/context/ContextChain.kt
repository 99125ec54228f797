/*
 * Holds a context as a left-leaning chain: each node pairs one element with everything added
 * before it. Lookups walk from the newest element toward the oldest. Folds run oldest first, and
 * removal rebuilds only the nodes in front of the removed element.
 */
package app.context

import app.context.CoroutineContext.Element
import app.context.CoroutineContext.Key
import java.io.Serializable

class ContextChain(
    val left: CoroutineContext,
    val element: Element
) : CoroutineContext, Serializable {
    /**
     * Walks the chain iteratively without recursion. For ((A, B), C), looking up A's key checks C,
     * then B, and then delegates to A, which is the first left that is not a chain.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is ContextChain) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Folds left first, so operation sees elements in the order they were added.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext.INSTANCE) this else context.fold(this, CombineContexts.INSTANCE)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // If this node holds the key, the whole left side is the result. Otherwise an unchanged
        // left returns this node as is, and an empty left collapses to the bare element.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext.INSTANCE -> element
            else -> ContextChain(newLeft, element)
        }
    }

    private fun contains(element: Element): Boolean = get(element.key) == element

    // true when every element of the given chain is also found in this one
    private fun containsAll(context: ContextChain): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is ContextChain) {
                cur = next
            } else {
                // The innermost left is not a chain and is treated as an element.
                return contains(next as Element)
            }
        }
    }

    /**
     * The nested sums add up to the sum of all element hashes regardless of order, which matches
     * the order-free equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun equals(other: Any?): Boolean =
        this === other || other is ContextChain && other.size() == size() && other.containsAll(this)

    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"

    /**
     * Starts at 2 because a node counts its own element and a left that is not a chain, then adds
     * one for each further chain node.
     */
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? ContextChain ?: return size
            size++
        }
    }
}
