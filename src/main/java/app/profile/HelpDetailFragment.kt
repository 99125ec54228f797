/*
 * Displays a help entry whose title and body text come from the ARG_TITLE and ARG_CONTENT
 * arguments, and hides the activity's progress view as soon as the view is created.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.TitledContentBinding
import net.mivalix.view.ui.MainActivity
import net.mivalix.R

class HelpDetailFragment: Fragment() {

    private lateinit var binding: TitledContentBinding

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_detail, container, false)
        binding.lifecycleOwner = this
        binding.setContentFragment(this)
        (this.activity as MainActivity).hideProgressView()
        // requireArguments throws if no arguments bundle was set; a missing key just shows its
        // default text.
        binding.titleView.text = requireArguments().getString("ARG_TITLE", "")
        binding.contentView.text = requireArguments().getString("ARG_CONTENT", "")
        return binding.root
    }
}
