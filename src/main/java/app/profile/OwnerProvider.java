/*
 * A zero-argument function that always returns the fragment passed in, so it can act as the view
 * model store owner.
 */
package app.profile;

import androidx.fragment.app.Fragment;

public final class OwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Fragment fragment;

   public OwnerProvider(Fragment $fragment) {
      super(0);
      this.fragment = $fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment;
   }
}
