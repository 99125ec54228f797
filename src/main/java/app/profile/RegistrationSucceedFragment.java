package app.profile;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.ImageSearchBinding;
import app.viewmodel.UserProfileViewModel;

/**
 * Fragment backed by a UserProfileViewModel whose binding uses the fragment itself as its model.
 */
public final class RegistrationSucceedFragment extends androidx.fragment.app.o_2 {

    public ImageSearchBinding binding;

    public static final int defaultMode = 0;
    public final androidx.lifecycle.e0_2 viewModel;

    public RegistrationSucceedFragment() {
        // view model scoped to this fragment
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        // One owner is built here and shared by the store, extras and factory producers, so all
        // three work from the same owner.
        p6.d owner = f5.e_2.s(new OwnerProducer(fragmentProducer));
        viewModel = (androidx.lifecycle.e0_2) k1.a_2.g(this, z6.k_2.a(UserProfileViewModel.class),
                new StoreProducer(owner), new ExtrasProducer(owner), new FactoryProducer(this, owner));
    }

    @Override
    public final View I(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = (ImageSearchBinding) a1.a_2.b(inflater,
                net.mivalix.R.layout.fragment_registration_succeed, container, false,
                net.mivalix.R.layout.fragment_registration_succeed,
                "inflate(inflater, R.layo\u2026ucceed, container, false)");
        // The layout's model is this fragment.
        binding.setModel(this);
        return binding.I;
    }

    /**
     * Only profileResult is observed here. No load is started.
     */
    @Override
    public final void T(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((UserProfileViewModel) viewModel.getValue()).profileResult.e(y(), new ObserverDispatcher(this, 19));
    }

    /** Supplies the fragment itself as the view model owner. */
    public static final class FragmentProducer extends z6.f_2 implements y6.a_2 {
        public final androidx.fragment.app.o_2 fragment;

        public FragmentProducer(androidx.fragment.app.o_2 fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object a() {
            return fragment;
        }
    }

    /**
     * Casts the produced object, so a producer returning anything other than h0_2 fails here with
     * ClassCastException.
     */
    public static final class OwnerProducer extends z6.f_2 implements y6.a_2 {
        public final y6.a_2 producer;

        public OwnerProducer(y6.a_2 producer) {
            super(0);
            this.producer = producer;
        }

        @Override
        public final Object a() {
            return (androidx.lifecycle.h0_2) producer.a();
        }
    }

    public static final class StoreProducer extends z6.f_2 implements y6.a_2 {
        public final p6.d owner;

        public StoreProducer(p6.d owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object a() {
            return androidx.activity.e_2.f(owner, "owner.viewModelStore");
        }
    }

    /** Uses the owner's default creation extras, or empty ones. */
    public static final class ExtrasProducer extends z6.f_2 implements y6.a_2 {
        public final p6.d owner;

        public ExtrasProducer(p6.d owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object a() {
            androidx.lifecycle.h0_2 storeOwner = k1.a_2.b(owner);
            boolean hasDefaults = storeOwner instanceof androidx.lifecycle.g_2;
            w0.a_2 extras = null;
            androidx.lifecycle.g_2 defaultsOwner;
            if (hasDefaults) {
                defaultsOwner = (androidx.lifecycle.g_2) storeOwner;
            } else {
                defaultsOwner = null;
            }
            if (defaultsOwner != null) {
                extras = defaultsOwner.b();
            }
            // A null extras value and an owner without defaults both fall back to w0.a_2.a_3.b.
            return extras == null ? w0.a_2.a_3.b : extras;
        }
    }

    /** Uses the owner's default factory, falling back to the fragment's. */
    public static final class FactoryProducer extends z6.f_2 implements y6.a_2 {
        public final androidx.fragment.app.o_2 fragment;
        public final p6.d owner;

        public FactoryProducer(androidx.fragment.app.o_2 fragment, p6.d owner) {
            super(0);
            this.fragment = fragment;
            this.owner = owner;
        }

        @Override
        public final Object a() {
            androidx.lifecycle.h0_2 storeOwner = k1.a_2.b(owner);
            androidx.lifecycle.g_2 defaultsOwner;
            if (storeOwner instanceof androidx.lifecycle.g_2) {
                defaultsOwner = (androidx.lifecycle.g_2) storeOwner;
            } else {
                defaultsOwner = null;
            }
            androidx.lifecycle.f0_2.b_2 providerFactory;
            // A null default factory is treated the same as having no defaults owner.
            if (defaultsOwner == null || (providerFactory = defaultsOwner.v()) == null) {
                providerFactory = fragment.v();
            }
            Intrinsics.checkNotNullExpressionValue(providerFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
            return providerFactory;
        }
    }
}
