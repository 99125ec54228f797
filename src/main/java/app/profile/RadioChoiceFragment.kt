/*
 * Builds the custom-visibility list of four profile items, all starting open, and lets a tap flip
 * one item between open and closed.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RadioChoiceBinding
import app.model.OpenProfile
import app.ui.list.ProfileStatusAdapter
import net.mivalix.R

/**
 * Who may see my profile: open to all, or custom with a choice per item (nickname, address, age,
 * picture). The binding sends the choice to ARG_REQUEST_KEY and closes this screen.
 */
class RadioChoiceFragment : Fragment() {

    lateinit var binding: RadioChoiceBinding

    /** The items of the custom choice, by type: 0 nickname, 1 address, 2 age, 3 picture. */
    @JvmField
    val items = arrayListOf<OpenProfile>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false; the fragment manager adds the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_open_profile, container, false)
        binding.setRadioChoiceFragment(this)
        // Cleared first because onCreateView runs again when the view is recreated, and items
        // would otherwise hold the four rows twice.
        items.clear()
        items.add(OpenProfile(0, getString(R.string.header_open_profile_nick_name), true))
        items.add(OpenProfile(1, getString(R.string.header_open_profile_address), true))
        items.add(OpenProfile(2, getString(R.string.header_open_profile_age), true))
        items.add(OpenProfile(3, getString(R.string.header_open_profile_image), true))
        val adapter = object : ProfileStatusAdapter() {
            override fun onItemClick(item: OpenProfile) {
                // After a tap checked always matches isOpen, so both flip together.
                item.isOpen = !item.isOpen
                item.checked = item.isOpen
                // Redraws the whole list, not just the tapped row.
                notifyDataSetChanged()
            }
        }
        adapter.items = items
        binding.recyclerView.adapter = adapter
        // Without a layout manager the RecyclerView lays out no rows.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }
}
