/*
 * Shows the saved translation history in a RecyclerView and passes user actions on to a
 * HistoryFragment. onCreate builds the Dagger subcomponent and the adapter. onCreateView then
 * binds the views, injects the database and language helpers, loads the list and asks the parent
 * to load a list ad into the adapter. updateHistory reads every FromResult from the database,
 * attaches an ExtendedLocale to it and to each of its ToResults, gives the list to the adapter and
 * shows or hides the empty view. A delete goes through a confirmation dialog, then database calls,
 * removal from the adapter, a reload and a favourites refresh in the parent.
 */
package com.zenvafen.cameratranslator.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.zenvafen.cameratranslator.ColorPalette;
import com.zenvafen.cameratranslator.Database.FromResult;
import com.zenvafen.cameratranslator.Database.ToResult;
import com.zenvafen.cameratranslator.Database.TranslationDatabaseManagerHelper;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.history.adapter.HistoryAdapter;
import com.zenvafen.cameratranslator.HistoryFilterOption;
import com.zenvafen.cameratranslator.history.di.HistoryFragmentComponent;
import com.zenvafen.cameratranslator.history.di.HistoryFragmentModule;
import com.zenvafen.cameratranslator.history.vp.HistoryContract;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * History list screen. Search, delete and item clicks are forwarded to the HistoryFragment given
 * to newInstance.
 */
public class HistoryRecordFragment extends Fragment implements HistoryContract.HistoryView {

    public static final String TAG = "HistoryFragment";
    /**
     * The HistoryFragment given to newInstance, replaced by the parent fragment when that is a
     * HistoryFragment, and cleared on detach. All callbacks check it for null first.
     */
    private HistoryFragment fragment;

    /**
     * Created in onCreate and created again in onResume if it is null. Every updateHistory call
     * replaces its whole list.
     */
    private HistoryAdapter historyAdapter;

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.history_recycler_view)
    RecyclerView historyRecyclerView;
    /**
     * A new instance is made on each onResume and set on the RecyclerView.
     */
    private LinearLayoutManager layoutManager;

    @Inject
    TranslationDatabaseManagerHelper translationDatabaseManagerHelper;
    @Inject
    LanguageHelper languageHelper;

    private HistoryFragmentComponent historyComponent;

    /**
     * The callback is stored directly on the instance rather than in an arguments bundle. onAttach
     * overwrites it when the parent fragment is a HistoryFragment.
     */
    public static HistoryRecordFragment newInstance(HistoryFragment fragment) {
        HistoryRecordFragment historyRecordFragment = new HistoryRecordFragment();
        historyRecordFragment.fragment = fragment;
        return historyRecordFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof HistoryFragment) {
            fragment = (HistoryFragment) getParentFragment();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragment = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the component is created here; the fields are injected later by injectDependency.
        historyComponent = Application.getApplicationComponent()
                .plus(new HistoryFragmentModule(getActivity(), this));
        super.onCreate(savedInstanceState);
        historyAdapter = new HistoryAdapter(this);
        // A retained instance keeps this object, its adapter and its component across
        // configuration changes. Only the views are inflated and bound again.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_history_record, container, false);
        ButterKnife.bind(this, root);
        // Injection has to come before updateHistory, which calls both injected helpers; in the
        // other order updateHistory would dereference null fields.
        injectDependency();
        // Fills the adapter before the RecyclerView has one. onResume attaches the adapter and
        // loads the data again.
        updateHistory();
        if (fragment != null) {
            // The parent hands the loaded ad to the adapter through the insertAd method reference,
            // once per view creation.
            fragment.loadListAd(historyAdapter::insertAd);
        }
        return root;
    }

    private void injectDependency() {
        historyComponent.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Guards against a missing adapter before updateHistory uses it.
        if(historyAdapter == null) {
            historyAdapter = new HistoryAdapter(this);
        }
        updateHistory();

        // The layout manager and adapter are attached here rather than in onCreateView. Change
        // animations are then switched off, so a row updated through notifyItemChanged is rebound
        // in place instead of cross-faded.
        layoutManager = new LinearLayoutManager(getContext());
        historyRecyclerView.setLayoutManager(layoutManager);
        historyRecyclerView.setAdapter(historyAdapter);
        ((SimpleItemAnimator) historyRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Builds a new list on each call. Example: two saved translations, one with three targets and
     * one with none, give two rows and four getExtendedLocale lookups. An empty database hands the
     * adapter an empty list and shows the empty view.
     */
    public void updateHistory()
    {
        List<Object> historyDataset = new ArrayList<>();

        List<FromResult> fromResultList = translationDatabaseManagerHelper.getAllTranslations();
        for(FromResult fromResult : fromResultList)
        {
            ExtendedLocale fromExtendedLocale = languageHelper.getExtendedLocale(fromResult.getLanguageCode());
            fromResult.setExtendedLocale(fromExtendedLocale);
            for(ToResult toResult : fromResult.getToResultList())
            {
                ExtendedLocale toExtendedLocale = languageHelper.getExtendedLocale(toResult.getLanguageCode());
                toResult.setExtendedLocale(toExtendedLocale);
            }
        }

        // The dataset is a List<Object> to match the adapter's list type, so it is not restricted
        // to FromResult entries.
        historyDataset.addAll(fromResultList);
        showHistory(historyDataset);

        // The empty state follows the database result, not the adapter's contents, so an inserted
        // ad does not hide the empty view.
        if(fromResultList.isEmpty()){
            showEmptyView();
        }else {
            hideEmptyView();
        }
    }

    @Override
    public void showSearchButton() {
        if (fragment != null) {
            fragment.showSearchButton(true);
        }
    }

    @Override
    public void hideSearchButton() {
        if (fragment != null) {
            fragment.showSearchButton(false);
        }
    }

    @Override
    public void showHistory(List<Object> list) {
        historyAdapter.setHistoryList(list);
    }

    /**
     * The chosen colour is delivered to the activity given to show, tagged with the favorite_color
     * string so that it can tell this dialog apart.
     */
    @Override
    public void showFavoriteColorPickerDialog() {
        new ColorChooserDialog.Builder(
                getActivity(), R.string.favorite_color)
                .titleSub(R.string.favorite_color)
                .customColors(ColorPalette.PRIMARY_COLORS, null)
                .allowUserColorInput(false)
                .dynamicButtonColor(false)
                .tag(getString(R.string.favorite_color))
                .show(getActivity());
    }

    @Override
    public void updateTranslationHistory(FromResult fromResult) {
        historyAdapter.updateItem(fromResult);
    }

    /**
     * Sends the same arguments to the parent as onLongClickItem, so a delete tap and a long press
     * take the same path.
     */
    @Override
    public void clickDeleteItem(FromResult fromResult) {
        if(fragment != null){
            fragment.onDeleteItem(true, fromResult);
        }
    }

    /**
     * Removes the row from the adapter first, then reloads from the database, so the list ends up
     * matching whatever the database now holds. Afterwards the parent refreshes its favourites.
     */
    @Override
    public void deleteHistory(FromResult fromResult) {
        if(fromResult == null) return;

        historyAdapter.deleteItem(fromResult);
        updateHistory();
        if (fragment != null) {
            fragment.updateFavourites();
        }
    }

    /**
     * Needs the fragment to be attached and its view to exist, because both getContext() and
     * getView() are dereferenced.
     */
    @Override
    public void closeSearch() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public void finish() {
        // Leaving the screen is left to the activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void clickItem(FromResult fromResult) {
        // Like the other callbacks, this one checks the parent for null.
        if (fragment != null) {
            fragment.onClickItem(fromResult);
        }
    }

    /**
     * Does nothing before onCreate has made the adapter. updateHistory also relies on the helpers
     * injected in onCreateView.
     */
    public void updateData() {
        if(historyAdapter != null){
            updateHistory();
        }
    }

    @Override
    public boolean onLongClickItem(FromResult fromResult) {
        if(fragment != null){
            fragment.onDeleteItem(true, fromResult);
        }
        // Returning true marks the long click as handled.
        return true;
    }

    /**
     * Only the positive button goes on to the delete; the negative button just dismisses the
     * dialog.
     */
    @Override
    public void showHistoryItemDeleteDialog(final FromResult fromResult) {
        new MaterialDialog.Builder(getActivity())
                .iconRes(R.drawable.ic_delete_24dp)
                .title(R.string.app_name_dialog)
                .content(R.string.delete)
                .positiveText(R.string.Ok)
                .onPositive((dialog, which) -> onConfirmDeleteHistoryItem(fromResult))
                .negativeText(R.string.no)
                .show();
    }

    /**
     * Runs in a set order: the database changes first, then the list update, then a count read
     * after the delete that decides whether search stays visible. Example: deleting the only entry
     * gives a count of 0 and hides the search button; with three entries the count is 2 and the
     * button is shown.
     */
    private void onConfirmDeleteHistoryItem(FromResult fromResult){
        translationDatabaseManagerHelper.deleteTranslationResults(fromResult);
        translationDatabaseManagerHelper.updateFromResult(fromResult);

        deleteHistory(fromResult);

        long historyCount = translationDatabaseManagerHelper.getHistoryCount();
        if (historyCount == 0) {
            hideSearchButton();
        } else if (historyCount > 0) {
            showSearchButton();
        }
    }

    public void onClickCloseSearchHistory() {
    }

    public void filterHistoryByKeyword(String keyword) {
    }

    @Override
    public void showHistoryFilterDialog(List<HistoryFilterOption> historyFilterOptions, List<Integer> checkedItems) {

    }

    @Override
    public void clickFilterCheckBox(HistoryFilterOption historyFilterOption) {

    }

    @Override
    public void updateHistoryFilterOptionDialog(List<HistoryFilterOption> updatedHistoryFilterOptions) {

    }

    @Override
    public void refreshHistoryFilterOptionDialog() {

    }
}
