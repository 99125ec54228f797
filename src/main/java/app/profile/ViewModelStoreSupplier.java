/*
 * Returns the ViewModelStore of the owner resolved from the lazy; the cast throws
 * ClassCastException if the lazy yields something that is not a ViewModelStoreOwner.
 */
package app.profile;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0
{

    public final Lazy lazy;

    @Override
    public final Object invoke()
    {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
    }

    public ViewModelStoreSupplier(Lazy lazy)
    {
        super(0);
        this.lazy = lazy;
    }

}
