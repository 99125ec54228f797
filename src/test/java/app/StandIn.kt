package app

import androidx.lifecycle.ViewModelProvider
import app.api.ApiClient
import standin.BackendServer

/**
 * Starts the server stand-in for one test and gives the app a fresh process state: the API client
 * is built again against the stand-in, and the view-model factory, a process-wide singleton that
 * would keep the first test's application, is dropped.
 */
fun startBackend(): BackendServer {
    val backend = BackendServer.start()
    ApiClient.instance = null
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    return backend
}
