/*
 * Runs the startup screen: it obtains a StartupViewModel scoped to this fragment, starts
 * StartupCoroutine and routes its results to an ObserverDispatcher, then moves on in response to
 * fragment results. A result under KEY_VERSION_UP_DIALOG opens the url field with ACTION_VIEW, and
 * one under KEY_LOGIN_BONUS opens MainActivity. openMainActivity starts MainActivity as a fresh
 * task and forwards notification extras from the launching intent when they identify a message or
 * a user.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.binding.EmptyBaseBinding;
import app.model.Result;
import app.viewmodel.StartupCoroutine;
import app.viewmodel.StartupViewModel;
import app.util.AppHelper;
import androidx.fragment.app.FragmentKt;
import kotlin.LazyKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import net.mivalix.R;
import net.mivalix.view.ui.MainActivity;
import util.BindingInflater;
import delegates.FragmentViewModelLazy;

public final class StartupFragment extends Fragment {

    public static final Companion Companion = new Companion();
    public static final String TAG = StartupFragment.class.getSimpleName();
    public EmptyBaseBinding binding;
    /**
     * Resolved on first getValue; the owner producer returns this fragment, so the view model
     * lives in the fragment's own ViewModelStore and every read here gets the same instance.
     */
    public final ViewModelLazy viewModel;
    /**
     * Target of the version-up action; it starts empty, and Uri.parse is applied to whatever it
     * holds when that result arrives.
     */
    public String url;

    public StartupFragment() {
        final Fragment fragment = this;
        final Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            public Fragment invoke() {
                return fragment;
            }
        };
        final Lazy owner$delegate = LazyKt.lazy(new Function0<ViewModelStoreOwner>() {
            public ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });
        // The three lambdas supply the store, creation extras and factory from that owner; extras
        // fall back to CreationExtras.Empty when the owner gives none.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazy.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(StartupViewModel.class),
                new Function0() {
                    public Object invoke() {
                        return ((androidx.lifecycle.ViewModelStoreOwner) owner$delegate.getValue()).getViewModelStore();
                    }
                },
                new Function0<CreationExtras>() {
                    public CreationExtras invoke() {
                        ViewModelStoreOwner owner;
                        owner = (ViewModelStoreOwner) owner$delegate.getValue();
                        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : null;
                        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
                    }
                },
                new Function0<ViewModelProvider.Factory>() {
                    public ViewModelProvider.Factory invoke() {
                        ViewModelStoreOwner owner;
                        owner = (ViewModelStoreOwner) owner$delegate.getValue();
                        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                        ViewModelProvider.Factory factory = hasDefaultViewModelProviderFactory == null ? null : hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                        ViewModelProvider.Factory defaultViewModelProviderFactory = factory;
                        // Owners that are not HasDefaultViewModelProviderFactory, or that return
                        // no factory, fall back to the fragment's getDefaultViewModelProviderFactory().
                        if (defaultViewModelProviderFactory == null) {
                            defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                        }
                        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
                        return defaultViewModelProviderFactory;
                    }
                }
        );
        this.url = "";
    }

    public static final class Companion {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent false, since the fragment manager attaches the returned
        // root view to container itself.
        this.binding = (EmptyBaseBinding) BindingInflater.inflate(
                inflater,
                R.layout.fragment_startup,
                container,
                false,
                R.layout.fragment_startup, "inflate(inflater, R.layo…tartup, container, false)"
        );
        EmptyBaseBinding emptyBaseBinding = this.binding;
        emptyBaseBinding.onRefresh();
        final String KEY_VERSION_UP_DIALOG = "KEY_VERSION_UP_DIALOG";

        // Results are matched by key, so each listener fires only for results set under exactly
        // its string; both ignore the result bundle.
        FragmentKt.setFragmentResultListener(this, KEY_VERSION_UP_DIALOG, (requestKey, result) -> {
            Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(result, "<anonymous parameter 1>");
            Companion companion = Companion;
            String str = TAG + " setFragmentResultListener";
            Intrinsics.checkNotNullParameter(str, "tag");
            // url is read when the result arrives, not when the listener is registered, so a value
            // assigned after onCreateView is the one opened.
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
            startActivity(intent);
            return Unit.INSTANCE;
        });
        final String KEY_LOGIN_BONUS = "KEY_LOGIN_BONUS";

        FragmentKt.setFragmentResultListener(this, KEY_LOGIN_BONUS, (requestKey, result) -> {
            Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(result, "<anonymous parameter 1>");
            Companion companion = Companion;
            openMainActivity();
            return Unit.INSTANCE;
        });
        EmptyBaseBinding emptyBaseBinding2 = this.binding;
        if (emptyBaseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = emptyBaseBinding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((StartupViewModel) this.viewModel.getValue()).resultLiveData.observe(
                StartupFragment.this.getViewLifecycleOwner(),
                new ObserverDispatcher(this, 21)
        );
        StartupViewModel viewModel = (StartupViewModel) this.viewModel.getValue();
        // Setting Loading first replaces any value left from an earlier run before
        // StartupCoroutine begins.
        viewModel.resultLiveData.setValue(Result.Loading.instance);
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared,
        // not when the view is destroyed.
        AppHelper.launch(ViewModelKt.getViewModelScope(viewModel),
                new StartupCoroutine(viewModel, null)
        );
    }

    public final void openMainActivity() {

        // NEW_TASK with CLEAR_TASK makes MainActivity the only activity in a new task, so Back
        // does not return to the startup screen.
        final Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Activity activity = getActivity();
        // With no Activity from getActivity(), MainActivity starts without any forwarded extras.
        if (activity != null) {
            Intent startIntent = activity.getIntent();
            // Missing extras read as false or 0, so a launching intent without is_fcm forwards
            // nothing.
            if (startIntent != null && startIntent.getBooleanExtra("is_fcm", false)) {
                final int messageId = startIntent.getIntExtra("message_id", 0);
                final int type = startIntent.getIntExtra("type", 0);
                final int userId = startIntent.getIntExtra("user_id", 0);
                // && binds tighter than ||, so extras are forwarded when messageId and type are
                // both positive, or when userId alone is positive: message 5 with type 0 and user
                // 0 forwards nothing, while user 7 with the rest 0 forwards all four values, zeros
                // included.
                if (messageId > 0 && type > 0 || userId > 0) {
                    intent.putExtra("is_fcm", true);
                    intent.putExtra("message_id", messageId);
                    intent.putExtra("type", type);
                    intent.putExtra("user_id", userId);
                }
            }
        }
        startActivity(intent);
    }

    /** The start is done: on to MainActivity. */
    public final void navigateBack() {
        openMainActivity();
    }
}
