package app.profile;

/**
 * Gives the view model store of the owner held in ownerLazy, for RegisterViewModel.
 */
public final class ActivityStoreGetter extends z6.f_2 implements y6.a_2 {
    public final p6.d ownerLazy;

    public ActivityStoreGetter(p6.d $ownerLazy) {
        super(0);
        this.ownerLazy = $ownerLazy;
    }

    @Override
    public final Object a() {
        return androidx.activity.e_2.f(this.ownerLazy, "owner.viewModelStore");
    }
}
