/*
 * Checks two text helpers against fixed cases. The first splits a tab-separated reply, where ||
 * within a field stands for a line break, a trailing tab keeps an empty last field and empty input
 * gives no fields. The second shows a yyyy/MM/dd HH:mm:ss time as minutes or hours ago, as
 * month/day when older, or unchanged when it cannot be read.
 */
package app.text

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun replyFieldsSplitOnTabsWithTheirLineBreaksRestored() {
        assertEquals(listOf("SUCCESS", "first\nsecond", ""), AppUtils.Helpers.splitTabs("SUCCESS\tfirst||second\t"))
        assertEquals(emptyList<String>(), AppUtils.Helpers.splitTabs(""))
    }

    @Test
    fun datesShowAsTimeAgoOrAsMonthAndDay() {
        val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
        val now = System.currentTimeMillis()
        assertEquals("5分前", AppUtils.Helpers.formatRelativeDate(format.format(Date(now - 5 * 60_000L - 1_000L)), context))
        assertEquals("3時間前", AppUtils.Helpers.formatRelativeDate(format.format(Date(now - 3 * 3_600_000L - 1_000L)), context))
        // A fixed past date, older than any hour count, shows as month/day without leading zeros.
        assertEquals("7/4", AppUtils.Helpers.formatRelativeDate("2001/07/04 10:00:00", context))
        assertEquals("not a date", AppUtils.Helpers.formatRelativeDate("not a date", context))
    }
}
