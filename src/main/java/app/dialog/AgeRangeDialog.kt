/*
 * Shows a non-cancelable full-screen dialog with two number pickers for a lower and an upper age.
 * Both pickers share one label list. Index 0 is an unselected entry, and each index from 1 to 82
 * stands for age index + 17. The starting positions come from the ARG_FROM_AGE and ARG_TO_AGE
 * arguments, which default to 0.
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

import app.binding.AgeRangeBaseBinding

import net.mivalix.R

class AgeRangeDialog : DialogFragment() {
    lateinit var binding: AgeRangeBaseBinding;

    companion object {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<AgeRangeBaseBinding>(inflater, R.layout.fragment_custom_dialog_age_range, null, false)
        binding.lifecycleOwner = this
        // The fragment itself is bound as the layout's view model, so layout expressions can reach
        // its members.
        binding.setViewModel(this)
        isCancelable = false
        // age range
        val ageArray = ArrayList<String>()
        ageArray.add(getString(R.string.text_unselected))
        // 18 until 100 adds ages 18 to 99, giving 83 entries and a maxValue of 82. Age 30, for
        // example, sits at index 13.
        for (i in 18 until 100) {
            ageArray.add(getString(R.string.text_age_value, i))
        }
        binding.fromAgePicker.apply {
            displayedValues = ageArray.toTypedArray()
            maxValue = ageArray.size - 1
            minValue = 0
            // The argument is a picker position, not an age.
            value = requireArguments().getInt("ARG_FROM_AGE", 0)
        }
        binding.toAgePicker.apply {
            displayedValues = ageArray.toTypedArray()
            maxValue = ageArray.size - 1
            minValue = 0
            value = requireArguments().getInt("ARG_TO_AGE", 0)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window fills the screen with a transparent background, so only the layout's own
        // drawing shows. Both calls are skipped while dialog is null.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
