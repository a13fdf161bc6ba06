package com.zenvafen.translateconnect.app.users.view.binding;

import androidx.databinding.ObservableBoolean;

/**
 * The header of the Connect screens: whether the user is premium (the star shows).
 */
public class HeaderBinding {

    public final ObservableBoolean isPremiumUser = new ObservableBoolean();
}
