/*
 * Builds a non-cancelable full-screen dialog with one radio button for each entry of a
 * SerializableMap. newInstance packs the request key, the title, the map, an empty caption and a
 * false ARG_IS_CANCEL into the arguments. onCreateView reads them back, makes the buttons and
 * checks the map's selectedId. onStart then widens the window.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import app.binding.RadioDialogBaseBinding
import app.model.SerializableMap

import net.mivalix.R

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

class RadioDialog : DialogFragment() {
    companion object {
        fun newInstance(requestKey: String, title: String, serializableMap: SerializableMap): RadioDialog {
            val dialog = RadioDialog()
            dialog.setArguments(bundleOf(
                "ARG_REQUEST_KEY" to requestKey,
                "ARG_TITLE" to title,
                "ARG_SERIALIZABLE_MAP" to serializableMap,
                "ARG_CAPTION" to "",
                "ARG_IS_CANCEL" to false))
            return dialog
        }
    }

    lateinit var binding: RadioDialogBaseBinding
    @JvmField
    var checkedId: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<RadioDialogBaseBinding>(inflater, R.layout.fragment_custom_dialog_radio, null, false)
        binding.lifecycleOwner = this
        binding.setViewModel(this)
        isCancelable = false
        binding.titleText.text = requireArguments().getString("ARG_TITLE", "")

        // subtitle
        var caption = requireArguments().getString("ARG_CAPTION", "")
        // newInstance always stores an empty caption, so dialogs built through it keep the
        // subtitle's visibility from the layout.
        if (caption.isBlank()) {
            // do nothing
        } else {
            binding.subtitleText.text = caption
            binding.subtitleText.visibility = View.VISIBLE
        }

        // add radio buttons
        val serializableMap = requireArguments().getSerializable("ARG_SERIALIZABLE_MAP") as SerializableMap
        // One LayoutParams object is shared by every button. The 22dp top margin is converted with
        // the screen density, so a density of 2.0 gives 44 px.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, (requireContext().resources.displayMetrics.density * 22.0f).toInt(), 0, 0)
        }
        for (key in serializableMap.map.keys) {
            RadioButton(requireContext()).apply {
                // Each map key becomes the button's view id, which lets optionGroup.check below
                // select the button whose key equals selectedId.
                id = key
                text = serializableMap.map[key]
                setTextColor(ContextCompat.getColor(requireContext(), R.color.black1))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
                // The 10dp left padding is converted to pixels the same way as the margin.
                setPadding((requireContext().resources.displayMetrics.density * 10.0f).toInt(), 0, 0, 0)
                this.layoutParams = layoutParams
                binding.optionGroup.addView(this)
            }
        }
        // This runs only after every button has been added, so the target id already exists in the
        // group.
        binding.optionGroup.check(serializableMap.selectedId)
        checkedId = serializableMap.selectedId
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
