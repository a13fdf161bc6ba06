/*
 * A horizontal banner that inflates a message, an action button, a right-hand image and a close
 * control into itself and keeps them in fields. Configurator collects resource ids and two
 * listeners, and configure writes them into a given view and wires both controls. show then only
 * makes the view visible. Either control hides the banner first and then calls its listener, if
 * one is set, so a listener may show it again.
 */
package com.zenvafen.translateconnect.app.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.zenvafen.translateconnect.R;

/**
 * A banner with a message, an action and a close button. A Configurator fills it; show() makes it
 * visible, and either button hides it again before its listener runs.
 */
public class AdviceView extends LinearLayout {

    private final TextView message;
    private final Button action;
    private final ImageView imageRight;
    private final TextView close;

    public AdviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.connect_advice_background));
        // Converts 8 dp to pixels: at density 2.0 that is 16 px, rounded to the nearest whole
        // pixel.
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // With attachToRoot true the inflated children are added to this LinearLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.connect_advice_view, this, true);
        message = findViewById(R.id.adviceView_textView_message);
        action = findViewById(R.id.adviceView_button_action);
        imageRight = findViewById(R.id.adviceView_imageView_right);
        close = findViewById(R.id.adviceView_textView_close);
    }

    /**
     * Sets visibility only and returns this for chaining; the content comes from a Configurator's
     * configure.
     */
    public AdviceView show() {
        setVisibility(VISIBLE);
        return this;
    }

    /**
     * A builder whose setters return itself; any id left unset stays 0.
     */
    public static class Configurator {
        @StringRes
        private int messageText;
        @StringRes
        private int actionText;
        @DrawableRes
        private int imageRight;
        private OnClickListener okListener;
        private OnClickListener cancelListener;

        public Configurator messageText(@StringRes int messageText) {
            this.messageText = messageText;
            return this;
        }

        public Configurator actionText(@StringRes int actionText) {
            this.actionText = actionText;
            return this;
        }

        public Configurator imageRight(@DrawableRes int imageRight) {
            this.imageRight = imageRight;
            return this;
        }

        public Configurator okListener(OnClickListener okListener) {
            this.okListener = okListener;
            return this;
        }

        public Configurator cancelListener(OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        /**
         * The click lambdas read okListener and cancelListener from this Configurator at click
         * time, so changing them afterwards changes what a click does. Calling configure again
         * replaces both listeners on the view.
         */
        public AdviceView configure(AdviceView view) {
            view.message.setText(messageText);
            view.action.setText(actionText);
            view.imageRight.setImageResource(imageRight);
            view.action.setOnClickListener(v -> {
                // Hides first, so a listener that calls show() leaves the banner visible.
                view.setVisibility(GONE);
                if (okListener != null) okListener.onClick(v);
            });
            view.close.setOnClickListener(v -> {
                view.setVisibility(GONE);
                // With no cancel listener, the close control still hides the banner.
                if (cancelListener != null) cancelListener.onClick(v);
            });
            return view;
        }
    }
}
