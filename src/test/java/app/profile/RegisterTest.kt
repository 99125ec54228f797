/*
 * Runs a first start of the app with no account logged in, from the agreement screens to one of
 * three endings: the main screen, a refusal, or a takeover of an existing account. form clicks
 * through both agreements and returns the registration form. fill then enters each field, and the
 * submit tap is followed by a location prompt that denyLocation refuses. Results are read from the
 * activity the app starts next, from the single account the backend holds and from the stored
 * preferences.
 */
package app.profile

import android.content.pm.PackageManager
import android.widget.TextView
import app.alert
import app.binding.AgreementBinding
import app.binding.ImageSearchBinding
import app.binding.SpinnerFormBinding
import app.settle
import app.shown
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
class RegisterTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.stop()

    /** A first start up to the registration form: the terms, then the privacy policy, each agreed to. */
    private fun form(activity: StartupActivity): RegisterFragment {
        // Codes 0 and 1 are the two agreement articles, in order; each must be resumed before it
        // is tapped.
        for (code in 0..1) {
            val agreement = settle("agreement $code") {
                activity.supportFragmentManager.fragments.filterIsInstance<AgreementFragment>().firstOrNull { it.articleCd == code && it.isResumed }
            }
            val binding = agreement.binding as AgreementBinding
            // Tapping next before agreeing must leave the agreement as the top fragment.
            binding.secondText.performClick()
            assertEquals("next only after agreeing", agreement, activity.supportFragmentManager.fragments.last())
            // mboundView1 is the agree control, after which next moves on.
            binding.mboundView1.performClick()
            binding.secondText.performClick()
        }
        // shown's type is inferred from the return type, so this also asserts that the form is
        // showing.
        return activity.shown()
    }

    /** Fills the form as a user would: gender, nickname, age (list default), prefecture and its first city. */
    private fun fill(binding: SpinnerFormBinding, nickname: String) {
        // messageView selects the gender; with this tap the account ends up with sex 0.
        binding.messageView.performClick()
        binding.input.setText(nickname)
        // Choosing a prefecture loads its cities; the block yields only once the city adapter has
        // entries.
        binding.spnThird.setSelection(13)
        settle("the cities") { binding.spnSecond.adapter?.takeIf { it.count > 0 } }
        binding.spnSecond.setSelection(1)
    }

    /** The user refuses the location prompt. */
    private fun denyLocation(activity: StartupActivity) {
        val request = settle("the location prompt") { shadowOf(activity).lastRequestedPermission }
        // Every requested permission is answered as denied, with one result per permission, and
        // registration still goes on.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
    }

    @Test
    fun newUserRegistersAndReachesMainActivity() {
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        val binding = form(activity).binding
        fill(binding, "Hana")
        (binding as app.binding.ProfileFormBindingImpl).submitButton.performClick()
        denyLocation(activity)

        assertEquals(MainActivity::class.java.name, startedIntent().component?.className)
        // Exactly one account exists, created at startup before the form; the submit completes
        // that account.
        val account = backend.accounts.values.single()
        // A successful registration sets registCd to 2, while a refused form leaves it at 0.
        assertEquals(2, account.registCd)
        assertEquals("Hana", account.nickname)
        assertEquals(0, account.sex)
        // 40 is the age list's default, which fill never changes.
        assertEquals(40, account.age)
        assertEquals("日本, 東京都, 北区", account.address)
    }

    /** Each missing field is named in one alert and nothing is sent. */
    @Test
    fun incompleteFormIsRefusedWithItsMessages() {
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        val binding = form(activity).binding
        (binding as app.binding.ProfileFormBindingImpl).submitButton.performClick()

        val text = alert(activity).messageText.text.toString()
        val app = RuntimeEnvironment.getApplication()
        for (id in listOf(net.mivalix.R.string.error_empty_sex, net.mivalix.R.string.error_empty_nick_name, net.mivalix.R.string.error_empty_address)) {
            assertTrue(text, text.contains(app.getString(id)))
        }
        // A refused form never reaches the location prompt.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals(0, backend.accounts.values.single().registCd)
    }

    @Test
    fun refusedRegistrationOpensRegistrationDenied() {
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        val form = form(activity)
        // Setting inspectCd to 1 on the server account before submitting makes the registration
        // refused.
        backend.accounts.values.single().inspectCd = 1
        fill(form.binding, "Hana")
        (form.binding as app.binding.ProfileFormBindingImpl).submitButton.performClick()
        denyLocation(activity)

        activity.shown<RegistrationDeniedFragment>()
        // The alert shows the backend's refusal text verbatim.
        assertEquals(backend.refusalText, alert(activity).messageText.text.toString())
    }

    /** Job 3 from the start: the entry screen's takeover link, e-mail and password, then the restarted app is logged in as that account. */
    @Test
    fun takeoverFromTheEntryScreen() {
        val old = backend.addAccount("old phone", 2).apply { mailAddress = "hana@example.com"; password = "secret" }
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        // The first resumed agreement screen carries the takeover link.
        val entry = settle("the entry") { activity.supportFragmentManager.fragments.filterIsInstance<AgreementFragment>().firstOrNull { it.isResumed } }
        entry.requireView().findViewById<TextView>(net.mivalix.R.id.takeover)!!.performClick()
        val form: ImageSearchBinding = activity.shown<RegistrationSucceedFragment>().binding
        form.firstEditText.setText("hana@example.com")
        form.secondEditText.setText("secret")
        (form.secondEditText.parent as android.view.ViewGroup).getChildAt(4).performClick()

        // The takeover restarts the startup activity and stores the old account's id as UID.
        assertEquals(StartupActivity::class.java.name, startedIntent().component?.className)
        assertEquals(old.id.toString(), AppHelper().getString(RuntimeEnvironment.getApplication(), "UID"))
        // A second startup activity follows the restart; it goes to the main screen and stores the
        // old account's one-time key.
        Robolectric.buildActivity(StartupActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, startedIntent().component?.className)
        assertEquals(old.oneTimeKey, AppHelper().getString(RuntimeEnvironment.getApplication(), "ONETIME_KEY"))
    }
}
