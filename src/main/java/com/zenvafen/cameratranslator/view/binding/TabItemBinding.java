/*
 * Focus flag for one tab plus a click hook that hands this item to a single listener, doing
 * nothing when no listener is set.
 */
package com.zenvafen.cameratranslator.view.binding;

import androidx.databinding.ObservableBoolean;

public class TabItemBinding {

    public ObservableBoolean isFocused = new ObservableBoolean();
    private OnTabItemClickListener mListener;

    public void setListener(OnTabItemClickListener listener) {
        mListener = listener;
    }

    public void onClicked() {
        if (mListener != null) {
            mListener.onTabClick(TabItemBinding.this);
        }
    }

    public interface OnTabItemClickListener {
        void onTabClick(TabItemBinding item);
    }
}
