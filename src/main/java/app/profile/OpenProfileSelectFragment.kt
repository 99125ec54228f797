/*
 * Lets the user mark one profile field as open or private, using a two-row single-choice list. The
 * OpenProfile passed in the arguments sets the screen title through its type and preselects row 0
 * (open) or row 1 (private) through isOpen. Picking a row updates that same object. If a non-blank
 * request key argument is present, the object is sent back as a fragment result, and the screen
 * then leaves itself by popping the back stack.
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
import app.binding.ImageTextRecyclerBinding
import app.model.OpenProfile
import app.ui.list.SingleChoiceAdapter
import net.mivalix.R
import net.mivalix.view.ui.MainActivity

class OpenProfileSelectFragment : Fragment() {
    private lateinit var binding: ImageTextRecyclerBinding
    private lateinit var adapter: SingleChoiceAdapter
    private lateinit var openProfile: OpenProfile

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_open_profile_select,
            container,
            false
        )
        binding.setModel(this)
        (activity as MainActivity).hideProgressView()

        // requireArguments throws when no arguments were set, and the cast fails if
        // ARG_OPEN_PROFILE is missing or holds another type.
        openProfile = requireArguments().getSerializable(ARG_OPEN_PROFILE) as OpenProfile
        adapter = object : SingleChoiceAdapter() {
            override fun onParamSelected(position: Int) {
                // Row 0 is the "open" item, so only position 0 sets isOpen to true. The object
                // being changed is the instance read from the arguments, and it is also the one
                // placed in the result bundle.
                openProfile.isOpen = (position == 0)
                // The key is read under the literal "ARG_REQUEST_KEY" with an empty default, so a
                // missing or blank key sends no result while the screen is still popped.
                if (!requireArguments().getString("ARG_REQUEST_KEY", "").isBlank()) {
                    this@OpenProfileSelectFragment.setFragmentResult(requireArguments().getString(
                        "ARG_REQUEST_KEY", ""), bundleOf(
                        RESULT_OPEN_PROFILE to openProfile
                    ))
                }
                // This runs on every selection, whether or not a result was sent.
                parentFragmentManager.popBackStack()
            }
        }
        binding.list.setAdapter(adapter)
        binding.list.setLayoutManager(
            LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
        )
        binding.list.addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL))
        binding.list.setHasFixedSize(true)

        // Type codes 0 to 6 and 8 each have a header. Code 7 and any other value leave the title
        // empty.
        binding.titleText.text =
            when (openProfile.type) {
                0 -> getString(R.string.header_open_profile_nick_name)
                1 -> getString(R.string.header_open_profile_address)
                2 -> getString(R.string.header_open_profile_age)
                3 -> getString(R.string.header_open_profile_param1)
                4 -> getString(R.string.header_open_profile_param2)
                5 -> getString(R.string.header_open_profile_param3)
                6 -> getString(R.string.header_open_profile_image)
                8 -> getString(R.string.header_open_profile_video)
                else -> ""
            }

        val items: MutableList<Pair<Int, String>> = ArrayList()
        items.add(Pair(0, getString(R.string.text_open)))
        items.add(Pair(1, getString(R.string.text_private)))
        // For example, an OpenProfile with isOpen true highlights position 0, the "open" row.
        val selectedPosition: Int = if (openProfile.isOpen) 0 else 1

        adapter.items = items
        adapter.selectedValue = selectedPosition

        return binding.root
    }

    companion object {
        const val RESULT_OPEN_PROFILE = "RESULT_OPEN_PROFILE"
        const val ARG_OPEN_PROFILE = "ARG_OPEN_PROFILE"
    }
}
