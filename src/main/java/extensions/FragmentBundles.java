package extensions;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Fragment results, bundles, a view model's scope and lazy values, for the Java screens.
 */
public final class FragmentBundles {
    private FragmentBundles() {
    }

    public static void setFragmentResult(Fragment fragment, String requestKey, Bundle result) {
        FragmentKt.setFragmentResult(fragment, requestKey, result);
    }

    public static void setFragmentResultListener(Fragment fragment, String requestKey, Function2<? super String, ? super Bundle, Unit> listener) {
        FragmentKt.setFragmentResultListener(fragment, requestKey, listener);
    }

    public static void setResultListener(Fragment fragment, String requestKey, Function2<? super String, ? super Bundle, Unit> listener) {
        setFragmentResultListener(fragment, requestKey, listener);
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
