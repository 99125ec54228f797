/*
 * Zero-argument Kotlin function that supplies a ViewModelProvider.Factory for the owner held in
 * the lazy. It prefers that owner's own default factory. It falls back to the fragment's default
 * factory when the owner does not offer one or returns null.
 */
package app.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryOwner extends Lambda implements Function0
{

    public final Fragment owner;
    public final Lazy     lazy;

    @Override
    public final Object invoke()
    {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
        HasDefaultViewModelProviderFactory factory;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factory = null;
        }

        ViewModelProvider.Factory factoryProducer;
        // In AgreementFragment the lazy owner is the fragment itself, which offers a default
        // factory, so the first source is used.
        if (factory == null || (factoryProducer = factory.getDefaultViewModelProviderFactory()) == null) {
            factoryProducer = this.owner.getDefaultViewModelProviderFactory();
        }

        Intrinsics.checkNotNullExpressionValue(factoryProducer,
                "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factoryProducer;
    }

    public ViewModelFactoryOwner(Fragment fragment, Lazy lazy)
    {
        super(0);
        this.owner = fragment;
        this.lazy = lazy;
    }

}
