/*
 * Static binding adapters that layouts reach through the attributes avatar, statusCall, bold and
 * imageResource. Data binding calls them whenever the bound expression changes. Each adapter
 * writes straight into the view and keeps no state between calls.
 */
package com.zenvafen.translateconnect.app.views;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvafen.translateconnect.R;
import com.zenvafen.translateconnect.app.users.StatusCall;

/**
 * The binding adapters of the Connect layouts.
 */
public class DataBindingAdapters {

    /** The user's picture from its address (the view is a Fresco SimpleDraweeView); none shows the placeholder. */
    @BindingAdapter("avatar")
    public static void setAvatar(ImageView view, String avatar) {
        ((SimpleDraweeView) view).setImageURI(avatar);
    }

    /**
     * Maps each call status to its direction icon. A null status, as on search-result rows, clears
     * the image so the view drops any icon it showed before.
     */
    @BindingAdapter("statusCall")
    public static void setStatusCallImage(ImageView view, StatusCall statusCall) {
        if (statusCall == null) {
            view.setImageDrawable(null);
            return;
        }
        switch (statusCall) {
            case ESTABLISHED_IN:
                view.setImageResource(R.drawable.connect_call_in);
                break;
            case ESTABLISHED_OUT:
                view.setImageResource(R.drawable.connect_call_out);
                break;
            case MISSED_IN:
                view.setImageResource(R.drawable.connect_call_missed_in);
                break;
            case MISSED_OUT:
                view.setImageResource(R.drawable.connect_call_missed_out);
                break;
        }
    }

    @BindingAdapter("bold")
    public static void setBold(TextView view, boolean bold) {
        // A null typeface keeps the default family and changes only the style.
        view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    @BindingAdapter("imageResource")
    public static void setImageResource(ImageView view, @DrawableRes int resource) {
        // Lets a layout bind a drawable id taken from an int expression instead of a fixed
        // resource reference.
        view.setImageResource(resource);
    }
}
