/*
 * Moves UsePointRequestCoroutine onto Dispatchers.IO and passes amount, usuage_id and store_id
 * through unchanged, so the spend request and its parsing stay off the caller's thread.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UsePointCoroutine(
    private val viewModel: PointViewModel,
    private val amount: Int,
    private val usuage_id: Int,
    private val store_id: Int
) {
    suspend operator fun invoke() {

        withContext(Dispatchers.IO) {

            UsePointRequestCoroutine(
                viewModel,
                amount,
                usuage_id,
                store_id
            )
                .invoke()
        }
    }
}
