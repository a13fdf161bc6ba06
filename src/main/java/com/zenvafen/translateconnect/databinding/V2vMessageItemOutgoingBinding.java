/*
 * Declares the flag image, the progress indicator and the bound chat item for the outgoing message
 * layout, plus static ways to get a binding for it. The inflate overloads build views from
 * R.layout.v2v_message_item_outgoing, either under a given parent or detached. The bind overloads
 * wrap views that already exist. The overloads without a component pass DataBindingUtil's default
 * one. Subclasses supply setItem, which stores the value that getItem returns.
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

public abstract class V2vMessageItemOutgoingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView fromFlag;
    @NonNull
    public final com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar progress;
    /**
     * Holds the current chat item for the subclass to read when binding; may be null.
     */
    @Bindable
    protected ChatMessageItemBinding mItem;

    protected V2vMessageItemOutgoingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView fromFlag
        , com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar progress
        ) {
        // _localFieldCount is the number of observable fields the subclass may listen to; the two
        // views are kept as public fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.fromFlag = fromFlag;
        this.progress = progress;
    }
    public abstract void setItem(@Nullable ChatMessageItemBinding item);

    @Nullable
    public ChatMessageItemBinding getItem() {
        return mItem;
    }

    @NonNull
    public static V2vMessageItemOutgoingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V2vMessageItemOutgoingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (V2vMessageItemOutgoingBinding)DataBindingUtil.<V2vMessageItemOutgoingBinding>inflate(inflater, R.layout.v2v_message_item_outgoing, root, attachToRoot, component);
    }
    @NonNull
    public static V2vMessageItemOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V2vMessageItemOutgoingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the root is not attached and no parent layout params are
        // applied.
        return (V2vMessageItemOutgoingBinding)DataBindingUtil.<V2vMessageItemOutgoingBinding>inflate(inflater, R.layout.v2v_message_item_outgoing, null, false, component);
    }
    public static V2vMessageItemOutgoingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static V2vMessageItemOutgoingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Expects a view inflated from the outgoing message layout and returns the binding for it.
        return (V2vMessageItemOutgoingBinding)bind(component, view, R.layout.v2v_message_item_outgoing);
    }
}
