/*
 * Builds view models by finding the requested class among a fixed list of initializers and running
 * the matching one with the supplied CreationExtras.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelInitializer<?>[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer<?>... initializers) {
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(Class cls) {
        // Only the CreationExtras overload is supported; this overload always throws.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls, CreationExtras creationExtras) {
        Object candidate = null;
        // Every initializer is checked, and a later match replaces an earlier result, so with
        // duplicates the last one decides. A match that returns a non-ViewModel, such as null,
        // clears any earlier candidate and leads to the exception below.
        for (ViewModelInitializer initializer : this.initializers) {
            if (Intrinsics.areEqual(initializer.clazz, cls)) {
                Object invoke = initializer.initializer.invoke(creationExtras);
                if (invoke instanceof ViewModel) {
                    candidate = invoke;
                } else {
                    candidate = null;
                }
            }
        }
        if (candidate != null) {
            return (T) candidate;
        }
        throw new IllegalArgumentException(new StringBuilder("No initializer set for given class ").append(cls.getName()).toString());
    }
}
