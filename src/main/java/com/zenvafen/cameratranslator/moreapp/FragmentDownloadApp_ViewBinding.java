/*
 * Assigns the fragment's two @BindView fields by looking up their ids in the inflated view, and
 * unbind sets them back to null. The fragment's ButterKnife.bind call creates this binding.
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

public class FragmentDownloadApp_ViewBinding implements Unbinder {
  private FragmentDownloadApp target;

  @UiThread
  public FragmentDownloadApp_ViewBinding(FragmentDownloadApp target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is missing or the view is
    // not the expected Button type.
    target.downloadNowButton = Utils.findRequiredViewAsType(source, R.id.download_now_button, "field 'downloadNowButton'", Button.class);
    target.noThankYouTextView = Utils.findRequiredViewAsType(source, R.id.no_thank_you_text_view, "field 'noThankYouTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDownloadApp target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadNowButton = null;
    target.noThankYouTextView = null;
  }
}
