/*
 * Gives typed access to the views of R.layout.fragment_choose_language plus one bindable
 * ExtendedLocale. Every inflate and bind overload ends in DataBindingUtil or ViewDataBinding.bind
 * with that single layout id, then casts the result to this type. The language list is exposed as
 * a field. The chosen locale is only stored and read here; the concrete setSelectedLanguage pushes
 * it into views.
 */
package com.zenvafen.translateconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.translateconnect.R;

/**
 * The language dialog's views (R.layout.fragment_choose_language); selectedLanguage is the language chosen now.
 */
public abstract class FragmentChooseLanguageBinding extends ViewDataBinding {
  /**
   * Exposed so the owning fragment can attach its own adapter; no bound expression in the subclass
   * writes to it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fragmentChooseLanguageRecyclerViewLanguages;

  /**
   * Only the subclass setter assigns it, and null is allowed, so getSelectedLanguage returns
   * whatever was set last or null.
   */
  @Bindable
  protected com.zenvafen.helper.translate.ExtendedLocale mSelectedLanguage;

  /**
   * Receives the RecyclerView the subclass already resolved from its view map; the subclass passes
   * 0 for _localFieldCount because nothing observable is tracked.
   */
  protected FragmentChooseLanguageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView fragmentChooseLanguageRecyclerViewLanguages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentChooseLanguageRecyclerViewLanguages = fragmentChooseLanguageRecyclerViewLanguages;
  }

  public abstract void setSelectedLanguage(@Nullable com.zenvafen.helper.translate.ExtendedLocale selectedLanguage);

  @Nullable
  public com.zenvafen.helper.translate.ExtendedLocale getSelectedLanguage() {
    return mSelectedLanguage;
  }

  /**
   * Passes the default component, which is null unless the app installed one.
   */
  @NonNull
  public static FragmentChooseLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChooseLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params and the caller must add getRoot()
    // itself.
    return (FragmentChooseLanguageBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_choose_language, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the caller must place getRoot() in a container.
   */
  @NonNull
  public static FragmentChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentChooseLanguageBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_choose_language, null, false, component);
  }

  public static FragmentChooseLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_choose_language; the layout id passed here, not
   * the view, selects the binding class that is created.
   */
  public static FragmentChooseLanguageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentChooseLanguageBinding)bind(component, view, R.layout.fragment_choose_language);
  }
}
