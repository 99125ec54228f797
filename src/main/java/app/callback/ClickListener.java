package app.callback;

import android.view.View;

/**
 * A binding's click listener for one of its views: a click calls back the binding (its handler)
 * with the number that tells the view apart.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * The handler implements whichever of these callbacks it uses; a click calls each.
     */
    public interface ClickHandler {
        default void onClick(int sourceId, View view) {
        }

        default void handleClick(int sourceId, View view) {
        }

        default void onClickAction(int sourceId, View view) {
        }
    }

    /** The same handler under the name some bindings use. */
    public interface Listener extends ClickHandler {
    }

    private final ClickHandler handler;
    private final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
        handler.handleClick(sourceId, view);
        handler.onClickAction(sourceId, view);
    }
}
