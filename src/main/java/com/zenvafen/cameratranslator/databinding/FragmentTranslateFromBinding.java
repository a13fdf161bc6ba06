/*
 * Typed view handle for the translate-from layout. It holds twelve final view fields and no data
 * variables. Static inflate and bind methods load or attach the fragment_translate_from layout
 * through DataBindingUtil, using DataBindingUtil's default component when none is given. Concrete
 * subclasses locate the views and pass them to the protected constructor in its parameter order.
 */
package com.zenvafen.cameratranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTranslateFromBinding extends ViewDataBinding {
  @NonNull
  public final View buttonsLayout;

  /**
   * Nullable because the sw600dp implementation passes null here, so callers must check it before
   * use.
   */
  @Nullable
  public final TextView createPdfText;

  @NonNull
  public final ImageView deleteAll;

  @NonNull
  public final ImageView enterMic;

  @NonNull
  public final EditText enterText;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final RelativeLayout fragmentTranslateFromLayout;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final View topHorizontalLine;

  /**
   * Also nullable, because the sw600dp implementation passes null. Check it before touching the
   * view.
   */
  @Nullable
  public final View topVerticalLine;

  @NonNull
  public final ProgressBar translateProgressBar;

  @NonNull
  public final ImageView translateSend;

  /**
   * Stores the views as given. _localFieldCount goes to the base class, and both implementations
   * shown pass 0 because nothing is observed.
   */
  protected FragmentTranslateFromBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View buttonsLayout, TextView createPdfText, ImageView deleteAll,
      ImageView enterMic, EditText enterText, ImageView flagImage,
      RelativeLayout fragmentTranslateFromLayout, TextView languageText, View topHorizontalLine,
      View topVerticalLine, ProgressBar translateProgressBar, ImageView translateSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.createPdfText = createPdfText;
    this.deleteAll = deleteAll;
    this.enterMic = enterMic;
    this.enterText = enterText;
    this.flagImage = flagImage;
    this.fragmentTranslateFromLayout = fragmentTranslateFromLayout;
    this.languageText = languageText;
    this.topHorizontalLine = topHorizontalLine;
    this.topVerticalLine = topVerticalLine;
    this.translateProgressBar = translateProgressBar;
    this.translateSend = translateSend;
  }

  /**
   * Inflates into root with the default component. With attachToRoot true the layout is added to
   * root.
   */
  @NonNull
  public static FragmentTranslateFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTranslateFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentTranslateFromBinding)DataBindingUtil.<FragmentTranslateFromBinding>inflate(inflater, com.zenvafen.cameratranslator.R.layout.fragment_translate_from, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout params from a parent are not applied.
   */
  @NonNull
  public static FragmentTranslateFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTranslateFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentTranslateFromBinding)DataBindingUtil.<FragmentTranslateFromBinding>inflate(inflater, com.zenvafen.cameratranslator.R.layout.fragment_translate_from, null, false, component);
  }

  /**
   * Binds an existing view that is expected to be the root of the fragment_translate_from layout,
   * using the default component.
   */
  public static FragmentTranslateFromBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTranslateFromBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentTranslateFromBinding)bind(component, view, com.zenvafen.cameratranslator.R.layout.fragment_translate_from);
  }
}
