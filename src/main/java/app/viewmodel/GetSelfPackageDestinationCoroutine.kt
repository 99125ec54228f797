/*
 * Wraps the own-package destination lookup as a suspend function of CoroutineScope, so it can be
 * launched directly. invoke ignores the scope and runs SelfPackageDestinationHandler.handle on the
 * IO dispatcher.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSelfPackageDestinationCoroutine(private val viewModel: RegistrationDeniedViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the registration-denied screen starts it in. */
    constructor(viewModel: RegistrationDeniedViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    internal suspend fun run() = withContext(Dispatchers.IO) {
        SelfPackageDestinationHandler(viewModel).handle()
    }
}
