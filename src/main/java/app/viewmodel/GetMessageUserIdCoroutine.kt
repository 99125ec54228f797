/*
 * Runs GetMessageUserIdRequestCoroutine on Dispatchers.IO, so callers can invoke it without
 * blocking the main thread.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMessageUserIdCoroutine(
    private val viewModel: UserViewModel,
    private val messageUserId: Int
) {
    suspend operator fun invoke() {

        withContext(Dispatchers.IO) {

            GetMessageUserIdRequestCoroutine(viewModel, messageUserId)
                .invoke()
        }
    }
}
