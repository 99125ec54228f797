package app.profile

import android.os.Looper
import app.api.ApiClient
import app.util.AppHelper
import net.mivalix.view.ui.MainActivity
import net.mivalix.view.ui.StartupActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
        backend = BackendServer.start()
        ApiClient.instance = null
    }

    @After
    fun tearDown() = backend.stop()

    /** Runs the main looper until an activity is started or the time is up. */
    private fun startedActivity(): String? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(25)
        }
        return null
    }

    @Test
    fun registeredUserStartOpensMainActivity() {
        val app = RuntimeEnvironment.getApplication()
        val account = backend.addAccount("device", 2)
        AppHelper().putString(app, "UID", account.id.toString())
        AppHelper().putInt(app, "USER_REGIST_CD", 2)

        Robolectric.buildActivity(StartupActivity::class.java).setup()

        assertEquals(MainActivity::class.java.name, startedActivity())
        assertEquals(account.oneTimeKey, AppHelper().getString(app, "ONETIME_KEY"))
    }
}
