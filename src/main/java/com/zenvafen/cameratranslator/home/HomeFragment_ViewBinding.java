/*
 * Binds HomeFragment's view fields to views found under a layout root, wires one click handler,
 * and clears all of them on unbind. The constructor looks up each id under source, checks its type
 * and stores it on the target; a missing id or wrong type throws, naming the field in the message.
 * Only the swap-languages view gets a listener, kept in a field so unbind can detach it. unbind
 * runs once: it nulls the stored target first, so a second call throws IllegalStateException.
 */
package com.zenvafen.cameratranslator.home;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvafen.cameratranslator.R;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the already-cleared flag.
   */
  private HomeFragment target;

  /**
   * Holds the swap-languages view so unbind can remove its click listener after the target fields
   * are cleared.
   */
  private View view7f0a03c2;

  /**
   * Must run on the UI thread, as annotated; source is the root whose subtree holds every id
   * looked up below.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: an absent id or a view of another class throws
    // IllegalStateException naming the field, so layout edits must keep these ids and types in
    // step with HomeFragment.
    target.constraintLayoutMainPremium = Utils.findRequiredViewAsType(source, R.id.constraintLayoutMainPremium, "field 'constraintLayoutMainPremium'", ConstraintLayout.class);
    target.addFavourites = Utils.findRequiredViewAsType(source, R.id.add_favourites, "field 'addFavourites'", ImageView.class);
    target.relativeLayoutFrom = Utils.findRequiredViewAsType(source, R.id.translation_from_text_layout, "field 'relativeLayoutFrom'", RelativeLayout.class);
    // Bound as EditText, so the layout view here must be an EditText or a subclass, not a plain
    // TextView.
    target.fromResultTextView = Utils.findRequiredViewAsType(source, R.id.from_result_text_view, "field 'fromResultTextView'", EditText.class);
    target.micImageView = Utils.findRequiredViewAsType(source, R.id.mic_image_view, "field 'micImageView'", ImageView.class);
    target.ivTranslate = Utils.findRequiredViewAsType(source, R.id.iv_translate, "field 'ivTranslate'", ImageView.class);
    target.fromFlagInputImageView = Utils.findRequiredViewAsType(source, R.id.from_flag_input_image_view, "field 'fromFlagInputImageView'", ImageView.class);
    target.fromLanguageInputTextView = Utils.findRequiredViewAsType(source, R.id.from_langauge_input_text_view, "field 'fromLanguageInputTextView'", TextView.class);
    target.expandFromButton = Utils.findRequiredViewAsType(source, R.id.expand_from_frame, "field 'expandFromButton'", FrameLayout.class);
    target.createPDFTextView = Utils.findRequiredViewAsType(source, R.id.create_pdf_text_view, "field 'createPDFTextView'", TextView.class);
    target.toTranslateCardView = Utils.findRequiredViewAsType(source, R.id.to_translation_card_view, "field 'toTranslateCardView'", CardView.class);
    target.fromTranslateLayout = Utils.findRequiredViewAsType(source, R.id.translation_from_layout, "field 'fromTranslateLayout'", LinearLayout.class);
    target.toTranslateLayout = Utils.findRequiredViewAsType(source, R.id.translation_to_layout, "field 'toTranslateLayout'", LinearLayout.class);
    target.fromTranslateCardView = Utils.findRequiredViewAsType(source, R.id.from_translation_card_view, "field 'fromTranslateCardView'", CardView.class);
    target.toSpeakerImageView = Utils.findRequiredViewAsType(source, R.id.to_speaker_image_view, "field 'toSpeakerImageView'", ImageView.class);
    target.toSpeakerStopImageView = Utils.findRequiredViewAsType(source, R.id.to_speaker_stop_image_view, "field 'toSpeakerStopImageView'", ImageView.class);
    // Found untyped first because the same view serves both the field and the click listener; the
    // description names both for error messages.
    view = Utils.findRequiredView(source, R.id.swap_languages, "field 'swapLanguages' and method 'swapLanguagesOnClick'");
    // castView checks that the found view is an ImageView before assigning it.
    target.swapLanguages = Utils.castView(view, R.id.swap_languages, "field 'swapLanguages'", ImageView.class);
    view7f0a03c2 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // one's re-enable runs on the main thread, so a rapid double tap calls swapLanguagesOnClick
    // once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the fragment captured from the constructor parameter; unbind removes this listener
        // so it cannot fire on a cleared fragment.
        target.swapLanguagesOnClick();
      }
    });
    target.expandToButton = Utils.findRequiredViewAsType(source, R.id.expand_to_frame, "field 'expandToButton'", FrameLayout.class);
    target.toSpeakerProgressBar = Utils.findRequiredViewAsType(source, R.id.to_speaker_progress_bar, "field 'toSpeakerProgressBar'", ProgressBar.class);
    target.toPdfImageView = Utils.findRequiredViewAsType(source, R.id.pdf_image_view, "field 'toPdfImageView'", ImageView.class);
    target.toCopyImageView = Utils.findRequiredViewAsType(source, R.id.copy_image_view, "field 'toCopyImageView'", ImageView.class);
    target.toShareImageView = Utils.findRequiredViewAsType(source, R.id.share_image_view, "field 'toShareImageView'", ImageView.class);
    target.toFlagResultImageView = Utils.findRequiredViewAsType(source, R.id.to_flag_image_view, "field 'toFlagResultImageView'", ImageView.class);
    target.clearImage = Utils.findRequiredViewAsType(source, R.id.clear_image, "field 'clearImage'", ImageView.class);
    target.toLanguageResultTextView = Utils.findRequiredViewAsType(source, R.id.to_language_text_view, "field 'toLanguageResultTextView'", TextView.class);
    target.linearLayoutTo = Utils.findRequiredViewAsType(source, R.id.translation_to_text_layout, "field 'linearLayoutTo'", LinearLayout.class);
    target.toResultTextView = Utils.findRequiredViewAsType(source, R.id.to_result_text_view, "field 'toResultTextView'", TextView.class);
    target.imageViewClearResult = Utils.findRequiredViewAsType(source, R.id.imageViewClearResult, "field 'imageViewClearResult'", ImageView.class);
    target.toTranslationButtonLayout = Utils.findRequiredViewAsType(source, R.id.to_translation_button_layout, "field 'toTranslationButtonLayout'", LinearLayout.class);
    // Typed as the library's DilatingDotsProgressBar, unlike the Android ProgressBar bound for the
    // speaker above.
    target.progress = Utils.findRequiredViewAsType(source, R.id.translation_progress_bar, "field 'progress'", DilatingDotsProgressBar.class);
    target.requestHumanTranslationTextView = Utils.findRequiredViewAsType(source, R.id.to_human_translation_text_view, "field 'requestHumanTranslationTextView'", TextView.class);
    target.synonymLayout = Utils.findRequiredViewAsType(source, R.id.synonym_layout, "field 'synonymLayout'", LinearLayout.class);
    target.synonymResultTextView = Utils.findRequiredViewAsType(source, R.id.synonym_result_text_view, "field 'synonymResultTextView'", TextView.class);
    target.searchDictionaryTextView = Utils.findRequiredViewAsType(source, R.id.search_dictionary_text_view, "field 'searchDictionaryTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call fails here because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above still trips if a later step throws.
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment holds no view references once
    // its views are gone.
    target.constraintLayoutMainPremium = null;
    target.addFavourites = null;
    target.relativeLayoutFrom = null;
    target.fromResultTextView = null;
    target.micImageView = null;
    target.ivTranslate = null;
    target.fromFlagInputImageView = null;
    target.fromLanguageInputTextView = null;
    target.expandFromButton = null;
    target.createPDFTextView = null;
    target.toTranslateCardView = null;
    target.fromTranslateLayout = null;
    target.toTranslateLayout = null;
    target.fromTranslateCardView = null;
    target.toSpeakerImageView = null;
    target.toSpeakerStopImageView = null;
    target.swapLanguages = null;
    target.expandToButton = null;
    target.toSpeakerProgressBar = null;
    target.toPdfImageView = null;
    target.toCopyImageView = null;
    target.toShareImageView = null;
    target.toFlagResultImageView = null;
    target.clearImage = null;
    target.toLanguageResultTextView = null;
    target.linearLayoutTo = null;
    target.toResultTextView = null;
    target.imageViewClearResult = null;
    target.toTranslationButtonLayout = null;
    target.progress = null;
    target.requestHumanTranslationTextView = null;
    target.synonymLayout = null;
    target.synonymResultTextView = null;
    target.searchDictionaryTextView = null;

    // Detaches the debounced listener, which captured the fragment, before dropping the view
    // reference.
    view7f0a03c2.setOnClickListener(null);
    view7f0a03c2 = null;
  }
}
