package app.coroutine

import h7.z_2

import app.context.d

import u6.g_2

 class CoroutineBlock(
    completion: d<Any?>,
    val block: (receiver: Any?, arg: d<*>) -> Any?,
    val receiver: Any?
) : g_2(completion) {
    var state = 0
    /**
     * Each call moves state 0 to 1 to 2. The first call runs the block with this as its
     * continuation, the second returns the resumed result, and any further call throws.
     */
    override fun g(result: Any?): Any? {
        return when (state) {
            0 -> {
                state = 1
                z_2.X(result)
                (block as Function2<Any?, d<*>, Any?>)(receiver, this)
            }
            1 -> {
                state = 2
                z_2.X(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
