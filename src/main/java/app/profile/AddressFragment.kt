/*
 * Shows two linked spinners for picking an address. The second spinner lists prefecture labels,
 * and picking one asks LocationViewModel for that prefecture's cities. The observer set up in
 * onViewCreated loads those cities into the first spinner. The profile arrives in the arguments
 * written by newInstance and is read during onCreateView. The spinner index is stored in
 * selectedPosition and is also the value passed to getCities, so the label order and the view
 * model's numbering have to agree.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.SpinnerPairBinding
import app.choices.ChoiceLabels
import app.model.MyProfile
import app.model.CityMap
import app.model.Result
import net.mivalix.R
import app.viewmodel.LocationViewModel

class AddressFragment : Fragment() {

    private val viewModel: LocationViewModel by viewModels()

    lateinit var binding: SpinnerPairBinding
    lateinit var myProfile: MyProfile
    /**
     * Index last chosen in the prefecture spinner. It starts at 0 and is updated before the city
     * list is either cleared or requested.
     */
    @JvmField
    var selectedPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<SpinnerPairBinding>(
            inflater, R.layout.fragment_register_address_list, container, false
        ).also {
            // The fragment itself goes into the binding's viewModel variable, so layout
            // expressions read from this fragment and not from LocationViewModel.
            it.viewModel = this
        }

        // requireArguments throws when no arguments are set, so this fragment has to be created
        // through newInstance.
        myProfile = requireArguments().getSerializable("ARG_MY_PROFILE") as MyProfile

        binding.secondSpinner.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            ChoiceLabels.prefectureLabels.values.toList()
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding.secondSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectedPosition = position
                // Positions 0 and 48 never reach getCities. The city spinner gets a fresh empty
                // adapter instead, so the previous prefecture's cities are not left showing.
                if (selectedPosition == 0 || selectedPosition == 48) {
                    // 都道府県未選択、その他の場合は市区町村を空にする
                    binding.firstSpinner.adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_item,
                        emptyList<String>()
                    ).apply {
                        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    }

                } else {
                    // 都道府県に合った市区町村情報を取得
                    viewModel.getCities(selectedPosition)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.citiesState.observe(viewLifecycleOwner) { state: Result? ->
            val cities = ((state as? Result.Success)?.model as? CityMap)?.cities?.map { Pair(it.key, it.value) }?.toTypedArray()

            // On a null, non-success or empty result the current city adapter is kept as it is.
            if (cities != null && cities.isNotEmpty()) {
                val cityLabels = Array<String>(cities.size) { index ->
                    cities[index].second
                }

                binding.firstSpinner.adapter = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_item,
                    cityLabels
                ).apply {
                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                }
            }
        }
    }

    companion object {
        fun newInstance(myProfile: MyProfile): AddressFragment {
            return AddressFragment()
                .apply {
                    // ARG_MY_PROFILE must hold a MyProfile, because onCreateView casts it back to
                    // that type.
                    arguments = bundleOf(
                        "ARG_REQUEST_KEY" to "KEY_ADDRESS",
                        "ARG_MY_PROFILE" to myProfile
                    )
                }
        }
    }
}
