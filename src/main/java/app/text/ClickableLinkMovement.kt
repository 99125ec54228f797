/*
 * Takes over LinkMovementMethod's touch handling for ClickableSpans in a TextView. On a press it
 * selects the span under the finger. On a release, a URLSpan opens its url through an ACTION_VIEW
 * intent if URLUtil accepts it, and any other span gets onClick. A press or release away from a
 * span clears the selection, and every event not consumed here goes to the superclass.
 */
package app.text

import android.content.Intent
import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.webkit.URLUtil
import android.widget.TextView

 open class ClickableLinkMovement : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        var action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            val x = event.x.toInt();
            val y = event.y.toInt();
            // Converts view coordinates into layout coordinates by subtracting padding and adding
            // scroll. An x of 120 with 16 left padding and no scroll gives 104.
            var totalPaddingLeft = x - widget.totalPaddingLeft;
            var totalPaddingTop = y - widget.totalPaddingTop;
            totalPaddingLeft += widget.scrollX;
            totalPaddingTop += widget.scrollY;
            var layout = widget.layout;
            var line = layout.getLineForVertical(totalPaddingTop);
            var off = layout.getOffsetForHorizontal(line, totalPaddingLeft.toFloat());
            // Only the first span covering offset off is used.
            var link: Array<ClickableSpan?>? = buffer.getSpans(off, off, ClickableSpan::class.java);
            if (link!!.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    if (link[0] is URLSpan) {
                        val url = Uri.parse((link[0] as URLSpan).url)
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))
                        // An invalid URL starts nothing, yet the event is still consumed below.
                        if (URLUtil.isValidUrl(url.toString())) {
                            widget.context.startActivity(intent)
                        }
                    } else {
                        link[0]?.onClick(widget)
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]))
                }
                // Returning true keeps the superclass from also handling this press or release.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
