/*
 * Exposes typed references to the views of the fragment_history layout, with two RelativeLayout
 * tabs and a NonSwipeableViewPager. It also holds two bindable TabItemBinding variables that
 * decide how each tab looks and what a click on it does. Variables are changed through the
 * abstract setters, which the concrete subclass implements to mark state dirty and schedule a
 * rebind; the getters just return the protected fields. All static inflate and bind factories go
 * through DataBindingUtil with R.layout.fragment_history, and the shorter overloads fill in the
 * default component.
 */
package com.zenvafen.cameratranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.view.NonSwipeableViewPager;
import com.zenvafen.cameratranslator.view.binding.TabItemBinding;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutHistory;

  @NonNull
  public final ConstraintLayout constraintLayoutTabs;

  @NonNull
  public final FrameLayout frameLayoutHistoryPages;

  @NonNull
  public final Guideline guidelineBack;

  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final RelativeLayout relativeLayoutHistoryFavourite;

  @NonNull
  public final RelativeLayout relativeLayoutHistoryHistory;

  @NonNull
  public final NonSwipeableViewPager viewPagerHistory;

  /**
   * Assign through setTabHistory rather than writing the field directly, because only the setter
   * flags the binding dirty and requests a rebind.
   */
  @Bindable
  protected TabItemBinding mTabHistory;

  /**
   * Same rule as mTabHistory: only setTabFavourite triggers the restyle.
   */
  @Bindable
  protected TabItemBinding mTabFavourite;

  /**
   * The subclass passes 2 for _localFieldCount, one observable slot for each tab's isFocused
   * value.
   */
  protected FragmentHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutHistory, ConstraintLayout constraintLayoutTabs,
      FrameLayout frameLayoutHistoryPages, Guideline guidelineBack, Guideline guidelineFirst,
      Guideline guidelineSecond, RelativeLayout relativeLayoutHistoryFavourite,
      RelativeLayout relativeLayoutHistoryHistory, NonSwipeableViewPager viewPagerHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutHistory = constraintLayoutHistory;
    this.constraintLayoutTabs = constraintLayoutTabs;
    this.frameLayoutHistoryPages = frameLayoutHistoryPages;
    this.guidelineBack = guidelineBack;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.relativeLayoutHistoryFavourite = relativeLayoutHistoryFavourite;
    this.relativeLayoutHistoryHistory = relativeLayoutHistoryHistory;
    this.viewPagerHistory = viewPagerHistory;
  }

  /**
   * Implementations store the value, set its dirty bit and request a rebind. Null is accepted: the
   * history tab then renders as unfocused and its clicks are ignored.
   */
  public abstract void setTabHistory(@Nullable TabItemBinding tabHistory);

  @Nullable
  public TabItemBinding getTabHistory() {
    return mTabHistory;
  }

  /**
   * Null is accepted here too: the favourite tab then shows unfocused styling and clicks on it do
   * nothing.
   */
  public abstract void setTabFavourite(@Nullable TabItemBinding tabFavourite);

  @Nullable
  public TabItemBinding getTabFavourite() {
    return mTabFavourite;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only contributes layout parameters; with true, the inflated
    // tree is added to root.
    return (FragmentHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent and no container layout parameters.
    return (FragmentHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_history, null, false, component);
  }

  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an already inflated view, so that view must come from fragment_history.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
