package com.zenvafen.cameratranslator.history.di;

import com.zenvafen.cameratranslator.application.di.DaggerScope;
import com.zenvafen.cameratranslator.history.FavouritesFragment;
import com.zenvafen.cameratranslator.history.HistoryFilterOptionDialog;
import com.zenvafen.cameratranslator.history.HistoryRecordFragment;

import dagger.Subcomponent;

/**
 * The history and favourites lists and their colour filter dialog; the history view the module
 * provides is shared by all of them.
 */
@DaggerScope.ActivityScope
@Subcomponent(
        modules = {
                HistoryFragmentModule.class
        }
)
public interface HistoryFragmentComponent {

    void inject(HistoryRecordFragment historyRecordFragment);
    void inject(HistoryFilterOptionDialog historyFilterOptionDialog);
    void inject(FavouritesFragment favouritesFragment);
}
