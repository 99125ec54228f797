package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CampaignBannerCoroutine(
    private val viewModel: MainViewModel
) {

    /**
     * Moves the banner request onto the IO dispatcher, off the main thread.
     */
    suspend operator fun invoke() : Unit = withContext(Dispatchers.IO) {
        CampaignBannerResultCoroutine(viewModel).invoke()
    }
}
