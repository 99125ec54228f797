package app.viewmodel

import android.app.Application
import android.webkit.URLUtil
import app.text.AppUtils

class CampaignBannerResultCoroutine(
    private val viewModel: MainViewModel
) {

    suspend operator fun invoke() {
        // On failure nothing is posted, so statusMessage keeps its previous value.
        kotlin.runCatching { viewModel.apiClient.service.getCampaignBanner(
            viewModel.appHelper.getString(viewModel.getApplication<Application>(), "ONETIME_KEY")) }.onSuccess {
            val data = AppUtils.Helpers.splitTabs(it.body())
            // Only a two-field SUCCESS reply with a valid URL is kept.
            val statusMessage = if (data.size == 2 && data[0] == "SUCCESS" && URLUtil.isValidUrl(data[1])) data[1] else ""
            viewModel.statusMessage.postValue(statusMessage)
        }
    }
}
