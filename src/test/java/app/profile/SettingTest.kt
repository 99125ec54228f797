/*
 * Drives the settings screen of a logged-in user against the local backend. setUp makes a
 * registered account and logs it in. settingsRow then opens my page, taps its settings entry and
 * taps one row of the settings list by its position: row 0 reaches the terms, row 3 e-mail
 * registration and row 4 the takeover form. The form tests also read the server's request log,
 * which records each method and address with its query, to show that the password is never part of
 * a URL.
 */
package app.profile

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.alert
import app.binding.MainMenuBinding
import app.binding.SignInBinding
import app.logIn
import app.replyOnce
import app.row
import app.settle
import app.shown
import app.startBackend
import app.startMain
import app.startedIntent
import app.ui.list.SettingAdapter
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
class SettingTest {
    private lateinit var backend: BackendServer
    private lateinit var me: BackendServer.Account
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = startBackend()
        me = backend.addAccount("device", 2).apply { nickname = "Hana"; sex = 1 }
        logIn(me)
    }

    @After
    fun tearDown() = backend.stop()

    /** Opens the settings from my page and taps the given row. */
    private fun settingsRow(row: Int): MainActivity {
        val activity = startMain()
        (activity.shown<MyPageFragment>().binding as MainMenuBinding).settingsLayout.performClick()
        val settings = activity.shown<SettingFragment>()
        assertEquals("the list is not covered", View.GONE, activity.binding.progressView.visibility)
        val recycler = settings.requireView().findViewById<RecyclerView>(net.mivalix.R.id.recyclerView)!!
        // Rows are picked by adapter position, so a change in the order of the settings list sends
        // these tests to other screens.
        recycler.row<SettingAdapter.SettingViewHolder>(row).binding.container.performClick()
        return activity
    }

    @Test
    fun settingsOpenTheTermsFromTheServer() {
        val activity = settingsRow(0)
        val article = activity.shown<ArticleFragment>()
        // Gives null until the content starts with the server's type 0 article, whose text begins
        // with Terms of use.
        settle("the terms") { article.requireView().findViewById<android.widget.TextView>(net.mivalix.R.id.content)?.text?.toString()?.takeIf { it.startsWith("Terms of use") } }
    }

    /** Account takeover: the e-mail and password of an account make this device that account after a restart; a refusal without its text shows the common error. */
    @Test
    fun takeoverRestartsTheAppAsTheOtherAccount() {
        // Holds the address and password that users/succeed compares; its id is what the UID
        // setting must become.
        val old = backend.addAccount("old phone", 2).apply { nickname = "Hana2"; mailAddress = "hana@example.com"; password = "secret" }
        val activity = settingsRow(4)
        val form = DataBindingUtil.getBinding<SignInBinding>(activity.shown<SucceedFragment>().requireView())!!
        // The submit button is the third child of the password field's parent, so this depends on
        // the layout's child order.
        val submit = (form.secondEditText.parent as android.view.ViewGroup).getChildAt(2)
        form.firstEditText.setText("hana@example.com")
        form.secondEditText.setText("wrong")
        backend.replyOnce("users/succeed", "FAILED")
        submit.performClick()
        assertEquals(activity.getString(net.mivalix.R.string.error_common), alert(activity).messageText.text.toString())
        alert(activity).okButton.performClick()
        // Now the users/succeed route itself answers, and its FAILED reply carries its own message
        // text.
        submit.performClick()
        assertEquals("The e-mail address or the password is wrong.", alert(activity).messageText.text.toString())
        assertEquals(me.id.toString(), AppHelper().getString(app, "UID"))
        alert(activity).okButton.performClick()

        form.secondEditText.setText("secret")
        submit.performClick()
        // The UID changes only after users/succeed has matched both address and password.
        settle("taken over") { AppHelper().getString(app, "UID").takeIf { it == old.id.toString() } }
        alert(activity).okButton.performClick()
        assertEquals(StartupActivity::class.java.name, startedIntent().component?.className)
        assertEquals(2, AppHelper().getInt(app, "USER_REGIST_CD"))
        assertTrue(backend.requests.none { it.contains("password") })
    }

    @Test
    fun emailAndPasswordAreRegistered() {
        val activity = settingsRow(3)
        val form = DataBindingUtil.getBinding<app.binding.LoginFragmentBinding>(activity.shown<RegisterEmailFragment>().requireView())!!
        form.edtAccount.setText("hana@example.com")
        form.edtPassword.setText("secret")
        (form.edtPassword.parent as android.view.ViewGroup).getChildAt(2).performClick()
        // Accepted because the address holds @ and the password has at least 4 characters;
        // otherwise the route answers FAILED with its message.
        assertEquals(activity.getString(net.mivalix.R.string.dialog_register_email_result), alert(activity).titleText.text.toString())
        assertEquals("hana@example.com", me.mailAddress)
        assertTrue(backend.requests.none { it.contains("password") })
    }
}
