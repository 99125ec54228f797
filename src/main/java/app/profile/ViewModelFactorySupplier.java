/*
 * Zero-argument Kotlin function that supplies the CreationExtras for the owner resolved from the
 * lazy. It returns the owner's default extras when the owner offers them, and CreationExtras.Empty
 * otherwise, so the result is never null.
 */
package app.profile;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0
{

    public final Lazy lazy;

    public ViewModelFactorySupplier(Lazy lazy)
    {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke()
    {
        // getValue resolves the shared lazy on first use, and every later call reuses that same
        // owner.
        ViewModelStoreOwner owner  = (ViewModelStoreOwner) this.lazy.getValue();
        HasDefaultViewModelProviderFactory factory;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factory = null;
        }
        CreationExtras creationExtras;
        if (factory != null) {
            creationExtras = factory.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = null;
        }

        if (creationExtras == null) {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }

        return creationExtras;
    }

}
