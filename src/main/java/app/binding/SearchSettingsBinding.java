/*
 * Binds a search settings screen with three clickable views. The header icon closes the screen,
 * one text resets the settings list to defaults, and the other saves every setting to preferences
 * and returns. ClickListeners tagged 1 to 3 are created in the constructor and attached by
 * executeBindings while bit 2 is set; setViewModel only stores the SearchSettingFragment that
 * onClick reads. Reset gives the fragment and its adapter one shared five-entry list. Save walks
 * settingItems, writes each entry's value or range through the SearchViewModel's prefs, posts a
 * point result when a request key exists, then pops the back stack.
 */
package app.binding;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callback.ClickListener;
import app.model.SearchSetting;
import app.profile.SearchSettingFragment;
import app.ui.list.SearchSettingAdapter;
import app.util.AppHelper;
import app.viewmodel.PointViewModel;
import app.viewmodel.SearchViewModel;

public final class SearchSettingsBinding extends SingleRecyclerBaseBinding implements ClickListener.ClickHandler {

    /**
     * Slots 1 to 3 (icon and the two texts) are read directly in the constructor and are not
     * listed here.
     */
    public static final SparseIntArray VIEW_IDS;
    public final ClickListener closeListener, ageListener, heightListener;
    public final ImageView headerIcon;
    public final TextView ageRangeText, heightRangeText;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(net.mivalix.R.id.header, 4);
        VIEW_IDS.put(net.mivalix.R.id.recyclerView, 5);
        VIEW_IDS.put(net.mivalix.R.id.buttons, 6);
    }

    public SearchSettingsBinding(View view) {
        // Seven slots: the root in 0, the clickable views in 1 to 3, and the header text, recycler
        // and button row in 4 to 6.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, VIEW_IDS));
    }

    private SearchSettingsBinding(View view, Object[] mapped) {
        // Only the recycler goes to the base class; the header text and button row are read below
        // as locals.
        super(view, (RecyclerView) mapped[5]);
        dirtyFlags = -1L;
        LinearLayout buttons = (LinearLayout) mapped[6];
        TextView headerText = (TextView) mapped[4];
        final int i = 0;
        ((RelativeLayout) mapped[i]).setTag(null);
        headerIcon = (ImageView) mapped[1];
        headerIcon.setTag(null);
        ageRangeText = (TextView) mapped[2];
        ageRangeText.setTag(null);
        heightRangeText = (TextView) mapped[3];
        heightRangeText.setTag(null);
        view.setTag(net.mivalix.R.id.dataBinding, this);
        // Tag 1 closes, tag 2 resets the list, and tag 3 saves and returns; onClick switches on
        // these values.
        closeListener = new ClickListener(this, 1);
        ageListener = new ClickListener(this, 2);
        heightListener = new ClickListener(this, 3);
        synchronized (this) {
            // Bit 2 marks the one-time listener wiring done in executeBindings().
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int inputId, View view) {
        switch (inputId) {
            case 1: {
                SearchSettingFragment localFieldViewModel = viewModel;
                final int viewModelCast = localFieldViewModel != null ? 1 : 0;
                if (viewModelCast != 0) {
                    // Close pops one entry and saves nothing.
                    localFieldViewModel.getParentFragmentManager().popBackStack();
                }
                break;
            }
            case 2: {
                SearchSettingFragment localFieldViewModel = viewModel;
                final int viewModelCast = localFieldViewModel != null ? 1 : 0;
                if (viewModelCast != 0) {
                    SearchViewModel searchViewModel = localFieldViewModel.getSearchViewModel();
                    // Five defaults with both values zero. Going by the save branch's switch,
                    // types 10, 1, 2, 3 and 9 are order, sex, age range, area and attachment.
                    ArrayList<SearchSetting> settingParams = new ArrayList<>();
                    settingParams.add(new SearchSetting(10, 0, 0));
                    settingParams.add(new SearchSetting(1, 0, 0));
                    settingParams.add(new SearchSetting(2, 0, 0));
                    settingParams.add(new SearchSetting(3, 0, 0));
                    settingParams.add(new SearchSetting(9, 0, 0));
                    // The fragment and the adapter now hold the same list object, so a later edit
                    // through either one is visible to the other.
                    localFieldViewModel.settingItems = settingParams;
                    SearchSettingAdapter searchSettingAdapter = localFieldViewModel.searchSettingListAdapter;
                    if (searchSettingAdapter != null) {
                        searchSettingAdapter.items = settingParams;
                        RecyclerView.Adapter adapter = localFieldViewModel.searchSettingListAdapter;
                        if (adapter != null) {
                            // Marks positions 0 through size minus 1, which is 0 to 4 for these
                            // five defaults.
                            adapter.notifyItemRangeChanged(0, settingParams.size());
                        } else {
                            // This Kotlin helper always throws, so the adapter must be set before
                            // reset is clicked.
                            Intrinsics.throwUninitializedPropertyAccessException("searchSettingListAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("searchSettingListAdapter");
                        throw null;
                    }
                }
                break;
            }
            case 3: {
                SearchSettingFragment localFieldViewModel = viewModel;
                final int viewModelCast = localFieldViewModel != null ? 1 : 0;
                if (viewModelCast != 0) {
                    SearchViewModel searchViewModel = localFieldViewModel.getSearchViewModel();
                    // Iterates whatever settingItems holds now, either the fragment's own list or
                    // the defaults set by reset; an empty list writes nothing but still leads to
                    // the pop.
                    ArrayList<SearchSetting> settingParams = localFieldViewModel.settingItems;
                    // Each parameter is stored as an int; range parameters store both bounds
                    for (SearchSetting setting : settingParams) {
                        AppHelper appHelper;
                        Application application;
                        int value;
                        String key;
                        // Each case picks a key and a value, and the single putInt after the
                        // switch writes them. Range types 2 and 4 first write value as the
                        // minimum, then pass value2 on as the maximum. For example, type 2 with
                        // value 20 and value2 30 stores MIN_AGE 20 and then MAX_AGE 30.
                        switch (setting.type) {
                            case 1:
                                appHelper = searchViewModel.prefs;
                                application = searchViewModel.application;
                                value = setting.value;
                                key = "SEARCH_PARAM_SEX";
                                break;
                            case 2:
                                searchViewModel.prefs.putInt(searchViewModel.application, "SEARCH_PARAM_MIN_AGE", setting.value);
                                appHelper = searchViewModel.prefs;
                                application = searchViewModel.application;
                                value = setting.value2;
                                key = "SEARCH_PARAM_MAX_AGE";
                                break;
                            case 3:
                                appHelper = searchViewModel.prefs;
                                application = searchViewModel.application;
                                value = setting.value;
                                key = "SEARCH_PARAM_AREA";
                                break;
                            case 4:
                                searchViewModel.prefs.putInt(searchViewModel.application, "SEARCH_PARAM_MIN_HEIGHT", setting.value);
                                appHelper = searchViewModel.prefs;
                                application = searchViewModel.application;
                                value = setting.value2;
                                key = "SEARCH_PARAM_MAX_HEIGHT";
                                break;
                            case 5:
                                appHelper = searchViewModel.prefs;
                                application = searchViewModel.application;
                                value = setting.value;
                                key = "SEARCH_PARAM_PROF1";
                                break;
                            case 6:
                                appHelper = searchViewModel.prefs;
                                application = searchViewModel.application;
                                value = setting.value;
                                key = "SEARCH_PARAM_PROF2";
                                break;
                            case 7:
                                appHelper = searchViewModel.prefs;
                                application = searchViewModel.application;
                                value = setting.value;
                                key = "SEARCH_PARAM_PROF3";
                                break;
                            case 8:
                                appHelper = searchViewModel.prefs;
                                application = searchViewModel.application;
                                value = setting.value;
                                key = "SEARCH_PARAM_PROF4";
                                break;
                            case 9:
                                appHelper = searchViewModel.prefs;
                                application = searchViewModel.application;
                                value = setting.value;
                                key = "SEARCH_PARAM_ATTACHMENT";
                                break;
                            case 10:
                                appHelper = searchViewModel.prefs;
                                application = searchViewModel.application;
                                value = setting.value;
                                key = "SEARCH_PARAM_ORDER";
                                break;
                            default:
                                // An unknown type skips the shared write and moves to the next
                                // setting.
                                continue;
                        }
                        appHelper.putInt(application, key, value);
                    }
                    Bundle arguments = localFieldViewModel.requireArguments();
                    String arg_request_key = arguments.getString("ARG_REQUEST_KEY", "");
                    Intrinsics.checkNotNullExpressionValue(arg_request_key, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                    // isBlank gives 1 for a blank key and the XOR below flips it, so the result is
                    // posted only when the key is non-blank.
                    int unregisterKt = kotlin.text.StringsKt.isBlank(arg_request_key) ? 1 : 0;
                    unregisterKt = unregisterKt ^ 1;
                    if (unregisterKt != 0) {
                        arguments = localFieldViewModel.requireArguments();
                        arg_request_key = arguments.getString("ARG_REQUEST_KEY", "");
                        Intrinsics.checkNotNullExpressionValue(arg_request_key, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                        // The result carries the action point from the fragment's PointViewModel
                        // under RESULT_SEARCH_POINT.
                        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair<>("RESULT_SEARCH_POINT",
                                ((PointViewModel) localFieldViewModel.pointViewModel.getValue()).getActionPoint())});
                        androidx.fragment.app.FragmentKt.setFragmentResult(localFieldViewModel, arg_request_key, bundle);
                    }
                    // Pops whether or not a result was posted, so a blank key still closes the
                    // screen after saving.
                    localFieldViewModel.getParentFragmentManager().popBackStack();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long bitField;
        synchronized (this) {
            bitField = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Bit 2 comes only from the constructor and invalidateAll; all three listeners are
        // attached together.
        if ((bitField & 2L) != 0L) {
            headerIcon.setOnClickListener(closeListener);
            ageRangeText.setOnClickListener(ageListener);
            heightRangeText.setOnClickListener(heightListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(SearchSettingFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is not checked in executeBindings(), so nothing is rewired; the click branches read
            // viewModel at click time.
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 discards a pending bit 1; the next pass re-attaches all three listeners.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
