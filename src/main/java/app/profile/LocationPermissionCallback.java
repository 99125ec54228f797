/*
 * Reacts to a location permission request result and to a failed Play services task on behalf of
 * RegisterFragment. If fine or coarse location was granted, the fragment requests location; if
 * neither was granted, and on any task failure, registration is submitted without location.
 */
package app.profile;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnFailureListener;

public final class LocationPermissionCallback implements ActivityResultCallback, OnFailureListener {
    public final RegisterFragment owner;

    public LocationPermissionCallback(RegisterFragment registerFragment) {
        this.owner = registerFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        RegisterFragment registerFragment = this.owner;
        Map map = (Map) result;
        RegisterFragment.Companion companion = RegisterFragment.Companion;
        Intrinsics.checkNotNullParameter(registerFragment, "this$0");
        // A missing entry counts as not granted, the same as false.
        Boolean fineGranted = (Boolean) map.get("android.permission.ACCESS_FINE_LOCATION");
        boolean grantedByDefault = false;
        if ((fineGranted != null && fineGranted.booleanValue()) ? false : true) {
            Boolean coarseGranted = (Boolean) map.get("android.permission.ACCESS_COARSE_LOCATION");
            // grantedByDefault stays false, so only the coarse entry decides; for example, fine
            // false and coarse true falls through to requestLocation.
            if ((coarseGranted == null || !coarseGranted.booleanValue()) && !grantedByDefault) {
                registerFragment.submitRegistration();
                return;
            }
        }
        registerFragment.requestLocation();
    }

    @Override
    public final void onFailure(Exception exc) {
        RegisterFragment registerFragment = this.owner;
        RegisterFragment.Companion companion = RegisterFragment.Companion;
        Intrinsics.checkNotNullParameter(registerFragment, "this$0");
        // Any failure skips location and submits registration.
        registerFragment.submitRegistration();
    }
}
