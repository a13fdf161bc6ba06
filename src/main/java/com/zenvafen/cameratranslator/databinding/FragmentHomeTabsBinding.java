/*
 * Typed view handle for the home tabs layout. It holds one final field per view with an ID, four
 * nested tab bindings and four bindable data slots, one per tab. Callers get an instance through
 * the static inflate or bind methods, which go through DataBindingUtil with the fragment_home_tabs
 * resource ID. When no component is given, they use DataBindingUtil's default component. The
 * concrete subclass implements the four setters, and the getters here only read a slot back.
 */
package com.zenvafen.cameratranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvafen.cameratranslator.view.binding.BottomTabItemBinding;

public abstract class FragmentHomeTabsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayoutFab;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Guideline guidelineBottomButtons;

  /**
   * The tab fields hold bindings of included item layouts, not plain views. The constructor
   * registers each one as contained in this binding.
   */
  @NonNull
  public final ItemTabBinding tabLearn;

  @NonNull
  public final ItemTabBinding tabSettings;

  @NonNull
  public final ItemTabBinding tabTalk;

  @NonNull
  public final ItemTabBinding tabTranslate;

  @NonNull
  public final View view7;

  @NonNull
  public final View viewButtonsTopPadding;

  @Bindable
  protected BottomTabItemBinding mTabDocumentData;

  @Bindable
  protected BottomTabItemBinding mTabSettingsData;

  @Bindable
  protected BottomTabItemBinding mTabTranslateData;

  @Bindable
  protected BottomTabItemBinding mTabTalkData;

  /**
   * Receives views that the subclass has already located. _localFieldCount tells the base class
   * how many observed fields the subclass tracks.
   */
  protected FragmentHomeTabsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayoutFab, FloatingActionButton fab,
      Guideline guidelineBottomButtons, ItemTabBinding tabLearn, ItemTabBinding tabSettings,
      ItemTabBinding tabTalk, ItemTabBinding tabTranslate, View view7,
      View viewButtonsTopPadding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayoutFab = coordinatorLayoutFab;
    this.fab = fab;
    this.guidelineBottomButtons = guidelineBottomButtons;
    this.tabLearn = tabLearn;
    // setContainedBinding marks this binding as the container of the included tab binding. Each of
    // the four tabs gets this call right after its field is assigned, inside the constructor, so
    // it holds before any caller sees the instance.
    setContainedBinding(this.tabLearn);
    this.tabSettings = tabSettings;
    setContainedBinding(this.tabSettings);
    this.tabTalk = tabTalk;
    setContainedBinding(this.tabTalk);
    this.tabTranslate = tabTranslate;
    setContainedBinding(this.tabTranslate);
    this.view7 = view7;
    this.viewButtonsTopPadding = viewButtonsTopPadding;
  }

  /**
   * Subclasses implement each setter. The implementation shown here stores the value, flags its
   * slot dirty, notifies the property id and requests a rebind.
   */
  public abstract void setTabDocumentData(@Nullable BottomTabItemBinding tabDocumentData);

  @Nullable
  public BottomTabItemBinding getTabTranslateData() {
    return mTabTranslateData;
  }

  public abstract void setTabSettingsData(@Nullable BottomTabItemBinding tabSettingsData);

  public abstract void setTabTranslateData(@Nullable BottomTabItemBinding tabTranslateData);

  public abstract void setTabTalkData(@Nullable BottomTabItemBinding tabTalkData);

  @Nullable
  public BottomTabItemBinding getTabTalkData() {
    return mTabTalkData;
  }

  @Nullable
  public BottomTabItemBinding getTabDocumentData() {
    return mTabDocumentData;
  }

  @Nullable
  public BottomTabItemBinding getTabSettingsData() {
    return mTabSettingsData;
  }

  /**
   * Inflates into root with the default component. With attachToRoot true the layout is added to
   * root, as with LayoutInflater.
   */
  @NonNull
  public static FragmentHomeTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (FragmentHomeTabsBinding)DataBindingUtil.<FragmentHomeTabsBinding>inflate(inflater, com.zenvafen.cameratranslator.R.layout.fragment_home_tabs, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. Layout params from a parent are therefore not
   * applied.
   */
  @NonNull
  public static FragmentHomeTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentHomeTabsBinding)DataBindingUtil.<FragmentHomeTabsBinding>inflate(inflater, com.zenvafen.cameratranslator.R.layout.fragment_home_tabs, null, false, component);
  }

  /**
   * Binds an existing view that is expected to be the root of the fragment_home_tabs layout, using
   * the default component.
   */
  public static FragmentHomeTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeTabsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentHomeTabsBinding)bind(component, view, com.zenvafen.cameratranslator.R.layout.fragment_home_tabs);
  }
}
