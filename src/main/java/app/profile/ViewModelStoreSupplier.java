package app.profile;

import basics.Lazy;
import functions.Function0;
import runtime.Lambda;

/**
 * Supplies the store of the owner held in the Lazy, and resolves that owner on first use.
 */
public final class ViewModelStoreSupplier extends Lambda implements Function0
{

    public final Lazy lazy;

    @Override
    public final Object invoke()
    {
        return androidx.activity.e_2.f(this.lazy, "owner.viewModelStore");
    }

    public ViewModelStoreSupplier(Lazy lazy)
    {
        super(0);
        this.lazy = lazy;
    }

}
