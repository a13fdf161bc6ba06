/*
 * Shows translations whose star color differs from the no-favourite color in a RecyclerView. They
 * are reloaded from TranslationDatabaseManagerHelper when the view is created, on each resume and
 * after each removal. getFilterOptions rebuilds the color option list with its counts.
 * updateFavourites turns that list into a color filter, queries, attaches locales, sorts by
 * descending id, hands the result to FavouritesAdapter and toggles the empty view. The
 * HistoryFragment in the fragment field receives clicks, long clicks, search-button changes and
 * the ad hook, and each of these calls is skipped while it is null. historyComponent must inject
 * this fragment before any load, since both injected helpers are used there.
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
import com.zenvafen.cameratranslator.history.adapter.FavouritesAdapter;
import com.zenvafen.cameratranslator.HistoryFilterOption;
import com.zenvafen.cameratranslator.history.di.HistoryFragmentComponent;
import com.zenvafen.cameratranslator.history.di.HistoryFragmentModule;
import com.zenvafen.cameratranslator.history.vp.HistoryContract;
import com.zenvafen.helper.translate.LanguageHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FavouritesFragment extends Fragment implements HistoryContract.HistoryView {

    public static final String TAG = "HistoryFragment";

    // Star color of a translation that is not marked as favourite
    private static final int NO_FAVOURITE_COLOR = -6381922;

    @BindView(R.id.history_recycler_view)
    RecyclerView historyRecyclerView;

    @Inject
    TranslationDatabaseManagerHelper translationDatabaseManagerHelper;

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    @Inject
    LanguageHelper languageHelper;

    /**
     * Built in onCreate from the application component. It injects this fragment in onCreateView
     * and each filter dialog before that dialog is shown.
     */
    private HistoryFragmentComponent historyComponent;

    private LinearLayoutManager layoutManager;

    /**
     * The last filter dialog shown; updates are forwarded to it only while it is added.
     */
    private HistoryFilterOptionDialog historyFilterOptionDialog;

    /**
     * Replaced by a fresh list on every getFilterOptions call, so counts from an earlier load are
     * never reused.
     */
    private List<HistoryFilterOption> filterOptions;

    private FavouritesAdapter favouritesAdapter;

    /**
     * The HistoryFragment given to newInstance, replaced by the parent fragment when that is a
     * HistoryFragment, and cleared on detach.
     * Callbacks check for null and do nothing when none was set.
     */
    private HistoryFragment fragment;

    /**
     * The reference is held in a plain field, not in the arguments bundle, so a fragment
     * re-created by the system starts without it unless onAttach finds a HistoryFragment parent.
     */
    public static FavouritesFragment newInstance(HistoryFragment historyFragment) {
        FavouritesFragment fragment = new FavouritesFragment();
        fragment.fragment = historyFragment;
        return fragment;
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The component is created before super.onCreate, so it exists before any later lifecycle
        // step needs injection.
        historyComponent = Application.getApplicationComponent().plus(new HistoryFragmentModule(getActivity(), this));
        super.onCreate(savedInstanceState);
        favouritesAdapter = new FavouritesAdapter(this);
        // Retaining the instance keeps the adapter and component across configuration changes,
        // while the views are bound again in onCreateView and onResume.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favourites, container, false);
        ButterKnife.bind(this, rootView);
        // Injection must come before updateFavourites, which uses both injected helpers.
        injectDependency();
        updateFavourites(getFilterOptions());
        if (fragment != null) {
            // Hands the adapter's insertAd to the parent as a callback, so the parent decides when
            // an ad is placed into this list.
            fragment.loadListAd(favouritesAdapter::insertAd);
        }
        return rootView;
    }

    private void injectDependency() {
        historyComponent.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (favouritesAdapter == null) favouritesAdapter = new FavouritesAdapter(this);

        // The list is loaded here as well as in onCreateView, so returning to this fragment picks
        // up changes made elsewhere. A new layout manager and the adapter are set on each resume.
        updateFavourites(getFilterOptions());
        layoutManager = new LinearLayoutManager(getContext());
        historyRecyclerView.setLayoutManager(layoutManager);
        historyRecyclerView.setAdapter(favouritesAdapter);
        ((SimpleItemAnimator) historyRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public void updateFavourites(List<HistoryFilterOption> options) {
        List<Object> filteredObjectList;
        List<Integer> colorsToFilter = new ArrayList<>();
        // The -1 and -2 entries added by getFilterOptions, and NO_FAVOURITE_COLOR, never reach the
        // database filter; only the other option colors do.
        for (int i =0;i<options.size();i++){
            if(options.get(i).getColor() == -1 || options.get(i).getColor() == -2 || options.get(i).getColor() == NO_FAVOURITE_COLOR){}
            else{
                colorsToFilter.add(options.get(i).getColor());
            }
        }
        filteredObjectList = new ArrayList<>();
        List<FromResult> filteredList = translationDatabaseManagerHelper.getTranslationsByColors(colorsToFilter);
        for (FromResult translation : filteredList) {
            // Each source result and each of its target results gets an extended locale from its
            // language code before display.
            translation.setExtendedLocale(languageHelper.getExtendedLocale(translation.getLanguageCode()));
            for (ToResult toResult : translation.getToResultList()) {
                toResult.setExtendedLocale(languageHelper.getExtendedLocale(toResult.getLanguageCode()));
            }
        }
        // Sorted by descending id, so the largest id comes first.
        Collections.sort(filteredList,(item1,item2)->item2.getId().compareTo(item1.getId()));
        for (FromResult fromResult : filteredList) {
            // getStarColor is compared with equals against the boxed constant, so items reset to
            // the no-favourite color are dropped even if the color query returned them.
            if(!fromResult.getStarColor().equals(NO_FAVOURITE_COLOR))
            filteredObjectList.add(fromResult);
        }
        showHistory(filteredObjectList);
        if (filteredObjectList.isEmpty()) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }


    /**
     * Starts from a -1 entry plus each palette color at count 0, lets the database fill in the
     * counts, then inserts a -2 entry carrying the total favourites count at index 0.
     */
    private List<HistoryFilterOption> getFilterOptions() {

        initHistoryFilter();
        filterOptions = translationDatabaseManagerHelper.getHistoryColorCounts(filterOptions);
        filterOptions.add(0, new HistoryFilterOption(-2, translationDatabaseManagerHelper.getAllFavouritesCount()));
        return filterOptions;
    }


    private void initHistoryFilter() {
        filterOptions = new ArrayList<>();
        filterOptions.add(new HistoryFilterOption(-1, 0));
        for (int i = 0; i != ColorPalette.PRIMARY_COLORS.length; ++i) {
            filterOptions.add(new HistoryFilterOption(ColorPalette.PRIMARY_COLORS[i], 0));
        }
    }


    @Override
    public void showSearchButton() {

        if (fragment != null)
            fragment.showSearchButton(true);

    }

    @Override
    public void hideSearchButton() {
        if (fragment != null)
            fragment.showSearchButton(false);
    }

    @Override
    public void showHistory(List<Object> history) {

        favouritesAdapter.setHistoryList(history);
    }


    @Override
    public void showHistoryFilterDialog(List<HistoryFilterOption> options, List<Integer> selectedColors) {

        // A new dialog is created on every call and injected from historyComponent before it is
        // shown.
        historyFilterOptionDialog = new HistoryFilterOptionDialog();
        historyComponent.inject(historyFilterOptionDialog);
        historyFilterOptionDialog.show(getChildFragmentManager(), "HistoryFilterOptionDialog");
    }

    @Override
    public void updateHistoryFilterOptionDialog(List<HistoryFilterOption> options) {

        if (historyFilterOptionDialog != null && historyFilterOptionDialog.isAdded()) {
            historyFilterOptionDialog.updateHistoryFilterOptionDialog(options);
        }
    }


    @Override
    public void showFavoriteColorPickerDialog() {
        // Offers only the palette colors, with no custom input. The tag identifies this chooser
        // when the chosen color is reported back.
        new ColorChooserDialog.Builder(getContext(), R.string.favorite_color)
                .titleSub(R.string.favorite_color)
                .customColors(ColorPalette.PRIMARY_COLORS, null)
                .allowUserColorInput(false)
                .dynamicButtonColor(false)
                .tag(getString(R.string.favorite_color))
                .show(getActivity());
    }


    public void onClickCloseSearchHistory() {


    }

    public void filterHistoryByKeyword(String keyword) {

    }

    @Override
    public void updateTranslationHistory(FromResult fromResult) {

        favouritesAdapter.updateItem(fromResult);
    }

    @Override
    public void refreshHistoryFilterOptionDialog() {

        if (historyFilterOptionDialog != null && historyFilterOptionDialog.isAdded()) {
            historyFilterOptionDialog.refreshHistoryFilterOptionDialog();
        }
    }

    @Override
    public void closeSearch() {


        // Needs an attached context and a created view, because both are dereferenced to hide the
        // soft keyboard.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public void finish() {
        // Closes by passing a back press to the hosting activity.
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
        if (fragment != null) fragment.onClickItem(fromResult);
    }

    @Override
    public void clickDeleteItem(FromResult fromResult) {

    }

    @Override
    public boolean onLongClickItem(FromResult fromResult) {
        // A long click asks the parent to delete the item instead of opening it. Returning true
        // consumes the long click even when no parent is set.
        if (fragment != null){
            fragment.onDeleteItem(false, fromResult);
        }
        return true;
    }

    @Override
    public void clickFilterCheckBox(HistoryFilterOption historyFilterOption) {

    }

    public void updateData() {
        // Skips the reload until onCreate has created the adapter.
        if (favouritesAdapter != null) {
            updateFavourites(getFilterOptions());
        }
    }

    @Override
    public void deleteHistory(FromResult fromResult) {
        // The item is removed from the adapter first, then the whole list is reloaded so the list
        // and the empty view match the database.
        favouritesAdapter.deleteItem(fromResult);
        updateData();
    }

    @Override
    public void showHistoryItemDeleteDialog(FromResult fromResult) {
        new MaterialDialog.Builder(requireActivity())
                .iconRes(R.drawable.ic_delete_24dp)
                .title(R.string.app_name_dialog)
                .content(R.string.delete)
                .positiveText(R.string.Ok)
                .onPositive((dialog, which) -> {
                    onConfirmDeleteFavouriteItem(fromResult);
                })
                .negativeText(R.string.no)
                .show();
    }
    public void onConfirmDeleteFavouriteItem(FromResult fromResult) {
        // Unfavouriting stores NO_FAVOURITE_COLOR on the record instead of deleting it, so the
        // translation stays in history. Afterwards the search button is shown when the history
        // count is above 0 and hidden when it is 0.
        fromResult.setStarColor(NO_FAVOURITE_COLOR);
        translationDatabaseManagerHelper.updateFromResult(fromResult);
        deleteHistory(fromResult);
        refreshHistoryFilterOptionDialog();
        long historyCount = translationDatabaseManagerHelper.getHistoryCount();
        if (historyCount == 0) {
            hideSearchButton();
        } else if (historyCount > 0) {
            showSearchButton();
        }
    }
}
