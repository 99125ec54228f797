/*
 * Shows one fixed article chosen by an integer code in the arguments and loads its text through
 * ArticleViewModel. onCreateView reads the code and sets the header title, then onViewCreated
 * observes the article data and requests the same code. The code must therefore be read before
 * onViewCreated runs.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.HeaderBinding
import app.dialog.AlertDialogFragment
import net.mivalix.R
import net.mivalix.view.ui.MainActivity
import net.mivalix.view.ui.StartupActivity
import app.viewmodel.ArticleViewModel

class ArticleFragment : Fragment() {
    companion object {
        private const val defaultArticleCode = 0 // 利用規約の定型文コード
    }

    private val viewModel by viewModels<ArticleViewModel>()
    lateinit var binding: HeaderBinding

    /**
     * Starts at the terms-of-service code and is overwritten from the arguments in onCreateView;
     * onViewCreated passes it to getArticle.
     */
    private var articleCode = defaultArticleCode


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<HeaderBinding>(inflater, R.layout.fragment_article, container, false).apply {
            setHeaderFragment(this@ArticleFragment)
            if (this@ArticleFragment.activity is MainActivity)
                (this@ArticleFragment.activity as MainActivity).hideProgressView()
        }
        // A missing "ARG_ARTICLE_CD" entry falls back to 0, the terms of service; requireArguments
        // throws if no arguments bundle was set.
        articleCode = requireArguments().getInt("ARG_ARTICLE_CD", defaultArticleCode)
        // Codes 0, 1 and 2 pick the header title; for example, 1 gives the privacy-policy title.
        binding.headerTitle.text = getString(when (articleCode){
                defaultArticleCode -> R.string.header_terms_of_service
                1 -> R.string.header_privacy_policy
                2 -> R.string.header_trade_law
                else -> {
                    // Any other code, such as 3, shows the common error dialog and returns the
                    // view with the title unset; onViewCreated still requests that code.
                    AlertDialogFragment.newInstance(getString(R.string.error_common))
                        .show(parentFragmentManager, "")
                    return binding.root
                }
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.articleLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 6))


        viewModel.getArticle(articleCode)
    }

    /**
     * Only StartupActivity and MainActivity hosts are handled; any other host, or none, does
     * nothing.
     */
    fun navigateBack(){
        when (val current = activity) {
            is StartupActivity -> current.hideProgress()
            is MainActivity -> current.hideLoadingView()
        }
    }
}
