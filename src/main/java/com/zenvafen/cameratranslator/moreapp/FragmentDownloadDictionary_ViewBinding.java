/*
 * Wires FragmentDownloadDictionary's download button and decline text to views found by id in the
 * inflated layout. unbind detaches them again by nulling both fields.
 */
package com.zenvafen.cameratranslator.moreapp;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.cameratranslator.R;

public class FragmentDownloadDictionary_ViewBinding implements Unbinder {
  private FragmentDownloadDictionary target;

  @UiThread
  public FragmentDownloadDictionary_ViewBinding(FragmentDownloadDictionary target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing from the layout or is not a
    // Button.
    target.downloadDictionaryButton = Utils.findRequiredViewAsType(source, R.id.download_dictionary_button, "field 'downloadDictionaryButton'", Button.class);
    target.noThankYouTextView = Utils.findRequiredViewAsType(source, R.id.no_thank_you_text_view, "field 'noThankYouTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDownloadDictionary target = this.target;
    // target is nulled on the first unbind, so repeating the call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadDictionaryButton = null;
    target.noThankYouTextView = null;
  }
}
