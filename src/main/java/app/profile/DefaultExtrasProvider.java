package app.profile;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Creation extras for LocationViewModel. These are the owner's defaults when it implements
 * HasDefaultViewModelProviderFactory.
 */
public final class DefaultExtrasProvider extends z6.f_2 implements y6.a_2 {
   public final p6.d ownerLazy;

   public DefaultExtrasProvider(p6.d $ownerLazy) {
      super(0);
      this.ownerLazy = $ownerLazy;
   }

   @Override
   public final Object a() {
      ViewModelStoreOwner owner = k1.a_2.b(this.ownerLazy);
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

      w0.a_2 extras = null;
      if (factoryOwner != null) {
         extras = factoryOwner.b();
      }

      // A missing owner default is replaced by the fixed fallback.
      if (extras == null) {
         extras = w0.a_2.a_3.b;
      }

      return extras;
   }
}
