/*
 * Builds my page from a data-bound menu layout, fills it from view models shared with the
 * activity, and lets the user replace the profile picture. onViewCreated attaches the observers
 * first and then requests the login user and the unread count, so their replies reach those
 * observers. A picked image is copied to the cache and wrapped as a multipart part. It is then
 * sent with the user's stored profile values through the fragment's own profile view model, whose
 * state a FragmentObserver watches.
 */
package app.profile

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.MainMenuBinding
import app.binding.WebLinksBinding
import app.model.LoginUser
import app.text.FileCopier
import app.viewmodel.LoginUserViewModel
import app.viewmodel.MainViewModel
import app.viewmodel.UserProfileViewModel
import java.io.File
import net.mivalix.R
import net.mivalix.view.ui.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * My page, the hub: the user's picture, name and area, the banner, and the menu (MainMenuBinding)
 * that opens help, a new profile picture, notices, profile editing, location, settings, my profile
 * and points, and the footprints (who visited me).
 */
class MyPageFragment : Fragment() {

    lateinit var binding: WebLinksBinding

    /** The logged-in user as last shown. */
    @JvmField
    var adapter: LoginUser? = null

    /**
     * Activity-scoped, so this instance is shared with the activity and its other fragments;
     * profileViewModel below belongs to this fragment alone.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    private val loginViewModel: LoginUserViewModel by activityViewModels()
    private val profileViewModel: UserProfileViewModel by viewModels()

    /** Picks a new profile picture and sends it with the user's other profile values. */
    @JvmField
    val launcher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        val user = adapter
        val copier = FileCopier()
        // Sends only when a file was picked, adapter holds a user and the copy into the cache
        // succeeded; otherwise the pick is dropped.
        if (uri != null && user != null && copier.copyToCacheDir(requireContext(), uri)) {
            val file = File(copier.cachedPath)
            val picture = MultipartBody.Part.createFormData("picture", Uri.encode(file.name), file.asRequestBody("image/*".toMediaType()))
            // The text fields come from the last shown user, so they are sent unchanged alongside
            // the new picture.
            profileViewModel.registerDetailedProfile(user.selfIntroduction, user.height, user.profileParam1,
                user.profileParam2, user.profileParam3, user.profileParam4, picture, null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val menu = DataBindingUtil.inflate<MainMenuBinding>(inflater, R.layout.fragment_my_page, container, false)
        menu.setActivity(activity as MainActivity)
        menu.setViewModel(this)
        binding = menu
        // If the layout has no footprintLayout, no listener is set.
        menu.root.findViewById<View>(R.id.footprintLayout)?.setOnClickListener {
            // The transaction goes on the back stack, so Back returns to my page.
            parentFragmentManager.beginTransaction().replace(R.id.container, FootprintFragment()).addToBackStack("MainActivity").commit()
        }
        (activity as MainActivity).hideProgressView()
        (activity as MainActivity).updateTabHighlight(0)
        return menu.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loginViewModel.loginUser.observe(viewLifecycleOwner, ProfileObserver(this, 0))
        mainViewModel.statusMessage.observe(viewLifecycleOwner, ProfileObserver(this, 1))
        mainViewModel.hasUnreadMessages.observe(viewLifecycleOwner, FragmentObserver(1, this))
        profileViewModel.stateEvent.observe(viewLifecycleOwner, FragmentObserver(0, this))
        loginViewModel.getLoginUserData()
        mainViewModel.getUnreadCount()
        (activity as MainActivity).refreshMainState()
    }

    companion object
}
