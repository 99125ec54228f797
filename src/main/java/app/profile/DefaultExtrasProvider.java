/*
 * Returns the creation extras for a view model from the lazily resolved owner. These are the
 * owner's default extras when it implements HasDefaultViewModelProviderFactory, and
 * CreationExtras.Empty otherwise.
 */
package app.profile;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class DefaultExtrasProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final kotlin.Lazy ownerLazy;

   public DefaultExtrasProvider(kotlin.Lazy $ownerLazy) {
      super(0);
      this.ownerLazy = $ownerLazy;
   }

   @Override
   public final Object invoke() {
      // Only the first getValue resolves the owner; later calls return the same object.
      ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
      boolean hasDefaults;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         hasDefaults = true;
      } else {
         hasDefaults = false;
      }

      HasDefaultViewModelProviderFactory factoryOwner;
      if (hasDefaults) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      androidx.lifecycle.viewmodel.CreationExtras extras = null;
      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      }

      // A null from the owner is also replaced by Empty, so the result is never null.
      if (extras == null) {
         extras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
      }

      return extras;
   }
}
