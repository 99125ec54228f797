/*
 * Returns the ViewModelStore of the owner held in the lazy, so view models live in that owner's
 * store and share its lifetime.
 */
package app.profile;

public final class ActivityStoreGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy ownerLazy;

    public ActivityStoreGetter(kotlin.Lazy $ownerLazy) {
        super(0);
        this.ownerLazy = $ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
