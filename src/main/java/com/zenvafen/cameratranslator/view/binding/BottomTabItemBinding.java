/*
 * Observable state for one bottom-bar tab: title and image resource ids, notification text, its
 * visibility flag, and the selection flag. Layouts bind to these fields, and a click is passed
 * back to the owner through a listener.
 */
package com.zenvafen.cameratranslator.view.binding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class BottomTabItemBinding {
    public ObservableInt title = new ObservableInt();
    public ObservableInt image = new ObservableInt();
    public ObservableField<String> notifications = new ObservableField<>();
    public ObservableBoolean hasNotification = new ObservableBoolean();
    public ObservableBoolean selected = new ObservableBoolean();
    /**
     * Only one listener is kept; each call to setListener replaces the previous one.
     */
    private OnTabItemClickListener mListener;

    public void setListener(OnTabItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Passes this item back so a single listener can tell which tab was tapped; does nothing until
     * a listener is set.
     */
    public void onClicked() {
        if (mListener != null) {
            mListener.onTabClick(BottomTabItemBinding.this);
        }
    }

    public interface OnTabItemClickListener {
        void onTabClick(BottomTabItemBinding item);
    }
}
