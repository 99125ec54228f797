/*
 * Shows an article chosen by the int code in the fragment's arguments, inside a data-bound layout,
 * and loads it through an ArticleViewModel scoped to this fragment. newInstance stores the code
 * under ARG_ARTICLE_CD, and onCreateView reads it back; for code 1 it swaps in the privacy-policy
 * agreement text. onViewCreated starts observing the view model's article data before asking it to
 * fetch that code. For code 0 it also shows a button that replaces the container's fragment with
 * RegistrationSucceedFragment and adds that step to the back stack.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.binding.ItemBinding;
import app.viewmodel.ArticleViewModel;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import delegates.FragmentViewModelLazy;
import androidx.core.os.BundleKt;
import kotlin.LazyKt;
import util.BindingInflater;
import kotlin.jvm.internal.Reflection;

public final class AgreementFragment
        extends Fragment
{

    public static final Companion     Companion = new Companion();

    /** The article has arrived: the start screen's progress goes away. */
    public final void navigateBack() {
        if (getActivity() instanceof net.mivalix.view.ui.StartupActivity) {
            ((net.mivalix.view.ui.StartupActivity) getActivity()).hideProgress();
        }
    }

    /**
     * Static shortcut to Companion.newInstance, so callers need not go through the companion.
     */
    public static AgreementFragment newInstance(int articleCd) {

        return Companion.newInstance(articleCd);
    }

    public              ItemBinding   binding;
    /**
     * Read from the arguments in onCreateView and defaults to 0 when the key is absent; it must be
     * set there before onViewCreated uses it.
     */
    public              int           articleCd;
    public              boolean       agreed;
    public final        ViewModelLazy articleViewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = (ItemBinding) BindingInflater.inflate(inflater, net.mivalix.R.layout.fragment_agreement,
                container, false, net.mivalix.R.layout.fragment_agreement,
                "inflate(inflater, R.layo…eement, container, false)");
        this.binding.setLifecycleOwner(this);
        // The layout binds against this fragment itself as its view model.
        this.binding.setViewModel(this);
        this.articleCd = requireArguments().getInt("ARG_ARTICLE_CD", 0);
        if (this.articleCd == 1) {
            ItemBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.secondText.setText(getString(net.mivalix.R.string.text_agree_privacy_policy));
        }

        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        ((ArticleViewModel) this.articleViewModel.getValue()).articleLiveData.observe(getViewLifecycleOwner(),
                new ObserverDispatcher(this, 0));
        ((ArticleViewModel) this.articleViewModel.getValue()).getArticle(this.articleCd);
        // The entry screen also leads a returning user to the account takeover.
        View takeover = view.findViewById(net.mivalix.R.id.takeover);
        // Any code other than 0 hides the takeover button, including the privacy-policy article
        // with code 1.
        takeover.setVisibility(this.articleCd == 0 ? View.VISIBLE : View.GONE);
        // Adding the step to the back stack lets Back return to this agreement screen.
        takeover.setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .replace(net.mivalix.R.id.container, new RegistrationSucceedFragment())
                .addToBackStack(null).commit());
    }

    public AgreementFragment()
    {
        // The view model owner is the fragment itself. One lazy is shared by the store, extras and
        // factory suppliers, so the owner is resolved once and all three use it, and
        // ArticleViewModel lives in this fragment's own store.
        OwnerSupplier ownerSupplier = new OwnerSupplier(this);
        Lazy owner = LazyKt.lazy(new ParentStoreSupplier(ownerSupplier));
        this.articleViewModel = (ViewModelLazy) FragmentViewModelLazy.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ArticleViewModel.class), new ViewModelStoreSupplier(owner),
                new ViewModelFactorySupplier(owner), new ViewModelFactoryOwner(this, owner));
    }

    public static final class Companion
    {

        public final AgreementFragment newInstance(int i)
        {
            // The article code travels in the arguments bundle rather than a constructor
            // parameter. The framework keeps arguments when it recreates the fragment through the
            // no-argument constructor.
            AgreementFragment fragment = new AgreementFragment();
            Pair[] pairArr  = new Pair[1];
            Integer integer = Integer.valueOf(i);
            pairArr[0] = new Pair("ARG_ARTICLE_CD", integer);
            Bundle bundle = BundleKt.bundleOf(pairArr);
            fragment.setArguments(bundle);
            return fragment;
        }

    }

}
