/*
 * Pairs the history screen's view and presenter interfaces for an MVP setup built on Mosby's
 * MvpView. The view side covers item clicks, showing the list, empty state, search controls, and
 * dialogs for deleting, filtering and picking a favourite colour. The presenter side covers
 * switching between history and favourites, filtering by keyword or option, deleting with
 * confirmation, premium and bar updates, and stopping.
 */
package com.zenvafen.cameratranslator.history.vp;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.zenvafen.cameratranslator.Database.FromResult;
import com.zenvafen.cameratranslator.HistoryFilterOption;

import java.util.List;

public interface HistoryContract {

    interface HistoryView extends MvpView {

        void clickItem(FromResult item);

        void clickDeleteItem(FromResult item);

        boolean onLongClickItem(FromResult item);

        /**
         * Typed as a list of Object, so a single list may carry elements of mixed types.
         */
        void showHistory(List<Object> list);

        void showEmptyView();

        void hideEmptyView();

        void finish();

        void showSearchButton();

        void hideSearchButton();

        void closeSearch();

        void showHistoryItemDeleteDialog(FromResult item);

        void deleteHistory(FromResult item);

        void showHistoryFilterDialog(List<HistoryFilterOption> options, List<Integer> selectedIds);

        void refreshHistoryFilterOptionDialog();

        void updateHistoryFilterOptionDialog(final List<HistoryFilterOption> options);

        void updateTranslationHistory(FromResult item);

        void clickFilterCheckBox(HistoryFilterOption option);

        void showFavoriteColorPickerDialog();
    }

    /**
     * Unlike the view, it extends no Mosby type and declares its own stop method.
     */
    interface HistoryPresenter {

        void updateHistoryBar();

        void startFavourites();

        void startHistory();

        void onClickHistoryFilter();

        void onClickCloseSearchHistory();

        void onClickExpandHistory(FromResult fromResult, int i);

        void filterHistoryByKeyword(String name, boolean fromHistory);

        void onDeleteItem(FromResult item);

        void onConfirmDeleteFavouriteItem();

        void onConfirmDeleteHistoryItem();

        void onHistoryFilterOptionCheckedChange(HistoryFilterOption option);

        void updatePremiumView();

        void updateHistory();

        void stop();
    }
}
