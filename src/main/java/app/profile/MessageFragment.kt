/*
 * Displays a message thread in a list and wires user, message and point view models to it.
 * onCreateView inflates the layout, registers fragment-result listeners and sets up the reversed
 * list. onViewCreated attaches observers and then chooses the first load from the ids passed
 * through newInstance. Clicks on list rows are handled by MessageActionListener, which calls back
 * into the fragment and its activity.
 */
package app.profile

import app.ui.list.MessageAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.SearchBarBinding
import app.dialog.AlertDialogFragment
import app.dialog.ImageDialogFragment
import app.model.Message
import app.model.User
import net.mivalix.R
import net.mivalix.view.ui.MainActivity
import app.viewmodel.MessageViewModel
import app.viewmodel.PointViewModel
import app.viewmodel.UserViewModel

class MessageFragment : Fragment() {

    lateinit var binding: SearchBarBinding
    /**
     * Both ids come from the arguments in onCreateView, and 0 means the argument was missing.
     */
    var messageId = 0
    var userId = 0
    lateinit var messageAdapter: MessageActionListener

    /**
     * Starts as an empty User and is the user passed to block and showProfile, so those act on
     * whatever it holds when they run.
     */
    var filter = User()
    private var reportText: String = ""
    private var blockText: String = ""

    val userViewModel by viewModels<UserViewModel>()
    val messageViewModel by viewModels<MessageViewModel>()
    val pointViewModel by viewModels<PointViewModel>()

    /** The picked attachment, as a content URI string; at most one of them is set. */
    var attachmentImageUri: String? = ""
    var attachmentVideoUri: String? = ""

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, which the Activity Result API requires before the fragment reaches STARTED.
     */
    val intentLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), ActivityResultHandler(this, 10))


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false)
        binding.viewModel = this
        binding.activity = activity as MainActivity
        // Each key must match the one used when the result is set, or the listener never fires.
        setFragmentResultListener("KEY_MESSAGE_UNLIMITED", NavigateResultListener(this))
        setFragmentResultListener("KEY_REPORT", ReportResultListener(this))
        setFragmentResultListener("KEY_BLOCK") { _, _ -> userViewModel.block(filter.userId) }
        setFragmentResultListener("KEY_BLOCK_RESULT", ResultCallbackLambda(this))

        (activity as MainActivity).hideProgressView()

        messageId = requireArguments().getInt("ARG_MESSAGE_ID", 0)
        userId = requireArguments().getInt("ARG_USER_ID", 0)

        messageAdapter = MessageActionListener(binding, this)
        binding.list.adapter = messageAdapter
        // With reverseLayout true, adapter position 0 is drawn at the bottom, and stackFromEnd
        // keeps a short list pinned to the bottom edge as well.
        val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true)
        manager.stackFromEnd = true
        binding.list.layoutManager = manager
        binding.list.addOnScrollListener(MessageScrollListener(manager, this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed even
        // if the fragment instance survives.
        userViewModel.state.observe(viewLifecycleOwner, ChatEventObserver(this, 0))
        messageViewModel.uiState.observe(viewLifecycleOwner, ObserverDispatcher(this, 8))
        messageViewModel.messageIdState.observe(viewLifecycleOwner, ChatEventObserver(this, 1))
        messageViewModel.sendResult.observe(viewLifecycleOwner, ChatEventObserver(this, 1))
        // Without a message id the id is looked up for the user first
        if (messageId == 0 && userId > 0) {
            messageViewModel.getMessageId(userId)
        } else if (messageId > 0) {
            // For example, messageId 5 and userId 0 reaches this branch and refreshes with user id
            // 0.
            userViewModel.refresh(userId, messageId)
        } else {
            // Reached when neither id is positive, for example both arguments missing.
            AlertDialogFragment.FACTORY.newInstance(getString(R.string.error_common)).show(parentFragmentManager, "")
        }
    }

    /**
     * Adapter subclass that turns row clicks into dialogs, activity calls or an external viewer.
     */
    class MessageActionListener(private val binding: SearchBarBinding, private val fragment: MessageFragment) : MessageAdapter() {
        override fun onImageClick(item: Message) {
            // Rows with a blank image URL do nothing on click.
            if (!item.imageUrl.isBlank()) {
                ImageDialogFragment.FACTORY.newInstance(item.imageUrl).show(fragment.parentFragmentManager, "")
            }
        }

        override fun onMessageClick(item: Message) {
            if (item.isPointError) {
                binding.activity?.showPointErrorDialog()
            }
        }

        override fun onIconClick(item: Message) {
            binding.activity?.showProfile(fragment.filter)
        }

        override fun onVideoClick(item: Message) {
            if (!item.videoUrl.isBlank()) {
                // Hands the URL to any installed app that can view video MIME types.
                val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(item.videoUrl), "video/*")
                fragment.startActivity(intent)
            }
        }
    }

    class MessageScrollListener(manager: LinearLayoutManager, private val fragment: MessageFragment) : EndlessScrollListener(manager) {
    }

    companion object {
        val TAG: String = MessageFragment::class.java.simpleName

        /**
         * The ids are stored in the arguments bundle rather than fields, so onCreateView can read
         * them back after the fragment is recreated.
         */
        fun newInstance(messageId: Int, userId: Int): MessageFragment {
            return MessageFragment().apply {
                arguments = bundleOf("ARG_MESSAGE_ID" to messageId, "ARG_USER_ID" to userId)
            }
        }
    }
}
