/*
 * Runs SetSearchPointRequestCoroutine on Dispatchers.IO, keeping the point lookup off the caller's
 * thread.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetSearchPointCoroutine(private val viewModel: PointViewModel) {
    suspend operator fun invoke() {

        withContext(Dispatchers.IO) {

            SetSearchPointRequestCoroutine(viewModel)
                .invoke()
        }
    }
}
