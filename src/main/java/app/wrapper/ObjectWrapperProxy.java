package app.wrapper;

import android.os.IBinder;

import t3.a_2;

public final class ObjectWrapperProxy extends a_2 implements IObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper", 2, null);
    }
}
