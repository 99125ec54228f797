/*
 * Shows a three-column grid of dummy users and, depending on an inspection code, starts one extra
 * load on a fragment-scoped RegistrationDeniedViewModel. newInstance stores the code under
 * ARG_INSPECT_CD, and onCreateView reads it back with requireArguments, so the fragment must be
 * built through newInstance. onCreateView inflates the layout, registers the error-dialog and
 * application-URL result listeners and sets up the recycler; onViewCreated then observes the view
 * model's LiveData and launches the coroutines. The nested producer classes feed
 * createViewModelLazy so the view model lives in this fragment's own store.
 */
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
public final class RegistrationDeniedFragment extends androidx.fragment.app.Fragment {

    // A single shared factory; the static newInstance delegates to it.
    public static final Factory factory = new Factory();

    public static RegistrationDeniedFragment newInstance(int inspectCd) {
        return factory.newInstance(inspectCd);
    }

    // Used as a prefix for log tags, as FinishResultListener does.
    public static final String TAG = RegistrationDeniedFragment.class.getSimpleName();
    public RecyclerBinding2 binding;
    // Resolved on the first getViewModel call; later calls return the same instance from the
    // fragment's store.
    public final androidx.lifecycle.ViewModelLazy viewModel;
    public final DummyUserAdapter adapter = new DummyUserAdapter();
    // Set in onCreateView; 1, 2 and 3 each select an extra load in onViewCreated.
    public int inspectCd;
    // OpenUrlResultListener reads this when the application-URL result arrives.
    public String url = "";

    public RegistrationDeniedFragment() {
        // view model scoped to this fragment
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        // The owner is lazy, and the store, extras and factory producers all share this one lazy,
        // so the fragment is cast to ViewModelStoreOwner only once.
        kotlin.Lazy owner = kotlin.LazyKt.lazy(new OwnerProducer(fragmentProducer));
        viewModel = (androidx.lifecycle.ViewModelLazy) delegates.FragmentViewModelLazy.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RegistrationDeniedViewModel.class),
                new StoreProducer(owner), new ExtrasProducer(owner), new FactoryProducer(this, owner));
    }

    public final RegistrationDeniedViewModel getViewModel() {
        return (RegistrationDeniedViewModel) viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        /*inflate binding...*/
        binding = (RecyclerBinding2) androidx.databinding.DataBindingUtil.inflate(inflater, net.mivalix.R.layout.fragment_registration_denied, container, false);
        binding.refreshRecycler();

        // Both listeners are registered each time the view is created; the error-dialog result
        // finishes the activity.
        androidx.fragment.app.FragmentKt.setFragmentResultListener(this, "KEY_ERROR_DIALOG", new FinishResultListener(this));

        androidx.fragment.app.FragmentKt.setFragmentResultListener(this, "KEY_APPLICATION_URL", new OpenUrlResultListener(this));

        /*arguments...*/
        inspectCd = requireArguments().getInt("ARG_INSPECT_CD");

        /*recyclerView...*/
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(adapter);
        // Number of grid columns.
        int count = 3;
        Context context = recyclerView.getContext();
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, count);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout.
        recyclerView.setHasFixedSize(true);

        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        /*viewModel.observe...*/
        getViewModel().dummyUsersResult.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 18));

        getViewModel().inspectResult.observe(getViewLifecycleOwner(), new InspectionObserver(this));

        /*loadDummyUserList...*/
        RegistrationDeniedViewModel usersViewModel = getViewModel();
        // The dummy user load always runs; it is launched in viewModelScope, so it is cancelled
        // when the view model is cleared.
        app.util.AppHelper.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(usersViewModel), new GetDummyUsersContinuation(usersViewModel, null));

        /*inspectCd...*/
        if (inspectCd == 1) {
            RegistrationDeniedViewModel viewModel = getViewModel();
            app.util.AppHelper.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new GetErrorTextContinuation(viewModel, false, null));
        }
        if (inspectCd == 2) {
            RegistrationDeniedViewModel viewModel = getViewModel();
            app.util.AppHelper.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new GetOtherPackageDestinationCoroutine(viewModel, null));
        }
        if (inspectCd == 3) {
            RegistrationDeniedViewModel viewModel = getViewModel();
            app.util.AppHelper.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new GetSelfPackageDestinationCoroutine(viewModel, null));
        }
    }

    public static final class Factory {
        public final RegistrationDeniedFragment newInstance(int inspectCd) {
            // Example: newInstance(2) gives arguments {ARG_INSPECT_CD=2}, so onViewCreated
            // launches GetOtherPackageDestinationCoroutine.
            RegistrationDeniedFragment fragment = new RegistrationDeniedFragment();
            Integer value = inspectCd;
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair<>("ARG_INSPECT_CD", value)}));
            return fragment;
        }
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
            // The view model is kept in this owner's store, so the same instance comes back for as
            // long as that store lives.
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
