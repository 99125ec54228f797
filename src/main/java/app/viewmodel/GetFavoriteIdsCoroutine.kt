/*
 * Runs the favorite-ids fetch on the IO dispatcher and suspends until FavoriteIdsHandler.handle
 * returns.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFavoriteIdsCoroutine(private val viewModel: LoginUserViewModel) {
    internal suspend fun run() = withContext(Dispatchers.IO) {
        FavoriteIdsHandler(viewModel).handle()
    }
}
