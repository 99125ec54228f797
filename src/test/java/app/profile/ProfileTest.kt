/*
 * Covers another user's profile as the logged-in account sees it: reaching it from favourites or
 * footprints, and the report, block, favourite, paid and chat actions on it. setUp creates two
 * accounts on the backend. The logged-in one has 100 points and already has the other in its
 * favourites, so kensProfile can open the other's profile from the favourites tab. Most tests tap
 * an action and accept the confirm dialog through confirm. They then wait until the backend's
 * lists or point balance show the effect before dismissing the result alert.
 */
package app.profile

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.alert
import app.endLinesAt
import app.binding.ConfirmDialogBindingBase
import app.binding.UserProfileBinding
import app.dialog.ActivityAlertDialogFragment
import app.dialog.ConfirmDialogFragment
import app.dialog.ImageDialogFragment
import app.logIn
import app.row
import app.settle
import app.shown
import app.startBackend
import app.startMain
import app.startedIntent
import app.texts
import app.ui.list.UserHistoryAdapter
import app.util.AppHelper
import net.mivalix.view.ui.MainActivity
import net.mivalix.view.ui.StartupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendServer

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var backend: BackendServer
    private lateinit var me: BackendServer.Account
    private lateinit var ken: BackendServer.Account
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = startBackend()
        // 100 points lets each paid action succeed once; the paid test lowers the balance to force
        // the error.
        me = backend.addAccount("device", 2).apply { nickname = "Hana"; sex = 1; age = 30; point = 100 }
        ken = backend.addAccount("other", 2).apply {
            nickname = "Ken"; age = 31; address = "日本, 東京都, 北区"; selfIntroduction = "Hello"
            imageUrl = "http://127.0.0.1/images/ken.png"
        }
        // Making the other account a favourite puts exactly one row on the favourites tab, which
        // kensProfile waits for.
        me.favorites.add(ken.id)
        logIn(me)
    }

    @After
    fun tearDown() = backend.stop()

    /** The favourites tab lists Ken with his self-introduction; his row opens his profile, which leaves a footprint. */
    private fun kensProfile(): Pair<MainActivity, ProfileFragment> {
        val activity = startMain()
        activity.shown<MyPageFragment>()
        // menuCenter is the bottom menu's favourites tab.
        activity.binding.menuCenter.performClick()
        val favorites = activity.shown<FavoriteFragment>()
        val recycler = favorites.requireView().findViewById<RecyclerView>(net.mivalix.R.id.recyclerView)!!
        settle("the favourites") { recycler.adapter?.itemCount?.takeIf { it == 1 } }
        val row = recycler.row<UserHistoryAdapter.UserHistoryHolder>(0).binding
        assertEquals("Ken" to "Hello", row.nickName.text.toString() to row.subtitleText.text.toString())
        row.itemLayout.performClick()
        val profile = activity.shown<ProfileFragment>()
        // nameText is filled only after the profile loads, so actions are tapped once it reads the
        // other account's nickname.
        settle("Ken's profile") { profile.binding.nameText.text.toString().takeIf { it == "Ken" } }
        return activity to profile
    }

    /** Job 17: my page's footprints list who opened my profile (none yet: the empty note); a row opens that profile. Lines may end with a newline. */
    @Test
    fun footprintsListTheVisitorsAndOpenTheirProfile() {
        backend.endLinesAt("visitLogs/getVisitLogs")
        val activity = startMain()
        activity.shown<MyPageFragment>().requireView().findViewById<View>(net.mivalix.R.id.footprintLayout)!!.performClick()
        val empty = activity.getString(net.mivalix.R.string.text_empty_list)
        // With no visitors, the empty-list text appears in the activity's snackbar layout.
        settle("the empty note") { activity.binding.snackbarLayout.takeIf { texts(it).contains(empty) } }
        // Going back to my page lets the footprints be fetched again after the visitor is added.
        DataBindingUtil.getBinding<app.binding.RecyclerBinding>(activity.shown<FootprintFragment>().requireView())!!.backButton.performClick()

        // The visit is added on the server only, so the app has to read it again when the list is
        // reopened.
        me.visitors.add(ken.id)
        activity.shown<MyPageFragment>().requireView().findViewById<View>(net.mivalix.R.id.footprintLayout)!!.performClick()
        val list = activity.shown<FootprintFragment>().requireView().findViewById<RecyclerView>(net.mivalix.R.id.recyclerView)!!
        settle("Ken's visit") { list.adapter?.itemCount?.takeIf { it == 1 } }
        list.row<UserHistoryAdapter.UserHistoryHolder>(0).binding.itemLayout.performClick()
        val profile = activity.shown<ProfileFragment>()
        settle("Ken's profile") { profile.binding.nameText.text.toString().takeIf { it == "Ken" } }
    }

    private fun confirm(activity: MainActivity) {
        val dialog = activity.shown<ConfirmDialogFragment>()
        // ageText is the dialog's accepting control; every confirmed action in these tests goes
        // through it.
        DataBindingUtil.getBinding<ConfirmDialogBindingBase>(dialog.requireView())!!.ageText.performClick()
    }

    /** The favourites (their lines ending with a newline) open the profile. */
    @Test
    fun favouriteOpensTheProfileWhichShowsTheUserAndLeavesAFootprint() {
        backend.endLinesAt("favorites/getFavorites")
        val (_, profile) = kensProfile()
        // The age is rendered through text_age_value, so the expected text is formatted with the
        // same resource.
        assertEquals(getAge(31), profile.binding.ageText.text.toString())
        // Opening the profile recorded exactly one visit on the other account: the logged-in
        // account's.
        assertEquals(listOf(me.id), ken.visitors)

        // secondaryIcon toggles the favourite; because the account was already a favourite, the
        // tap removes it.
        profile.binding.secondaryIcon.performClick()
        settle("favourite removed") { me.favorites.takeIf { it.isEmpty() } }
    }

    private fun getAge(age: Int) = app.getString(net.mivalix.R.string.text_age_value, age)

    /** Reporting asks first and is kept; a second report is refused on the spot. */
    @Test
    fun reportIsConfirmedAndOnlyOnce() {
        val (activity, profile) = kensProfile()
        val binding = profile.binding as UserProfileBinding
        binding.reportItem.performClick()
        confirm(activity)
        // The report must reach the server before the result alert is dismissed.
        settle("reported") { me.reported.takeIf { it.contains(ken.id) } }
        alert(activity).okButton.performClick()

        // The second tap is refused without a confirm dialog; the message is read from the latest
        // alert's ARG_MESSAGE argument.
        binding.reportItem.performClick()
        assertEquals(activity.getString(net.mivalix.R.string.dialog_already_reported),
            settle("already reported") { activity.supportFragmentManager.fragments.filterIsInstance<app.dialog.AlertDialogFragment>().lastOrNull()?.requireArguments()?.getString("ARG_MESSAGE") })
    }

    @Test
    fun blockIsConfirmedThenLeavesTheProfile() {
        val (activity, profile) = kensProfile()
        (profile.binding as UserProfileBinding).blockItem.performClick()
        confirm(activity)
        settle("blocked") { me.blocked.takeIf { it.contains(ken.id) } }
        // After blocking, dismissing the alert leaves the profile and returns to the favourites
        // tab.
        alert(activity).okButton.performClick()
        activity.shown<FavoriteFragment>()
    }

    /** Unlimited messages and the picture cost points; without enough, the point-error dialog. */
    @Test
    fun paidActionsTakeTheirPointsOrOfferThePurchase() {
        val (activity, profile) = kensProfile()
        val binding = profile.binding as UserProfileBinding
        // unlimitedPoint is negative until the price loads, so the block yields only once it is
        // zero or more.
        settle("the price") { profile.pointViewModel.unlimitedPoint.takeIf { it >= 0 } }
        binding.unlimitedItem.performClick()
        confirm(activity)
        settle("unlimited") { me.unlimited.takeIf { it.contains(ken.id) } }
        // Going from 100 to 70 means unlimited messaging cost 30 points here.
        assertEquals(70, me.point)
        alert(activity).okButton.performClick()

        me.point = 10
        // 10 points is below the picture's price, so the point-error dialog opens and no points
        // are taken.
        binding.heartIcon.performClick()
        val pointError = activity.shown<ActivityAlertDialogFragment>()
        assertEquals(10, me.point)
        // The error dialog's title text opens the purchase screen; popping the back stack returns
        // to the profile.
        DataBindingUtil.getBinding<app.binding.TextPairBinding>(pointError.requireView())!!.titleText.performClick()
        activity.shown<BillingFragment>()
        activity.supportFragmentManager.popBackStackImmediate()

        me.point = 100
        activity.shown<ProfileFragment>().binding.heartIcon.performClick()
        activity.shown<ImageDialogFragment>()
        // From 100, 80 remain, so the picture cost 20, and the account is recorded as having seen
        // it.
        assertEquals(80, me.point)
        assertTrue(me.pictureSeen.contains(ken.id))
    }

    @Test
    fun profilePictureOpensTheChat() {
        val (activity, profile) = kensProfile()
        // primaryIcon opens the chat with the profile's user id passed as ARG_USER_ID.
        profile.binding.primaryIcon.performClick()
        assertEquals(ken.id, activity.shown<MessageFragment>().requireArguments().getInt("ARG_USER_ID"))
    }
}
