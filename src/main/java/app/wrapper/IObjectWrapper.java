/*
 * Declares a Binder interface under a fixed descriptor string, with a Stub whose asInterface turns
 * an IBinder into an IObjectWrapper. A null binder gives null. A binder whose local interface
 * already implements IObjectWrapper is returned as is. Any other binder is wrapped in an
 * ObjectWrapperProxy.
 */
package app.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zzb;

public interface IObjectWrapper extends IInterface {

    public abstract class Stub extends zzb implements IObjectWrapper {

        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static IObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            final IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) queryLocalInterface;
            }
            // Remote binder: wrap it in a proxy
            return new ObjectWrapperProxy(iBinder);
        }
    }

}
