/*
 * Reads and writes typed values in one private SharedPreferences file, with a fixed fallback for
 * missing keys, and offers a Java way to launch a coroutine. Instances keep no state, so any
 * number of them see the same stored values.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The app's stored settings (user id, one-time key, location, search filters, profile visibility...)
 * in one SharedPreferences file, and starting a coroutine from Java.
 */
public final class AppHelper {
    private static final String FILE = "app_preferences";

    private static SharedPreferences preferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The stored text, or "" when there is none. */
    public String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public void putString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the new value.
        preferences(context).edit().putString(key, value).apply();
    }

    /** The stored number, or 0 when there is none (a USER_REGIST_CD of 0 means unregistered). */
    public int getInt(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    public void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public boolean getBoolean(Context context, String key) {
        // Returns false when the key is missing.
        return preferences(context).getBoolean(key, false);
    }

    public void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public boolean contains(Context context, String key) {
        // Tells a stored 0, empty string or false apart from a missing key, since the getters
        // report both the same way.
        return preferences(context).contains(key);
    }

    /** Starts block in scope, as Kotlin's scope.launch { } does. */
    public static Job launch(CoroutineScope scope, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
