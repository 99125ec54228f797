/*
 * Inflates a data-binding layout, binds itself as the layout's model, and observes stateLiveData
 * of a fragment-scoped UserProfileViewModel. The view model is built by createViewModelLazy from
 * the nested producers. The owner lazy is shared by the store, extras and factory producers, so
 * the fragment is cast to ViewModelStoreOwner once. The store comes from that owner, the extras
 * from its defaults or empty ones, and the factory from the owner or else the fragment. The
 * observer is registered in onViewCreated against the view lifecycle, so it stops when the view is
 * destroyed.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.ImageSearchBinding;
import app.viewmodel.UserProfileViewModel;

public final class RegistrationSucceedFragment extends androidx.fragment.app.Fragment {

    /**
     * Assigned in onCreateView; null until then.
     */
    public ImageSearchBinding binding;

    public static final int defaultMode = 0;
    public final androidx.lifecycle.ViewModelLazy viewModel;

    public RegistrationSucceedFragment() {
        // view model scoped to this fragment
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        // Shared by the three producers below, so the owner is resolved once.
        kotlin.Lazy owner = kotlin.LazyKt.lazy(new OwnerProducer(fragmentProducer));
        // The view model is created on the first getValue call and kept in the fragment's store.
        viewModel = (androidx.lifecycle.ViewModelLazy) delegates.FragmentViewModelLazy.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserProfileViewModel.class),
                new StoreProducer(owner), new ExtrasProducer(owner), new FactoryProducer(this, owner));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = (ImageSearchBinding) androidx.databinding.DataBindingUtil.inflate(inflater, net.mivalix.R.layout.fragment_registration_succeed, container, false);
        // Layout expressions reach the fragment's public members through this model.
        binding.setModel(this);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((UserProfileViewModel) viewModel.getValue()).stateLiveData.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 19));
    }

    /** Supplies the fragment itself as the view model owner. */
    public static final class FragmentProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final androidx.fragment.app.Fragment fragment;

        public FragmentProducer(androidx.fragment.app.Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            // The fragment itself is the view model store owner.
            return fragment;
        }
    }

    public static final class OwnerProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final kotlin.jvm.functions.Function0 producer;

        public OwnerProducer(kotlin.jvm.functions.Function0 producer) {
            super(0);
            this.producer = producer;
        }

        @Override
        public final Object invoke() {
            // Throws ClassCastException if the producer returns something that is not a
            // ViewModelStoreOwner.
            return (androidx.lifecycle.ViewModelStoreOwner) producer.invoke();
        }
    }

    public static final class StoreProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final kotlin.Lazy owner;

        public StoreProducer(kotlin.Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            // The view model lives in the owner's store, so the same instance returns while that
            // store lives.
            return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        }
    }

    /** Uses the owner's default creation extras, or empty ones. */
    public static final class ExtrasProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final kotlin.Lazy owner;

        public ExtrasProducer(kotlin.Lazy owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            androidx.lifecycle.ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue());
            boolean hasDefaults = storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory;
            androidx.lifecycle.viewmodel.CreationExtras extras = null;
            androidx.lifecycle.HasDefaultViewModelProviderFactory defaultsOwner;
            if (hasDefaults) {
                defaultsOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                defaultsOwner = null;
            }
            if (defaultsOwner != null) {
                // A Fragment implements HasDefaultViewModelProviderFactory, so with the fragment
                // as owner this branch runs.
                extras = defaultsOwner.getDefaultViewModelCreationExtras();
            }
            // A null extras value and an owner without defaults both fall back to androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE.
            return extras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extras;
        }
    }

    /** Uses the owner's default factory, falling back to the fragment's. */
    public static final class FactoryProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final androidx.fragment.app.Fragment fragment;
        public final kotlin.Lazy owner;

        public FactoryProducer(androidx.fragment.app.Fragment fragment, kotlin.Lazy owner) {
            super(0);
            this.fragment = fragment;
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            androidx.lifecycle.ViewModelStoreOwner storeOwner = ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue());
            androidx.lifecycle.HasDefaultViewModelProviderFactory defaultsOwner;
            if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                defaultsOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                defaultsOwner = null;
            }
            androidx.lifecycle.ViewModelProvider.Factory providerFactory;
            // The owner's default factory is assigned inside the condition; the fragment's default
            // is used when the owner has none or returns null.
            if (defaultsOwner == null || (providerFactory = defaultsOwner.getDefaultViewModelProviderFactory()) == null) {
                providerFactory = fragment.getDefaultViewModelProviderFactory();
            }
            // Throws NullPointerException if both lookups give null.
            Intrinsics.checkNotNullExpressionValue(providerFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return providerFactory;
        }
    }
}
