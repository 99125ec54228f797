/*
 * Four states for an operation: Idle and Loading as shared instances, Success wrapping any model
 * object, and Failure wrapping an ErrorInfo. Callers tell the states apart by instanceof and read
 * model or error from the matching subclass.
 */
package app.model;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result {

    public static final class Idle extends Result {

        /**
         * Idle and Loading do not override equals, so they compare by identity. That only works
         * when this shared instance is used, since the implicit public constructor can create
         * others.
         */
        public static final Idle instance = new Idle();
    }

    public static final class Loading extends Result {

        public static final Loading instance = new Loading();
    }

    public static final class Success extends Result {

        @NonNull public final Object model;

        public Success(@NonNull Object model) {
            this.model = model;
        }

        @NonNull
        @Override
        public String toString() {
            // Success prints as SuccessModel(...) and Failure as Failed(...), not under their
            // class names.
            return "SuccessModel(" +
                    "model=" + model +
                    ')';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Success)) {
                return false;
            }

            final Success that = (Success) o;
            return Intrinsics.areEqual(model, that.model);
        }

        @Override
        public int hashCode() {
            return model.hashCode();
        }
    }

    public static final class Failure extends Result {

        public final ErrorInfo error;

        public Failure(ErrorInfo error) {
            this.error = error;
        }

        @NonNull
        @Override
        public String toString() {
            return "Failed(" +
                    "error=" + error +
                    ')';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Failure)) {
                return false;
            }

            final Failure that = (Failure) o;
            return Intrinsics.areEqual(error, that.error);
        }

        @Override
        public int hashCode() {
            // Needs a non-null error, while equals accepts two nulls through Intrinsics.areEqual
            // and otherwise defers to ErrorInfo's equals.
            return error.hashCode();
        }
    }
}
