/*
 * Startup screen that shows a progress indicator and blocks screenshots. On first creation, a
 * notification launch with valid ids is forwarded straight to MainActivity, and every other launch
 * gets a StartupFragment in the container.
 */
package net.mivalix.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.ProgressOnlyBinding
import net.mivalix.MyApplication
import net.mivalix.R
import app.profile.StartupFragment

class StartupActivity : AppCompatActivity() {

    lateinit var binding: ProgressOnlyBinding
    /**
     * INVISIBLE hides the indicator but keeps its space in the layout.
     */
    fun hideProgress() { binding.progress.visibility = View.INVISIBLE }
    fun showProgress() { binding.progress.visibility = View.VISIBLE }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_startup)
        binding.setup()
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            val application = application as MyApplication
            if (application.isReady && intent.getBooleanExtra("is_fcm", false)) {
                val messageID = intent.getIntExtra("message_id", 0)
                val type = intent.getIntExtra("type", 0)
                val userID = intent.getIntExtra("user_id", 0)
                // Because && binds tighter than ||, a positive message id and type together pass,
                // and so does a positive user id alone. Absent extras default to 0 and fail the
                // test.
                if (messageID > 0 && type > 0 || userID > 0) {
                    val intentActivity = Intent(this, MainActivity::class.java)
                    // SINGLE_TOP reuses a MainActivity already on top of the stack and delivers
                    // this intent to its onNewIntent.
                    intentActivity.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intentActivity.putExtra("is_fcm", true)
                    intentActivity.putExtra("message_id", messageID)
                    intentActivity.putExtra("type", type)
                    intentActivity.putExtra("user_id", userID)
                    startActivity(intentActivity)
                    return
                }
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.container, StartupFragment())
                .commit()
        }
    }
}
