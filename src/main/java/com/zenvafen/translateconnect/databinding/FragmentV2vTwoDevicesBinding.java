/*
 * Gives typed access to R.layout.fragment_v2v_two_devices: six views and no bindable variable.
 * Callers create it through the inflate or bind overloads, each of which uses this one layout id
 * and casts the library's result. A subclass supplies the views to the constructor, after which
 * the fields are fixed. With no variable here, screen code sets every view's content directly.
 */
package com.zenvafen.translateconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.translateconnect.R;

/**
 * The two-device chat's views (R.layout.fragment_v2v_two_devices).
 */
public abstract class FragmentV2vTwoDevicesBinding extends ViewDataBinding {
  /**
   * Public and final: assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final android.widget.FrameLayout fragmentV2vTwoDevicesFrameLayoutExit;

  /**
   * Fresco's SimpleDraweeView, so its image is set through Fresco calls such as setImageURI.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView fragmentV2vTwoDevicesImageViewAvatar;

  @NonNull
  public final android.widget.ImageView fragmentV2vTwoDevicesImageViewFlag;

  /**
   * Two separate microphone images; this class ties neither one to any data.
   */
  @NonNull
  public final android.widget.ImageView fragmentV2vTwoDevicesImageViewMicrophone;

  @NonNull
  public final android.widget.ImageView fragmentV2vTwoDevicesImageViewMicrophoneOn;

  /**
   * No adapter or layout manager is set here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fragmentV2vTwoDevicesRecyclerViewMessages;

  /**
   * Parameter order follows field names and must match the subclass's super call exactly, since
   * type checks cannot tell the three ImageView parameters apart.
   */
  protected FragmentV2vTwoDevicesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout fragmentV2vTwoDevicesFrameLayoutExit,
      com.facebook.drawee.view.SimpleDraweeView fragmentV2vTwoDevicesImageViewAvatar,
      android.widget.ImageView fragmentV2vTwoDevicesImageViewFlag,
      android.widget.ImageView fragmentV2vTwoDevicesImageViewMicrophone,
      android.widget.ImageView fragmentV2vTwoDevicesImageViewMicrophoneOn,
      androidx.recyclerview.widget.RecyclerView fragmentV2vTwoDevicesRecyclerViewMessages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentV2vTwoDevicesFrameLayoutExit = fragmentV2vTwoDevicesFrameLayoutExit;
    this.fragmentV2vTwoDevicesImageViewAvatar = fragmentV2vTwoDevicesImageViewAvatar;
    this.fragmentV2vTwoDevicesImageViewFlag = fragmentV2vTwoDevicesImageViewFlag;
    this.fragmentV2vTwoDevicesImageViewMicrophone = fragmentV2vTwoDevicesImageViewMicrophone;
    this.fragmentV2vTwoDevicesImageViewMicrophoneOn = fragmentV2vTwoDevicesImageViewMicrophoneOn;
    this.fragmentV2vTwoDevicesRecyclerViewMessages = fragmentV2vTwoDevicesRecyclerViewMessages;
  }

  @NonNull
  public static FragmentV2vTwoDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentV2vTwoDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, the parent only supplies layout params.
    return (FragmentV2vTwoDevicesBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_v2v_two_devices, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentV2vTwoDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentV2vTwoDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent, so the caller must add getRoot() to a container.
    return (FragmentV2vTwoDevicesBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_v2v_two_devices, null, false, component);
  }

  public static FragmentV2vTwoDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentV2vTwoDevicesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout; the layout id chooses the binding class.
    return (FragmentV2vTwoDevicesBinding)bind(component, view, R.layout.fragment_v2v_two_devices);
  }
}
