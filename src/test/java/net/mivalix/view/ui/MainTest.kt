/*
 * Runs MainActivity for a registered, logged-in account against the local backend and follows each
 * feature to the screen or stored value it should produce. The current screen is the fragment held
 * by R.id.container, the news window the one in R.id.frontContainer, and settle waits out results
 * that depend on a server reply. Server state set before a start, such as an unread message or the
 * news flag, decides what the activity shows. The server's own records, such as messages read or
 * the stored push token, are checked afterwards. Pushes go straight to
 * MessagingService.onMessageReceived through push().
 */
package net.mivalix.view.ui

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import android.app.NotificationManager
import app.profile.MessageFragment
import com.google.firebase.messaging.RemoteMessage
import net.mivalix.MessagingService
import app.binding.MainMenuBinding
import app.profile.FavoriteFragment
import app.profile.InformationFragment
import app.profile.MessageThreadFragment
import app.profile.MyPageFragment
import app.profile.ProvisionalSearchFragment
import app.profile.SearchListFragment
import app.profile.TutorialFragment
import app.profile.WebViewFragment2
import app.logIn
import app.settle
import app.shown
import app.startBackend
import app.startMain
import app.startMainController
import app.startMyPage
import app.texts
import app.startedIntent
import app.util.AppHelper
import com.google.android.gms.location.LocationResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendServer

@RunWith(RobolectricTestRunner::class)
class MainTest {
    private lateinit var backend: BackendServer
    private lateinit var account: BackendServer.Account
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = startBackend()
        account = backend.addAccount("device", 2).apply {
            nickname = "Hana"
            sex = 1
        }
        logIn(account)
    }

    @After
    fun tearDown() = backend.stop()

    /** Starts the app as the user does and follows it into MainActivity. */
    private fun MainActivity.top(): Fragment? = supportFragmentManager.findFragmentById(net.mivalix.R.id.container)

    @Test
    fun firstLogInWritesSearchDefaultsAndShowsTheTutorial() {
        // Mode 0 is private mode; commit writes at once, so startMain already sees this as the
        // first log-in.
        app.getSharedPreferences("app_preferences", 0).edit().remove("IS_SHOWED_TUTORIAL").commit()
        val activity = startMain()
        val tutorial = activity.shown<TutorialFragment>()
        // Expected defaults are sex 1 and order 1, which users/search reads as latest log-in
        // first.
        assertEquals(1, AppHelper().getInt(app, "SEARCH_PARAM_SEX"))
        assertEquals(1, AppHelper().getInt(app, "SEARCH_PARAM_ORDER"))

        val web = tutorial.binding.webView
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "app://viewType=1")
        activity.shown<MyPageFragment>()
    }

    /** A later log-in opens my page with the user's name; each menu entry opens its screen. */
    @Test
    fun laterLogInOpensMyPageWhoseMenuOpensTheScreens() {
        val activity = startMain()
        val page = activity.shown<MyPageFragment>()
        val menu = page.binding as MainMenuBinding
        // The nickname is the first field of users/getLoginUserData, so the title stays unset
        // until that reply is shown.
        settle("the nickname") { menu.titleText.text.toString().takeIf { it == "Hana" } }

        // Each menu view with the simple class name of the fragment it should put in
        // R.id.container.
        val entries = listOf(menu.iconLeft to "HelpListFragment", menu.homeLayout to "InformationThreadFragment",
            menu.profileLayout to "MyProfileFragment", menu.infoLayout to "ModifyProfileFragment",
            menu.settingsLayout to "SettingFragment", menu.initialLayout to "BillingFragment")
        for ((entry, screen) in entries) {
            entry.performClick()
            assertEquals(screen, settle(screen) { activity.top()?.javaClass?.simpleName?.takeIf { it == screen } })
            activity.supportFragmentManager.popBackStackImmediate()
            activity.shown<MyPageFragment>()
        }
    }

    /** The footer tabs open their lists and highlight themselves; back returns to my page. */
    @Test
    fun footerTabsOpenTheirListsAndBackReturns() {
        val activity = startMain()
        activity.shown<MyPageFragment>()
        val tabs = listOf(activity.binding.menuRight to SearchListFragment::class.java,
            activity.binding.menuCenter to FavoriteFragment::class.java, activity.binding.menuLeft to MessageThreadFragment::class.java)
        for ((tab, screen) in tabs) {
            tab.performClick()
            settle(screen.simpleName) { activity.top()?.takeIf { screen.isInstance(it) && it.isResumed } }
            assertEquals(activity.getColor(net.mivalix.R.color.purple4), (tab.background as ColorDrawable).color)
        }
        // The loop ends on menuLeft, so menuRight, tapped first, has lost its highlight.
        assertEquals(Color.TRANSPARENT, (activity.binding.menuRight.background as ColorDrawable).color)

        // Back walks the tab history: once from messages to favourites, then twice more past the
        // search list to my page.
        activity.handleBackNavigation()
        settle("back") { activity.top() as? FavoriteFragment }
        repeat(2) { activity.handleBackNavigation() }
        settle("my page") { activity.top() as? MyPageFragment }
        assertEquals(Color.TRANSPARENT, (activity.binding.menuCenter.background as ColorDrawable).color)
    }

    @Test
    fun unregisteredUserSearchesProvisionally() {
        val activity = startMain()
        activity.shown<MyPageFragment>()
        // Registration code 1 is an account activated again without a profile; for it the search
        // tab leads to the provisional search.
        AppHelper().putInt(app, "USER_REGIST_CD", 1)
        activity.binding.menuRight.performClick()
        settle("provisional search") { activity.top() as? ProvisionalSearchFragment }
    }

    /** An unread message lights the badge; once the chat has read it, the badge goes out. */
    @Test
    fun unreadBadgeFollowsTheServer() {
        val ken = backend.addAccount("other", 2).apply { nickname = "Ken" }
        // A type 2 message to this account, unread, which messages/getSeparateUnreadCount counts.
        backend.send(ken.id, account.id, "Hi")
        val activity = startMyPage()
        settle("badge on") { activity.binding.iconView.takeIf { it.visibility == View.VISIBLE } }

        activity.showPageFragment(0, ken.id)
        // messages/getMessage marks the messages addressed to this account as read when the thread
        // is fetched.
        settle("read") { backend.messages.single().takeIf { it.read } }
        // The count is asked for again; unread() now finds no unread message, so the badge should
        // go.
        activity.mainViewModel.getUnreadCount()
        settle("badge off") { activity.binding.iconView.takeIf { it.visibility == View.GONE } }
    }

    @Test
    fun searchListShowsTheCampaignBanner() {
        val activity = startMain()
        activity.shown<MyPageFragment>()
        activity.binding.menuRight.performClick()
        val list = activity.shown<SearchListFragment>()
        val web: WebView = list.binding.webView
        // The address campaigns/getCampaignBanner returns; the server answers any pages/ address
        // with a small HTML page.
        assertEquals(backend.baseUrl() + "pages/campaign", settle("the banner") { shadowOf(web).lastLoadedUrl })
    }

    @Test
    fun newsWindowOpensOverTheScreenAndItsLinkLeaves() {
        // articles/checkInformations answers 1 once and clears the flag, so this assertion proves
        // the check was made.
        account.newsWindow = true
        val activity = startMain()
        val window = settle("news window") {
            activity.supportFragmentManager.findFragmentById(net.mivalix.R.id.frontContainer) as? WebViewFragment2
        }
        assertEquals("reported once", false, account.newsWindow)
        val web = window.requireView().findViewById<WebView>(net.mivalix.R.id.webView)
        // The window's WebView must load no http content inside an https page.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web!!.settings.mixedContentMode)
        // Acts as if the page followed a link; it is expected to leave through a view intent and
        // close the window.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://news.example/1")

        assertEquals("https://news.example/1", startedIntent().dataString)
        settle("window closed") { activity.supportFragmentManager.findFragmentById(net.mivalix.R.id.frontContainer) == null }
    }

    /** "Update location": the prompt, then the fix the location service delivers is saved and announced. */
    @Test
    fun updateLocationSavesTheFixAndSaysSo() {
        val activity = startMain()
        val menu = activity.shown<MyPageFragment>().binding as MainMenuBinding
        menu.locationLayout.performClick()
        val request = settle("the prompt") { shadowOf(activity).lastRequestedPermission }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // 0 and -1 are Android's granted and denied results, one per requested permission in
        // order; the grant above lets later permission checks pass.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0, -1))

        val fix = Location("fused").apply { latitude = 35.68; longitude = 139.76 }
        // The fix goes straight into the activity's callback, as the fused provider would deliver
        // it.
        activity.locationCallback.onLocationResult(LocationResult.create(listOf(fix)))

        assertEquals("35.68", AppHelper().getString(app, "USER_LATITUDE"))
        assertEquals("139.76", AppHelper().getString(app, "USER_LONGITUDE"))
        val said = activity.getString(net.mivalix.R.string.text_snackbar_location_update)
        settle("the snackbar") { activity.binding.snackbarLayout.takeIf { texts(it).contains(said) } }
    }

    /** The push token is registered; a notice pushed while the app runs shows a snackbar that opens it, on the screen as it stands after a turn. */
    @Test
    fun pushTokenIsRegisteredAndANoticeSnackbarOpensTheNotice() {
        val main = startMainController()
        // Kept after recreate to check that this instance has stopped receiving broadcasts.
        val turned = main.get()
        // Empty until the app has sent a token through users/registNotification.
        settle("token") { account.notificationToken.takeIf { it.isNotEmpty() } }
        // recreate replaces the activity as a configuration change does; the new instance must
        // listen for pushes in its place.
        val activity = main.recreate().get()

        // Type 3 is an operator notice, which the running app shows as a snackbar with an action.
        push("message" to "Maintenance tonight", "message_id" to "7", "type" to "3")
        settle("snackbar") { activity.binding.snackbarLayout.takeIf { texts(it).any { t -> t.contains("Maintenance tonight") } } }
        // LocalBroadcastManager keeps its registered receivers as keys of this private map, read
        // here by reflection.
        val listening = androidx.localbroadcastmanager.content.LocalBroadcastManager::class.java.getDeclaredField("mReceivers")
            .apply { isAccessible = true }.get(androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app)) as Map<*, *>
        assertEquals("the turned-away screen no longer listens", false, turned.notificationReceiver in listening)
        val action = settle("action") { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)?.takeIf { it.visibility == View.VISIBLE } }
        action.performClick()
        activity.shown<InformationFragment>()
    }

    @Test
    fun pushOfAnotherTypeShowsNothing() {
        val activity = startMain()
        push("message" to "x", "message_id" to "7", "type" to "1")
        // Runs the posted work so any snackbar would exist by now.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text))
    }

    /** A push arrives, as the push service hands it to the app. */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.setupService(MessagingService::class.java).onMessageReceived(RemoteMessage(mapOf(*data)))

    /** With the app in the background a push becomes a notification; its tap starts the app, which opens the message. */
    @Test
    fun notificationTapOpensTheMessageThroughTheStart() {
        // Run first so the intent it starts is the one MainActivity is built with; pausing and
        // stopping then puts the app in the background.
        Robolectric.buildActivity(StartupActivity::class.java).setup()
        Robolectric.buildActivity(MainActivity::class.java, startedIntent()).setup().pause().stop()
        push("message" to "Hello", "message_id" to "5", "type" to "2")
        val manager = app.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(StartupActivity::class.java.name, tap.component?.className)

        Robolectric.buildActivity(StartupActivity::class.java, tap).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, startedIntent()).setup().get()
        val chat = main.shown<MessageFragment>()
        // The push's message_id, 5, reaches the chat as ARG_MESSAGE_ID.
        assertEquals(5, chat.requireArguments().getInt("ARG_MESSAGE_ID"))
    }
}
