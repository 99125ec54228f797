/*
 * Shows the user's profile as a vertical list of rows and opens an editor for each row type.
 * Nickname, self-introduction and address get a screen pushed onto frontContainer, birthday gets a
 * date picker dialog, and profile visibility gets a radio choice screen. Each editor is given a
 * request key that onCreateView has already registered, so its fragment result reaches a listener
 * here. updateProfile swaps in a changed row by its profileType and redraws the whole list.
 */
package app.profile

import app.ui.list.MyProfileAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import app.binding.MainRecyclerBinding
import app.dialog.DatePickerDialogFragment
import app.model.MyProfile
import net.mivalix.R
import net.mivalix.view.ui.MainActivity
import app.viewmodel.LoginUserViewModel
import app.viewmodel.UserProfileViewModel

class MyProfileFragment : Fragment() {
    private lateinit var binding: MainRecyclerBinding
    lateinit var myProfileListAdapter: MyProfileAdapter
    /**
     * Backing list for the adapter, replaced with a new ArrayList by updateProfile instead of
     * being edited in place.
     */
    @JvmField
    var profiles = arrayListOf<MyProfile>()

    /** The visibility chosen on RadioChoiceFragment: custom or open, and the custom items. */
    @JvmField
    var customResultReceived = false
    @JvmField
    var isCustom = false
    @JvmField
    var customNickName = true
    @JvmField
    var customAge = true
    @JvmField
    var customAddress = true
    @JvmField
    var customImage = true

    /** Back from my profile. */
    fun goBack() {
        parentFragmentManager.popBackStack()
    }
    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity, unlike
     * the fragment-scoped viewModel below.
     */
    private val accountViewModel by activityViewModels<LoginUserViewModel>()
    val viewModel by viewModels<UserProfileViewModel>()

    private var flag1 = false
    private var flag2 = false
    private var flag3 = false
    private var flag4 = false
    private var flag5 = false
    private var flag6 = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_my_profile,
            container,
            false
        )
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        binding.activity = activity as MainActivity
        binding.setViewModel(this)
        // These keys are registered on parentFragmentManager, so an editor must set its result on
        // that same manager. The birthday and visibility keys use lambdas that build a new
        // listener for each result delivered.
        setFragmentResultListener("KEY_NICK_NAME", ProfileResultListener(this))
        setFragmentResultListener("KEY_SELF_INTRODUCTION", ProfileResultListener(this))
        setFragmentResultListener("KEY_BIRTHDAY") { key, bundle -> BirthdayResultListener(this).invoke(key, bundle) }
        setFragmentResultListener("KEY_ADDRESS", ProfileResultListener(this))
        setFragmentResultListener("KEY_OPEN_PROFILE") { key, bundle -> RegistrationResultListener(this).invoke(key, bundle) }


        myProfileListAdapter = object : MyProfileAdapter() {
            override fun onProfileItemClick(profile: MyProfile) {
                // Rows of any type other than 1, 2, 5, 6 or 13 do nothing when clicked.
                when (profile.profileType) {
                    // ニックネーム
                    1 -> {
                        parentFragmentManager.beginTransaction()
                            .add(R.id.frontContainer, RegisterNickNameFragment.newInstance(profile))
                            .addToBackStack(null)
                            .commit()
                    }

                    // 自己紹介
                    2 -> {
                        parentFragmentManager.beginTransaction()
                            .add(R.id.frontContainer, RegisterSelfIntroductionFragment.newInstance(profile))
                            .addToBackStack(null)
                            .commit()
                    }

                    // 誕生日
                    5 -> {
                        // Falls back to 1980, 1, 1 when stringValue does not split into exactly
                        // three parts. For example, "1990-07-15" gives year 1990, month 7 and day
                        // 15. A part that is not a number makes toInt throw NumberFormatException.
                        var year = 1980
                        var month = 1
                        var day = 1
                        val str = profile.stringValue
                        val ret = str.split("-")
                        if (ret.size == 3) {
                            year = ret[0].toInt()
                            month = ret[1].toInt()
                            day = ret[2].toInt()
                        }
                        // The dialog is given KEY_BIRTHDAY, the key registered above, along with
                        // the current date parts.
                        val dialog = DatePickerDialogFragment().apply {
                            arguments = bundleOf(
                                "ARG_REQUEST_KEY" to "KEY_BIRTHDAY",
                                "ARG_YEAR" to year,
                                "ARG_MONTH" to month,
                                "ARG_DAY" to day,
                            )
                        }
                        dialog.show(parentFragmentManager, "")
                    }

                    // 住所
                    6 -> {
                        // add rather than replace keeps this list under the editor, and
                        // addToBackStack lets back pop the editor off.
                        parentFragmentManager.beginTransaction()
                            .add(R.id.frontContainer, AddressFragment.newInstance(profile))
                            .addToBackStack(null)
                            .commit()
                    }

                    // プロフィール公開
                    13 -> {
                        // The radio choice screen is told to answer under KEY_OPEN_PROFILE.
                        val radioChoiceFragment = RadioChoiceFragment().apply {
                            arguments = bundleOf(
                                "ARG_REQUEST_KEY" to "KEY_OPEN_PROFILE",
                            )
                        }
                        parentFragmentManager.beginTransaction()
                            .add(R.id.frontContainer, radioChoiceFragment)
                            .addToBackStack(null)
                            .commit()
                    }
                }
            }

        }

        binding.recyclerView.apply {
            adapter = myProfileListAdapter
            addItemDecoration(
                DividerItemDecoration(
                    this@MyProfileFragment.context, DividerItemDecoration.VERTICAL
                )
            )
            layoutManager = LinearLayoutManager(
                this@MyProfileFragment.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            setHasFixedSize(true)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so a
        // recreated view does not get duplicate observers.
        accountViewModel.loginUser.observe(viewLifecycleOwner, ObserverDispatcher(this, 11))
        viewModel.stateEvent.observe(viewLifecycleOwner, ObserverDispatcher(this, 10))
    }

    fun updateProfile(profile: MyProfile) {
        // Every row whose profileType matches is replaced and the rest are kept. For example, with
        // types [1, 2, 5], a type-5 profile replaces the third row. With no match, the list keeps
        // the same rows but is still redrawn.
        val newList: List<MyProfile> = profiles.map {
            if (it.profileType == profile.profileType) {
                profile
            } else {
                it
            }
        }
        profiles = ArrayList(newList)
        myProfileListAdapter.items = profiles
        // A full redraw, since the code does not track which position changed.
        myProfileListAdapter.notifyDataSetChanged()
    }

    companion object {

        @JvmField
        val TAG: String = MyProfileFragment::class.java.simpleName

        /** Takes a changed row back, for the Java result listeners. */
        @JvmStatic
        fun updateProfile(fragment: MyProfileFragment, profile: MyProfile) = fragment.updateProfile(profile)
    }
}
