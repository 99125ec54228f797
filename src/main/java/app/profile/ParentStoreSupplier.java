/*
 * Calls the wrapped supplier on every invoke and casts the result to ViewModelStoreOwner; a result
 * that is not an owner throws ClassCastException.
 */
package app.profile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentStoreSupplier extends Lambda implements Function0
{

    public final Function0 supplier;

    public ParentStoreSupplier(Function0 function0)
    {
        super(0);
        this.supplier = function0;
    }

    @Override
    public final Object invoke()
    {
        return (ViewModelStoreOwner) this.supplier.invoke();
    }

}
