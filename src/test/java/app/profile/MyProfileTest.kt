/*
 * Drives the profile screens of the running app against the backend started in setUp, where the
 * logged-in account already has a full basic profile and a picture URL. Each test reaches an
 * editor from my page, taps a row by its profile type, works the editor that row opens, and then
 * reads the result from the fragment's profile list and from the server's account. myProfile and
 * fullProfile return only after their rows have loaded, so tapRow and fullProfileRow, which look
 * positions up in those lists, must run after them. Picker answers go through pick, which replies
 * to the latest activity the app started for a result.
 */
package app.profile

import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.PictureProvider
import app.alert
import app.endLinesAt
import app.binding.DatePickerBinding
import app.binding.MainMenuBinding
import app.binding.ProfileEditBinding
import app.binding.RecyclerFooterBinding
import app.dialog.DatePickerDialogFragment
import app.logIn
import app.row
import app.settle
import app.shown
import app.startBackend
import app.startMain
import app.startedIntent
import app.texts
import app.ui.list.MyProfileAdapter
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
import standin.BackendServer

@RunWith(RobolectricTestRunner::class)
class MyProfileTest {
    private lateinit var backend: BackendServer
    /**
     * The account the app is logged into; tests change its fields on the server and read them back
     * after a save.
     */
    private lateinit var me: BackendServer.Account
    /**
     * A getter rather than a stored value, so every access asks Robolectric for the current test's
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = startBackend()
        // These fields are the starting values the tests compare against: the nickname checked
        // before and after edits, and the self-introduction that must survive a basic save.
        me = backend.addAccount("device", 2).apply {
            nickname = "Hana"; sex = 1; birthday = "1995-07-20"; address = "日本, 東京都, 北区"
            selfIntroduction = "Hello"; imageUrl = "http://127.0.0.1/images/hana.png"
        }
        logIn(me)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Opens the basic editor from my page's profile layout and returns only once type 1 holds the
     * account's nickname, so later position lookups see loaded rows.
     */
    private fun myProfile(): Pair<MainActivity, MyProfileFragment> {
        val activity = startMain()
        (activity.shown<MyPageFragment>().binding as MainMenuBinding).profileLayout.performClick()
        val fragment = activity.shown<MyProfileFragment>()
        settle("the rows") { fragment.profiles.firstOrNull { it.profileType == 1 }?.takeIf { it.stringValue == "Hana" } }
        return activity to fragment
    }

    /** Taps the row of the given profile type. */
    private fun tapRow(fragment: MyProfileFragment, type: Int) {
        val recycler = fragment.requireView().findViewById<RecyclerView>(net.mivalix.R.id.recyclerView)!!
        // Positions come from fragment.profiles, so the recycler's rows are taken to follow that
        // list's order; a type missing from the list gives -1.
        val position = fragment.profiles.indexOfFirst { it.profileType == type }
        recycler.row<MyProfileAdapter.MyProfileHolder>(position).binding.container.performClick()
    }

    /** The nickname editor a row opened: types [name] and confirms it. */
    private fun enterNickname(activity: MainActivity, name: String) {
        // shown finds the editor the row just opened; the click on mboundView4 confirms the typed
        // name.
        val editor = activity.shown<RegisterNickNameFragment>()
        editor.binding.editText.setText(name)
        (editor.binding as ProfileEditBinding).mboundView4.performClick()
    }

    /**
     * The footer binding comes from the fragment's root view, and its title text is the save
     * control that sends the basic profile.
     */
    private fun save(fragment: MyProfileFragment) = (DataBindingUtil.getBinding<RecyclerFooterBinding>(fragment.requireView())!!).titleText.performClick()

    /** Who may see what: custom, with the age hidden, is sent to the server and shown on its row. */
    @Test
    fun openProfileChoiceIsSent() {
        val (activity, fragment) = myProfile()
        // Type 13 is the row whose editor is the radio choice of who may see the profile.
        tapRow(fragment, 13)
        val choice = activity.shown<RadioChoiceFragment>()
        choice.binding.customRadio.performClick()
        // Position 2 of the item list is the age entry: after the choice, the server holds "1"
        // only for age, in the order nick_name, area, age, picture checked below.
        choice.binding.recyclerView.row<app.ui.list.ProfileStatusAdapter.ProfileViewHolder>(2).binding.container.performClick()
        (choice.binding.customRadio.parent.parent as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) }.performClick()

        // The block yields non-null only once the server holds profile_open_cd "2", the code the
        // custom choice sends.
        settle("the choice on the server") { me.openCds.takeIf { it["profile_open_cd"] == "2" } }
        assertEquals(listOf("0", "0", "1", "0"), listOf("nick_name", "area", "age", "picture").map { me.openCds[it] })
        // The row's own value and the stored OPEN_PROFILE_MASTER preference both take the same 2,
        // so the list and the saved setting agree with the server.
        assertEquals(2, fragment.profiles.single { it.profileType == 13 }.intValue)
        assertEquals(2, AppHelper().getInt(app, "OPEN_PROFILE_MASTER"))
    }

    /** Each row shows its label over its value; an unset birthday, then a new nickname, birthday and address (cities read from lines that end with a newline) are saved on the server. */
    @Test
    fun editedNicknameBirthdayAndAddressAreSaved() {
        // An all-zero date is treated as unset, and the recycled-row check below depends on that.
        me.birthday = "0000-00-00"
        backend.endLinesAt("cities/getCities")
        val (activity, fragment) = myProfile()
        val rows = fragment.requireView().findViewById<RecyclerView>(net.mivalix.R.id.recyclerView)!!
        val nicknameRow = rows.row<MyProfileAdapter.MyProfileHolder>(0)
        // texts gives the row's texts in view order, label first and value second.
        assertEquals(listOf(activity.getString(net.mivalix.R.string.text_nick_name), "Hana"), texts(nicknameRow.itemView))
        // Rebinding the nickname holder at the birthday's position shows whether binding clears
        // the old value: with the birthday unset, only the birthday label may remain.
        rows.adapter!!.onBindViewHolder(nicknameRow, fragment.profiles.indexOfFirst { it.profileType == 5 })
        assertEquals("the recycled row shows no birthday", listOf(activity.getString(net.mivalix.R.string.text_birthday)), texts(nicknameRow.itemView))
        // Binding it back to position 0 restores the nickname row before tapRow clicks it.
        rows.adapter!!.onBindViewHolder(nicknameRow, 0)
        tapRow(fragment, 1)
        enterNickname(activity, "Hanako")
        // The list updates as soon as the editor confirms; the server is checked only after the
        // save at the end.
        settle("the new name in the list") { fragment.profiles.first { it.profileType == 1 }.stringValue.takeIf { it == "Hanako" } }

        tapRow(fragment, 5)
        val picker = activity.shown<DatePickerDialogFragment>()
        // DatePicker months count from zero, so month index 2 appears as 03 in the row's value.
        picker.binding.datePicker.updateDate(1996, 2, 4)
        (picker.binding as app.binding.DatePickerDialogBinding).contentView.performClick()
        settle("the new birthday in the list") { fragment.profiles.first { it.profileType == 5 }.stringValue.takeIf { it == "1996-03-04" } }

        tapRow(fragment, 6)
        val address = activity.shown<AddressFragment>()
        // The prefecture is set first so that its city list loads; the block yields only once the
        // city adapter holds the three entries the backend returns.
        address.binding.secondSpinner.setSelection(27)
        settle("the cities") { address.binding.firstSpinner.adapter?.takeIf { it.count == 3 } }
        // City position 2 with that prefecture gives the comma-joined country, prefecture and city
        // text compared below.
        address.binding.firstSpinner.setSelection(2)
        (address.binding as app.binding.PrefectureSpinnerBinding).selectedText.performClick()
        settle("the new address in the list") { fragment.profiles.first { it.profileType == 6 }.stringValue.takeIf { it == "日本, 大阪府, 豊中市" } }

        // One save sends every edited row at once; alert returns the dialog that follows, and only
        // then are the account's fields read.
        save(fragment)
        alert(activity)
        assertEquals("Hanako", me.nickname)
        assertEquals("1996-03-04", me.birthday)
        assertEquals("日本, 大阪府, 豊中市", me.address)
        assertEquals("the self-introduction stays", "Hello", me.selfIntroduction)
    }

    @Test
    fun emptyNicknameIsRefusedWithTheServersMessage() {
        val (activity, fragment) = myProfile()
        tapRow(fragment, 1)
        // The editor accepts an empty name; the refusal comes only at save, with the server's
        // message, and the stored nickname stays unchanged.
        enterNickname(activity, "")
        save(fragment)
        assertEquals("ニックネームを入力してください", alert(activity).messageText.text.toString())
        assertEquals("Hana", me.nickname)
    }

    /**
     * Opens the full editor from my page's info layout and returns once myProfiles is not empty.
     */
    private fun fullProfile(): Pair<MainActivity, ModifyProfileFragment> {
        val activity = startMain()
        (activity.shown<MyPageFragment>().binding as MainMenuBinding).infoLayout.performClick()
        val editor = activity.shown<ModifyProfileFragment>()
        settle("the rows") { editor.myProfiles.takeIf { it.isNotEmpty() } }
        return activity to editor
    }

    private fun fullProfileRow(editor: ModifyProfileFragment, type: Int) {
        val recycler = editor.requireView().findViewById<RecyclerView>(net.mivalix.R.id.recyclerView)!!
        // This is the same lookup as tapRow but against myProfiles, so a missing type yields
        // position -1.
        recycler.row<MyProfileAdapter.MyProfileHolder>(editor.myProfiles.indexOfFirst { it.profileType == type }).binding.container.performClick()
    }

    private fun saveFullProfile(activity: MainActivity, editor: ModifyProfileFragment) {
        // thirdText on the editor's root binding saves the full profile; the result dialog's title
        // is checked at once, so every caller relies on the save ending with that dialog.
        DataBindingUtil.getBinding<app.binding.ImageRecyclerBindingImpl>(editor.requireView())!!.thirdText.performClick()
        assertEquals(activity.getString(net.mivalix.R.string.dialog_modify_profile_result), alert(activity).titleText.text.toString())
    }

    /** The picker's answer to the attachment screen. */
    private fun pick(activity: MainActivity, uri: android.net.Uri) {
        // The shadow returns the next intent started for a result, or null before there is one, so
        // the block yields it once the screen has started its picker.
        val picker = settle("the picker") { org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult }
        // receiveResult hands RESULT_OK and an intent carrying the uri back to the activity,
        // matched to the started request, as a real picker would.
        org.robolectric.Shadows.shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
    }

    /** Opens the full profile's attachment row of [type] and answers its picker with [uri]. */
    private fun attach(activity: MainActivity, editor: ModifyProfileFragment, type: Int, uri: android.net.Uri): ProfileAttachmentFragment {
        fullProfileRow(editor, type)
        val attachment = activity.shown<ProfileAttachmentFragment>()
        // The first confirm tap starts the picker; after a good pick, the same button's text
        // changes, and a further tap accepts the file.
        attachment.binding.confirmButton.performClick()
        pick(activity, uri)
        return attachment
    }

    /** Job 22's picture: a file the picker can't give is refused; a picture is chosen, kept on the row and uploaded on save. */
    @Test
    fun fullProfilePictureIsUploaded() {
        // Registered before the editor opens, so the PICTURE and MOVIE uris picked later can be
        // read.
        PictureProvider.register()
        val (activity, editor) = fullProfile()
        val attachment = attach(activity, editor, 10, android.net.Uri.parse("content://nowhere/1"))
        // An unreadable uri gets the file-not-found dialog; dismissing it leaves the attachment
        // screen open for a second pick.
        assertEquals(activity.getString(net.mivalix.R.string.dialog_file_not_found_error), alert(activity).messageText.text.toString())
        alert(activity).okButton.performClick()

        attachment.binding.confirmButton.performClick()
        pick(activity, PictureProvider.PICTURE)
        assertEquals(activity.getString(net.mivalix.R.string.button_image_selected), attachment.binding.confirmButton.text.toString())
        attachment.binding.confirmButton.performClick()
        // Type 10's value becomes the picked uri's own string; the upload happens only when the
        // full profile is saved.
        settle("back on the editor") { editor.myProfiles.first { it.profileType == 10 }.stringValue.takeIf { it == PictureProvider.PICTURE.toString() } }
        saveFullProfile(activity, editor)
        settle("uploaded") { me.imageUrl.takeIf { it.endsWith(".png") } }
    }

    /** The full profile's "basic profile" button: saved there, then back on the full profile. */
    @Test
    fun basicProfileFromTheFullProfileComesBackToIt() {
        val (activity, editor) = fullProfile()
        // firstText on the full editor's root binding is the basic profile button.
        DataBindingUtil.getBinding<app.binding.ImageRecyclerBindingImpl>(editor.requireView())!!.firstText.performClick()
        val basic = activity.shown<MyProfileFragment>()
        settle("the rows") { basic.profiles.firstOrNull { it.profileType == 1 } }
        save(basic)
        // After the save dialog is dismissed, a single back press must land on the full editor,
        // which shown asserts.
        alert(activity).okButton.performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        activity.shown<ModifyProfileFragment>()
    }

    /** Job 22's movie: copied to the cache with its thumbnail shown, then uploaded on save. */
    @Test
    fun fullProfileVideoIsUploaded() {
        PictureProvider.register()
        val (activity, editor) = fullProfile()
        // Type 11 is the movie row; the button's text tells a picked movie apart from a picture.
        val attachment = attach(activity, editor, 11, PictureProvider.MOVIE)
        assertEquals(activity.getString(net.mivalix.R.string.button_video_selected), attachment.binding.confirmButton.text.toString())
        attachment.binding.confirmButton.performClick()
        // Here the row's value only has to be non-empty, unlike the exact uri match for the
        // picture.
        settle("back on the editor") { editor.myProfiles.first { it.profileType == 11 }.stringValue.takeIf { it.isNotEmpty() } }
        saveFullProfile(activity, editor)
        settle("uploaded") { me.videoUrl.takeIf { it.endsWith(".mp4") } }
    }

    /** The full profile editor: a new nickname and self-introduction show on their rows at once (the birthday editor's back returns); they and a profile parameter are saved on the server. */
    @Test
    fun fullProfileSavesTheSelfIntroduction() {
        val (activity, editor) = fullProfile()
        val rows = editor.requireView().findViewById<RecyclerView>(net.mivalix.R.id.recyclerView)!!
        fullProfileRow(editor, 1)
        enterNickname(activity, "Hanako")
        // Row 0's value text is read from the view itself, so this checks the shown row and not
        // just myProfiles.
        settle("the new name on its row") { rows.row<MyProfileAdapter.MyProfileHolder>(0).binding.valueText.text.toString().takeIf { it == "Hanako" } }
        fullProfileRow(editor, 5)
        val birthday = activity.shown<BirthdaySelectFragment>()
        DataBindingUtil.getBinding<app.binding.RecyclerBinding4>(birthday.requireView())!!.backButton.performClick()
        // isAdded turns false once the back button has removed the birthday editor.
        settle("back from the birthday") { birthday.takeIf { !it.isAdded } }

        fullProfileRow(editor, 2)

        val intro = activity.shown<RegisterSelfIntroductionFragment>()
        val field = DataBindingUtil.getBinding<app.binding.EditFieldBinding>(intro.requireView())!!
        field.editText.setText("I like walking.")
        ((field.editText.parent as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(2).performClick()
        settle("back on the editor") { editor.myProfiles.first { it.profileType == 2 }.stringValue.takeIf { it == "I like walking." } }
        // Row 1 shows the self-introduction as soon as type 2 changes.
        assertEquals("I like walking.", rows.row<MyProfileAdapter.MyProfileHolder>(1).binding.valueText.text.toString())
        fullProfileRow(editor, 7)
        val purposes = activity.shown<RegisterParamListFragment>().requireView().findViewById<RecyclerView>(net.mivalix.R.id.recyclerView)!!
        // Position 2 in the parameter list sets type 7's intValue to 2, which the server stores as
        // the first profile parameter.
        purposes.row<app.ui.list.SelectParamAdapter.SelectParamViewHolder>(2).binding.container.performClick()
        settle("the purpose on the editor") { editor.myProfiles.first { it.profileType == 7 }.intValue.takeIf { it == 2 } }

        saveFullProfile(activity, editor)
        assertEquals("I like walking.", me.selfIntroduction)
        assertEquals("Hanako", me.nickname)
        assertEquals("the purpose is profile parameter 1", 2, me.prof[0])
    }

    /** A new profile picture picked from my page is uploaded and becomes the user's. */
    @Test
    fun pictureFromMyPageIsUploaded() {
        PictureProvider.register()
        val activity = startMain()
        val page = activity.shown<MyPageFragment>()
        // page.adapter stays null until the user has loaded, and the picture icon is tapped only
        // after that.
        settle("the user") { page.adapter }
        (page.binding as MainMenuBinding).iconRight.performClick()
        pick(activity, PictureProvider.PICTURE)
        settle("uploaded") { me.imageUrl.takeIf { it.endsWith(".png") } }
    }
}
