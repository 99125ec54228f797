/*
 * Proxy for an IObjectWrapper behind an IBinder, created by Stub.asInterface with the same
 * descriptor string.
 */
package app.wrapper;

import android.os.IBinder;

import com.google.android.gms.internal.common.zza;

public final class ObjectWrapperProxy extends zza implements IObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
