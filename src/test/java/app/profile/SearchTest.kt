/*
 * Exercises the user search for a logged-in account against three other users on the backend, with
 * the search filters stored as preferences before any screen opens. Tests open the search tab
 * through searchList and use names to wait until the adapter's nicknames equal an expected list.
 * They then work the cards, the thumbnail grid, the settings screen and its dialogs. Saving from
 * the settings screen runs a search that costs points, so tests set the account's balance and
 * check it afterwards; searchSettings waits for that price first.
 */
package app.profile

import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding
import app.binding.SearchSettingsBinding
import app.dialog.ActivityAlertDialogFragment
import app.dialog.RadioDialog
import app.endLinesAt
import app.logIn
import app.row
import app.settle
import app.shown
import app.startBackend
import app.startMain
import app.startedIntent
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
class SearchTest {
    private lateinit var backend: BackendServer
    private lateinit var me: BackendServer.Account
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every user gets the same address, so only sex and age decide which ones the filters return;
     * the first argument is made distinct per nickname.
     */
    private fun user(name: String, sex: Int, age: Int) = backend.addAccount("other-$name", 2).apply {
        nickname = name
        this.sex = sex
        this.age = age
        address = "日本, 東京都, 北区"
    }

    @Before
    fun setUp() {
        backend = startBackend()
        me = backend.addAccount("device", 2).apply { nickname = "Hana"; sex = 1; age = 30 }
        user("Ken", 0, 31)
        user("Taro", 0, 55)
        user("Yui", 1, 28)
        logIn(me)
        // The filters are stored before the app starts; with ages 20 to 40 the 55-year-old is out,
        // and the list reads only one name.
        AppHelper().putInt(app, "SEARCH_PARAM_SEX", 1)
        AppHelper().putInt(app, "SEARCH_PARAM_MIN_AGE", 20)
        AppHelper().putInt(app, "SEARCH_PARAM_MAX_AGE", 40)
    }

    @After
    fun tearDown() = backend.stop()

    /** Starts the app, opens the search tab and waits for the list. */
    private fun searchList(): Pair<MainActivity, SearchListFragment> {
        val activity = startMain()
        activity.shown<MyPageFragment>()
        // menuRight is the search tab, and shown's type comes from the function's return type.
        activity.binding.menuRight.performClick()
        return activity to activity.shown()
    }

    /** The search settings the app opened, once their search point has arrived. */
    private fun searchSettings(activity: MainActivity): SearchSettingFragment {
        val settings = activity.shown<SearchSettingFragment>()
        // actionPoint stays negative until the price arrives.
        settle("the search point") { (settings.pointViewModel.value as app.viewmodel.PointViewModel).actionPoint.takeIf { it >= 0 } }
        return settings
    }

    private fun names(list: SearchListFragment, expected: List<String>) =
        settle("the list $expected") { list.adapter?.items?.map { it.nickname }?.takeIf { it == expected } }

    private fun row(list: SearchListFragment, position: Int): CardItemBinding {
        val recycler: RecyclerView = list.binding.recyclerView
        return recycler.row<app.ui.list.SearchResultAdapter.SearchResultViewHolder>(position).binding
    }

    /** Job 14: the list's grid button shows the same users as pictures; a picture opens the profile. */
    @Test
    fun thumbnailGridOpensTheProfile() {
        val (activity, list) = searchList()
        names(list, listOf("Ken"))
        // thumbnailButton switches to a grid of the same results.
        list.requireView().findViewById<View>(net.mivalix.R.id.thumbnailButton)!!.performClick()
        val grid = activity.shown<SearchThumbnailFragment>()
        settle("the grid") { grid.searchThumbnailAdapter.items.takeIf { it.size == 1 } }
        val recycler = grid.requireView().findViewById<RecyclerView>(net.mivalix.R.id.recyclerView)!!
        recycler.row<app.ui.list.SearchThumbnailAdapter.SearchThumbnailViewHolder>(0).binding.thumbnail.performClick()
        activity.shown<ProfileFragment>()
        // The block yields once the visited user's visitors include the logged-in account.
        settle("the visit") { backend.accounts.values.single { it.nickname == "Ken" }.visitors.takeIf { me.id in it } }

        // Back on the grid, its header opens the search settings, whose saved search costs the search point.
        me.point = 15
        activity.onBackPressedDispatcher.onBackPressed()
        DataBindingUtil.getBinding<app.binding.HeaderListBinding>(activity.shown<SearchThumbnailFragment>().requireView())!!.title.performClick()
        val settings = searchSettings(activity)
        (settings.binding as SearchSettingsBinding).heightRangeText.performClick()
        // From 15 to 5: the saved search costs 10 points.
        settle("the search paid") { me.point.takeIf { it == 5 } }
    }

    /** The stored filters pick the users and the favourites from before are known (from lines that end with a newline too); a favourite is kept on the server; the card opens the chat; a pull finds a newcomer. */
    @Test
    fun searchListShowsTheFilteredUsers() {
        backend.endLinesAt("users/search", "favorites/getFavorites")
        val taro = backend.accounts.values.single { it.nickname == "Taro" }.id
        val ken = backend.accounts.values.single { it.nickname == "Ken" }.id
        me.favorites.add(taro)
        val (activity, list) = searchList()
        names(list, listOf("Ken"))
        // favoriteIds starts with the favourite set on the server before the app opened.
        settle("the favourite from before") { list.adapter?.favoriteIds?.takeIf { it == listOf(taro) } }

        row(list, 0).favoriteIcon.performClick()
        // The server keeps a set, while the adapter's list keeps tap order, with the new favourite
        // after the old one.
        settle("favourite kept") { me.favorites.takeIf { it == setOf(taro, ken) } }
        settle("favourite shown") { list.adapter?.favoriteIds?.takeIf { it == listOf(taro, ken) } }

        user("Jiro", 0, 35)
        // The refresh is driven by calling the listener directly, with the indicator set as a pull
        // would set it.
        list.binding.refreshLayout.isRefreshing = true
        RefreshListener(list).onRefresh()
        // The new 35-year-old is in range and comes first, so the earlier user moves to position
        // 1.
        names(list, listOf("Jiro", "Ken"))

        row(list, 1).card.performClick()
        val chat = activity.shown<MessageFragment>()
        assertEquals(ken, chat.requireArguments().getInt("ARG_USER_ID"))
    }

    /** New settings from the banner: a sex and an age range chosen in their dialogs are saved, and the search costs the search point; a near user's distance reads in metres. */
    @Test
    fun searchSettingsAreSavedAndTheSearchCostsItsPoint() {
        me.point = 15
        // The stored coordinates let the list compute distances to users that have a location.
        AppHelper().putString(app, "USER_LATITUDE", "35.0")
        AppHelper().putString(app, "USER_LONGITUDE", "135.0")
        val (activity, list) = searchList()
        names(list, listOf("Ken"))
        (list.binding as app.binding.FragmentMainBinding).bannerLayout.performClick()
        val settings = searchSettings(activity)

        // Index 1 of the settings list opens the sex dialog, and index 2 opens the age range.
        settings.searchSettingListAdapter.onSearchSettingClick(1)
        val dialog = activity.shown<RadioDialog>()
        assertEquals("性別" to "OK", dialog.binding.titleText.text.toString() to dialog.binding.footerText.text.toString())
        assertEquals(net.mivalix.R.id.title, dialog.binding.titleText.id)
        // check(2) selects the radio with id 2, which is the value later stored as
        // SEARCH_PARAM_SEX.
        dialog.binding.optionGroup.check(2)
        dialog.binding.footerText.performClick()
        settings.searchSettingListAdapter.onSearchSettingClick(2)
        val ages = activity.shown<app.dialog.AgeRangeDialog>()
        ages.binding.fromAgePicker.value = 3 // shown as 20
        ages.binding.toAgePicker.value = 10 // shown as 27
        ages.binding.confirmButton.performClick()
        (settings.binding as SearchSettingsBinding).heightRangeText.performClick()

        assertEquals(2, AppHelper().getInt(app, "SEARCH_PARAM_SEX"))
        // Picker value 10 shows as 27, and that is what gets stored as the maximum age.
        assertEquals(27, AppHelper().getInt(app, "SEARCH_PARAM_MAX_AGE"))
        // The search started by saving must finish before a new user is added.
        settle("the search with the new settings") { list.listViewModel.searchState.value as? app.model.Result.Idle }
        // 0.0081 degrees of latitude is about 0.9 km at roughly 111 km per degree, so the card
        // ends in 900m. At 26 this user fits the new range, while the 28-year-old is over the
        // maximum of 27.
        user("Mai", 1, 26).apply { latitude = 35.0081; longitude = 135.0 }
        // search(0) reruns the search directly, and the balance below shows it charged nothing.
        list.listViewModel.search(0)
        names(list, listOf("Mai"))
        assertTrue("0.9 km away, in metres", row(list, 0).userInfoText.text.endsWith(" 900m"))
        // Still 5: only the settings save was charged.
        assertEquals(5, me.point)
    }

    /** Without enough points the search is refused and the point-error dialog offers the purchase. */
    @Test
    fun searchWithoutEnoughPointsOffersThePurchase() {
        // 5 points is below the 10-point search, so the point-error dialog opens and the balance
        // stays the same.
        me.point = 5
        val (activity, list) = searchList()
        names(list, listOf("Ken"))
        (list.binding as app.binding.FragmentMainBinding).bannerLayout.performClick()
        val settings = searchSettings(activity)
        (settings.binding as SearchSettingsBinding).heightRangeText.performClick()

        activity.shown<ActivityAlertDialogFragment>()
        assertEquals(5, me.point)
    }

    @Test
    fun emptyResultShowsAnEmptyList() {
        // No user is aged 60 to 70, so the result is empty.
        AppHelper().putInt(app, "SEARCH_PARAM_MIN_AGE", 60)
        AppHelper().putInt(app, "SEARCH_PARAM_MAX_AGE", 70)
        val (_, list) = searchList()
        // searchResults stays null until a search returns, so the empty check cannot pass before
        // any search has run.
        settle("search done") { list.listViewModel.searchResults.value }
        names(list, emptyList())
    }

    /** A user without a profile sees the provisional list; any tap asks for the profile and opens it. */
    @Test
    fun provisionalSearchAsksForTheProfile() {
        backend.endLinesAt("users/provisionalSearch")
        // Both the stored USER_REGIST_CD and the server's registCd are 1, so the search tab opens
        // the provisional list instead.
        AppHelper().putInt(app, "USER_REGIST_CD", 1)
        me.registCd = 1
        val activity = startMain()
        activity.shown<MyPageFragment>()
        activity.binding.menuRight.performClick()
        val list = activity.shown<ProvisionalSearchFragment>()
        // The provisional list holds three entries, where the filtered search showed one.
        settle("three users") { list.searchListAdapter.items.takeIf { it.size == 3 } }
        val recycler: RecyclerView = list.requireView().findViewById<RecyclerView>(net.mivalix.R.id.recyclerView)!!

        // A pull on the list starts its refresh.
        val refresh = list.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(net.mivalix.R.id.swipeRefreshLayout)!!
        // A downward drag from y 10 to 900, released there, pulls far enough to start the refresh.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f)) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        }
        assertEquals(true, refresh.isRefreshing)
        // Any card tap asks for the profile, and the dialog's title text opens the basic profile
        // editor.
        recycler.row<app.ui.list.SearchResultAdapter.SearchResultViewHolder>(0).binding.card.performClick()

        val dialog = activity.shown<ActivityAlertDialogFragment>()
        (androidx.databinding.DataBindingUtil.getBinding<app.binding.TextPairBinding>(dialog.requireView())!!).titleText.performClick()
        activity.shown<MyProfileFragment>()
    }
}
