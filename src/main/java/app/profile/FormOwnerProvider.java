/*
 * A zero-argument function that always returns its captured fragment, which then serves as a view
 * model store owner.
 */
package app.profile;

import androidx.fragment.app.Fragment;

public final class FormOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Fragment fragment;

   public FormOwnerProvider(Fragment $fragment) {
      super(0);
      this.fragment = $fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment;
   }
}
