/*
 * Lets one handler serve many views: each listener carries a fixed source id and passes it, with
 * the clicked view, to the shared handler.
 */
package app.callback;

import android.view.View;

/**
 * A binding's click listener for one of its views: a click calls back the binding (its handler)
 * with the number that tells the view apart.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * The binding that handles its views' clicks.
     */
    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }

    private final ClickHandler handler;
    private final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // Sends the id given at construction, not the view's own id.
        handler.onClick(sourceId, view);
    }
}
