package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * A colour resource's value for the context's theme.
 */
public final class ContextCompatHelper {
    private ContextCompatHelper() {
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
