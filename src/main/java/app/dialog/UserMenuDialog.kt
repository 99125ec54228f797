/*
 * Shows a non-cancelable full-screen menu dialog for a User passed as ARG_USER. Two flags trim it:
 * isUnlimited hides the first view and the top divider, and isReport hides the subtitle view and
 * the bottom divider. Both flags may apply at once. onStart stretches the window.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import app.binding.FourViewBaseBinding
import app.model.User

import net.mivalix.R

class UserMenuDialog : DialogFragment() {
    lateinit var binding: FourViewBaseBinding;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FourViewBaseBinding>(inflater, R.layout.fragment_custom_dialog_user_menu, null, false)
        binding.lifecycleOwner = this
        binding.setViewModel(this)
        isCancelable = false
        // The cast throws if ARG_USER is missing or is not a User.
        val user = requireArguments().getSerializable("ARG_USER") as User
        if (user.isUnlimited) {
            binding.firstView.visibility = View.GONE
            binding.topDivider.visibility = View.GONE
        }
        if (user.isReport) {
            binding.subtitleText.visibility = View.GONE
            binding.bottomDivider.visibility = View.GONE
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window fills the screen with a transparent background. Nothing happens while dialog is
        // null.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
