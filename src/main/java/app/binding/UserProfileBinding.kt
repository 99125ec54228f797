/*
 * Wires the user profile screen's header icons and action rows to a MainActivity and a
 * ProfileFragment held as activity and viewModel. The secondary constructor gathers 16 views into
 * an array. The private constructor passes seven of them to ProfileDetailBaseBinding and keeps the
 * rest. Eight ClickListener instances, built with indexes 1 to 8, all call onClick. onClick
 * chooses an action by index, reading the current fragment or activity. It shows confirm or alert
 * dialogs, starts a point request, opens a page or toggles a favorite. executeBindings only
 * installs the click listeners, and it does so on passes with bit 4 set.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.dialog.AlertDialogFragment
import app.dialog.ConfirmDialogFragment
import app.callback.ClickListener
import app.model.Result
import app.profile.ProfileFragment
import app.viewmodel.ConsumePointCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.mivalix.R
import net.mivalix.view.ui.MainActivity

/**
 * Binding for the user profile screen: every click reaches onClick with the index its
 * ClickListener was built with, and the handler reads activity or viewModel at click time.
 */
class UserProfileBinding private constructor(view: View, os: Array<Any?>) : ProfileDetailBaseBinding(
    view,
    os[7] as ImageView,
    os[8] as ImageView,
    os[10] as TextView,
    os[12] as TextView,
    os[15] as TextView,
    os[6] as ImageView,
    os[13] as TextView
), ClickListener.ClickHandler {
    /**
     * Bit 1 marks a new viewModel, bit 2 a new activity and bit 4 a full rebind; executeBindings
     * tests only bit 4.
     */
    var dirtyFlags: Long
    val settingsIcon: ImageView
    val logoutIcon: ImageView
    val blockItem: LinearLayout
    val reportItem: LinearLayout
    val unlimitedItem: LinearLayout
    val profileClickListener: ClickListener
    val favoriteClickListener: ClickListener
    val unlimitedClickListener: ClickListener
    val subscriptionClickListener: ClickListener
    val blockClickListener: ClickListener
    val reportClickListener: ClickListener
    val settingsClickListener: ClickListener
    val logoutClickListener: ClickListener

    /**
     * mapBindings fills 16 slots; slots 9 to 15 come from sViewsWithIds, and slots 6, 7, 8, 10,
     * 12, 13 and 15 go to the base class.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 16, null, sViewsWithIds))

    /**
     * 1 goes back, 2 opens the account screen, 3 confirms a block, 4 reports and 5 handles
     * unlimited messaging. 6 starts a point request, 7 opens the user's page and 8 toggles the
     * favorite. A null activity or viewModel, or an unknown index, does nothing.
     */
    override fun onClick(index: Int, view: View?) {
        when (index) {
            1 -> {
                val mainActivity = activity
                if (mainActivity != null) {
                    mainActivity.handleBackNavigation()
                    return
                }
                return
            }
            2 -> {
                val mainActivity = activity
                if (mainActivity != null) {
                    mainActivity.showAccountFragment()
                    return
                }
                return
            }
            3 -> {
                val userProfileFragment = viewModel
                if (userProfileFragment != null) {
                    val title = userProfileFragment.getString(R.string.dialog_title_confirm_block)
                    val message = userProfileFragment.getString(R.string.dialog_confirm_block)
                    // Each confirmation gets its own key: KEY_BLOCK here, KEY_REPORT and
                    // KEY_MESSAGE_UNLIMITED below.
                    val dialog = ConfirmDialogFragment.newInstance("KEY_BLOCK", title, message)
                    dialog.show(userProfileFragment.parentFragmentManager, "")
                    return
                }
                return
            }
            4 -> {
                val userProfileFragment2 = viewModel
                if (userProfileFragment2 != null) {
                    // A user who is already reported gets a plain alert instead of a second report
                    // confirmation.
                    val dialog = if (userProfileFragment2.user.isReport) {
                        AlertDialogFragment.newInstance(
                            userProfileFragment2.getString(R.string.dialog_already_reported)
                        )
                    } else {
                        val title = userProfileFragment2.getString(R.string.dialog_title_confirm_report)
                        val message = userProfileFragment2.getString(R.string.dialog_confirm_report)
                        ConfirmDialogFragment.newInstance("KEY_REPORT", title, message)
                    }
                    dialog.show(userProfileFragment2.parentFragmentManager, "")
                    return
                }
                return
            }
            5 -> {
                val userProfileFragment3 = viewModel
                if (userProfileFragment3 != null) {
                    // Non-unlimited users get a confirmation whose message is formatted with
                    // pointViewModel.unlimitedPoint; unlimited users get an alert.
                    val dialog = if (!userProfileFragment3.user.isUnlimited) {
                        val title = userProfileFragment3.getString(R.string.text_limit)
                        ConfirmDialogFragment.newInstance(
                            "KEY_MESSAGE_UNLIMITED", title, userProfileFragment3.getString(
                                R.string.dialog_confirm_message_unlimited,
                                userProfileFragment3.pointViewModel.unlimitedPoint
                            )
                        )
                    } else {
                        AlertDialogFragment.newInstanceWithTitle(
                            "",
                            userProfileFragment3.getString(R.string.dialog_already_message_unlimited),
                            ""
                        )
                    }
                    dialog.show(userProfileFragment3.parentFragmentManager, "")
                    return
                }
                return
            }
            6 -> {
                val userProfileFragment4 = viewModel
                if (userProfileFragment4 != null) {
                    // No request is made when the user's imageUrl is blank, including
                    // whitespace-only values.
                    if (userProfileFragment4.user.imageUrl.isBlank()) {
                        return
                    }
                    val pointViewModel = userProfileFragment4.pointViewModel
                    val userId = userProfileFragment4.user.userId
                    // Ignore the click while a request is still loading
                    if (pointViewModel.resultData.value == Result.Loading.instance) {
                        return
                    }
                    // Setting Loading before the launch makes any tap during the coroutine see
                    // Loading and return early.
                    pointViewModel.resultData.value = Result.Loading.instance
                    // The coroutine runs in the point view model's scope, so it is cancelled with
                    // that view model rather than with the click.
                    pointViewModel.viewModelScope.launch {
                        ConsumePointCoroutine(pointViewModel, 6, userId).consumePoint()
                    }

                    return
                }
                return
            }
            7 -> {
                val userProfileFragment5 = viewModel
                if (userProfileFragment5 != null) {
                    // The cast throws if the fragment has no activity or is hosted by another
                    // activity type.
                    val mainActivity = userProfileFragment5.activity as MainActivity
                    val user = userProfileFragment5.user
                    mainActivity.showPageFragment(0, user.userId)
                    return
                }
                return
            }
            8 -> {
                val userProfileFragment6 = viewModel
                if (userProfileFragment6 != null) {
                    // Chooses removeFavorite or addFavorite from the current isFavorite flag; this
                    // method does not change the flag itself.
                    if (userProfileFragment6.user.isFavorite) {
                        val profileViewModel = userProfileFragment6.profileViewModel
                        val user2 = userProfileFragment6.user
                        profileViewModel.removeFavorite(user2.userId)
                        return
                    }
                    val profileViewModel2 = userProfileFragment6.profileViewModel
                    val user3 = userProfileFragment6.user
                    profileViewModel2.addFavorite(user3.userId)
                    return
                }
                return
            }
            else -> return
        }
    }

    /**
     * Flags are copied and cleared under the lock, so changes made during binding schedule another
     * pass.
     */
    override fun executeBindings() {
        var j: Long
        synchronized(this) {
            j = dirtyFlags
            dirtyFlags = 0
        }
        // Only bit 4 is handled; activity or viewModel changes need no rewiring because
        // onClick reads them on each click.
        if (j and 4 != 0.toLong()) {
            // profileImage, secondaryIcon and heartIcon belong to the base binding; the other
            // clicked views are fields of this class.
            this.profileImage.setOnClickListener(this.profileClickListener)
            secondaryIcon.setOnClickListener(this.favoriteClickListener)
            settingsIcon.setOnClickListener(this.settingsClickListener)
            logoutIcon.setOnClickListener(this.logoutClickListener)
            blockItem.setOnClickListener(this.blockClickListener)
            reportItem.setOnClickListener(this.reportClickListener)
            unlimitedItem.setOnClickListener(this.unlimitedClickListener)
            heartIcon.setOnClickListener(this.subscriptionClickListener)
        }
    }

    /**
     * Assigns 4 instead of OR-ing, so pending bits 1 and 2 are dropped, but the click wiring still
     * runs.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * No variable is accepted by id; setActivity and setViewModel are the only setters.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return dirtyFlags != 0L }
    }

    /**
     * Setting bit 2 still makes hasPendingBindings true until the next executeBindings clears it.
     */
    override fun setActivity(mainActivity: MainActivity?) {
        activity = mainActivity
        synchronized(this) { dirtyFlags = dirtyFlags or 2 }
        notifyChange()
        requestRebind()
    }

    /**
     * The new fragment takes effect on the next click, because onClick reads viewModel each time.
     */
    override fun setViewModel(userProfileFragment: ProfileFragment?) {
        viewModel = userProfileFragment
        synchronized(this) { dirtyFlags = dirtyFlags or 1 }
        notifyChange()
        requestRebind()
    }

    companion object {
        // Views without binding expressions, mapped to their binding slots
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Each entry maps a view id to its slot in the array; header and menuLayout go only to
         * local casts in init.
         */
        init {
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            sparseIntArray.put(R.id.header, 9)
            sparseIntArray.put(R.id.headerTitle, 10)
            sparseIntArray.put(R.id.menuLayout, 11)
            sparseIntArray.put(R.id.nickName, 12)
            sparseIntArray.put(R.id.userInfo, 13)
            sparseIntArray.put(R.id.distance, 14)
            sparseIntArray.put(R.id.selfIntroduction, 15)
        }
    }

    init {
        // -1 is replaced by 4 at the end of init, once every field is assigned.
        dirtyFlags = -1
        val distance = os[14] as TextView?
        val header = os[9] as RelativeLayout?
        val menuLayout = os[11] as LinearLayout?
        this.profileImage.setTag(null as Any?)
        secondaryIcon.setTag(null as Any?)
        (os[0] as RelativeLayout).setTag(null as Any?)
        settingsIcon = os[1] as ImageView
        settingsIcon.setTag(null as Any?)
        logoutIcon = os[2] as ImageView
        logoutIcon.setTag(null as Any?)
        blockItem = os[3] as LinearLayout
        blockItem.setTag(null as Any?)
        reportItem = os[4] as LinearLayout
        reportItem.setTag(null as Any?)
        unlimitedItem = os[5] as LinearLayout
        unlimitedItem.setTag(null as Any?)
        heartIcon.setTag(null as Any?)
        // Stores the binding on its root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this)
        // Indexes must match the branches in onClick: 7 opens the page, 8 toggles the
        // favorite.
        profileClickListener = ClickListener(this, 7)
        favoriteClickListener = ClickListener(this, 8)
        unlimitedClickListener = ClickListener(this, 5)
        // Index 6 is the point request, 5 unlimited messaging, 3 block, 4 report, 1 back and 2
        // account.
        subscriptionClickListener = ClickListener(this, 6)
        blockClickListener = ClickListener(this, 3)
        reportClickListener = ClickListener(this, 4)
        settingsClickListener = ClickListener(this, 1)
        logoutClickListener = ClickListener(this, 2)
        // Bit 4 makes the first executeBindings install all eight click listeners.
        synchronized(this) { dirtyFlags = 4 }
        requestRebind()
    }
}
