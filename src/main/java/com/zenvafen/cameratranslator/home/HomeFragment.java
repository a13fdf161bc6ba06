/*
 * Runs the home translation screen as the view half of an MVP pair: every tap, keystroke, editor
 * action and activity result is handed to the presenter, and the presenter drives the screen back
 * through the HomeView callbacks that change text, language labels, visibility and card sizes.
 * Dependencies come from a sub-component built in onCreate, which must exist before injection and
 * before createPresenter reads it. Screen-wide events such as errors, character limits, ads and
 * history refreshes go to the host activity through HomeFragmentListener, which is held only
 * between onAttach and onDetach. The presenter is started in onActivityCreated, before any
 * launch-intent extras are handled, and stopped in onDestroy.
 */
package com.zenvafen.cameratranslator.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.shehabic.droppy.DroppyMenuPopup;
import com.priridex.premium.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.priridex.premium.view.limitedOffer.LimitedOfferPanelLauncher;
import com.zenvafen.cameratranslator.Database.FromResult;
import com.zenvafen.cameratranslator.Database.ToResult;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.home.di.HomeComponent;
import com.zenvafen.cameratranslator.home.di.HomeModule;
import com.zenvafen.cameratranslator.home.vp.HomeContract;
import com.zenvafen.cameratranslator.home.vp.HomePresenter;
import com.zenvafen.helper.FilesUtil;
import com.zenvafen.helper.Helper;
import com.zenvafen.helper.languageselection.view.LanguageSelectionActivity;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.Translation;
import com.zenvafen.helper.tts.TextToSpeechService;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class HomeFragment extends MvpFragment<HomeContract.HomeView, HomePresenter>
        implements HomeContract.HomeView {

    public static final String TAG = "HomeFragment";

    private HomeComponent homeComponent;

    @BindView(R.id.expand_from_frame)
    FrameLayout expandFromButton;

    @BindView(R.id.expand_to_frame)
    FrameLayout expandToButton;

    @BindView(R.id.translation_progress_bar)
    DilatingDotsProgressBar progress;

    @BindView(R.id.synonym_layout)
    LinearLayout synonymLayout;

    @BindView(R.id.synonym_result_text_view)
    TextView synonymResultTextView;

    @BindView(R.id.from_flag_input_image_view)
    ImageView fromFlagInputImageView;

    @BindView(R.id.from_langauge_input_text_view)
    TextView fromLanguageInputTextView;

    @BindView(R.id.from_result_text_view)
    EditText fromResultTextView;

    @BindView(R.id.translation_from_text_layout)
    RelativeLayout relativeLayoutFrom;

    @BindView(R.id.translation_to_text_layout)
    LinearLayout linearLayoutTo;

    @BindView(R.id.swap_languages)
    ImageView swapLanguages;

    @BindView(R.id.to_flag_image_view)
    ImageView toFlagResultImageView;

    @BindView(R.id.to_language_text_view)
    TextView toLanguageResultTextView;

    @BindView(R.id.to_result_text_view)
    TextView toResultTextView;

    @BindView(R.id.imageViewClearResult)
    ImageView imageViewClearResult;

    @BindView(R.id.mic_image_view)
    ImageView micImageView;

    @BindView(R.id.clear_image)
    ImageView clearImage;

    @BindView(R.id.iv_translate)
    ImageView ivTranslate;

    @BindView(R.id.to_speaker_progress_bar)
    ProgressBar toSpeakerProgressBar;

    @BindView(R.id.to_speaker_image_view)
    ImageView toSpeakerImageView;

    @BindView(R.id.to_speaker_stop_image_view)
    ImageView toSpeakerStopImageView;

    @BindView(R.id.to_translation_button_layout)
    LinearLayout toTranslationButtonLayout;

    @BindView(R.id.pdf_image_view)
    ImageView toPdfImageView;

    @BindView(R.id.copy_image_view)
    ImageView toCopyImageView;

    @BindView(R.id.share_image_view)
    ImageView toShareImageView;

    @BindView(R.id.add_favourites)
    ImageView addFavourites;

    @BindView(R.id.to_human_translation_text_view)
    TextView requestHumanTranslationTextView;

    @BindView(R.id.search_dictionary_text_view)
    TextView searchDictionaryTextView;

    @BindView(R.id.create_pdf_text_view)
    TextView createPDFTextView;

    @BindView(R.id.from_translation_card_view)
    CardView fromTranslateCardView;

    @BindView(R.id.to_translation_card_view)
    CardView toTranslateCardView;

    @BindView(R.id.translation_from_layout)
    LinearLayout fromTranslateLayout;

    @BindView(R.id.translation_to_layout)
    LinearLayout toTranslateLayout;

    @BindView(R.id.constraintLayoutMainPremium)
    ConstraintLayout constraintLayoutMainPremium;

    @Inject
    ApplicationPreferenceHelper applicationPreferenceHelper;

    /**
     * Host activity callbacks, set in onAttach and cleared in onDetach; most forwarding methods
     * check it for null because the presenter may call back while the fragment is detached.
     */
    private HomeFragmentListener listener;

    /**
     * Request code for the premium panel opened from the crown banner; its result comes back
     * through the REQUEST_CODE_SHOW_PREMIUM branch of onActivityResult.
     */
    private static final int REQUEST_CODE_SHOW_PREMIUM = 1000;

    @Inject
    PremiumHelper premiumHelper;

    @Inject
    ConversationPanelLauncher mConversationPanelLauncher;

    @Inject
    LimitedOfferPanelLauncher launcherLimitOffer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The component is built before super.onCreate and before injection because
        // createPresenter and injectDependencies both read homeComponent.
        homeComponent = Application.getApplicationComponent()
                .plus(new HomeModule(getActivity()));
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so the component, injected fields and
        // presenter survive a rotation instead of being rebuilt.
        this.setRetainInstance(true);
        injectDependencies();
    }

    private void injectDependencies() {
        homeComponent.inject(this);
    }

    /**
     * Handles text handed over in the launch intent; INPUT_TEXT wins if both extras are present.
     * Languages are refreshed before translating so the current language pair is used.
     */
    void handleIncomingIntent(Intent intent) {
        if(intent.hasExtra("INPUT_TEXT")) {
            String inputText = intent.getStringExtra("INPUT_TEXT");
            presenter.updateLanguages();
            startTranslate(inputText);
            presenter.onReturnFromInputText(inputText);
            // The extra is removed once it is handled, so the same text is not translated again if
            // onActivityCreated runs a second time with the same intent.
            intent.removeExtra("INPUT_TEXT");
        } else if(intent.hasExtra("TXT_TEXT")) {
            String txtString = intent.getStringExtra("TXT_TEXT");
            if (txtString != null) {
                // A null TXT_TEXT is skipped, but the extra is still removed below.
                presenter.onReceiveTxtFromPDF(txtString);
            }
            intent.removeExtra("TXT_TEXT");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement HomeFragmentListener; any other host makes this cast
        // throw ClassCastException.
        listener = (HomeFragmentListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is told first, then the listener is dropped so later view callbacks fall
        // through their null checks.
        presenter.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so a font size or premium state changed on another screen shows
        // up when the user returns.
        presenter.onUpdateFontSize();
        presenter.updatePremiumView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Views must be bound before any listener below touches the @BindView fields.
        ButterKnife.bind(this, view);
        if(getActivity() != null)
            Helper.hideSoftKeyboard(getActivity());

        constraintLayoutMainPremium.setOnClickListener(v -> {
            // The panel is built with this fragment and REQUEST_CODE_SHOW_PREMIUM, so its result
            // arrives in this fragment's onActivityResult.
            premiumHelper.openPremiumActivity(
                    mConversationPanelLauncher.newBuilder()
                            .panelPremiumReason(PremiumPanelReason.CROWN)
                            .build(this, REQUEST_CODE_SHOW_PREMIUM)
            );
        });

        micImageView.setOnClickListener(v -> {
            presenter.onClickMic();
        });

        fromFlagInputImageView.setOnClickListener(v -> {
            presenter.onClickFromLanguage();
        });

        fromLanguageInputTextView.setOnClickListener(v -> {
            presenter.onClickFromLanguage();
        });

        toFlagResultImageView.setOnClickListener(v -> {
            presenter.onClickToLanguage();
        });
        toLanguageResultTextView.setOnClickListener(v -> {
            presenter.onClickToLanguage();
        });

        toSpeakerImageView.setOnClickListener(v -> {
            presenter.onClickToSpeaker();
        });

        toSpeakerStopImageView.setOnClickListener(v -> {
            presenter.onClickToStop();
        });

        toPdfImageView.setOnClickListener(v -> {
            presenter.onClickPDF();
        });

        toCopyImageView.setOnClickListener(v -> {
            presenter.onClickCopy();
        });

        toShareImageView.setOnClickListener(v -> {
            presenter.onClickShare();
        });

        imageViewClearResult.setOnClickListener(v -> {
            presenter.onClearResultClick();
        });

        createPDFTextView.setOnClickListener(v -> {
            presenter.onClickCreatePDF(getCurrentInputText());

        });

        addFavourites.setOnClickListener(v -> {
            if(listener != null)
                listener.onClickStarHistoryItem();
        });

        relativeLayoutFrom.setOnClickListener(v -> {
            // A tap anywhere in the input area moves focus to the text field and forces the soft
            // keyboard open.
            fromResultTextView.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        });

        fromResultTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Fires for typing and also for every setText on this field, such as
                // updateInputText, swapTranslationText and clearInputTextText, so the presenter
                // sees programmatic changes too.
                presenter.onTypeText(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        clearImage.setOnClickListener(v -> {
            presenter.onClickedClearInputText();
        });
        ivTranslate.setOnClickListener(v -> {
            startTranslate(getCurrentInputText());
        });

        // Only the Done action starts a translation; returning false for any other action leaves
        // it to the default editor handling.
        fromResultTextView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                startTranslate(getCurrentInputText());
                return true;
            }
            return false;
        });

        requestHumanTranslationTextView.setOnClickListener(v -> {
        });

        // By default a tap on the target card swaps the cards; removeToClick takes this handler
        // off again.
        setToClick();

        expandFromButton.setOnClickListener(v -> {
            presenter.expandFromClick();
        });

        expandToButton.setOnClickListener(v -> {
            presenter.expandToClick();
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes results by request code: 6 is the code showVoiceRecognition uses, and only the
        // first recognition match is passed on.
        switch (requestCode) {
            case 6:
                // Voice recognition result
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        if (matches != null && !matches.isEmpty()) {
                            presenter.onFinishedVoiceRecognition(matches.get(0));
                        }
                    }
                }
                break;
            case LanguageSelectionActivity.REQUEST_CODE:
                // A language change is applied only when the picker returns RESULT_OK.
                if (resultCode == Activity.RESULT_OK) {
                    presenter.updateLanguages();
                }
                break;
            case 10000:
                // Request code 10000 refreshes the languages whatever the result code is.
                presenter.updateLanguages();
                break;
            case REQUEST_CODE_SHOW_PREMIUM:
                presenter.onReturnedFromShowPremium();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starting the presenter first means it is ready when handleIncomingIntent calls
        // updateLanguages and starts a translation.
        presenter.start();
        handleIncomingIntent(getActivity().getIntent());
    }

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        // The presenter comes from the same component that injected this fragment, so both share
        // that component's scoped objects.
        return homeComponent.presenter();
    }

    @Override
    public void showNativeAd() {
        listener.showNativeAd();
        // The premium banner is shown and hidden together with the native ad.
        constraintLayoutMainPremium.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNativeAd() {
        listener.hideNativeAd();
        constraintLayoutMainPremium.setVisibility(View.GONE);
    }

    @OnClick(R.id.swap_languages)
    void swapLanguagesOnClick() {
        // The swap button and the target card both lead to presenter.swapCards, which calls back
        // into swapCards below.
        presenter.swapCards();
    }

    @Override
    public void swapCards() {
        // The swap icon turns half a circle while the source card fades upward and the target card
        // fades downward.
        swapLanguages.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate_half));

        Animation fadeOutDown = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_move_down);
        Animation fadeOutUp = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_move_up);
        // Only the upward fade has a listener, so onFinishSwapLanguages runs once per swap, when
        // the source card's animation ends.
        fadeOutUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                presenter.onFinishSwapLanguages();
                // Both cards are made visible again after the presenter finishes the swap, so they
                // reappear once the fade-outs end.
                toTranslateCardView.setVisibility(View.VISIBLE);
                fromTranslateCardView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        fromTranslateCardView.startAnimation(fadeOutUp);
        toTranslateCardView.startAnimation(fadeOutDown);
    }

    @Override
    public void updateFontSize(int fontsize) {
        // The same size goes to input, output and synonym text so all three stay matched.
        fromResultTextView.setTextSize(fontsize);
        toResultTextView.setTextSize(fontsize);
        synonymResultTextView.setTextSize(fontsize);
    }

    @Override
    public void updateFromLanguage(ExtendedLocale extendedLocale) {
        updateFromLanguage(extendedLocale.getDisplayLanguage(), extendedLocale.getFlagId());
    }

    @Override
    public void updateToLanguage(ExtendedLocale extendedLocale) {
        updateToLanguage(extendedLocale.getDisplayLanguage(), extendedLocale.getFlagId());
    }

    /**
     * Overloads used by the ExtendedLocale versions above; they set only the flag image and the
     * language label.
     */
    public void updateToLanguage(String text, int resourceFlagId) {
        toFlagResultImageView.setImageResource(resourceFlagId);
        toLanguageResultTextView.setText(text);
    }

    public void updateFromLanguage(String text, int resourceFlagId) {
        fromFlagInputImageView.setImageResource(resourceFlagId);
        fromLanguageInputTextView.setText(text);
    }

    @Override
    public void openSelectFromLanguage() {
        // The second argument selects the side: 0 here for the source language, 1 in
        // openSelectToLanguage for the target.
        LanguageSelectionActivity.showLanguageSelection(getActivity(), 0, false, true);
    }

    @Override
    public void openSelectToLanguage() {
        LanguageSelectionActivity.showLanguageSelection(getActivity(), 1, false, true);
    }

    @Override
    public void swapTranslationText() {
        // Newlines become <br> before Html.fromHtml, because HTML parsing would otherwise collapse
        // them; for example "a\nb" becomes "a<br>b" and shows on two lines.
        String replace = toResultTextView.getText().toString().replaceAll("\n", "<br>");
        // The input's text moves to the output as it is, and setting the input fires the text
        // watcher so the presenter sees the swapped text.
        toResultTextView.setText(fromResultTextView.getText());
        fromResultTextView.setText(Html.fromHtml(replace));
    }

    @Override
    public void updateInputText(String textTranslation) {
        // Same newline-to-<br> step as swapTranslationText; the old translation is cleared because
        // it no longer matches the new input.
        String replace = textTranslation.replaceAll("\n", "<br>");
        fromResultTextView.setText(Html.fromHtml(replace));
        toResultTextView.setText("");
        // The presenter gets the text twice: once from the watcher with the HTML-rendered text,
        // then here with the raw string as passed in.
        presenter.onTypeText(textTranslation);
    }

    @Override
    public void processTranslationFromOcr(Translation translation) {
        presenter.finishTranslation(translation);
    }

    @Override
    public boolean isInternetAvailable() {
        return Helper.isNetWorkAvailable(getContext());
    }

    @Override
    public void showInternetIsNotAvailable() {
        if(listener != null)
            listener.showInternetIsNotAvailable();
    }

    @Override
    public void showSomethingWentWrong() {
        if(listener != null)
            listener.showSomethingWentWrong();
    }

    @Override
    public void showUnableToTranslate() {
        if(listener != null)
            listener.showUnableToTranslate();
    }

    @Override
    public void showReachLimitCharacter(int limit) {
        if(listener != null)
            listener.showReachLimitCharacter(limit);
    }

    @Override
    public void showReachLimitCharacterPerDay(int limit) {
        if(listener != null)
            listener.showReachLimitCharacterPerDay(limit);
    }

    @Override
    public void showReachMaxLimitCharacter(int limit) {
        if(listener != null)
            listener.showReachMaxLimitCharacter(limit);
    }

    @Override
    public void showReachMaxLimitCharacterPerDay(int limit) {
        if(listener != null)
            listener.showReachMaxLimitCharacterPerDay(limit);
    }

    @Override
    public void showInterstitial() {
        ((MainActivity)getActivity()).showInterstitial(true);
    }

    @Override
    public void initInterstitialAds() {
        ((MainActivity)getActivity()).initInterstitialAds();
    }

    @Override
    public void clickExit() {
        presenter.onClickExit();
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    private String getCurrentInputText() {
        return fromResultTextView.getText().toString();
    }

    @Override
    public void showToResultLanguage(ExtendedLocale extendedLocale) {
        toFlagResultImageView.setImageResource(extendedLocale.getFlagId());
        toLanguageResultTextView.setText(extendedLocale.getDisplayLanguage());
    }

    @Override
    public void showTranslationLoading() {
        // Old synonyms and the translate button are hidden, the output area is shown and its old
        // text cleared while the dots animate.
        synonymLayout.setVisibility(View.GONE);
        linearLayoutTo.setVisibility(View.VISIBLE);

        ivTranslate.setVisibility(View.GONE);

        progress.showNow();
        toResultTextView.setText("");
    }

    @Override
    public void getTranslationItemClicked(long id) {
        if(presenter != null)
            presenter.getTranslationItemClicked(id);
    }

    @Override
    public void showTranslationResult(FromResult fromResult) {
        // This must come before the output is filled, because updateInputText clears
        // toResultTextView and would wipe the result set below.
        updateInputText(fromResult.getText());
        updateFromLanguage(fromResult.getExtendedLocale());

        // Only the first target result is shown.
        ToResult toResult = fromResult.getToResultList().get(0);
        if(toResult != null) {
            toResultTextView.setText(Html.fromHtml(toResult.getText().replaceAll("\n", "<br>")));
            updateToLanguage(toResult.getExtendedLocale());
        }

        // A favourite shows its star colour; grey (no favourite) shows the primary colour.
        addFavourites.setColorFilter(fromResult.getStarColor() == null || fromResult.getStarColor() == 0xff9e9e9e ? getResources().getColor(R.color.ColorPrimary) : fromResult.getStarColor());

        // The loading dots started in showTranslationLoading stop here, then the output, its
        // buttons and the clear icon are shown.
        progress.hideNow();

        toTranslationButtonLayout.setVisibility(View.VISIBLE);
        toResultTextView.setVisibility(View.VISIBLE);
        imageViewClearResult.setVisibility(View.VISIBLE);

        toTranslateCardView.setVisibility(View.VISIBLE);

        // The keyboard is hidden only while the fragment is attached, since the helper needs an
        // activity.
        if(getActivity() != null)
            Helper.hideSoftKeyboard(getActivity());
    }

    @Override
    public void fromTranslationResult(String translationText) {
        // An empty string doubles as a reset, as clearInputTextText uses it: it hides the
        // dictionary link, synonyms and result buttons. A non-empty result leaves their visibility
        // unchanged.
        progress.hideNow();

        toResultTextView.setText(translationText);
        if(translationText.isEmpty()) {
            hideSearchDictionary();
            synonymLayout.setVisibility(View.GONE);
            toTranslationButtonLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSynonymResult(String translationText) {
        // Each call replaces the earlier synonym text rather than adding to it.
        synonymResultTextView.setText(translationText);
        synonymLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSynonym() {
        synonymResultTextView.setText("");
        synonymLayout.setVisibility(View.GONE);
    }

    @Override
    public void showToSpeakerLoading() {
        // The speaker area has three states: loading shows only the progress bar, playing only the
        // stop icon, and idle only the speaker icon.
        toSpeakerImageView.setVisibility(View.GONE);
        toSpeakerStopImageView.setVisibility(View.GONE);

        toSpeakerProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSpeakerPlaying() {
        toSpeakerImageView.setVisibility(View.GONE);
        toSpeakerStopImageView.setVisibility(View.VISIBLE);

        toSpeakerProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideSpeakerPlaying() {
        toSpeakerImageView.setVisibility(View.VISIBLE);
        toSpeakerStopImageView.setVisibility(View.GONE);

        toSpeakerProgressBar.setVisibility(View.GONE);

    }

    @Override
    public void showShareOptions() {
        // Builds a popup from share_menu anchored to the share icon and shows it at once; it is
        // not tied to later taps on the icon.
        new DroppyMenuPopup.Builder(getActivity(), toShareImageView)
                .fromMenu(R.menu.share_menu)
                .triggerOnAnchorClick(false)
                .setOnClick((v, id) -> {
                    Timber.d(String.valueOf(id));
                    // Only the two share menu ids are handled; any other id is logged and ignored.
                    switch (id) {
                        case R.id.share_text:
                            presenter.onClickShareText();
                            break;
                        case R.id.share_sound:
                            presenter.onClickShareSound();
                            break;
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showCopied() {
        Toast.makeText(getContext(), R.string.copied, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showPleaseWait() {
        if(listener != null)
            listener.showPleaseWait();
    }

    @Override
    public void hidePleaseWait() {
        if(listener != null)
            listener.hidePleaseWait();
    }

    @Override
    public void showTextToSpeechIsNotSupport() {
        if(listener != null)
            listener.showTextToSpeechIsNotSupport();
    }

    @Override
    public void showSearchDictionary(String word) {
        // The click handler is replaced on each call, so the link always searches the most
        // recently passed word.
        searchDictionaryTextView.setVisibility(View.VISIBLE);
        searchDictionaryTextView.setOnClickListener(v -> {
            presenter.onClickSearchDictionary(word);
        });
    }

    @Override
    public void hideSearchDictionary() {
        searchDictionaryTextView.setVisibility(View.GONE);
    }

    @Override
    public void showCreatePDF() {
        createPDFTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCreatePDF() {
        createPDFTextView.setVisibility(View.GONE);
    }

    @Override
    public void showMoreApp(String moreApp) {
        Helper.showPlayStoreForApp(getActivity(), moreApp);
    }

    @Override
    public void initTTS(TextToSpeechService textToSpeechService) {
        // The initialisation status is ignored by this callback.
        textToSpeechService.init(getActivity(), status -> {
        });
    }

    @Override
    public boolean doesSoundFileExist(Long translationId, String languageCode) {
        // Returns false when detached, since createSoundFile then yields null.
        File file = createSoundFile(translationId, languageCode);
        return file != null ? file.exists() : false;
    }

    @Override
    public void speakFromFile(Long translationId, String languageCode) {
        // Builds the same "sounds" path as createSoundFile, from the translation id and language
        // code.
        presenter.playSound(FilesUtil.getFile(getActivity(), "sounds", FilesUtil.getFileName(translationId, languageCode, false)));
    }

    @Override
    public void showShareSound(Long translationId, String languageCode) {
        Helper.shareSoundFile(getActivity(), createSoundFile(translationId, languageCode));
    }

    /**
     * Shared path builder for sound files; returns null when the fragment has no activity.
     */
    private File createSoundFile(Long translationId, String languageCode) {
        if (getActivity() == null) {
            return null;
        }
        return FilesUtil.getFile(getActivity(), "sounds", FilesUtil.getFileName(translationId, languageCode, false));
    }

    @Override
    public void getSoundFileToShare(Long translationId, String languageCode) {

        // Detached or missing file both lead to fileToShareDontExists; the existence check runs
        // only when an activity is present.
        if (getActivity() != null && FilesUtil.getFile(getActivity(), "sounds", FilesUtil.getFileName(translationId, languageCode, false)).exists()) {
            presenter.shareSound();
        } else {
            presenter.fileToShareDontExists();
        }
    }

    @Override
    public void showClearButton() {
        clearImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTranslateButton() {
        ivTranslate.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideClearButton() {
        clearImage.setVisibility(View.GONE);
    }

    @Override
    public void hideTranslateButton() {
        ivTranslate.setVisibility(View.GONE);
        // Hiding the translate button also closes the keyboard, so clearInputTextText closes it
        // too.
        Helper.hideSoftKeyboard(getActivity());
    }

    @Override
    public void showMicButton() {
        micImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMicButton() {
        micImageView.setVisibility(View.GONE);
    }

    @Override
    public void collapseFrom() {
        // Collapsed means the card wraps its content and takes no spare space (weight 0).
        fromTranslateCardView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f));
    }

    @Override
    public void expandFrom() {
        // Expanded means height 0 with weight 1, so the card fills the space left in its
        // LinearLayout parent.
        fromTranslateCardView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    public void collapseTo() {
        toTranslateCardView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f));
    }

    @Override
    public void expandTo() {
        toTranslateCardView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    public void hideToContent() {
        linearLayoutTo.setVisibility(View.GONE);
    }

    @Override
    public void showToContent() {
        linearLayoutTo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFromContent() {
        relativeLayoutFrom.setVisibility(View.GONE);
    }

    @Override
    public void showFromContent() {
        relativeLayoutFrom.setVisibility(View.VISIBLE);
    }

    @Override
    public void setToClick() {
        toTranslateCardView.setOnClickListener(v -> {
            presenter.swapCards();
        });
    }

    @Override
    public void removeToClick() {
        toTranslateCardView.setOnClickListener(null);
    }

    @Override
    public void hideSwapButton() {
        swapLanguages.setVisibility(View.GONE);
    }

    @Override
    public void showSwapButton() {
        swapLanguages.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideExpandFromButton() {
        expandFromButton.setVisibility(View.GONE);
    }

    @Override
    public void showExpandFromButton() {
        expandFromButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideExpandToButton() {
        expandToButton.setVisibility(View.GONE);
    }

    @Override
    public void showExpandToButton() {
        expandToButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTranslationResultButtons() {
        toTranslationButtonLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTranslationResultButtons() {
        toTranslationButtonLayout.setVisibility(View.GONE);
    }

    @Override
    public void showRateDialog() {
        ((MainActivity)getActivity()).showRateDialog();
    }

    @Override
    public void showVoiceRecognition(ExtendedLocale extendedLocale) {
        // Built from the language code alone. Both branches pass the language code, not this
        // locale's display name, to the recognizer.
        Locale recognitionLocale = new Locale(extendedLocale.getLanguageCode());
        Timber.d(recognitionLocale.getDisplayName());
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        // For an automatic source language the recognizer gets a language preference but may
        // return other languages; otherwise the free-form model is requested.
        if(extendedLocale.isAuto()) {
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, extendedLocale.getLanguageCode());
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, extendedLocale.getLanguageCode());
            intent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, false);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Record");
        }
        else {
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            Timber.d(recognitionLocale.getLanguage());
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, extendedLocale.getLanguageCode());
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Record");
        }
        try {
            // Request code 6 matches the voice branch of onActivityResult; devices without a
            // speech recognizer throw ActivityNotFoundException and get a toast instead.
            startActivityForResult(intent, 6);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getContext(), "Speech not supported", Toast.LENGTH_SHORT).show();
        }
    }

    void startTranslate(String inputText) {
        // The keyboard is closed before handing the text to the presenter.
        Helper.hideSoftKeyboard(getActivity());
        presenter.onStartTranslate(inputText, true);
    }

    @Override
    public void clearInputTextText(boolean clearTranslation) {
        // Clearing the field also fires the text watcher with an empty string.
        this.fromResultTextView.setText("");

        // With clearTranslation the output is reset through fromTranslationResult("") and the
        // human-translation link is hidden; without it the translation stays and the swap button
        // comes back.
        if(clearTranslation) {
            this.fromTranslationResult("");
            this.requestHumanTranslationTextView.setVisibility(View.GONE);
        }
        else
            this.showSwapButton();

        // Whatever the case, the input ends in its empty state: clear and translate buttons
        // hidden, mic shown.
        hideClearButton();
        hideTranslateButton();
        showMicButton();
    }

    @Override
    public void onColorSelection(@NonNull ColorChooserDialog dialog, @ColorInt int selectedColor) {
        // The star is tinted at once, then the presenter is asked to store the colour.
        addFavourites.setColorFilter(selectedColor);
        presenter.favoriteStarColorSelected(selectedColor);
    }

    @Override
    public void refreshHistory() {
        listener.refreshHistory();
    }

    @Override
    public void refreshFavourites() {
        listener.refreshFavourites();
    }

    @Override
    public void updateInputText(FromResult fromResult) {
        // Hands the result to the presenter only; no view is changed here.
        presenter.setCurrentFromResult(fromResult);
    }

    @Override
    public void showRequestHumanTranslation(FromResult fromResult) {
        // The handler keeps the FromResult given to this call, so the request uses the text shown
        // when the link appeared.
        requestHumanTranslationTextView.setOnClickListener(v -> {
            if(listener != null && getActivity() != null) {
                // If the separate translation app is installed, the text is sent straight to it;
                // if not, the host shows its dialog.
                boolean installed = Helper.isAppInstalled(getActivity(), "com.priridex.professional.human.translation");
                if(installed) {
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setComponent(new ComponentName("com.priridex.professional.human.translation", "com.priridex.professional.human.translation.MainActivity"));
                    intent.setType("text/plain");
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.putExtra(Intent.EXTRA_TEXT, fromResult.getText());
                    // Language codes are cut at the first "-", so "pt-BR" is sent as "pt"; the
                    // target comes from the first result in the list.
                    intent.putExtra("INCOMING_LANGUAGE", fromResult.getExtendedLocale().getLanguageCode().split("-")[0]);
                    intent.putExtra("OUTCOMING_LANGUAGE", fromResult.getToResultList().get(0).getExtendedLocale().getLanguageCode().split("-")[0]);
                    startActivity(intent);
                }else
                    listener.showHumanTranslationDialog();
            }
        });
        requestHumanTranslationTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRequestHumanTranslation() {
        // The handler is removed along with the link, so it no longer holds the earlier
        // FromResult.
        requestHumanTranslationTextView.setOnClickListener(null);
        requestHumanTranslationTextView.setVisibility(View.GONE);
    }

    @Override
    public void showLimitedOfferPanel() {
        // Unlike the crown banner, this panel is built with a null request code.
        premiumHelper.openPremiumActivity(
                launcherLimitOffer.newBuilder()
                        .panelPremiumReason(PremiumPanelReason.CROWN)
                        .build(this, null)
        );
    }

    @Override
    public void clearResult() {
        // Clears only the output text and its clear icon; input and buttons are left as they are.
        toResultTextView.setText("");
        imageViewClearResult.setVisibility(View.GONE);
    }

    /**
     * Package-level entry point the host activity can use to ask the presenter to translate again.
     */
    void translateText() {
        presenter.translateText();
    }

    /**
     * Contract the host activity must implement; the fragment's view methods call it for
     * screen-wide messages, ads and list refreshes.
     */
    public interface HomeFragmentListener {
        void refreshFavourites();

        void refreshHistory();

        void onClickStarHistoryItem();

        void showPleaseWait();

        void hidePleaseWait();

        void showTextToSpeechIsNotSupport();

        void showUnableToTranslate();

        void showSomethingWentWrong();

        void showInternetIsNotAvailable();

        void showReachLimitCharacter(int size);

        void showReachLimitCharacterPerDay(int size);

        void showReachMaxLimitCharacter(int size);

        void showReachMaxLimitCharacterPerDay(int size);

        void showNativeAd();

        void hideNativeAd();

        void showHumanTranslationDialog();
    }
}
