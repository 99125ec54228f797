/*
 * Invokes the wrapped owner function and casts its result to ViewModelStoreOwner. Held in a Lazy,
 * it pins the owner at first use. A non-owner result throws ClassCastException.
 */
package app.profile;

import androidx.lifecycle.ViewModelStoreOwner;

public final class FormStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final kotlin.jvm.functions.Function0 ownerProvider;

   public FormStoreProvider(kotlin.jvm.functions.Function0 $ownerProvider) {
      super(0);
      this.ownerProvider = $ownerProvider;
   }

   @Override
   public final Object invoke() {
      return (ViewModelStoreOwner)this.ownerProvider.invoke();
   }
}
