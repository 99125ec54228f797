/*
 * Zero-argument Kotlin function that returns the fragment it was built with; AgreementFragment
 * uses it as its view model owner supplier.
 */
package app.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda implements Function0
{

    public final Fragment owner;

    public OwnerSupplier(Fragment fragment)
    {
        super(0);
        this.owner = fragment;
    }

    @Override
    public final Object invoke()
    {
        return this.owner;
    }

}
