/*
 * Supplies the history screen's dependencies to Dagger, using the view and activity passed to the
 * constructor. The view is returned as given, and the activity is used to build the translation
 * result utility. The view and translator service bindings carry an activity scope annotation, so
 * a component of that scope keeps one instance of each. The list, utility and media player
 * providers are unscoped, so each injection point gets a new object.
 */
package com.zenvafen.cameratranslator.history.di;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.fragment.app.FragmentActivity;

import com.zenvafen.cameratranslator.Database.FromResult;
import com.zenvafen.cameratranslator.application.di.DaggerScope;
import com.zenvafen.cameratranslator.HistoryFilterOption;
import com.zenvafen.cameratranslator.history.vp.HistoryContract;
import com.zenvafen.cameratranslator.translation.TranslationResultUtility;
import com.zenvafen.cameratranslator.translation.TranslationResultUtilityImpl;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class HistoryFragmentModule {
    private HistoryContract.HistoryView historyView;
    private FragmentActivity activity;

    public HistoryFragmentModule(FragmentActivity activity,HistoryContract.HistoryView view) {
        historyView = view;
        this.activity = activity;
    }

    @Provides
    @DaggerScope.ActivityScope
    HistoryContract.HistoryView provideHistoryView() {
        return historyView;
    }

    /**
     * Each injection gets its own new empty list, so two consumers never share history entries
     * through this binding.
     */
    @Provides
    public List<FromResult> provideEmptyHistoryList() {
        return new ArrayList<FromResult>();
    }

    @Provides
    public List<HistoryFilterOption> provideHistoryFilterOption() {
         return new ArrayList<HistoryFilterOption>();
    }

    /**
     * Built from the activity held by the module, not from an injected Context.
     */
    @Provides
    public TranslationResultUtility provideTranslationResultUtility(){
        return new TranslationResultUtilityImpl(activity);
    }


    @Provides
    public MediaPlayer provideMediaPlayer(){
        return new MediaPlayer();
    }

    @Provides
    @DaggerScope.ActivityScope
    MicrosoftTranslatorServiceV3 provideMicrosoftTranslateService(Context context){
        return new MicrosoftTranslatorServiceV3(context);
    }

}
