/*
 * Shows the list of choices for one search setting, picked by searchSetting.p, and returns the
 * updated setting to the caller. The setting comes from the arguments, and p picks both the header
 * text and the label set. The choices go to SelectParamAdapter together with the current q.
 * Tapping a choice writes its value into q, posts the whole setting as a fragment result under the
 * caller's request key, and pops this screen.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerHeaderBinding2
import app.choices.ChoiceLabels
import app.ui.list.SelectParamAdapter
import app.model.SearchSetting
import net.mivalix.R

/**
 * 検索パラメータ選択
 */
class SearchParamListFragment : Fragment() {

    /**
     * Pairs of key and label copied from whichever label map p selects, in that map's iteration
     * order.
     */
    private val options = mutableListOf<Pair<Int, String>>()

    private lateinit var binding: RecyclerHeaderBinding2

    private lateinit var searchSetting: SearchSetting

    private lateinit var selectParamListAdapter: SelectParamAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<RecyclerHeaderBinding2>(
            inflater, R.layout.fragment_search_setting_param_list, container, false
        ).also {
            it.viewModel = this
        }

        // The handler reads searchSetting only when a click happens. That is why assigning the
        // setting later in this method still works, as long as clicks come after onCreateView.
        selectParamListAdapter = object : SelectParamAdapter() {
            override fun onSelectParamClick(q: Int) {
                this@SearchParamListFragment.searchSetting.q = q
                // When ARG_REQUEST_KEY is absent, the request key falls back to an empty string,
                // and the result is posted under that key.
                setFragmentResult(
                    requireArguments().getString("ARG_REQUEST_KEY", ""),
                    bundleOf("RESULT_SEARCH_SETTING" to this@SearchParamListFragment.searchSetting)
                )
                // Pops the back stack only after the result is posted, so the caller's result
                // listener receives the updated setting when it resumes.
                parentFragmentManager.popBackStack()
            }
        }.also {
            binding.recyclerView.adapter = it
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        binding.recyclerView.setHasFixedSize(true)

        // The cast requires ARG_SEARCH_SETTING to hold a SearchSetting. Both the header choice and
        // the click handler depend on this object.
        searchSetting = requireArguments().getSerializable("ARG_SEARCH_SETTING") as SearchSetting

        // 検索項目ごとに見出しと選択肢を切り替える
        if (searchSetting.p == 1) {
            binding.titleText.text = getString(R.string.header_sex)
            ChoiceLabels.genderFilterLabels.forEach {
                options.add(Pair(it.key, it.value))
            }
        } else if (searchSetting.p == 5) {
            binding.titleText.text = getString(R.string.header_profile_param1)
            ChoiceLabels.searchPurposeFilterLabels.forEach {
                options.add(Pair(it.key, it.value))
            }
        } else if (searchSetting.p == 6) {
            binding.titleText.text = getString(R.string.header_profile_param2)
            ChoiceLabels.hasChildrenFilterLabels.forEach {
                options.add(Pair(it.key, it.value))
            }
        } else if (searchSetting.p == 7) {
            binding.titleText.text = getString(R.string.header_profile_param3)
            ChoiceLabels.ratingFilterLabels.forEach {
                options.add(Pair(it.key, it.value))
            }
        } else if (searchSetting.p == 9) {
            binding.titleText.text = getString(R.string.header_search_attachment)
            ChoiceLabels.photoFilterLabels.forEach {
                options.add(Pair(it.key, it.value))
            }
        } else if (searchSetting.p == 10) {
            binding.titleText.text = getString(R.string.header_search_order)
            ChoiceLabels.sortOrderLabels.forEach {
                options.add(Pair(it.key, it.value))
            }
        }

        // The adapter receives the built options together with the setting's current q.
        selectParamListAdapter.setItems(options, searchSetting.q)

        return binding.root
    }
}
