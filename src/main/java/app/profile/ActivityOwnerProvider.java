package app.profile;

import androidx.fragment.app.Fragment;

/**
 * Returns the fragment itself as the owner for RegisterViewModel.
 */
public final class ActivityOwnerProvider extends z6.f_2 implements y6.a_2 {
   public final Fragment fragment;

   public ActivityOwnerProvider(Fragment $fragment) {
      super(0);
      this.fragment = $fragment;
   }

   @Override
   public final Object a() {
      return this.fragment;
   }
}
