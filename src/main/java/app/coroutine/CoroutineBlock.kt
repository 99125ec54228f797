/*
 * Turns a two-argument block into a continuation step. The first invokeSuspend runs the block with
 * this object as its continuation, the second returns the Result it was resumed with, and any
 * later call throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

 class CoroutineBlock(
    completion: Continuation<Any?>,
    val block: (receiver: Any?, arg: Continuation<*>) -> Any?,
    val receiver: Any?
) : RestrictedContinuationImpl(completion) {
    var state = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (state) {
            0 -> {
                state = 1
                // A failure passed to the first resume is rethrown here, after state has already
                // moved to 1.
                result.getOrThrow()
                (block as Function2<Any?, Continuation<*>, Any?>)(receiver, this)
            }
            1 -> {
                state = 2
                result.getOrThrow()
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
