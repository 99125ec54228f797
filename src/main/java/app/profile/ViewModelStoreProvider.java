package app.profile;

/**
 * Gives the view model store of the owner held in ownerLazy, for LocationViewModel.
 */
public final class ViewModelStoreProvider extends z6.f_2 implements y6.a_2 {
    public final p6.d ownerLazy;

    public ViewModelStoreProvider(p6.d $ownerLazy) {
        super(0);
        this.ownerLazy = $ownerLazy;
    }

    @Override
    public final Object a() {
        return androidx.activity.e_2.f(this.ownerLazy, "owner.viewModelStore");
    }
}
