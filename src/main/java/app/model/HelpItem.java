/*
 * Immutable row data for the help and settings lists; content and visibility are chosen explicitly
 * only by the four-argument constructor.
 */
package app.model;

import android.view.View;

/** One row of the help or settings list: what it opens, its title, and for help its text. */
public final class HelpItem {
    public final int type;
    public final String title;
    public final String content;
    public final int visibility;

    public HelpItem(int type, String title, String content, int visibility) {
        this.type = type;
        this.title = title;
        this.content = content;
        this.visibility = visibility;
    }

    public HelpItem(int type, String title) {
        // Rows without text get empty content and stay visible.
        this(type, title, "", View.VISIBLE);
    }
}
