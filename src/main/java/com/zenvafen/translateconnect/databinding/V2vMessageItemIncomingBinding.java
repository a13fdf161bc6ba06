/*
 * Declares the progress indicator, the flag image and the bound chat item for the incoming message
 * layout, plus static ways to get a binding for that layout. The inflate overloads build views
 * from R.layout.v2v_message_item_incoming, either under a given parent or detached. The bind
 * overloads wrap views that already exist. The overloads without a component pass
 * DataBindingUtil's default one. Subclasses must implement setItem, which stores the value that
 * getItem returns.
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
import com.zenvafen.translateconnect.app.twodevices.view.adapter.ChatMessageItemBinding;

public abstract class V2vMessageItemIncomingBinding extends ViewDataBinding {

    @NonNull
    public final com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar progress;
    @NonNull
    public final android.widget.ImageView toFlag;
    /**
     * Set through the subclass's setItem and returned by getItem; may be null.
     */
    @Bindable
    protected ChatMessageItemBinding mItem;

    protected V2vMessageItemIncomingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar progress
        , android.widget.ImageView toFlag
        ) {
        // _localFieldCount tells the base class how many observable fields the subclass may
        // register listeners on.
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.toFlag = toFlag;
    }
    public abstract void setItem(@Nullable ChatMessageItemBinding item);

    @Nullable
    public ChatMessageItemBinding getItem() {
        return mItem;
    }

    @NonNull
    public static V2vMessageItemIncomingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V2vMessageItemIncomingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (V2vMessageItemIncomingBinding)DataBindingUtil.<V2vMessageItemIncomingBinding>inflate(inflater, R.layout.v2v_message_item_incoming, root, attachToRoot, component);
    }
    @NonNull
    public static V2vMessageItemIncomingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V2vMessageItemIncomingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the root is not attached and no parent layout params are
        // applied.
        return (V2vMessageItemIncomingBinding)DataBindingUtil.<V2vMessageItemIncomingBinding>inflate(inflater, R.layout.v2v_message_item_incoming, null, false, component);
    }
    public static V2vMessageItemIncomingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static V2vMessageItemIncomingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Expects a view inflated from the incoming message layout and returns the binding for it.
        return (V2vMessageItemIncomingBinding)bind(component, view, R.layout.v2v_message_item_incoming);
    }
}
