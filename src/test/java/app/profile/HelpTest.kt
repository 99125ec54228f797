package app.profile

import android.view.View
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.alert
import app.binding.MainMenuBinding
import app.binding.ReportFormBinding
import app.logIn
import app.replyOnce
import app.row
import app.settle
import app.shown
import app.startBackend
import app.startMain
import app.startMyPage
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
class HelpTest {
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

    /** Starts the app and opens the help list from my page. */
    private fun help(): Pair<MainActivity, HelpListFragment> {
        val activity = startMain()
        (activity.shown<MyPageFragment>().binding as MainMenuBinding).iconLeft.performClick()
        return activity to activity.shown()
    }

    /** An entry opens its text; its back icon returns to the list. */
    @Test
    fun helpEntryOpensItsText() {
        val (activity, list) = help()
        val recycler = list.requireView().findViewById<RecyclerView>(net.mivalix.R.id.recyclerView)!!
        settle("the entries") { recycler.adapter?.itemCount?.takeIf { it == 2 } }
        recycler.row<SettingAdapter.SettingViewHolder>(1).binding.container.performClick()
        val detail = activity.shown<HelpDetailFragment>()
        assertEquals("ヘルプ画面の「退会」から手続きできます。", detail.requireView().findViewById<android.widget.TextView>(net.mivalix.R.id.content)!!.text.toString())

        DataBindingUtil.getBinding<app.binding.ContentBinding>(detail.requireView())!!.mboundView1.performClick()
        settle("back to the list") { detail.takeIf { !it.isAdded } }
    }

    /** An inquiry reaches the operator; an empty one is not sent. */
    @Test
    fun inquiryIsSent() {
        val (activity, list) = help()
        (list.requireView() as android.view.ViewGroup).getChildAt(2).performClick()
        val inquiry = activity.shown<InquiryFragment>()
        val send = (inquiry.binding.inquiry.parent.parent.parent as android.view.ViewGroup).getChildAt(2)
        send.performClick()
        assertTrue(backend.inquiries.isEmpty())

        inquiry.binding.inquiry.setText("The search is slow.")
        send.performClick()
        assertEquals(activity.getString(net.mivalix.R.string.dialog_inquiry_result), alert(activity).messageText.text.toString())
        assertEquals(listOf("${me.id}: The search is slow."), backend.inquiries)
    }

    /**
     * Leaving: a reason from the server (its reply may open with a blank line), confirm (a refusal without its text shows the
     * common error), the profile is gone and the app ends; the next start is an unregistered user's.
     */
    @Test
    fun secessionRemovesTheAccountAndEndsTheApp() {
        val options = backend.routes.getValue("secessions/getOptions")
        backend.routes["secessions/getOptions"] = java.util.function.Function { "\n" + options.apply(it) }
        backend.replyOnce("secessions/execute", "FAILED")
        val (activity, list) = help()
        (list.requireView() as android.view.ViewGroup).getChildAt(3).performClick()
        val secession = activity.shown<SecessionFragment>()
        val form = DataBindingUtil.getBinding<ReportFormBinding>(secession.requireView())!!
        val spinner: Spinner = form.spinner
        settle("the reasons") { spinner.adapter?.count?.takeIf { it == 2 } }
        spinner.setSelection(1)
        settle("reason chosen") { secession.selectedIndex.takeIf { it == 2 } }
        form.textLeft.performClick()
        form.textStatus.performClick()
        assertEquals(activity.getString(net.mivalix.R.string.error_common), alert(activity).messageText.text.toString())
        alert(activity).okButton.performClick()
        form.textStatus.performClick()

        alert(activity).okButton.performClick()
        assertEquals(1 to "", me.registCd to me.nickname)
        assertTrue(activity.isFinishing)
        startMyPage()
    }
}
