package app.profile;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Casts the wrapped result. A non-owner result throws ClassCastException.
 */
public final class FormStoreProvider extends z6.f_2 implements y6.a_2 {
   public final y6.a_2 ownerProvider;

   public FormStoreProvider(y6.a_2 $ownerProvider) {
      super(0);
      this.ownerProvider = $ownerProvider;
   }

   @Override
   public final Object a() {
      return (ViewModelStoreOwner)this.ownerProvider.a();
   }
}
