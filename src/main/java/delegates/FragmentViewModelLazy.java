/*
 * Builds the same lazy view model holder that Kotlin's viewModels() makes, for Java callers; null
 * extras or factory producers fall back to the fragment's defaults.
 */
package delegates;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * A fragment's lazily made view model (Kotlin's by viewModels() from Java).
 */
public final class FragmentViewModelLazy {
    private FragmentViewModelLazy() {
    }

    public static <VM extends ViewModel> Lazy<VM> createViewModelLazy(Fragment fragment, KClass<VM> viewModelClass,
            Function0<ViewModelStore> storeProducer, Function0<CreationExtras> extrasProducer,
            Function0<ViewModelProvider.Factory> factoryProducer) {
        // The method references are called only when the lazy resolves, so the fragment's defaults
        // are read on first access, not here.
        Function0<ViewModelProvider.Factory> factory = factoryProducer != null
                ? factoryProducer : fragment::getDefaultViewModelProviderFactory;
        Function0<CreationExtras> extras = extrasProducer != null
                ? extrasProducer : fragment::getDefaultViewModelCreationExtras;
        // storeProducer is passed as given, with no fallback.
        return new ViewModelLazy<>(viewModelClass, storeProducer, factory, extras);
    }
}
