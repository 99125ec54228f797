package app

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.AppHelper
import net.mivalix.view.ui.MainActivity
import net.mivalix.view.ui.StartupActivity
import org.robolectric.Robolectric
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClient
import net.mivalix.billing.BillingClientLifecycle
import app.binding.ThreeTextBaseBinding
import app.dialog.AlertDialogFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendServer

/**
 * Starts the server stand-in for one test and gives the app a fresh process state: the API client
 * is built again against the stand-in, and the process-wide singletons that would keep an earlier
 * test's application (the view-model factory) or purchases (the billing client) are dropped.
 */
fun startBackend(): BackendServer {
    val backend = BackendServer.start()
    ApiClient.instance = null
    BillingClientLifecycle.instance = null
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    return backend
}

/** The stand-in's replies at these paths end with [tail]: a newline, as a server's text lines may, or more lines. */
fun BackendServer.endLinesAt(vararg paths: String, tail: String = "\n") = paths.forEach { path ->
    val own = routes.getValue(path)
    routes[path] = java.util.function.Function { own.apply(it) + tail }
}

/** The stand-in's next reply at [path] is [reply]; the ones after it are its own again. */
fun BackendServer.replyOnce(path: String, reply: String) {
    val own = routes.getValue(path)
    routes[path] = java.util.function.Function { routes[path] = own; reply }
}

/** Runs the main looper (the app's requests run on other threads) until [value] gives non-null, or fails after 5 s. */
fun <T> settle(what: String, value: () -> T?): T {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(25)
    }
    throw AssertionError("not reached: $what")
}

/** The next activity the app starts (the system's permission prompt aside). */
fun startedIntent(): Intent = settle("an activity start") {
    shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }
}

/** The alert the screen shows, as its binding. */
fun alert(activity: FragmentActivity): ThreeTextBaseBinding = settle("an alert") {
    activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().lastOrNull()?.view?.let { DataBindingUtil.getBinding<ThreeTextBaseBinding>(it) }
}

/** The screen's fragment of the given type. */
inline fun <reified T> FragmentActivity.shown(): T = settle(T::class.java.simpleName) {
    supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { (it as androidx.fragment.app.Fragment).isResumed }
}

/** This device is logged in as the account, registered, tutorial seen. */
fun logIn(account: BackendServer.Account) {
    val app = RuntimeEnvironment.getApplication()
    AppHelper().putString(app, "UID", account.id.toString())
    AppHelper().putInt(app, "USER_REGIST_CD", 2)
    AppHelper().putBoolean(app, "IS_SHOWED_TUTORIAL", true)
}

/** Starts the app as the user does and follows it into MainActivity. */
fun startMain(): MainActivity = startMainController().get()

/** The same, with the controller that can recreate MainActivity as a rotation does. */
fun startMainController(): org.robolectric.android.controller.ActivityController<MainActivity> {
    Robolectric.buildActivity(StartupActivity::class.java).setup()
    return Robolectric.buildActivity(MainActivity::class.java, startedIntent()).setup()
}

/** Starts the app into MainActivity and waits for my page, the hub. */
fun startMyPage(): MainActivity = startMain().also { it.shown<app.profile.MyPageFragment>() }

/** The list laid out on a tall screen, and the holder of one of its rows. */
fun <T> RecyclerView.row(position: Int): T {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    @Suppress("UNCHECKED_CAST")
    return findViewHolderForAdapterPosition(position) as T
}

/** The visible texts under [view], in layout order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is android.widget.TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
