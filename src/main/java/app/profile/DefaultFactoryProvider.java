/*
 * Returns the view model factory: the lazily resolved owner's default factory if it implements
 * HasDefaultViewModelProviderFactory and gives a non-null one, otherwise the fragment's default
 * factory. The final check throws at once if neither source produced a factory.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class DefaultFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Fragment fragment;
   public final kotlin.Lazy ownerLazy;

   public DefaultFactoryProvider(Fragment $fragment, kotlin.Lazy $ownerLazy) {
      super(0);
      this.fragment = $fragment;
      this.ownerLazy = $ownerLazy;
   }

   @Override
   public final Object invoke() {
      ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      ViewModelProvider.Factory factory = null;
      if (factoryOwner != null) {
         factory = factoryOwner.getDefaultViewModelProviderFactory();
      }

      // Covers an owner with no default factory as well as one returning null.
      if (factory == null) {
         factory = this.fragment.getDefaultViewModelProviderFactory();
      }

      ViewModelProvider.Factory result = factory;
      // Throws a NullPointerException when the factory is still null.
      Intrinsics.checkNotNullExpressionValue(result, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
      return result;
   }
}
