package app.coroutine

import h7.z_2

import app.context.d
import app.context.f_2

import u6.c_2

 class CoroutineBlockWithContext(
    completion: d<Any?>,
    context: f_2,
    val block: (receiver: Any?, arg: d<*>) -> Any?,
    val receiver: Any?
) : c_2(completion, context) {
    var state = 0
    /**
     * Each call moves state 0 to 1 to 2. The first call runs the block with this as its
     * continuation, the second returns the resumed result, and any further call throws. The
     * context goes to c_2.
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
