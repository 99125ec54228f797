/*
 * Follows a cold start through every activity it opens. Each round drains the main looper, and
 * when an activity has been started it builds that one from its intent so the flow carries on.
 * What is printed and drawn is the last activity built and the last fragment its manager holds.
 */
package app.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.startBackend
import app.texts
import java.io.File
import net.mivalix.view.ui.StartupActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): starts the server stand-in, launches StartupActivity as a new
 * user would, runs it until it settles, then prints what the screen shows and saves it as
 * target/screen.png. Run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val backend = startBackend()
        var activity: Activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        // 120 rounds with a 25 ms sleep give network replies about three seconds of real time; a
        // slower flow is reported midway.
        repeat(120) {
            shadowOf(Looper.getMainLooper()).idle()
            // Robolectric records starts without running them; taking the next one consumes it, so
            // each start is built once.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { next: Intent ->
                val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(type, next).setup().get()
            }
            Thread.sleep(25)
        }
        val top = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull()
        println("Activity: ${activity.javaClass.simpleName}")
        println("Fragment: ${top?.javaClass?.simpleName}")
        val root = activity.window.decorView
        texts(root).forEach { println("Text: $it") }
        // Measured and laid out at the bitmap's own size so the drawing fills the whole picture.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Relative to the working directory; the target folder must already exist for the stream
        // to open.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: target/screen.png")
        backend.stop()
    }
}
