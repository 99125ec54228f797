/*
 * Lists message threads vertically, opens a thread's detail screen on tap and deletes a thread
 * after a long press is confirmed. The list and loading state come from the fragment-scoped
 * MessageViewModel, observed in onViewCreated; the activity-scoped MainViewModel is only asked to
 * refresh the unread count. Deletion takes two steps: the long press stores the thread in
 * pendingDeletion and opens a dialog keyed KEY_DELETE, and that key's result listener deletes
 * whatever pendingDeletion holds then.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityRecyclerBaseBinding
import app.dialog.ConfirmDialogFragment
import app.model.MessageThread
import app.model.Result
import app.ui.list.MessageThreadAdapter
import app.viewmodel.MainViewModel
import app.viewmodel.MessageViewModel
import net.mivalix.R
import net.mivalix.view.ui.MainActivity

class InformationThreadFragment : Fragment() {

    private lateinit var binding: ActivityRecyclerBaseBinding
    val infoViewModel: MessageViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    private lateinit var adapter: MessageThreadAdapter
    /**
     * Thread awaiting confirmation; starts as an empty MessageThread and is replaced on each long
     * press.
     */
    @JvmField
    var pendingDeletion = MessageThread()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_information_thread, container, false)
        binding.refreshList()
        binding.activity = activity as MainActivity
        // Restores the remembered thread after recreation; the cast assumes the saved value is a
        // MessageThread.
        savedInstanceState?.getSerializable(KEY_PENDING_DELETION)?.let { pendingDeletion = it as MessageThread }

        // Confirmed deletion from the dialog removes the thread remembered on long click
        setFragmentResultListener(KEY_DELETE) { _, _ ->
            infoViewModel.deleteMessage(pendingDeletion)
        }

        (activity as MainActivity).updateTabHighlight(0)
        (activity as MainActivity).showProgressView()
        mainViewModel.getUnreadCount()

        adapter = object : MessageThreadAdapter() {

            // Replaces the activity's container with the detail screen and adds it to the back
            // stack, so Back returns here.
            override fun onThreadClick(thread: MessageThread) {
                (binding.activity as MainActivity).supportFragmentManager.beginTransaction()
                    .replace(R.id.container, InformationFragment.newInstance(thread.messageId))
                    .addToBackStack("MainActivity")
                    .commit()
            }

            override fun onThreadLongClick(thread: MessageThread) : Boolean {
                // Must be set before the dialog opens, because the result listener reads this
                // field and ignores the result bundle.
                pendingDeletion = thread
                val title = getString(R.string.dialog_title_confirm_delete)
                val contents = getString(R.string.dialog_confirm_delete_information)
                ConfirmDialogFragment.newInstance(KEY_DELETE, title, contents).show(parentFragmentManager, "")
                // Returning true marks the long press as consumed.
                return true
            }

        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.setHasFixedSize(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are attached to the view lifecycle before the fetch below, so its loading
        // state and list reach this screen; Success and Failure states are ignored here.
        infoViewModel.messageThreads.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }
        infoViewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> { (requireActivity() as MainActivity).showLoadingView() }
                is Result.Idle -> { (requireActivity() as MainActivity).hideLoadingView() }
                else -> { /* ignore */ }
            }
        }
        infoViewModel.getMessageThreads()
    }

    /** A screen recreated while the confirmation is open still deletes the thread it asks about. */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_PENDING_DELETION, pendingDeletion)
    }

    companion object {
        private const val KEY_DELETE = "KEY_DELETE"
        private const val KEY_PENDING_DELETION = "KEY_PENDING_DELETION"
    }

}
