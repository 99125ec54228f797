/*
 * Routes LiveData emissions from many screens through one Observer: the integer type fixed at
 * construction decides which fragment class the owner is cast to and which branch of onChanged
 * handles each value. Most branches unwrap a Result. On Loading they show the host activity's
 * loading view or progress, on Success they update views, swap fragments or show a dialog, and on
 * Failure they show an alert with the error message. The other branches take a LoginUser, a URL
 * string or a list and push it into a binding or adapter. Any type outside 0 to 20 falls through
 * to the StartupFragment branch.
 */
package app.profile

import android.app.Application
import android.content.Intent
import android.text.util.Linkify
import android.util.Patterns
import android.view.View
import android.webkit.URLUtil
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.dialog.AlertDialogFragment
import app.dialog.ImageDialogFragment
import app.model.Article
import app.model.CityMap
import app.model.HelpItem
import app.model.LoginUser
import app.model.MessageDeleted
import app.model.Messages
import app.model.ModifyUserResult
import app.model.MyProfile
import app.model.RegistrationResult
import app.model.Result
import app.model.Startup
import app.model.UsePointResult
import app.text.AppUtils
import app.viewmodel.SearchViewModel
import app.viewmodel.registrationLogin

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import kotlinx.coroutines.launch
import net.mivalix.MyApplication
import net.mivalix.R
import net.mivalix.view.ui.MainActivity
import net.mivalix.view.ui.StartupActivity

/**
 * Shared LiveData observer; [type] selects which fragment [owner] is and how the value is handled.
 */
class ObserverDispatcher(
        val owner: Fragment,
        val type: Int) : Observer<Any?> {
    /**
     * Runs on every emission of the observed LiveData. The expected runtime type of value depends
     * entirely on type, so a wrong owner or value pairing throws at the first cast. A null
     * reaching a non-null cast, as in types 1, 2, 3, 11, 14, 18 and 20, also throws.
     */
    override fun onChanged(value: Any?) {
        // Nothing but the constructor integer selects a branch. Each number is bound to exactly
        // one fragment class, and types 5, 8 and 9 all expect a MessageFragment.
        when (type) {
            0 -> {
                // Type 0 loads an article into AgreementFragment. Type 6 repeats the same logic
                // for ArticleFragment, so a change made to one branch does not reach the other.
                val fragment = owner as AgreementFragment
                // A null value matches no is-branch and falls to the empty else, so it does
                // nothing. The same holds in every Result-based branch below.
                when (val result = value as Result?) {
                    is Result.Loading -> {
                        val activity = fragment.activity
                        // Loading shows the StartupActivity progress when the fragment is hosted
                        // there, and otherwise the MainActivity loading view. Any other host, or a
                        // null activity on a detached fragment, gets no indicator.
                        if (activity is StartupActivity) {
                            (fragment.activity as StartupActivity).showProgress()
                        } else {
                            if (activity is MainActivity) {
                                (fragment.activity as MainActivity).showLoadingView()
                            }
                        }
                    }
                    is Result.Success -> {
                        // Success and Failure both call the fragment's navigateBack first. Unlike
                        // most branches, neither calls hideLoadingView or hideProgress directly.
                        fragment.navigateBack()
                        // A Success carrying any other model type leaves the content text as it
                        // was.
                        if (result.model is Article) {
                            val article = result.model
                            // The article body is treated as HTML and rendered as spanned text
                            // through the shared helper.
                            fragment.binding.contentText.text = AppUtils.Helpers.toHtmlSpanned(article.body)
                        }
                    }
                    is Result.Failure -> {
                        fragment.navigateBack()
                        // Alerts here and in every later branch go to the parent fragment manager
                        // with an empty tag.
                        AlertDialogFragment.newInstance(result.error.message)
                                .show(fragment.parentFragmentManager, "")
                    }
                    else -> {}
                }
            }
            1 -> {
                val fragment = owner as BillingFragment
                val user = value as LoginUser
                // Type 1 formats the user's point count into the BillingFragment label through a
                // string resource with a placeholder.
                fragment.binding.pointText.text = fragment.getString(R.string.text_my_point_value, user.point)
            }
            2 -> {
                val fragment = owner as SearchListFragment
                val url = value as String
                // Type 2 treats the value as a banner URL. A blank or malformed string sets the
                // WebView to GONE so it takes no layout space. A string that passes URLUtil's
                // scheme checks is loaded and made visible.
                if (!url.isBlank() && URLUtil.isValidUrl(url)) {
                    fragment.binding.webBanner.loadUrl(url)
                    fragment.binding.webBanner.visibility = View.VISIBLE
                } else {
                    fragment.binding.webBanner.visibility = View.GONE
                }
            }
            3 -> {
                val fragment = owner as HelpListFragment
                @Suppress("UNCHECKED_CAST")
                val parameters = value as List<List<*>>
                val items = ArrayList<HelpItem>()
                for (parameter in parameters) {
                    val name = (parameter[1] as String).trim().toString()
                    // This local value shadows the onChanged parameter for the rest of the loop
                    // body.
                    val value = (parameter[2] as String).trim().toString()
                    // Every item gets the same first argument 1 and View.GONE as its last,
                    // whichever row it came from.
                    items.add(HelpItem(1, name, value, View.GONE))
                }
                // The adapter's list is cleared and refilled in place rather than replaced, so an
                // empty input empties the help list. notifyDataSetChanged then redraws every row.
                fragment.settingListAdapter.items.clear()
                fragment.settingListAdapter.items.addAll(items)
                fragment.settingListAdapter.notifyDataSetChanged()
            }
            4 -> {
                val fragment = owner as InformationFragment
                when (val result = value as Result?) {
                    is Result.Loading -> (fragment.activity as MainActivity).showLoadingView()
                    is Result.Success -> {

                        (fragment.activity as MainActivity).hideLoadingView()
                        // Only the first message is shown. A non-Messages model, a null list or an
                        // empty list leaves the views untouched once the loading view is hidden.
                        val notice = (result.model as? Messages)?.messages?.firstOrNull()
                        if (notice != null) {
                            val time = AppUtils.Helpers.parseDateParts(notice.messageDateTime)
                            // Text is set only when parseDateParts returns exactly six parts;
                            // otherwise the old time text stays. Parts 0 to 3 go through
                            // Integer.parseInt, which throws on non-numeric text, and part 4 is
                            // passed as a string. For example, ("12","3","4","15","08","30") gives
                            // 12, 3, 4, 15 and "08", and part 5 is not used.
                            if (time.size == 6) {
                                fragment.binding.timeText.text = fragment.getString(
                                        R.string.text_message_date_value,
                                        Integer.parseInt(time[0] as String), Integer.parseInt(time[1] as String), Integer.parseInt(time[2] as String),
                                        Integer.parseInt(time[3] as String), time[4])
                            }
                            fragment.binding.contentText.text = notice.message
                            // Linkify must run after the text is set so it has text to scan. With
                            // no match filter, every WEB_URL match becomes a link, and the empty
                            // scheme and the fragment's transformFilter shape the final target.
                            Linkify.addLinks(fragment.binding.contentText,
                                    Patterns.WEB_URL, "", null, fragment.transformFilter)
                        }
                    }
                    is Result.Failure -> {
                        (fragment.activity as MainActivity).hideLoadingView()
                        AlertDialogFragment.newInstance(result.error.message)
                                .show(fragment.parentFragmentManager, "")
                    }
                    else -> {}
                }
            }
            5 -> {
                val fragment = owner as MessageFragment
                // Unlike types 4 and 8, Idle also hides the loading view here. This lets a reset
                // of the result clear the indicator.
                when (val result = value as Result?) {
                    is Result.Loading -> (fragment.activity as MainActivity).showLoadingView()
                    is Result.Idle -> (fragment.activity as MainActivity).hideLoadingView()
                    is Result.Success -> {
                        (fragment.activity as MainActivity).hideLoadingView()
                        // Only a MessageDeleted model triggers hideMessage and the confirmation
                        // dialog. Any other Success model just clears the loading view.
                        if (result.model is MessageDeleted) {
                            fragment.messageViewModel.hideMessage()
                            val dialog = AlertDialogFragment
                                    .newInstanceWithTitle("",
                                            fragment.getString(R.string.dialog_delete_message_result), "")
                            dialog.show(fragment.parentFragmentManager, "")
                        }
                    }
                    is Result.Failure -> {
                        (fragment.activity as MainActivity).hideLoadingView()
                        AlertDialogFragment.newInstance(result.error.message)
                                .show(fragment.parentFragmentManager, "")
                    }
                    else -> {}
                }
            }
            6 -> {
                val fragment = owner as ArticleFragment
                when (val result = value as Result?) {
                    is Result.Loading -> {
                        val activity = fragment.activity
                        if (activity is StartupActivity) {
                            (fragment.activity as StartupActivity).showProgress()
                        } else {
                            if (activity is MainActivity) {
                                (fragment.activity as MainActivity).showLoadingView()
                            }
                        }
                    }
                    is Result.Success -> {
                        fragment.navigateBack()
                        if (result.model is Article) {
                            val article = result.model
                            fragment.binding.contentText.text = AppUtils.Helpers.toHtmlSpanned(article.body)
                        }
                    }
                    is Result.Failure -> {
                        fragment.navigateBack()
                        AlertDialogFragment.newInstance(result.error.message)
                                .show(fragment.parentFragmentManager, "")
                    }
                    else -> {}
                }
            }
            7 -> {
                val fragment = owner as LoginFragment
                // A null user is ignored before any state is touched, so application.isLogin keeps
                // its previous value.
                val user = value as LoginUser?
                if (user == null) return
                // run provides a label, so the notification path can leave with return@run.
                // Nothing follows the block, so this ends the branch just as the normal path does.
                run {
                    // Declared without a value and assigned only on the normal path. This compiles
                    // because it is read only after that assignment.
                    val fragmentManager: FragmentManager

                    val application = fragment
                            .requireActivity().application as MyApplication
                    // isLogin is set before any navigation, on both the notification path and
                    // the normal path.
                    application.isLogin = true

                    // Every outcome of the tutorial check below assigns this before the
                    // transaction reads it.
                    var fragmentTobeDisplayed: Fragment
                    // Notification launches are routed by the launching intent's extras. A missing
                    // message_id or type defaults to 0, which sends the user to MyPageFragment.
                    if (fragment.requireActivity().intent.getBooleanExtra("is_fcm", false)) {
                        val messageId = fragment.requireActivity().intent.getIntExtra("message_id", 0)
                        // This local type shadows the class property type inside this block, so
                        // the comparisons below read the intent extra.
                        val type = fragment.requireActivity().intent.getIntExtra("type", 0)
                        // Both cases need a positive message_id. Type 2 opens MessageFragment with
                        // that id and 0, type 3 opens InformationFragment, and any other
                        // combination opens MyPageFragment.
                        if (messageId > 0 && type == 2) {
                            fragment.parentFragmentManager.beginTransaction()
                                    .replace(R.id.container, MessageFragment.newInstance(messageId, 0))
                                    .commit()
                        } else if (messageId > 0 && type == 3) {
                            fragment.parentFragmentManager.beginTransaction()
                                    .replace(R.id.container, InformationFragment.newInstance(messageId))

                                    .commit()
                        } else {
                            fragment.parentFragmentManager.beginTransaction()
                                    .replace(R.id.container, MyPageFragment()).commit()
                        }
                        // Notification launches skip the tutorial check and the search-default
                        // seeding entirely.
                        return@run
                    } else {
                        val settingsViewModel: SearchViewModel = fragment.searchViewModel
                        // Only the existence of the key matters, not its stored value. The
                        // snapshot is taken before the write just below, so this login still
                        // counts as the first one.
                        val isShowedTutorial: Boolean = settingsViewModel.prefs.contains(
                                settingsViewModel.getApplication<Application>(), "IS_SHOWED_TUTORIAL")
                        if (!isShowedTutorial) {
                            // Writing the key on the first login sends every later login straight
                            // to MyPageFragment.
                            settingsViewModel.prefs.putBoolean(
                                    settingsViewModel.getApplication<Application>(), "IS_SHOWED_TUTORIAL", true)
                        }
                        // This repeats the check against the same pre-write snapshot, so the
                        // first-login work still runs after the key has been stored.
                        if (!isShowedTutorial) {
                            val myApplication = fragment.requireActivity()
                                    .application as MyApplication
                            // Search defaults are seeded only while isPeriodRegister is false. The
                            // StartupFragment branch copies that flag from Startup.isReview.
                            if (!myApplication.isPeriodRegister) {
                                val searchViewModel: SearchViewModel = fragment.searchViewModel
                                val isDefaultSearchParam = searchViewModel.prefs.getBoolean(
                                        searchViewModel.getApplication<Application>(), "IS_DEFAULT_SEARCH_PARAM")
                                // IS_DEFAULT_SEARCH_PARAM is set before the values are written, so
                                // the defaults are stored at most once.
                                if (!isDefaultSearchParam) {
                                    searchViewModel.prefs.putBoolean(
                                            searchViewModel.getApplication<Application>(), "IS_DEFAULT_SEARCH_PARAM", true)
                                    // sexCd 1 stores SEARCH_PARAM_SEX 1, and every other code
                                    // stores 2. For example, sexCd 2 gives 2 and sexCd 0 also
                                    // gives 2.
                                    if (user.sexCd == 1) {
                                        searchViewModel.prefs.putInt(
                                                searchViewModel.getApplication<Application>(), "SEARCH_PARAM_SEX", 1)
                                    } else {
                                        searchViewModel.prefs.putInt(
                                                searchViewModel.getApplication<Application>(), "SEARCH_PARAM_SEX", 2)
                                    }
                                    // Attachment and order are always seeded to 1 together with
                                    // the sex value.
                                    searchViewModel.prefs.putInt(
                                            searchViewModel.getApplication<Application>(), "SEARCH_PARAM_ATTACHMENT", 1)
                                    searchViewModel.prefs.putInt(
                                            searchViewModel.getApplication<Application>(), "SEARCH_PARAM_ORDER", 1)
                                }
                            }
                            val g_application = fragment.requireActivity().application as MyApplication
                            // On a first login, TutorialFragment is shown unless isPeriodRegister
                            // is true, in which case MyPageFragment is shown at once.
                            if (!g_application.isPeriodRegister) {
                                fragmentTobeDisplayed = TutorialFragment()
                            } else {
                                fragmentTobeDisplayed = MyPageFragment()
                            }
                        } else {
                            fragmentTobeDisplayed = MyPageFragment()
                        }
                        fragmentManager = fragment.parentFragmentManager
                        // replace swaps whatever occupies R.id.container. commit is asynchronous,
                        // so the new fragment appears after onChanged returns.
                        fragmentManager.beginTransaction().replace(R.id.container, fragmentTobeDisplayed).commit()
                    }
                }
            }
            8 -> {
                val messageFragment = owner as MessageFragment
                when (val result = value as Result?) {
                    is Result.Loading -> (messageFragment.activity as MainActivity).showLoadingView()
                    is Result.Success -> {
                        (messageFragment.activity as MainActivity).hideLoadingView()
                        if (result.model is Messages) {
                            val messageList = result.model
                            // Messages are appended and never cleared here, so each page adds to
                            // the existing list.
                            messageFragment.messageAdapter.items.addAll(messageList.messages)
                            // page is read after the items are added. A load with page 0 appends
                            // and jumps to the top, while a later page appends and keeps the
                            // current scroll position.
                            if (messageFragment.messageViewModel.page == 0) {
                                messageFragment.binding.list.scrollToPosition(0)
                            }
                            messageFragment.messageAdapter.notifyDataSetChanged()
                        }
                    }
                    is Result.Failure -> {
                        (messageFragment.activity as MainActivity).hideLoadingView()
                        AlertDialogFragment.newInstance(result.error.message)
                                .show(messageFragment.parentFragmentManager, "")
                    }
                    else -> {}
                }
            }
            9 -> {
                // Type 9 handles a delete result exactly as type 5 does. The two branches are
                // separate copies.
                val messageFragment = owner as MessageFragment
                when (val result = value as Result?) {
                    is Result.Loading -> (messageFragment.activity as MainActivity).showLoadingView()
                    is Result.Idle -> (messageFragment.activity as MainActivity).hideLoadingView()
                    is Result.Success -> {
                        (messageFragment.activity as MainActivity).hideLoadingView()
                        if (result.model is MessageDeleted) {
                            messageFragment.messageViewModel.hideMessage()
                            val dialog = AlertDialogFragment
                                    .newInstanceWithTitle("",
                                            messageFragment.getString(R.string.dialog_delete_message_result), "")
                            dialog.show(messageFragment.parentFragmentManager, "")
                        }
                    }
                    is Result.Failure -> {
                        (messageFragment.activity as MainActivity).hideLoadingView()
                        AlertDialogFragment.newInstance(result.error.message)
                                .show(messageFragment.parentFragmentManager, "")
                    }
                    else -> {}
                }
            }
            10 -> {
                val fragment = owner as MyProfileFragment
                when (val result = value as Result?) {
                    is Result.Loading -> (fragment.activity as MainActivity).showLoadingView()
                    is Result.Success -> {
                        (fragment.activity as MainActivity).hideLoadingView()
                        if (result.model is ModifyUserResult) {
                            // KEY_MODIFIED is passed as the first argument. Types 5, 9 and 16 pass
                            // an empty string there instead.
                            val dialog = AlertDialogFragment.newInstanceWithTitle(
                                    "KEY_MODIFIED", fragment.getString(R.string.dialog_modify_profile_result), "")
                            dialog.show(fragment.parentFragmentManager, "")
                        }
                    }
                    is Result.Failure -> {
                        (fragment.activity as MainActivity).hideLoadingView()
                        AlertDialogFragment.newInstance(result.error.message)
                                .show(fragment.parentFragmentManager, "")
                    }
                    else -> {}
                }
            }
            11 -> {
                val fragment = owner as MyProfileFragment
                val user = value as LoginUser
                // All six rows are rebuilt from scratch on each user emission. The first argument
                // is 1, 2, 3, 5, 6 or 13, and the last is 2 for the text rows and 12 for the sex
                // row and the open-profile row.
                fragment.profiles.clear()
                fragment.profiles.add(MyProfile(1, 0, user.nickname, user.nickname, 2))
                fragment.profiles.add(MyProfile(2, 0, user.selfIntroduction, user.selfIntroduction, 2))
                fragment.profiles.add(MyProfile(3, user.sexCd, null, null, 12))
                fragment.profiles.add(MyProfile(5,
                        0, user.birthday, user.birthday.replace("-", "/"), 2))
                fragment.profiles.add(MyProfile(6, 0, user.address, user.address, 2))
                fragment.profiles.add(MyProfile(13,
                        fragment.viewModel.getOpenProfileMasterFlag(), null, null, 12))
                // The adapter receives the fragment's own profiles list and is then told to redraw
                // all rows.
                fragment.myProfileListAdapter.setItems(fragment.profiles)
                fragment.myProfileListAdapter.notifyDataSetChanged()
            }
            12 -> {
                val fragment = owner as OpenProfileFragment
                when (val result = value as Result?) {
                    is Result.Loading -> (fragment.activity as MainActivity).showLoadingView()
                    is Result.Success -> {
                        (fragment.activity as MainActivity).hideLoadingView()
                        if (result.model is ModifyUserResult) {
                            // This uses the key KEY_MODIFY_RESULT and a different message from the
                            // type 10 dialog, although both react to a ModifyUserResult.
                            val dialog = AlertDialogFragment.newInstanceWithTitle(
                                    "KEY_MODIFY_RESULT", fragment.getString(R.string.dialog_open_profile_result), "")
                            dialog.show(fragment.parentFragmentManager, "")
                        }
                    }
                    is Result.Failure -> {
                        (fragment.activity as MainActivity).hideLoadingView()
                        AlertDialogFragment.newInstance(result.error.message)
                                .show(fragment.parentFragmentManager, "")
                    }
                    else -> {}
                }
            }
            13 -> {
                val fragment = owner as ProfileFragment
                when (val result = value as Result?) {
                    is Result.Loading -> (fragment.activity as MainActivity).showLoadingView()
                    is Result.Success -> {
                        (fragment.activity as MainActivity).hideLoadingView()
                        // The image dialog needs a UsePointResult whose type is 6 and a non-blank
                        // imageUrl on the fragment's user. Anything else only hides the loading
                        // view.
                        if (result.model is UsePointResult && (result.model as UsePointResult).type == 6) {

                            // isBlank rather than isEmpty, so a whitespace-only URL also
                            // suppresses the dialog. The URL comes from fragment.user, not from
                            // the result model.
                            val canNotSeeImage = fragment.user.imageUrl.isBlank()
                            if (!canNotSeeImage) {
                                val dialog = ImageDialogFragment.FACTORY.newInstance(
                                        fragment.user.imageUrl)
                                dialog.show(fragment.parentFragmentManager, "")
                            }
                        }
                    }
                    is Result.Failure -> {
                        (fragment.activity as MainActivity).hideLoadingView()
                        // Errors flagged as point errors get the activity's point dialog instead
                        // of the message alert.
                        if (result.error.isAccountError) {
                            (fragment.activity as MainActivity).showPointErrorDialog()
                        } else {
                            AlertDialogFragment.newInstance(result.error.message)
                                    .show(fragment.parentFragmentManager, "")
                        }
                    }
                    else -> {}
                }
            }
            14 -> {
                val fragment = owner as ProvisionalSearchFragment
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>
                fragment.searchListAdapter.items = list
                fragment.searchListAdapter.notifyDataSetChanged()
            }
            15 -> {
                val fragment = owner as AddressFragment
                when (val result = value as Result?) {
                    is Result.Loading -> (fragment.activity as MainActivity).showLoadingView()
                    is Result.Success -> {
                        (fragment.activity as MainActivity).hideLoadingView()
                        if (result.model is CityMap) {
                            val cityMap = result.model as CityMap
                            // Only the map's values feed the spinner, in the map's iteration
                            // order, and the keys are dropped. toList gives the adapter its own
                            // list.
                            val cityAdapter = ArrayAdapter(fragment.requireContext(),
                                    android.R.layout.simple_spinner_item, cityMap.cities.values.toList())
                            // The closed spinner uses simple_spinner_item and the open list uses
                            // the dropdown layout.
                            cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            fragment.binding.secondSpinner.adapter = cityAdapter
                        }
                    }
                    is Result.Failure -> {
                        (fragment.activity as MainActivity).hideLoadingView()
                        AlertDialogFragment.newInstance(result.error.message)
                                .show(fragment.parentFragmentManager, "")
                    }
                    else -> {}
                }
            }
            16 -> {
                val fragment = owner as RegisterEmailFragment
                when (val result = value as Result?) {
                    is Result.Loading -> (fragment.activity as MainActivity).showLoadingView()
                    is Result.Success -> {
                        (fragment.activity as MainActivity).hideLoadingView()
                        if (result.model is ModifyUserResult) {
                            val dialog = AlertDialogFragment.newInstanceWithTitle(
                                    "", fragment.getString(R.string.dialog_register_email_result), "")
                            dialog.show(fragment.parentFragmentManager, "")
                        }
                    }
                    is Result.Failure -> {
                        (fragment.activity as MainActivity).hideLoadingView()
                        AlertDialogFragment.newInstance(result.error.message)
                                .show(fragment.parentFragmentManager, "")
                    }
                    else -> {}
                }
            }
            17 -> {
                val fragment = owner as RegisterFragment
                when (val result = value as Result?) {
                    is Result.Loading -> (fragment.activity as StartupActivity).showProgress()
                    is Result.Success -> {
                        // A RegistrationResult is the first of two steps. The event is tracked,
                        // the result is reset to Loading, and registrationLogin runs in the
                        // ViewModel's coroutine scope. Progress stays visible until a later
                        // ModifyUserResult hides it and opens FinishRegistrationFragment.
                        if (result.model is RegistrationResult) {
                            Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
                            val viewModel = fragment.viewModel
                            viewModel.resultLiveData.setValue(Result.Loading.instance)
                            viewModel.viewModelScope.launch {
                                viewModel.registrationLogin()
                            }
                        } else if (result.model is ModifyUserResult) {
                            (fragment.activity as StartupActivity).hideProgress()
                            val ft = fragment.parentFragmentManager.beginTransaction()
                            ft.replace(R.id.container, FinishRegistrationFragment())
                            ft.commit()
                        }
                    }
                    is Result.Failure -> {
                        (fragment.activity as StartupActivity).hideProgress()
                        AlertDialogFragment.newInstance(result.error.message)
                                .show(fragment.parentFragmentManager, "")
                    }
                    else -> {}
                }
            }
            18 -> {
                val fragment = owner as RegistrationDeniedFragment
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>
                // An empty list is ignored and the previous items stay. Type 14, by contrast,
                // always replaces them.
                if (list.isNotEmpty()) {
                    fragment.adapter.items = list
                    fragment.adapter.notifyDataSetChanged()
                }
            }
            19 -> {
                val fragment = owner as RegistrationSucceedFragment
                when (val result = value as Result?) {
                    is Result.Loading -> (fragment.activity as StartupActivity).showProgress()
                    is Result.Success -> {
                        (fragment.activity as StartupActivity).hideProgress()
                        if (result.model is ModifyUserResult) {
                            // NEW_TASK with CLEAR_TASK starts StartupActivity in a fresh task with
                            // every earlier activity removed. finish uses ?. because activity can
                            // be null here.
                            val intent = Intent(fragment.activity,
                                    StartupActivity::class.java)
                            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            fragment.startActivity(intent)
                            fragment.activity?.finish()
                        }
                    }
                    is Result.Failure -> {
                        (fragment.activity as StartupActivity).hideProgress()
                        AlertDialogFragment.newInstance(result.error.message)
                                .show(fragment.parentFragmentManager, "")
                    }
                    else -> {}
                }
            }
            20 -> {
                val fragment = owner as SearchThumbnailFragment
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>
                // The list is copied into the adapter's own collection, so the adapter does not
                // hold the emitted list.
                fragment.searchThumbnailAdapter.items.clear()
                fragment.searchThumbnailAdapter.items.addAll(list)
                fragment.searchThumbnailAdapter.notifyDataSetChanged()
            }
            else -> {
                // Every type other than 0 to 20 is treated as StartupFragment.
                val fragment = owner as StartupFragment
                when (val result = value as Result?) {
                    is Result.Loading -> (fragment.activity as StartupActivity).showProgress()
                    is Result.Success -> {
                        (fragment.activity as StartupActivity).hideProgress()
                        // A Success whose model is not Startup returns after only hiding the
                        // progress.
                        if (result.model is Startup) {
                            val startup = result.model
                            // A non-zero inspectCd sends the user to RegistrationDeniedFragment
                            // with that code and stops. Only 0 continues.
                            if (startup.inspectCd != 0) {
                                (fragment.activity as StartupActivity).hideProgress()
                                val ft = fragment.parentFragmentManager.beginTransaction()
                                ft.replace(R.id.container, RegistrationDeniedFragment.newInstance(startup.inspectCd))
                                ft.commit()
                                return
                            }
                        } else {
                            return
                        }
                        // The update dialog returns before isPeriodRegister and isPromoCode are
                        // copied. While an update is pending, those application flags keep their
                        // earlier values.
                        if ((result.model as Startup).isVersionUp) {
                            if (URLUtil.isValidUrl((result.model as Startup).destinationUrl)) {
                                fragment.url = (result.model as Startup).destinationUrl
                            } else {
                                fragment.url = "market://details?id=" + fragment.requireActivity().packageName
                            }
                            val dialog = AlertDialogFragment
                                    .newInstanceWithTitle("KEY_VERSION_UP_DIALOG",
                                            (result.model as Startup).versionUpText, "")
                            dialog.show(fragment.parentFragmentManager, "")
                            return
                        }
                        val g_application = fragment.requireActivity().application as MyApplication
                        // isReview is stored as isPeriodRegister and isReject as isPromoCode. The
                        // LoginFragment branch, type 7, reads isPeriodRegister to choose between
                        // the tutorial and MyPageFragment.
                        g_application.isPeriodRegister = (result.model as Startup).isReview
                        val g_application2 = fragment.requireActivity().application as MyApplication
                        g_application2.isPromoCode = (result.model as Startup).isReject
                        // Unregistered users go to AgreementFragment with 0. Registered users with
                        // a non-blank loginBonus see the KEY_LOGIN_BONUS dialog, and navigateBack
                        // is not called on that path. All others get navigateBack.
                        if (!(result.model as Startup).isRegistered) {
                            val ft = fragment.parentFragmentManager.beginTransaction()
                            ft.replace(R.id.container, AgreementFragment.newInstance(0))
                            ft.commit()
                        } else if (!(result.model as Startup).loginBonus.isBlank()) {
                            val dialog = AlertDialogFragment
                                    .newInstanceWithTitle("KEY_LOGIN_BONUS",
                                            (result.model as Startup).loginBonus, "")
                            dialog.show(fragment.parentFragmentManager, "")
                        } else {
                            fragment.navigateBack()
                        }
                    }
                    is Result.Failure -> {
                        (fragment.activity as StartupActivity).hideProgress()
                        // Failure hides the progress before the alert, so the progress does not
                        // stay visible behind the dialog.
                        AlertDialogFragment.newInstance(result.error.message)
                                .show(fragment.parentFragmentManager, "")
                    }
                    else -> {}
                }
            }
        }
    }
}
