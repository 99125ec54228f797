/*
 * A zero-argument function that always returns the fragment it was built with, for use as the view
 * model store owner.
 */
package app.profile;

import androidx.fragment.app.Fragment;

public final class ActivityOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Fragment fragment;

   public ActivityOwnerProvider(Fragment $fragment) {
      super(0);
      this.fragment = $fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment;
   }
}
