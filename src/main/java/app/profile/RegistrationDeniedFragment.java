package app.profile;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.DummyUserAdapter;
import app.binding.RecyclerBinding2;
import app.viewmodel.GetDummyUsersContinuation;
import app.viewmodel.GetErrorTextContinuation;
import app.viewmodel.GetOtherPackageDestinationCoroutine;
import app.viewmodel.GetSelfPackageDestinationCoroutine;
import app.viewmodel.RegistrationDeniedViewModel;

@SuppressWarnings({"ConstantConditions", "unused"})
public final class RegistrationDeniedFragment extends androidx.fragment.app.o_2 {

    public static final Factory factory = new Factory();
    public static final String TAG = RegistrationDeniedFragment.class.getSimpleName();
    public RecyclerBinding2 binding;
    public final androidx.lifecycle.e0_2 viewModel;
    public final DummyUserAdapter adapter = new DummyUserAdapter();
    public int inspectCd;
    // OpenUrlResultListener2 reads this when the application-URL result arrives.
    public String url = "";

    public RegistrationDeniedFragment() {
        // view model scoped to this fragment
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        // One owner is built here and shared by the store, extras and factory producers, so all
        // three work from the same owner.
        p6.d owner = f5.e_2.s(new OwnerProducer(fragmentProducer));
        viewModel = (androidx.lifecycle.e0_2) k1.a_2.g(this, z6.k_2.a(RegistrationDeniedViewModel.class),
                new StoreProducer(owner), new ExtrasProducer(owner), new FactoryProducer(this, owner));
    }

    public final RegistrationDeniedViewModel getViewModel() {
        return (RegistrationDeniedViewModel) viewModel.getValue();
    }

    @Override
    public final View I(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        /*inflate binding...*/
        binding = (RecyclerBinding2) a1.a_2.b(inflater, net.mivalix.R.layout.fragment_registration_denied, container, false,
                net.mivalix.R.layout.fragment_registration_denied,
                "inflate(inflater, R.layo\u2026denied, container, false)");
        binding.refreshRecycler();

        // Any result under this key finishes the host activity, whatever the bundle holds.
        f5.e_2.x(this, "KEY_ERROR_DIALOG", new FinishResultListener(this));

        // Any result under this key opens url with ACTION_VIEW, whatever the bundle holds.
        f5.e_2.x(this, "KEY_APPLICATION_URL", new OpenUrlResultListener2(this));

        /*arguments...*/
        inspectCd = Y().getInt("ARG_INSPECT_CD");

        /*recyclerView...*/
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(adapter);
        int count = 3;
        Context context = recyclerView.getContext();
        // Three columns per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, count);
        recyclerView.setLayoutManager(layoutManager);
        // The RecyclerView's own size does not depend on the adapter contents, so item changes do
        // not force a full relayout.
        recyclerView.setHasFixedSize(true);

        return binding.I;
    }

    @Override
    public final void T(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        /*viewModel.observe...*/
        getViewModel().dummyUsersResult.e(y(), new ObserverDispatcher(this, 18));

        getViewModel().inspectResult.e(y(), new FragmentObserver(this, 12));

        /*loadDummyUserList...*/
        RegistrationDeniedViewModel usersViewModel = getViewModel();
        // The user list loads for every inspect code. The branches below add at most one more
        // load.
        h7.z_2.G(f5.e_2.q(usersViewModel), new GetDummyUsersContinuation(usersViewModel, null));

        /*inspectCd...*/
        if (inspectCd == 1) {
            // An int can match only one of these branches. Codes outside 1 to 3 load only the user
            // list.
            RegistrationDeniedViewModel viewModel = getViewModel();
            h7.z_2.G(f5.e_2.q(viewModel), new GetErrorTextContinuation(viewModel, false, null));
        }
        if (inspectCd == 2) {
            RegistrationDeniedViewModel viewModel = getViewModel();
            h7.z_2.G(f5.e_2.q(viewModel), new GetOtherPackageDestinationCoroutine(viewModel, null));
        }
        if (inspectCd == 3) {
            RegistrationDeniedViewModel viewModel = getViewModel();
            h7.z_2.G(f5.e_2.q(viewModel), new GetSelfPackageDestinationCoroutine(viewModel, null));
        }
    }

    // Builds the fragment with its inspect code as its only argument.
    public static final class Factory {
        public final RegistrationDeniedFragment newInstance(int inspectCd) {
            RegistrationDeniedFragment fragment = new RegistrationDeniedFragment();
            Integer value = inspectCd;
            fragment.d0(f5.e_2.c(new p6.e_2[]{new p6.e_2<>("ARG_INSPECT_CD", value)}));
            return fragment;
        }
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

    // Casts the produced object, so a producer returning anything other than h0_2 fails here with
    // ClassCastException.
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
