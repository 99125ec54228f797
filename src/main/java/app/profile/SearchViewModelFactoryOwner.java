/*
 * Zero-argument Kotlin function returning the host activity's default CreationExtras, used for the
 * PointViewModel. requireActivity throws if the fragment is not attached at that moment.
 */
package app.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchViewModelFactoryOwner extends Lambda implements Function0
{

    public final Fragment fragment;

    public SearchViewModelFactoryOwner(Fragment fragment)
    {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

}
