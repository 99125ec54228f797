/*
 * Zero-argument Kotlin function that returns the host activity's default CreationExtras.
 * requireActivity throws IllegalStateException if the fragment is not attached when it is invoked.
 */
package app.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryOwner extends Lambda implements Function0
{

    public final Fragment fragment;

    public ActivityViewModelFactoryOwner(Fragment fragment)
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
