package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetOtherPackageDestinationCoroutine(private val viewModel: RegistrationDeniedViewModel) {
    /**
     * Moves the request and parsing off the caller's thread onto the IO dispatcher.
     */
    internal suspend fun run() = withContext(Dispatchers.IO) {
        OtherPackageDestinationHandler(viewModel).handle()
    }
}
