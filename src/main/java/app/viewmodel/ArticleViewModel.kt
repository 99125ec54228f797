/*
 * Fetches one article by id and publishes the outcome in articleLiveData as a Result. getArticle
 * posts Loading, then launches in viewModelScope, switches to Dispatchers.IO and runs
 * GetArticleRequestCoroutine. That coroutine calls the API, splits the text reply on tabs and
 * posts Success with an Article or Failure with an ErrorInfo.
 */
package app.viewmodel

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.model.Article
import app.model.ErrorInfo
import app.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.mivalix.R
import retrofit2.Response

class ArticleViewModel(myApplication: Application) : AndroidViewModel(myApplication) {
    @JvmField
    val application = myApplication

    private val repository: ApiClient = ApiClient.holder.getInstance()
    @JvmField
    var articleLiveData = MutableLiveData<Result>()

    fun getArticle(id: Int) {

        // Loading is posted before the launch so the UI can show progress. postValue hands values
        // to the main thread, so a very fast reply may replace a still-pending Loading before
        // observers see it.
        articleLiveData.postValue(Result.Loading.instance)
        // 別のコルーチンを生成して実行
        viewModelScope.launch {
            // requestコルーチン実行
            withContext(Dispatchers.IO) {
                // GetArticleRequestCoroutine is a nested class, not an inner one, so it gets this
                // view model explicitly. Being nested also lets it read the private repository.
                GetArticleRequestCoroutine(this@ArticleViewModel, id).invoke()
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    // idによる、記事取得
    class GetArticleRequestCoroutine(
        private val viewModel: ArticleViewModel,
        private val id: Int
    ) {
        suspend operator fun invoke() {

            runCatching {
                viewModel.repository
                    .service.getUnauthArticle("ja", id)
            }.onSuccess { responseModel: Response<String> ->
                val bodyString = responseModel.body()

                val texts = ArrayList<String>()
                // A null body, which Retrofit gives for a non-2xx reply, or an empty body leaves
                // texts empty, and the code falls through to the common error below.
                if (!TextUtils.isEmpty(bodyString) && bodyString != null) {
                    for (s in bodyString.split("\t")) {
                        // Each tab-separated field, with "||" turned into "\n", goes into the one
                        // texts list.
                        texts.add(s.replace("||", "\n"))
                    }
                }

                // For example, a body of SUCCESS, a tab, then Hi||there gives texts [SUCCESS, Hi +
                // line break + there]. The Article body is that second entry.
                if (texts.isNotEmpty() &&
                    texts[0] == "SUCCESS"
                ) {
                    val article = Article(
                        body = texts[1]
                    )

                    viewModel.articleLiveData.postValue(Result.Success(article))

                } else if (texts.isNotEmpty() && texts[0] == "FAILED") {
                    viewModel.articleLiveData.postValue(
                        Result.Failure(ErrorInfo(texts[1], false))
                    )
                } else {
                    val message = viewModel.application.getString(R.string.error_common)
                    viewModel.articleLiveData.postValue(
                        Result.Failure(ErrorInfo(message, false))
                    )
                }
            }.onFailure { throwable: Throwable ->
                Log.e("ArticleViewModel getArticle", "onFailure: ${throwable.message}")
                // ネットワークエラー時の処理
                val message = viewModel.application.getString(R.string.error_network)
                viewModel.articleLiveData.postValue(
                    Result.Failure(ErrorInfo(message, false))
                )
            }
        }
    }
}
