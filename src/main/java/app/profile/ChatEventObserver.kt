/*
 * Watches Result values for the chat screen and turns each into loading-view, dialog or
 * list-reload actions on the owning MessageFragment and its MainActivity. The kind given at
 * construction selects which models are expected. Kind 0 handles the User load and the unlimited,
 * report and block outcomes. Any other value handles message-id lookup and message sending. Both
 * branches hide the loading view before acting on a success or failure.
 */
package app.profile

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.dialog.AlertDialogFragment
import app.model.BlockedResult
import app.model.MessageId
import app.model.MessageUnlimitedResult
import app.model.ReportResult
import app.model.Result
import app.model.SendMessageResult
import app.model.User
import net.mivalix.R
import net.mivalix.view.ui.MainActivity

/**
 * The kind is compared only against 0, so every non-zero value selects the second branch.
 */
class ChatEventObserver(
  private val fragment: MessageFragment,
  private val kind: Int
) : Observer<Any> {
  /**
   * The emitted value is cast to Result, so any other type throws ClassCastException. Every
   * Loading, Success and Failure case casts fragment.activity to MainActivity, so the fragment
   * must be attached to one.
   */
  override fun onChanged(it: Any) {
    when (kind) {
      0 ->
        when (val result = it as Result) {
          is Result.Loading -> (fragment.activity as MainActivity).showLoadingView()

          is Result.Success -> {
            with(fragment.activity as MainActivity) {
              hideLoadingView()
              val dialog: DialogFragment = when (val data = result.model) {
                is User -> {
                  // Stores the loaded User as the fragment's filter, then requests both message
                  // point values keyed by its userId.
                  fragment.filter = data
                  fragment.pointViewModel.setMessagePoint(fragment.filter.userId)
                  fragment.pointViewModel.setMessageUnlimitedPoint(fragment.filter.userId)

                  fragment.messageAdapter.defaultUser = fragment.filter
                  // Clearing the items and resetting page to 0 makes the next fetch rebuild the
                  // list from the first page instead of appending to it.
                  fragment.messageAdapter.items.clear()
                  fragment.messageViewModel.page = 0
                  // Messages are fetched only for a known conversation: a messageId of 5 calls
                  // getMessages(5), while 0 or below loads nothing.
                  fragment.messageId.takeIf { it > 0 }?.also { fragment.messageViewModel.getMessages(fragment.messageId) }
                  // Returns before the dialog step, so a User result never shows a dialog.
                  return
                }

                is MessageUnlimitedResult -> {
                  // Marks the filter as unlimited before the confirmation dialog is built.
                  fragment.filter.isUnlimited = true
                  AlertDialogFragment.FACTORY.newInstanceWithTitle(
                    "",
                    fragment.getString(R.string.dialog_message_unlimited_result),
                    ""
                  )
                }

                is ReportResult -> {
                  // Marks the filter as reported so its state matches the report confirmation.
                  fragment.filter.isReport = true
                  AlertDialogFragment.FACTORY.newInstanceWithTitle(
                    "",
                    fragment.getString(R.string.dialog_title_report_result),
                    fragment.getString(R.string.dialog_report_result)
                  )
                }

                is BlockedResult ->
                  AlertDialogFragment.FACTORY.newInstanceWithTitle(
                    "KEY_BLOCK_RESULT",
                    fragment.getString(R.string.dialog_block_result),
                    ""
                  )

                else -> return
              }
              // Reached only for the three result types that built a dialog; any other model
              // returns before this point.
              dialog.show(fragment.parentFragmentManager, "")
            }
          }

          is Result.Failure -> {
            with(fragment.activity as MainActivity) {
              hideLoadingView()
              val errorInfo = result.error
              // An account error opens the activity's point error dialog, and any other failure
              // shows its own message in a plain alert.
              when (errorInfo.isAccountError) {
                true -> {
                  showPointErrorDialog()
                }

                else ->
                  AlertDialogFragment.FACTORY
                    .newInstance(errorInfo.message)
                    .show(fragment.parentFragmentManager, "")
              }
            }
          }

          else -> Unit
        }

      else ->
        when (val result = it as Result) {
          is Result.Loading -> {
            with(fragment.activity as MainActivity) {
              showLoadingView()
            }
          }

          is Result.Success -> {
            with(fragment.activity as MainActivity) {
              hideLoadingView()
              // Success models other than MessageId and SendMessageResult fall through with no
              // action beyond hiding the loading view.
              when (val data = result.model) {
                is MessageId -> {
                  // Keeps the looked-up id on the fragment and refreshes the user data with both
                  // the user id and that message id.
                  fragment.messageId = data.messageId
                  fragment.userViewModel.refresh(fragment.userId, fragment.messageId)
                }

                is SendMessageResult -> {
                  fragment.binding.messageInput.text.clear()
                  // A messageId of 0 means no conversation id is known yet, so the id is requested
                  // first. Otherwise the list is cleared and reloaded from page 0.
                  if (fragment.messageId == 0) {
                    fragment.messageViewModel.getMessageId(fragment.userId)
                  } else {
                    fragment.messageAdapter.items.clear()
                    fragment.messageViewModel.page = 0
                    fragment.messageViewModel.getMessages(fragment.messageId)
                  }
                }
              }
            }
          }

          is Result.Failure -> {
            // Failure handling matches the kind 0 branch.
            with(fragment.activity as MainActivity) {
              hideLoadingView()
              val errorInfo = result.error
              when (errorInfo.isAccountError) {
                true -> {
                  showPointErrorDialog()
                }

                else ->
                  AlertDialogFragment.FACTORY
                    .newInstance(errorInfo.message)
                    .show(fragment.parentFragmentManager, "")
              }
            }
          }

          else -> Unit
        }
    }
  }
}
