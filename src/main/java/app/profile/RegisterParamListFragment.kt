/*
 * Lets the user pick one value for a profile field from a list and hands the updated profile back
 * to the caller. The MyProfile in the arguments selects, by profileType, the title and the
 * options, and its current intValue is passed to the adapter with them. A tap writes the chosen
 * value into that profile, sends it as a fragment result under the request key from the arguments,
 * and pops this screen.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleRecyclerBinding
import app.choices.ChoiceLabels
import app.model.MyProfile
import app.ui.list.SelectParamAdapter
import net.mivalix.R

class RegisterParamListFragment : Fragment() {

    private lateinit var binding: TitleRecyclerBinding
    private lateinit var myProfile: MyProfile

    private lateinit var adapter: SelectParamAdapter
    /**
     * Each pair is the stored value and its display label.
     */
    private val paramItems = ArrayList<Pair<Int,String>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_param_list, container, false)
        binding.fragment = this

        adapter = object : SelectParamAdapter() {

            override fun onSelectParamClick(value: Int) {
                myProfile.intValue = value
                // A missing request key falls back to an empty key.
                val requestKey = requireArguments().getString(ARG_REQUEST_KEY, "")
                setFragmentResult(requestKey, bundleOf(RESULT_MY_PROFILE to myProfile))
                // Popping returns to the caller, which receives the result under
                // RESULT_MY_PROFILE.
                parentFragmentManager.popBackStack()
            }

        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.recyclerView.setHasFixedSize(true)

        // Read after the adapter is created but before any click can reach it, so the lateinit
        // profile is set in time.
        myProfile = requireArguments().getSerializable(ARG_MY_PROFILE) as MyProfile
        // Types other than 3, 4, 7, 8 and 9 leave the list empty and the title unchanged.
        when (myProfile.profileType) {
            3 -> {
                binding.titleView.text = getString(R.string.header_sex)
                for ((key, value) in ChoiceLabels.genderLabels) {
                    paramItems.add(Pair(key, value))
                }
            }
            4 -> {
                binding.titleView.text = getString(R.string.header_age)
                // The range is inclusive, giving 82 entries; the age itself is the stored value,
                // e.g. 30 stores 30 with its formatted label.
                for (value in 18..99) {
                    val text = getString(R.string.text_age_value, value)
                    paramItems.add(Pair(value, text))
                }
            }
            7 -> {
                binding.titleView.text = getString(R.string.header_profile_param1)
                for ((key, value) in ChoiceLabels.searchPurposeLabels) {
                    paramItems.add(Pair(key, value))
                }
            }
            8 -> {
                binding.titleView.text = getString(R.string.header_profile_param2)
                for ((key, value) in ChoiceLabels.hasChildrenLabels) {
                    paramItems.add(Pair(key, value))
                }
            }
            9 -> {
                binding.titleView.text = getString(R.string.header_profile_param3)
                for ((key, value) in ChoiceLabels.ratingLabels) {
                    paramItems.add(Pair(key, value))
                }
            }
            else -> {}
        }

        adapter.setItems(paramItems, myProfile.intValue)

        return binding.root
    }

    companion object {
        const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        const val ARG_MY_PROFILE = "ARG_MY_PROFILE"
        const val RESULT_MY_PROFILE = "RESULT_MY_PROFILE"
    }

}
