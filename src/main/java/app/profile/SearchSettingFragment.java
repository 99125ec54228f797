/*
 * Lists five search settings (order, sex, age range, distance, attachment), read from preferences
 * through an activity-scoped SearchViewModel. Tapping a row opens a dialog for that setting with a
 * request key. The result listeners registered here under the same keys write the chosen values
 * back through updateItem, which edits the matching SearchSetting and redraws the list.
 * settingItems and the adapter's items are the same list object, so a click position indexes the
 * row the user sees. A second activity-scoped PointViewModel is asked to fetch search points once
 * the view exists.
 */
package app.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SingleRecyclerBaseBinding;
import app.choices.ChoiceLabels;
import app.dialog.AgeRangeDialog;
import app.dialog.RadioDialog;
import app.model.SearchSetting;
import app.model.SerializableMap;
import app.ui.list.SearchSettingAdapter;
import app.viewmodel.PointViewModel;
import app.viewmodel.SearchViewModel;
import app.viewmodel.SetSearchPointCoroutine;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppHelper;
import delegates.FragmentViewModelLazy;
import androidx.fragment.app.FragmentKt;
import androidx.core.os.BundleKt;
import util.BindingInflater;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Map;

public final class SearchSettingFragment
        extends Fragment
{

    public static final Companion            Companion = new Companion();
    /**
     * Set in onCreateView. Each later access checks it and throws
     * UninitializedPropertyAccessException if the view was never created.
     */
    public              SingleRecyclerBaseBinding binding;
    public              SearchSettingAdapter searchSettingListAdapter;
    /**
     * Both view models use the activity's store, extras and factory. They are therefore shared
     * with anything else using that store and survive this fragment's recreation.
     */
    public final        ViewModelLazy        searchViewModel = (ViewModelLazy) FragmentViewModelLazy.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ActivityViewModelStoreSupplier(this),
            new ActivityViewModelFactoryOwner(this), new ActivityViewModelFactorySupplier(this));
    public final        ViewModelLazy        pointViewModel  = (ViewModelLazy) FragmentViewModelLazy.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(PointViewModel.class), new SearchViewModelStoreSupplier(this),
            new SearchViewModelFactoryOwner(this), new SearchViewModelFactorySupplier(this));
    /**
     * Starts empty and is replaced in onCreateView; an updateItem call before that finds no rows
     * to change.
     */
    public              ArrayList            settingItems    = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        (this.binding = (SingleRecyclerBaseBinding) BindingInflater.inflate(inflater,
                net.mivalix.R.layout.fragment_search_setting, container, false,
                net.mivalix.R.layout.fragment_search_setting, "inflate(inflater, R.layo\u2026etting, container, false)"))
                .setLifecycleOwner(this);
        // Each result key maps to one handler. The listeners are registered again on every view
        // creation, and a new registration for the same key replaces the old listener.
        FragmentKt.setFragmentResultListener(this, "KEY_SEX", new SexResultHandler(this));
        FragmentKt.setFragmentResultListener(this, "KEY_AGE", new AgeResultHandler(this));
        FragmentKt.setFragmentResultListener(this, "KEY_ATTACHMENT", new AttachmentResultHandler(this));
        FragmentKt.setFragmentResultListener(this, "KEY_ORDER", new OrderResultHandler(this));
        FragmentKt.setFragmentResultListener(this, "KEY_AREA", new AreaResultHandler(this));
        SingleRecyclerBaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The layout binds against this fragment as its view model.
        binding.setViewModel(this);
        SearchSettingAdapter adapter = this.searchSettingListAdapter = new SearchSettingAdapter()
        {
            @Override
            public final void onSearchSettingClick(int position)
            {
                SearchSettingFragment fragment = SearchSettingFragment.this;
                // The position indexes settingItems directly, which works only because that is the
                // same list the adapter shows.
                SearchSetting item = (SearchSetting) fragment.settingItems.get(position);
                // setting types: 1 sex, 2 age range, 3 distance, 9 attachment, 10 order
                int type = item.type;
                RadioDialog.Companion companion;
                String title;
                SerializableMap choices;
                String requestKey;
                if (type != 1) {
                    if (type == 2) {
                        AgeRangeDialog.Companion ageCompanion = AgeRangeDialog.Companion;
                        // the age dialog works with offsets of 17 from the stored ages
                        int fromAge = item.value;
                        // A stored 25 opens the dialog at 8, and 0 or below opens it at 0.
                        // AgeResultHandler adds 17 back to any positive result.
                        if (fromAge > 0) {
                            fromAge -= 17;
                        } else {
                            fromAge = 0;
                        }
                        int toAge = item.value2;
                        if (toAge > 0) {
                            toAge -= 17;
                        } else {
                            toAge = 0;
                        }
                        AgeRangeDialog dialog = new AgeRangeDialog();
                        Pair[] pairs = new Pair[3];
                        // KEY_AGE is the key AgeResultHandler was registered under in
                        // onCreateView.
                        pairs[0] = new Pair<>("ARG_REQUEST_KEY", "KEY_AGE");
                        Integer from = fromAge;
                        pairs[1] = new Pair<>("ARG_FROM_AGE", from);
                        Integer to = toAge;
                        pairs[2] = new Pair<>("ARG_TO_AGE", to);
                        dialog.setArguments(BundleKt.bundleOf(pairs));
                        // The dialog is shown on the parent fragment manager, which is where the
                        // fragment-ktx extension registered this fragment's result listeners, so a
                        // result set there reaches them.
                        dialog.show(fragment.getParentFragmentManager(), "");
                        return;
                    }
                    if (type != 3) {
                        if (type != 9) {
                            if (type != 10) {
                                // Any type other than 1, 2, 3, 9 and 10 opens nothing.
                                return;
                            }
                            companion = RadioDialog.Companion;
                            title = fragment.getString(net.mivalix.R.string.text_order);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.text_order)");
                            ChoiceLabels.Placeholder labels = ChoiceLabels.placeholder;
                            Map<Integer, String> orderChoices = ChoiceLabels.sortOrderLabels;
                            int value = item.value;
                            // SerializableMap pairs the label map with the row's current value.
                            choices = new SerializableMap(orderChoices, value);
                            requestKey = "KEY_ORDER";
                        } else {
                            companion = RadioDialog.Companion;
                            title = fragment.getString(net.mivalix.R.string.text_search_attachment);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.text_search_attachment)");
                            ChoiceLabels.Placeholder labels = ChoiceLabels.placeholder;
                            Map<Integer, String> photoChoices = ChoiceLabels.photoFilterLabels;
                            int value = item.value;
                            choices = new SerializableMap(photoChoices, value);
                            requestKey = "KEY_ATTACHMENT";
                        }
                    } else {
                        companion = RadioDialog.Companion;
                        title = fragment.getString(net.mivalix.R.string.text_distance);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.text_distance)");
                        ChoiceLabels.Placeholder labels = ChoiceLabels.placeholder;
                        Map<Integer, String> distanceChoices = ChoiceLabels.distanceLabels;
                        int value = item.value;
                        choices = new SerializableMap(distanceChoices, value);
                        requestKey = "KEY_AREA";
                    }
                } else {
                    companion = RadioDialog.Companion;
                    title = fragment.getString(net.mivalix.R.string.text_sex);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.text_sex)");
                    ChoiceLabels.Placeholder labels = ChoiceLabels.placeholder;
                    Map<Integer, String> genderChoices = ChoiceLabels.genderFilterLabels;
                    int value = item.value;
                    choices = new SerializableMap(genderChoices, value);
                    requestKey = "KEY_SEX";
                }
                // All four radio settings meet here. The request key picked above decides which
                // registered handler receives the choice.
                RadioDialog.Companion.newInstance(requestKey, title, choices).show(fragment.getParentFragmentManager(), "");
            }
        };
        binding.recyclerView.setAdapter(adapter);
        RecyclerView recyclerView = binding.recyclerView;
        Context context = getContext();
        recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(context, RecyclerView.VERTICAL));
        RecyclerView recyclerView1 = binding.recyclerView;
        getContext();
        recyclerView1.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // Declares that changes to the items do not change the RecyclerView's own size, so it can
        // skip relaying out itself.
        binding.recyclerView.setHasFixedSize(true);
        SearchViewModel viewModel = getSearchViewModel();
        ArrayList<SearchSetting> list = new ArrayList<>();
        // Rows are built in display order: order, sex, age, distance, attachment. The type codes,
        // not the positions, tie each row to its dialog and its result handler.
        int order = viewModel.prefs.getInt(viewModel.application, "SEARCH_PARAM_ORDER");
        list.add(new SearchSetting(10, order, 0));
        int sex = viewModel.prefs.getInt(viewModel.application, "SEARCH_PARAM_SEX");
        list.add(new SearchSetting(1, sex, 0));
        int minAge = viewModel.prefs.getInt(viewModel.application, "SEARCH_PARAM_MIN_AGE");
        int maxAge = viewModel.prefs.getInt(viewModel.application, "SEARCH_PARAM_MAX_AGE");
        // The age row alone passes a non-zero second value: the stored maximum age beside the
        // minimum.
        list.add(new SearchSetting(2, minAge, maxAge));
        int area = viewModel.prefs.getInt(viewModel.application, "SEARCH_PARAM_AREA");
        list.add(new SearchSetting(3, area, 0));
        int attachment = viewModel.prefs.getInt(viewModel.application, "SEARCH_PARAM_ATTACHMENT");
        list.add(new SearchSetting(9, attachment, 0));
        settingItems = list;
        SearchSettingAdapter adapter1 = this.searchSettingListAdapter;
        if (adapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchSettingListAdapter");
            throw null;
        }
        // The same list object is assigned, not a copy, so later edits in updateItem reach the
        // adapter's rows.
        adapter1.items = list;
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
        PointViewModel viewModel = (PointViewModel) pointViewModel.getValue();
        // Fetches only when the cached action point is negative. Because the view model is
        // activity-scoped, a value already loaded is kept when this fragment is recreated.
        if (viewModel.getActionPoint() < 0) {
            viewModel.fetchSearchPoint();
        }
    }

    /**
     * Sets value on every row whose type matches. It sets value2 only when secondValue is 0 or
     * more, so passing -1, as SexResultHandler does, keeps value2; updateItem(2, 20, 27) sets the
     * age row to 20 and 27. The whole list is then handed back to the adapter and redrawn.
     * onCreateView must have run first, or the adapter check throws.
     */
    public final void updateItem(int type, int value, int secondValue)
    {
        for (SearchSetting item : (ArrayList<SearchSetting>) settingItems) {
            if (item.type == type) {
                item.value = value;
                if (secondValue >= 0) {
                    item.value2 = secondValue;
                }
            }
        }
        SearchSettingAdapter adapter = this.searchSettingListAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchSettingListAdapter");
            throw null;
        }
        adapter.setItems(settingItems);
        RecyclerView.Adapter adapter1 = this.searchSettingListAdapter;
        if (adapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchSettingListAdapter");
            throw null;
        }
        adapter1.notifyDataSetChanged();
    }

    public final SearchViewModel getSearchViewModel()
    {
        return (SearchViewModel) searchViewModel.getValue();
    }

    public static final class Companion
    {

        public final SearchSettingFragment newInstance()
        {
            SearchSettingFragment fragment = new SearchSettingFragment();
            // Puts KEY_SEARCH_SETTING under ARG_REQUEST_KEY in the arguments; this class itself
            // never reads that argument back.
            fragment.setArguments(BundleKt.bundleOf(new Pair<>("ARG_REQUEST_KEY", "KEY_SEARCH_SETTING")));
            return fragment;
        }

    }

}
