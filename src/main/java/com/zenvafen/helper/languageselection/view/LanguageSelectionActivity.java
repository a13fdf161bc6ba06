/*
 * Shows the language list for one side of the pair and passes each event to the presenter.
 * showLanguageSelection starts the screen for a result with three extras. onCreate reads the
 * extras, gets the presenter through the Application's injector and attaches itself; the presenter
 * then calls back showLanguages, showComebackTooltip and close. A tap goes to
 * presenter.onLanguageSelected, which saves the pick and calls close to return RESULT_OK. Back
 * tells the presenter first and then leaves through the default back handling.
 */
package com.zenvafen.helper.languageselection.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zenvafen.helper.R;
import com.zenvafen.helper.languageselection.LanguageSelectionInjector;
import com.zenvafen.helper.languageselection.presenter.LanguageSelectionPresenter;
import com.zenvafen.helper.translate.ExtendedLocale;

import java.util.List;

/**
 * The language list of one side of the pair. It answers the activity that opened it with
 * REQUEST_CODE and RESULT_OK once a language is picked (RESULT_CANCELED on back).
 */
public class LanguageSelectionActivity extends AppCompatActivity implements LanguageSelectionPresenter.LanguageSelectionView {

    /**
     * The caller compares onActivityResult's request code with this value.
     */
    public static final int REQUEST_CODE = 99;

    /**
     * Extra keys written by showLanguageSelection and read back in onCreate.
     */
    private static final String EXTRA_WHICH = "which";
    private static final String EXTRA_IS_V2V = "is_v2v";
    private static final String EXTRA_SHOW_RECENT = "show_recent";

    /**
     * Supplied by the injector, not built here.
     */
    private LanguageSelectionPresenter presenter;

    /** which: 0 the source language, 1 the target language. */
    public static void showLanguageSelection(Activity activity, int which, boolean isV2V, boolean showRecent) {
        Intent intent = new Intent(activity, LanguageSelectionActivity.class)
                .putExtra(EXTRA_WHICH, which)
                .putExtra(EXTRA_IS_V2V, isV2V)
                .putExtra(EXTRA_SHOW_RECENT, showRecent);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helper_activity_language_selection);
        // A missing extra falls back to 0, the source side.
        int which = getIntent().getIntExtra(EXTRA_WHICH, 0);
        // The title names the side: "from" for 0, "to" otherwise.
        setTitle(which == 0 ? R.string.helper_language_selection_from : R.string.helper_language_selection_to);

        // The Application must implement LanguageSelectionInjector, or this cast throws
        // ClassCastException.
        LanguageSelectionInjector injector = (LanguageSelectionInjector) getApplication();
        injector.inject(this);
        presenter = injector.getLanguageSelectionPresenter();
        // attachView calls showLanguages straight away, so this has to run after setContentView
        // has made the list view.
        presenter.attachView(this, which, getIntent().getBooleanExtra(EXTRA_IS_V2V, false),
                getIntent().getBooleanExtra(EXTRA_SHOW_RECENT, false));
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's view, so onLanguageSelected skips close once the screen is gone.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The presenter runs first so the tip is turned off; super then finishes with the default
        // RESULT_CANCELED.
        presenter.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void showLanguages(List<ExtendedLocale> languages, ExtendedLocale selected) {
        ListView list = findViewById(R.id.language_selection_list);
        // ArrayAdapter inflates the row; getView then replaces its toString text with the display
        // name.
        list.setAdapter(new ArrayAdapter<ExtendedLocale>(this, R.layout.helper_item_language, R.id.item_language_name, languages) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ExtendedLocale locale = getItem(position);
                TextView name = row.findViewById(R.id.item_language_name);
                name.setText(locale.getDisplayLanguage());
                // Bold marks the language the presenter passed as current, compared with equals.
                name.setTypeface(null, locale.equals(selected) ? Typeface.BOLD : Typeface.NORMAL);
                ((ImageView) row.findViewById(R.id.item_language_flag)).setImageResource(locale.getFlagId());
                return row;
            }
        });
        // Passes the tapped locale to the presenter, which stores it and calls close.
        list.setOnItemClickListener((parent, view, position, id) ->
                presenter.onLanguageSelected((ExtendedLocale) parent.getItemAtPosition(position)));
    }

    @Override
    public void showComebackTooltip() {
        findViewById(R.id.language_selection_tooltip).setVisibility(View.VISIBLE);
    }

    @Override
    public void close() {
        // Sets no Intent data, so the caller learns only that a language was picked.
        setResult(RESULT_OK);
        finish();
    }
}
