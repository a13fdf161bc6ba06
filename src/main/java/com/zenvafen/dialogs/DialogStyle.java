package com.zenvafen.dialogs;

import androidx.annotation.ColorRes;

/**
 * The look of a dialog: the colour of its header and of its buttons' text.
 */
public enum DialogStyle {
    PRIRIDEX(R.color.dialog_priridex_header, R.color.dialog_priridex_button),
    TRANSLATE_VOICE(R.color.dialog_translate_voice_header, R.color.dialog_translate_voice_button);

    @ColorRes public final int headerColor;
    @ColorRes public final int buttonColor;

    DialogStyle(@ColorRes int headerColor, @ColorRes int buttonColor) {
        this.headerColor = headerColor;
        this.buttonColor = buttonColor;
    }
}
