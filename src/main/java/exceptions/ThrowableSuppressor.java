/*
 * Kotlin platform hook that attaches a suppressed exception to its cause. It picks the route by
 * the Android API level, which SdkVersion reads once by reflection.
 */
package exceptions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.internal.PlatformImplementations;

public class ThrowableSuppressor extends PlatformImplementations
{

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception)
    {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Integer sdkInt = SdkVersion.sdkInt;
        // Throwable.addSuppressed is used unless the Android API level is known to be below 19
        if (sdkInt == null || sdkInt >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    public static final class SdkVersion
    {

        /**
         * Null when not running on Android, when reading SDK_INT fails in any way, or when the
         * value is not a positive Integer; each of these counts as an unknown level.
         */
        public static final Integer sdkInt;

        static {
            Integer version = null;
            try {
                final Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                final Object sdkIntField = versionClass.getField("SDK_INT").get(null);
                if (sdkIntField instanceof Integer) {
                    version = (Integer) sdkIntField;
                }
            } catch (final Throwable ignore) {
            }

            sdkInt = version != null && version > 0 ? version : null;
        }

    }

}
