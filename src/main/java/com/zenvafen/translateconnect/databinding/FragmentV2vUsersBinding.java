/*
 * Exposes the users screen's views as public fields and holds the header data that the concrete
 * binding reads when it rebinds. Callers get an instance in two ways. They can inflate the layout
 * through DataBindingUtil, with or without a parent and a binding component. They can also bind a
 * view that is already inflated. Both paths return the concrete binding, cast to this type. The
 * constructor only stores the views it is handed; storing new header data and applying it to the
 * views are left to the subclass.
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
 * The users screen's views (R.layout.fragment_v2v_users); headerData shows the premium star.
 */
public abstract class FragmentV2vUsersBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnReconnect;

  @NonNull
  public final androidx.cardview.widget.CardView cardUsers;

  @NonNull
  public final android.widget.ImageView imgHeadphones;

  @NonNull
  public final android.widget.ImageView imgInvite;

  @NonNull
  public final android.widget.ImageView imgLanguageFlag;

  @NonNull
  public final android.widget.ImageView imgSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lstUsers;

  @NonNull
  public final android.widget.LinearLayout lytError;

  @NonNull
  public final android.widget.LinearLayout lytIncoming;

  @NonNull
  public final android.widget.FrameLayout lytPleaseWait;

  @NonNull
  public final android.widget.LinearLayout lytSearchBar;

  @NonNull
  public final android.widget.LinearLayout lytSearchNoResults;

  @NonNull
  public final android.widget.LinearLayout lytSearchTool;

  @NonNull
  public final android.widget.ScrollView sclNoChatLog;

  @NonNull
  public final android.widget.TextView txtIncoming;

  @NonNull
  public final android.widget.EditText txtSearch;

  @NonNull
  public final android.widget.Button vShareAppFromChat;

  @NonNull
  public final android.widget.Button vShareAppFromSearch;

  @Bindable
  protected com.zenvafen.translateconnect.app.users.view.binding.HeaderBinding mHeaderData;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * FragmentV2vUsersBindingImpl passes 1, for headerData.isPremiumUser. Each view arrives already
   * found and cast, and is stored without checks.
   */
  protected FragmentV2vUsersBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnReconnect,
      androidx.cardview.widget.CardView cardUsers,
      android.widget.ImageView imgHeadphones,
      android.widget.ImageView imgInvite,
      android.widget.ImageView imgLanguageFlag,
      android.widget.ImageView imgSearch,
      androidx.recyclerview.widget.RecyclerView lstUsers,
      android.widget.LinearLayout lytError,
      android.widget.LinearLayout lytIncoming,
      android.widget.FrameLayout lytPleaseWait,
      android.widget.LinearLayout lytSearchBar,
      android.widget.LinearLayout lytSearchNoResults,
      android.widget.LinearLayout lytSearchTool,
      android.widget.ScrollView sclNoChatLog,
      android.widget.TextView txtIncoming,
      android.widget.EditText txtSearch,
      android.widget.Button vShareAppFromChat,
      android.widget.Button vShareAppFromSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReconnect = btnReconnect;
    this.cardUsers = cardUsers;
    this.imgHeadphones = imgHeadphones;
    this.imgInvite = imgInvite;
    this.imgLanguageFlag = imgLanguageFlag;
    this.imgSearch = imgSearch;
    this.lstUsers = lstUsers;
    this.lytError = lytError;
    this.lytIncoming = lytIncoming;
    this.lytPleaseWait = lytPleaseWait;
    this.lytSearchBar = lytSearchBar;
    this.lytSearchNoResults = lytSearchNoResults;
    this.lytSearchTool = lytSearchTool;
    this.sclNoChatLog = sclNoChatLog;
    this.txtIncoming = txtIncoming;
    this.txtSearch = txtSearch;
    this.vShareAppFromChat = vShareAppFromChat;
    this.vShareAppFromSearch = vShareAppFromSearch;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; the views change only
   * when that rebind runs, while getHeaderData returns the stored value at once.
   */
  public abstract void setHeaderData(@Nullable com.zenvafen.translateconnect.app.users.view.binding.HeaderBinding headerData);

  @Nullable
  public com.zenvafen.translateconnect.app.users.view.binding.HeaderBinding getHeaderData() {
    return mHeaderData;
  }

  @NonNull
  public static FragmentV2vUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds at the time of the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentV2vUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil inflates the layout and builds the binding registered for it; when
    // attachToRoot is false, the parent only supplies layout parameters and the caller must add
    // the root view itself.
    return (FragmentV2vUsersBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_v2v_users, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentV2vUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentV2vUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent the root gets no layout parameters from a container and is not attached; the
    // caller places it later.
    return (FragmentV2vUsersBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_v2v_users, null, false, component);
  }

  public static FragmentV2vUsersBinding bind(@NonNull View view) {
    // Passes the same default component as the inflate variants, so bound and inflated screens get
    // the same adapters.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentV2vUsersBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id given here selects the binding class, so the view must have been inflated from
    // fragment_v2v_users for the cast to hold.
    return (FragmentV2vUsersBinding)bind(component, view, R.layout.fragment_v2v_users);
  }
}
