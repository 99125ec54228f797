/*
 * Lists the user's message threads and deletes one after a long click and a confirmation.
 * onCreateView wires the adapter, the delete-result listener and the main activity's tab, progress
 * and user-data calls. onViewCreated observes the thread list, the load and delete state and the
 * shared status message, then requests the threads. The thread to delete is held in filter: the
 * long click sets it and the "KEY_DELETE" result reads it. A successful deletion shows a notice
 * and reloads the list.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.WebBannerBaseBinding
import app.dialog.ConfirmDialogFragment
import app.ui.list.MessageThreadListAdapter
import app.model.MessageThread
import app.model.MessageDeleted
import app.model.Result
import app.dialog.AlertDialogFragment
import net.mivalix.R
import net.mivalix.view.ui.MainActivity
import app.viewmodel.MainViewModel
import app.viewmodel.MessageViewModel

class MessageThreadFragment : Fragment() {
    companion object {
        private const val KEY_FILTER = "KEY_FILTER"
    }

    lateinit var binding: WebBannerBaseBinding
    val listViewModel by viewModels<MessageViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    @JvmField
    var filter = MessageThread()
    @JvmField
    var messageThreadAdapter: MessageThreadListAdapter? = null
    private lateinit var adapter: ThreadAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<WebBannerBaseBinding>(inflater, R.layout.fragment_message_thread, container, false).apply {
            onRefresh()
            // Requires the host to be MainActivity; the cast throws for any other activity.
            activity = this@MessageThreadFragment.activity as MainActivity
        }
        // Present only after recreation; on first creation filter keeps its empty default.
        savedInstanceState?.getSerializable(KEY_FILTER)?.let { filter = it as MessageThread }

        // The thread chosen by a long click is deleted once the confirmation dialog reports back
        setFragmentResultListener("KEY_DELETE") { _, _ ->
            listViewModel.deleteMessage(filter)
        }

        (activity as MainActivity).apply {
            updateTabHighlight(3)
            // This progress view is hidden by the uiState observer once a state other than Loading
            // arrives.
            showProgressView()
            fetchUserData()
        }
        mainViewModel.getUnreadCount()

        adapter = ThreadAdapter(binding)
        messageThreadAdapter = adapter
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // Declares that the RecyclerView's own size does not change with the adapter contents.
        binding.recyclerView.setHasFixedSize(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with (listViewModel) {
            messageThreads.observe(viewLifecycleOwner, ChangeObserver(this@MessageThreadFragment, 0))

            uiState.observe(viewLifecycleOwner) { state ->
                val mainActivity = requireActivity() as MainActivity
                // Every state other than Loading hides the progress view, including successes that
                // are not deletions.
                if (state is Result.Loading) mainActivity.showProgressView() else mainActivity.hideProgressView()
                // A deleted thread is confirmed and the list reloaded; an error is shown.
                if (state is Result.Success && state.model is MessageDeleted) {
                    AlertDialogFragment.newInstance(getString(R.string.dialog_delete_message_result)).show(parentFragmentManager, "")
                    // The reload reports its own states back through this same observer.
                    getMessageThreads()
                } else if (state is Result.Failure) {
                    AlertDialogFragment.newInstance(state.error.message).show(parentFragmentManager, "")
                }
            }
        }

        mainViewModel.apply {
            statusMessage.observe(viewLifecycleOwner) { message ->
                if (message.isNotEmpty())
                    listViewModel.getMessageThreads()
            }
        }

        // Requested after all observers are registered, so its results reach them.
        listViewModel.getMessageThreads()
    }

    /** A screen recreated while the confirmation is open still deletes the thread it asks about. */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_FILTER, filter)
    }

    /**
     *  メッセージスレッド一覧画面のアダプタークラス
     */
    private inner class ThreadAdapter(private val binding: WebBannerBaseBinding)
        : MessageThreadListAdapter() {

        // タップされたアイテムをActivityへ処理依頼する
        override fun onThreadClick(p: MessageThread) {
            // Inside with(binding), activity resolves to the binding's activity variable set in
            // onCreateView; that activity opens the thread by message id and user id.
            with(binding) {
                (activity as MainActivity).showPageFragment(p.messageId, p.userId)
            }
        }

        override fun onThreadLongClick(p: MessageThread): Boolean {
            // Stored before the dialog opens, because the KEY_DELETE listener reads filter when
            // the result comes back.
            filter = p
            ConfirmDialogFragment.newInstance("KEY_DELETE",
                getString(R.string.dialog_title_confirm_delete),
                getString(R.string.dialog_confirm_delete_message)
            ).show(parentFragmentManager, "")
            // Reports the long click as handled.
            return true
        }
    }

}
