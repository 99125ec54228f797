/*
 * Hosts the app's screens in one container view, swapping fragments in response to navigation
 * calls, push broadcasts and back presses. onCreate wires everything in a fixed order: it builds
 * the data binding, marks the application ready, sets up the location client and the broadcast
 * receiver, attaches the process-wide billing client, registers LiveData observers and then starts
 * the location permission flow. Location flows from checkPermissions through the permission
 * launcher and locationCallback into LocationViewModel. The application's isReady flag is shared
 * state: it is set in onCreate and onResume and cleared in onPause and onDestroy.
 */
package net.mivalix.view.ui

import android.Manifest
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.viewmodel.getInformalPaymentUrl
import app.profile.purchaseResultCoroutine
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import net.mivalix.MyApplication
import net.mivalix.R
import net.mivalix.billing.BillingClientLifecycle
import app.binding.MainActivityBinding
import app.model.User
import app.ui.list.PositionClickListener
import app.ui.list.ViewClickListener
import app.dialog.ActivityAlertDialogFragment
import app.profile.ArticleFragment
import app.profile.BillingFragment
import app.profile.FavoriteFragment
import app.profile.InformationThreadFragment
import app.profile.InquiryFragment
import app.profile.LoginFragment
import app.profile.MainActivityObserver
import app.profile.MessageFragment
import app.profile.MessageThreadFragment
import app.profile.MyPageFragment
import app.profile.ProfileFragment
import app.profile.ProvisionalSearchFragment
import app.profile.SearchListFragment
import app.profile.ViewModelObserver
import app.profile.WebViewFragment
import app.viewmodel.LocationViewModel
import app.viewmodel.LoginUserViewModel
import app.viewmodel.MainViewModel
import app.viewmodel.SessionViewModel
import kotlin.random.Random

/**
 * Each screen change replaces whatever is in R.id.container and adds the transaction to the back
 * stack under the name "MainActivity", so the back navigation helpers pop one screen at a time.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; every view helper and snackbar below reads it, so none of them may run
     * before onCreate.
     */
    lateinit var binding: MainActivityBinding

    /**
     * The viewModels() delegates create each view model lazily on first access, scope it to this
     * activity and keep it across configuration changes.
     */
    val loginViewModel: LoginUserViewModel by viewModels()
    val mainViewModel: MainViewModel by viewModels()
    private val locationViewModel: LocationViewModel by viewModels()
    val sessionViewModel: SessionViewModel by viewModels()

    @JvmField
    var locationUpdatePending: Boolean = false
    /**
     * These lateinit fields are set in onCreate and used again in onDestroy; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var notificationReceiver: BroadcastReceiver
    lateinit var billingClientLifecycle: BillingClientLifecycle
    lateinit var fusedLocationClient: FusedLocationProviderClient

    companion object {
        /**
         * Default for missing int extras in pushed intents; a pushed target id must be greater
         * than this before a snackbar is shown.
         */
        const val DEFAULT_ID = 0
    }

    /**
     * Either location permission is enough. With one granted, the last cached fix is saved at once
     * and live updates are then requested into locationCallback, which unregisters itself after
     * its first result. fusedLocationClient must already be assigned, which onCreate does before
     * calling this.
     */
    fun checkPermissions() {
        if (ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.apply {
                // lastLocation succeeds with null when no cached fix exists; nothing is saved
                // then, but updates are still requested.
                lastLocation.addOnSuccessListener(TaskExecutors.MAIN_THREAD, { location: Location? ->
                    location?.let {
                        locationViewModel.saveLocation(it.latitude.toString(), it.longitude.toString())
                    }

                    // The interval is in milliseconds: 300000 = 5 × 60 × 1000.
                    val locationRequest = LocationRequest().apply {
                        interval = 300000 // get location every five minutes
                    }
                    // Inside apply, this is the FusedLocationProviderClient; updates arrive on the
                    // main looper, so the callback may touch views directly.
                    this.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
                })
            }
        } else {
            // Ask again about one time in four, otherwise only when a forced request is pending
            if (Random.nextInt(4) != 1) {
                // Worked case: nextInt(4) gives 0 to 3, and only 1 goes straight to the prompt;
                // for 0, 2 or 3 the prompt appears only if IS_FORCE_LOCATION is stored as true.
                // That flag is reset to false first, so one forced request produces one prompt.
                val viewModel = mainViewModel
                var forceLocation = false
                if (viewModel.appHelper.getBoolean(viewModel.application, "IS_FORCE_LOCATION")) {
                    viewModel.appHelper.putBoolean(viewModel.application, "IS_FORCE_LOCATION", false)
                    forceLocation = true
                }
                if (!forceLocation) {
                    return
                }
            }

            // The system dialog's answer arrives in permissionLauncher, which calls
            // checkPermissions again when anything was granted.
            permissionLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        }
    }

    /**
     * Shows InquiryFragment on top of the current screen; back returns to the previous one.
     */
    fun showSettingsFragment() {
        with(supportFragmentManager.beginTransaction()) {
            replace(R.id.container, InquiryFragment())
            addToBackStack("MainActivity")
            commit()
        }
    }

    /**
     * ArticleFragment must read the code under the same "ARG_ARTICLE_CD" key.
     */
    fun showArticleFragment(articleCd: Int) {
        with(supportFragmentManager.beginTransaction()) {
            replace(R.id.container, ArticleFragment().apply {
                arguments = bundleOf(
                    "ARG_ARTICLE_CD" to articleCd
                )
            })
            addToBackStack("MainActivity")
            commit()
        }
    }

    /**
     * openMessage reaches this with pageCd 0 and the user's id as cooperationCode.
     */
    fun showPageFragment(pageCd: Int, cooperationCode: Int) {
        with(supportFragmentManager.beginTransaction()) {
            replace(R.id.container, MessageFragment.newInstance(pageCd, cooperationCode))
            addToBackStack("MainActivity")
            commit()
        }
    }

    /**
     * The web view is used only in web mode with a non-blank URL; otherwise BillingFragment is
     * shown. It is not stacked a second time when it is already in the container.
     */
    fun showInitialFragment() {
        val myApp = application as MyApplication
        var hasWebUrl = false
        if (myApp.isWebView() && !myApp.getWebUrl().isBlank()) {
            hasWebUrl = true
        }

        when(hasWebUrl) {
            true -> {
                // Webアプリ・メインURLからアプリへアクセス
                with(supportFragmentManager.beginTransaction()) {
                    replace(R.id.container, WebViewFragment().apply {
                        arguments = bundleOf(
                            "ARG_URL" to myApp.getWebUrl()
                        )
                    })
                    addToBackStack("MainActivity")
                    commit()
                }
            }
            else -> {
                val fragmentNow = supportFragmentManager.findFragmentById(R.id.container)
                // Parses as (fragmentNow is BillingFragment) == false; an empty container gives
                // null, which is not a BillingFragment, so the fragment is added.
                if (fragmentNow is BillingFragment == false) {
                    with(supportFragmentManager.beginTransaction()) {
                        replace(R.id.container, BillingFragment())
                        addToBackStack("MainActivity")
                        commit()
                    }
                }
            }
        }
    }

    /**
     * clickNaviMenu uses this to choose between the full and the provisional search list.
     */
    private fun sessionViewModelIsRegistered(): Boolean {
        return loginViewModel.isUserRegistered()
    }
    /**
     * Registered as a property initializer, so it exists before the activity is started, as the
     * Activity Result API requires. The callback gets a map from permission name to granted flag.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        val deniedPermissions = getString(R.string.top_checkpermission).split("&=&")

        permissions.filter { it.value }.map { deniedPermissions[0].replace("{var0}", it.key) }.forEach {
            Toast.makeText(this@MainActivity, it, Toast.LENGTH_SHORT).show()
        }

        // Example: fine denied, coarse granted gives one toast from part 0, no part 1 toasts, and
        // checkPermissions then starts tracking with the coarse permission.
        if (!permissions.any { it.value }) {
            permissions.filter { !it.value }.map { deniedPermissions[1].replace("{var0}", it.key) }.forEach {
                Toast.makeText(this@MainActivity, it, Toast.LENGTH_SHORT).show()
            }
        }
        // With either permission the location is asked for now.
        if (permissions.any { it.value }) checkPermissions()
    }

    /**
     * onLocationAvailability is left empty, so changes in availability are ignored.
     */
    val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        }

        override fun onLocationResult(locationResult: LocationResult) {
            val location = "${locationResult.lastLocation?.longitude}" +
                    "/" +
                    "${locationResult.lastLocation?.longitude}"
            // If lastLocation is null, toString on the null value saves the text "null" for both
            // coordinates.
            locationViewModel.saveLocation(locationResult.lastLocation?.latitude.toString(), locationResult.lastLocation?.longitude.toString())
            // Removing the callback after the first result makes each request deliver a single
            // fix, although the request asks for a five-minute interval.
            fusedLocationClient.apply {
                removeLocationUpdates(this@MainActivity.locationCallback)
            }

            // スナックバーを表示
            showLocationUpdateSnackbar()
        }
    }

    /**
     * The order matters: the binding must exist before any receiver or observer touches views, and
     * fusedLocationClient must be set before checkPermissions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.setActivity(this)
        (application as MyApplication).isReady = true

        // FLAG_SECURE keeps the window out of screenshots and screen recordings and blanks it in
        // the recent apps list.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Only intents with is_fcm set are handled. Type 2 builds a message snackbar with a
        // ViewClickListener action, and type 3 builds an information snackbar with a
        // PositionClickListener action, each shown for 5000 ms. Other types, and ids of zero or
        // less, are ignored.
        notificationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null) {
                    if (intent.getBooleanExtra("is_fcm", false)) {
                        // A missing message extra is null, and toString puts the text "null" into
                        // the snackbar.
                        val messageText = intent.getStringExtra("message")
                        val targetId = intent.getIntExtra("message_id", DEFAULT_ID)
                        val type = intent.getIntExtra("type", DEFAULT_ID)
                        when (type) {
                            2 -> {
                                if (targetId > DEFAULT_ID) {
                                    val snackbar = Snackbar.make(
                                        binding.snackbarLayout,
                                        getString(R.string.text_snackbar_message, messageText.toString()),
                                        5000
                                    )
                                    snackbar.setAction(getString(R.string.text_snackbar_open), ViewClickListener(this@MainActivity, targetId, 4))
                                    snackbar.show()
                                }
                            }
                            3 -> {
                                if (targetId > DEFAULT_ID) {
                                    val snackbar = Snackbar.make(
                                        binding.snackbarLayout,
                                        getString(R.string.text_snackbar_information, messageText.toString()),
                                        5000
                                    )
                                    snackbar.setAction(getString(R.string.text_snackbar_open), PositionClickListener(this@MainActivity, targetId, 2))
                                    snackbar.show()
                                }
                            }
                        }
                    }
                }
            }
        }
        // LocalBroadcastManager delivers only within this process, and senders must use the action
        // string "intentFilter"; onDestroy unregisters the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, IntentFilter("intentFilter"))

        val myApplication = application as MyApplication
        // One billing client for the whole process, created on first use
        billingClientLifecycle = BillingClientLifecycle.instance ?: synchronized(BillingClientLifecycle) {
            // Double-checked locking: the second null check inside synchronized keeps two threads
            // from each creating a client. The client is built from the application, not the
            // activity, so it can outlive this screen.
            BillingClientLifecycle.instance ?: BillingClientLifecycle(myApplication).also {
                BillingClientLifecycle.instance = it
            }
        }
        // As a lifecycle observer, the billing client receives this activity's lifecycle events.
        lifecycle.addObserver(billingClientLifecycle)

        // On recreation the FragmentManager restores the container itself, so LoginFragment is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            with(supportFragmentManager.beginTransaction()) {
                add(R.id.container, LoginFragment(), null)
                commit()
            }
        }

        // Each observer is bound to this activity as LifecycleOwner, so it receives values only
        // while the activity is started and is removed when it is destroyed.
        sessionViewModel.productIds.observe(this, ViewModelObserver(this, 0))
        billingClientLifecycle.purchaseUpdates.observe(this, MainActivityObserver(this, 0))
        sessionViewModel.purchaseResult.observe(this, ViewModelObserver(this, 1))
        sessionViewModel.pointState.observe(this, MainActivityObserver(this, 1))
        mainViewModel.uiState.observe(this, ViewModelObserver(this, 2))
        mainViewModel.hasUnreadMessages.observe(this, MainActivityObserver(this, 2))

        checkPermissions()

        // Starts the unread-count load; the result reaches the view through the hasUnreadMessages
        // observer above.
        mainViewModel.getUnreadCount()

        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not change its importance or other settings, except its name and description.
        // IMPORTANCE_HIGH allows heads-up display, and VISIBILITY_PUBLIC shows full content on the
        // lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelId = "Channel1"
            val name = getString(R.string.channel_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, name, importance)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }

        val tokenViewModel = mainViewModel
        // The token arrives asynchronously; when the task fails, no token is passed on.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                tokenViewModel.setUserToken(task.result)
            }
        }

        val myApp = application as MyApplication
        if (myApp.isWebView()) {
            // The coroutine runs in lifecycleScope and is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch { sessionViewModel.getInformalPaymentUrl() }
        }
    }

    /**
     * popBackStack runs asynchronously; with an empty back stack MyPageFragment is shown instead.
     */
    fun handleBackNavigation() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            showAccountFragment()
        }
    }


    override fun onDestroy() {
        (application as MyApplication).isReady = false
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
        // Removing the callback stops updates from reaching an activity that is being destroyed.
        fusedLocationClient.removeLocationUpdates(locationCallback)
        super.onDestroy()
    }

    fun refreshMainState() {
        mainViewModel.refreshState()
    }

    fun hideProgressView() {
        binding.progressView.visibility = View.GONE
    }

    fun hideLoadingView() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * All three tabs are first reset to transparent, then 1 highlights the right tab, 2 the center
     * and 3 the left; any other value leaves none highlighted.
     */
    fun updateTabHighlight(fragmentType: Int) {
        binding.menuRight.setBackgroundColor(Color.TRANSPARENT)
        binding.menuCenter.setBackgroundColor(Color.TRANSPARENT)
        binding.menuLeft.setBackgroundColor(Color.TRANSPARENT)

        when (fragmentType) {
            1 -> binding.menuRight.setBackgroundColor(
                ContextCompat.getColor(this, R.color.purple4)
            )
            2 -> binding.menuCenter.setBackgroundColor(
                ContextCompat.getColor(this, R.color.purple4)
            )
            3->{
                binding.menuLeft.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.purple4)
                )
            }
            else -> {}
        }
    }

    fun showProgressView() {
        binding.progressView.visibility = View.VISIBLE
    }

    public override fun onResume() {
        super.onResume()
        (application as MyApplication).isReady = true

        // The banner is requested again on every resume, not only on first creation.
        mainViewModel.getCampaignBanner()
    }

    /** Pushes arrive as snackbars only while this screen is in front; otherwise as notifications. */
    override fun onPause() {
        (application as MyApplication).isReady = false
        super.onPause()
    }

    fun showPointErrorDialog() {
        val message = getString(R.string.dialog_point_error)
        // The second argument, 1, is passed to the dialog together with the message;
        // showRegisterErrorDialog passes 2.
        val dlg = ActivityAlertDialogFragment.newInstance(message, 1)
        dlg.show(supportFragmentManager, "")
    }

    fun showLocationUpdateSnackbar() {
        // A one-shot notice: the flag is cleared after showing, so later fixes show nothing until
        // it is set again.
        if (locationUpdatePending) {
            Snackbar.make(
                binding.snackbarLayout, // スナックバーを表示するViewのIDを設定
                getString(R.string.text_snackbar_location_update), // スナックバーに表示するテキスト
                2000 // 表示時間（ミリ秒）
            ).show()

            locationUpdatePending = false
        }
    }

    fun showRegisterErrorDialog() {
        val message = getString(R.string.dialog_register_error)
        val dlg = ActivityAlertDialogFragment.newInstance(message, 2)
        dlg.show(supportFragmentManager, "")
    }

    fun showLoadingView() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Called from the layout through the binding's activity variable. Each branch does nothing
     * when the target screen is already showing; for search, either search fragment counts. Ids
     * not listed are ignored.
     */
    fun clickNaviMenu(view: View) {
        val fragmentNow = supportFragmentManager.findFragmentById(R.id.container)
        when (view.id) {
            R.id.naviSearch -> {
                if (fragmentNow is SearchListFragment == false && fragmentNow is ProvisionalSearchFragment == false) {
                    // Registered users get SearchListFragment and others
                    // ProvisionalSearchFragment.
                    if (sessionViewModelIsRegistered()) {
                        with(supportFragmentManager.beginTransaction()) {
                            replace(R.id.container, SearchListFragment())
                            addToBackStack("MainActivity")
                            commit()
                        }
                    } else {
                        with(supportFragmentManager.beginTransaction()) {
                            replace(R.id.container, ProvisionalSearchFragment())
                            addToBackStack("MainActivity")
                            commit()
                        }
                    }
                }
            }
            R.id.naviMessage -> {
                if (fragmentNow is MessageThreadFragment == false) {
                    showMessageFragment()
                }
            }
            R.id.naviFavorite -> {
                if (fragmentNow is FavoriteFragment == false) {
                    with(supportFragmentManager.beginTransaction()) {
                        replace(R.id.container, FavoriteFragment())
                        addToBackStack("MainActivity")
                        commit()
                    }
                }
            }
        }
    }

    fun showMessageFragment() {
        with(supportFragmentManager.beginTransaction()) {
            replace(R.id.container, MessageThreadFragment())
            addToBackStack("MainActivity")
            commit()
        }
    }

    fun showAccountFragment() {
        with(supportFragmentManager.beginTransaction()) {
            replace(R.id.container, MyPageFragment())
            addToBackStack("MainActivity")
            commit()
        }
    }

    /**
     * With an empty back stack, the fallback screen depends on the type: 1 goes home
     * (InformationThreadFragment), 2 to the message threads, and any other value to
     * MyPageFragment.
     */
    fun handleBackNavigationWith(fragmentType: Int) {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {

            when (fragmentType) {
                1 -> {
                    showHomeFragment()
                }
                2 -> {
                    showMessageFragment()
                }

                else -> {
                    showAccountFragment()
                }
            }
        }
    }

    fun showHomeFragment() {
        with(supportFragmentManager.beginTransaction()) {
            replace(R.id.container, InformationThreadFragment())
            addToBackStack("MainActivity")
            commit()
        }
    }

    fun showProfile(userInfo: User) {
        // A user id of zero or less opens nothing.
        if (userInfo.userId > 0) {
            with(supportFragmentManager.beginTransaction()) {
                replace(R.id.container, ProfileFragment.newInstance(userInfo))
                addToBackStack("MainActivity")
                commit()
            }
        }
    }

    /** Opens the chat with this user. */
    fun openMessage(user: User) = showPageFragment(0, user.userId)

    /** Reloads the logged-in user's data. */
    fun fetchUserData() = loginViewModel.getLoginUserData()

    /** Tells the user that the list has nothing to show. */
    fun displayEmptyState() {
        // Shown for 2000 ms in the shared snackbar layout.
        Snackbar.make(binding.snackbarLayout, getString(R.string.text_empty_list), 2000).show()
    }

    /** A credited purchase is consumed, so it can be bought again. */
    fun consumePurchase(result: app.model.Result) {
        // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed before it
        // finishes.
        lifecycleScope.launch { purchaseResultCoroutine(result) }
    }
}
