package app.profile

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConfirmDialogBindingBase
import app.dialog.ActivityAlertDialogFragment
import app.dialog.ConfirmDialogFragment
import app.alert
import app.endLinesAt
import app.logIn
import app.row
import app.settle
import app.shown
import app.startBackend
import app.startMainController
import app.startMyPage
import app.startedIntent
import app.ui.list.MessageThreadAdapter
import app.ui.list.MessageThreadListAdapter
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
class MessageTest {
    private lateinit var backend: BackendServer
    private lateinit var me: BackendServer.Account
    private lateinit var ken: BackendServer.Account
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = startBackend()
        me = backend.addAccount("device", 2).apply { nickname = "Hana"; sex = 1; age = 30; point = 100 }
        ken = backend.addAccount("other", 2).apply { nickname = "Ken"; age = 31 }
        logIn(me)
    }

    @After
    fun tearDown() = backend.stop()

    /** The messages tab lists the threads; a row opens the chat. */
    private fun threads(activity: MainActivity, count: Int): RecyclerView {
        activity.binding.menuLeft.performClick()
        val threads = activity.shown<MessageThreadFragment>()
        val recycler = threads.requireView().findViewById<RecyclerView>(net.mivalix.R.id.recyclerView)!!
        settle("$count threads") { recycler.adapter?.itemCount?.takeIf { it == count } }
        return recycler
    }

    private fun chatLines(chat: MessageFragment, expected: List<String>) =
        settle("the chat $expected") { chat.messageAdapter.items.map { it.message }.takeIf { it == expected } }

    /** Thread and chat lines may end with a newline; a thread line without its fields is passed over. */
    @Test
    fun threadOpensTheChatWhereAReplyReachesTheOtherUser() {
        backend.endLinesAt("messages/getMessage")
        backend.endLinesAt("messages/getAllMessages", tail = "\n7\t2\t${ken.id}\n")
        backend.send(ken.id, me.id, "Hi Hana")
        val activity = startMyPage()
        settle("badge") { activity.binding.iconView.takeIf { it.visibility == View.VISIBLE } }
        val row = threads(activity, 1).row<MessageThreadListAdapter.MessageThreadListHolder>(0)
        assertEquals("Hi Hana", row.binding.messageText.text.toString())
        row.binding.rootLayout.performClick()

        val chat = activity.shown<MessageFragment>()
        chatLines(chat, listOf("Hi Hana"))
        assertTrue(backend.messages.single().read)
        settle("the message point") { chat.pointViewModel.messagePoint.takeIf { it > 0 } }

        chat.binding.messageInput.setText("Hello Ken")
        (chat.binding as app.binding.PostDetailBindingImpl).sendButton.performClick()
        chatLines(chat, listOf("Hello Ken", "Hi Hana"))
        assertEquals(me.id, backend.messages.last().from)
        assertEquals(95, me.point)
    }

    /** A first message from the profile starts a thread; without the points it is not sent. */
    @Test
    fun newChatFromTheProfileAndThePointGate() {
        me.favorites.add(ken.id)
        val activity = startMyPage()
        activity.showPageFragment(0, ken.id)
        val chat = activity.shown<MessageFragment>()
        settle("Ken loaded") { chat.filter.userId.takeIf { it == ken.id } }
        settle("the message point") { chat.pointViewModel.messagePoint.takeIf { it > 0 } }

        me.point = 2
        chat.binding.messageInput.setText("Hello Ken")
        (chat.binding as app.binding.PostDetailBindingImpl).sendButton.performClick()
        activity.shown<ActivityAlertDialogFragment>()
        assertTrue(backend.messages.isEmpty())

        me.point = 100
        activity.supportFragmentManager.fragments.filterIsInstance<ActivityAlertDialogFragment>().forEach { it.dismiss() }
        (chat.binding as app.binding.PostDetailBindingImpl).sendButton.performClick()
        chatLines(chat, listOf("Hello Ken"))
        assertTrue(chat.messageId > 0)
    }

    /** The pressed thread is deleted once confirmed, also when the screen turned while the question was open. */
    @Test
    fun threadIsDeletedAfterConfirmation() {
        val thread = backend.send(ken.id, me.id, "Hi Hana").thread
        val main = startMainController()
        main.get().shown<MyPageFragment>()
        val row = threads(main.get(), 1).row<MessageThreadListAdapter.MessageThreadListHolder>(0)
        row.binding.rootLayout.performLongClick()
        main.get().shown<ConfirmDialogFragment>()
        val activity = main.recreate().get()
        settle("the list again") { activity.shown<MessageThreadFragment>().listViewModel.uiState.value as? app.model.Result.Idle }
        val dialog = activity.shown<ConfirmDialogFragment>()
        DataBindingUtil.getBinding<ConfirmDialogBindingBase>(dialog.requireView())!!.ageText.performClick()
        settle("deleted") { me.deletedThreads.takeIf { it.isNotEmpty() } }
        assertEquals(setOf(thread), me.deletedThreads)
        val recycler = activity.shown<MessageThreadFragment>().requireView().findViewById<RecyclerView>(net.mivalix.R.id.recyclerView)!!
        settle("empty list") { recycler.adapter?.itemCount?.takeIf { it == 0 } }
    }

    /** A notice is deleted once confirmed, also when the screen turned while the question was open; another opens with its text. */
    @Test
    fun noticeOpensWithItsText() {
        backend.notice(me, "Maintenance tonight, see https://news.example/1")
        val old = backend.notice(me, "Old news").thread
        val main = startMainController()
        (main.get().shown<MyPageFragment>().binding as app.binding.MainMenuBinding).homeLayout.performClick()
        var recycler = main.get().shown<InformationThreadFragment>().requireView().findViewById<RecyclerView>(net.mivalix.R.id.recyclerView)!!
        settle("the notices") { recycler.adapter?.itemCount?.takeIf { it == 2 } }
        recycler.row<MessageThreadAdapter.MessageThreadHolder>(0).binding.itemLayout.performLongClick()
        main.get().shown<ConfirmDialogFragment>()
        val activity = main.recreate().get()
        settle("the list again") { activity.shown<InformationThreadFragment>().infoViewModel.uiState.value as? app.model.Result.Idle }
        DataBindingUtil.getBinding<ConfirmDialogBindingBase>(activity.shown<ConfirmDialogFragment>().requireView())!!.ageText.performClick()
        settle("deleted") { me.deletedThreads.takeIf { it == setOf(old) } }

        activity.onBackPressedDispatcher.onBackPressed()
        (activity.shown<MyPageFragment>().binding as app.binding.MainMenuBinding).homeLayout.performClick()
        recycler = activity.shown<InformationThreadFragment>().requireView().findViewById<RecyclerView>(net.mivalix.R.id.recyclerView)!!
        settle("the notice") { recycler.adapter?.itemCount?.takeIf { it == 1 } }
        recycler.row<MessageThreadAdapter.MessageThreadHolder>(0).binding.itemLayout.performClick()

        val notice = activity.shown<InformationFragment>()
        settle("the text") { notice.binding.contentText.text.toString().takeIf { it.startsWith("Maintenance tonight") } }
    }

    /** Report and block from the chat ask first and reach the server; the block leaves the chat. */
    @Test
    fun reportAndBlockFromTheChat() {
        backend.send(ken.id, me.id, "Hi Hana")
        val activity = startMyPage()
        activity.showPageFragment(0, ken.id)
        val chat = activity.shown<MessageFragment>()
        settle("Ken loaded") { chat.filter.userId.takeIf { it == ken.id } }
        val binding = chat.binding as app.binding.PostDetailBindingImpl

        binding.mboundView4.performClick()
        DataBindingUtil.getBinding<ConfirmDialogBindingBase>(activity.shown<ConfirmDialogFragment>().requireView())!!.ageText.performClick()
        settle("reported") { me.reported.takeIf { it.contains(ken.id) } }
        alert(activity).okButton.performClick()

        binding.mboundView3.performClick()
        DataBindingUtil.getBinding<ConfirmDialogBindingBase>(activity.shown<ConfirmDialogFragment>().requireView())!!.ageText.performClick()
        settle("blocked") { me.blocked.takeIf { it.contains(ken.id) } }
        alert(activity).okButton.performClick()
        activity.shown<MyPageFragment>()
    }
}
