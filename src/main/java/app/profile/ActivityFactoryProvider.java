package app.profile;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Supplies the factory for RegisterViewModel. It uses the owner's default factory when the owner
 * implements HasDefaultViewModelProviderFactory.
 */
public final class ActivityFactoryProvider extends z6.f_2 implements y6.a_2 {
   public final Fragment fragment;
   public final p6.d ownerLazy;

   public ActivityFactoryProvider(Fragment $fragment, p6.d $ownerLazy) {
      super(0);
      this.fragment = $fragment;
      this.ownerLazy = $ownerLazy;
   }

   @Override
   public final Object a() {
      ViewModelStoreOwner owner = k1.a_2.b(this.ownerLazy);
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      ViewModelProvider.Factory factory = null;
      if (factoryOwner != null) {
         factory = factoryOwner.v();
      }

      // Falls back to the fragment's own factory when the owner gives none.
      if (factory == null) {
         factory = this.fragment.v();
      }

      ViewModelProvider.Factory result = factory;
      Intrinsics.checkNotNullExpressionValue(result, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
      return result;
   }
}
