/*
 * Checks what StartupActivity decides before the main screen, against the local backend.
 * registered() makes a registered server account and writes its UID and registration code 2 into
 * AppHelper's stored values, as a returning user would have them. The refusal test leaves them
 * out, so the device has no account and inspects/inspectStartUp decides. Each test builds a fresh
 * StartupActivity and reads the intent it started or the alert it shows.
 */
package app.profile

import android.content.Intent
import app.alert
import app.endLinesAt
import app.startBackend
import app.startedIntent
import app.util.AppHelper
import net.mivalix.view.ui.MainActivity
import net.mivalix.view.ui.StartupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendServer

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.stop()

    private fun registered(): BackendServer.Account {
        val app = RuntimeEnvironment.getApplication()
        val account = backend.addAccount("device", 2)
        AppHelper().putString(app, "UID", account.id.toString())
        AppHelper().putInt(app, "USER_REGIST_CD", 2)
        return account
    }

    @Test
    fun registeredUserStartOpensMainActivity() {
        val app = RuntimeEnvironment.getApplication()
        val account = registered()

        Robolectric.buildActivity(StartupActivity::class.java).setup()

        assertEquals(MainActivity::class.java.name, startedIntent().component?.className)
        // users/init draws a new random key on every call, so equality shows the stored key came
        // from this start's reply.
        assertEquals(account.oneTimeKey, AppHelper().getString(app, "ONETIME_KEY"))
    }

    @Test
    fun versionUpShowsItsTextAndOpensTheStore() {
        registered()
        // A non-empty text makes users/checkVersion reply with the text and then the store
        // address.
        backend.versionUpText = "A new version is out."
        backend.storeUrl = "https://store.example/app"
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()

        val alert = alert(activity)
        assertEquals("A new version is out.", alert.titleText.text.toString())
        alert.okButton.performClick()

        val intent = startedIntent()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://store.example/app", intent.dataString)
    }

    @Test
    fun loginBonusIsShownBeforeMainActivity() {
        // users/init sends a bonus after an empty field and then clears it, so it shows at this
        // start only.
        registered().loginBonus = "10 points for today's log-in"
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()

        val alert = alert(activity)
        assertEquals("10 points for today's log-in", alert.titleText.text.toString())
        // Nothing started yet: MainActivity waits until the bonus alert is dismissed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        alert.okButton.performClick()

        assertEquals(MainActivity::class.java.name, startedIntent().component?.className)
    }

    /**
     * Code 1 shows the refusal text and ends the app; code 2 sends the user to another app's page,
     * code 3 to this app's. Replies whose lines end with a newline, and a row without its address, are read as well.
     */
    @Test
    fun refusedInspectionOpensRegistrationDenied() {
        backend.endLinesAt("inspects/inspectImageList", "inspects/inspectOtherTransition", "inspects/inspectSelfTransition")
        // The added row has only a package name; the message and address expected below still come
        // from the row after it.
        backend.otherApps = arrayOf(arrayOf("org.example.gone"), *backend.otherApps)
        backend.startUpInspectCd = 1
        val refused = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        val text = alert(refused)
        assertTrue(refused.supportFragmentManager.fragments.any { it is RegistrationDeniedFragment })
        assertEquals(backend.refusalText, text.messageText.text.toString())
        text.okButton.performClick()
        assertTrue(refused.isFinishing)

        // Every launch asks the same server, so changing the code between launches is enough.
        backend.startUpInspectCd = 2
        val sent = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        val app = alert(sent)
        assertEquals("Please try our other app.", app.messageText.text.toString())
        app.okButton.performClick()
        // The third field of the otherApps row; the selfApps row gives the address checked last.
        assertEquals("https://apps.example/other", startedIntent().dataString)

        backend.startUpInspectCd = 3
        val self = alert(Robolectric.buildActivity(StartupActivity::class.java).setup().get())
        assertEquals("Please install the latest version.", self.messageText.text.toString())
        self.okButton.performClick()
        assertEquals("https://apps.example/self", startedIntent().dataString)
    }
}
