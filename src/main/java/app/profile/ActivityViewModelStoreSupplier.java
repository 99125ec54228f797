/*
 * Zero-argument Kotlin function that returns the host activity's ViewModelStore, so view models
 * fetched through it are shared with the activity and outlive this fragment. requireActivity
 * throws when the fragment is detached.
 */
package app.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreSupplier extends Lambda implements Function0
{

    public final Fragment fragment;

    public ActivityViewModelStoreSupplier(Fragment fragment)
    {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        return this.fragment.requireActivity().getViewModelStore();
    }

}
