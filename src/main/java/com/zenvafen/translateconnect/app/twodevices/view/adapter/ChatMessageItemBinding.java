package com.zenvafen.translateconnect.app.twodevices.view.adapter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * What a message row of the two-device chat shows: the text (the translation, for the other
 * side's messages) once finished, its language's flag, and whether it is being spoken.
 */
public class ChatMessageItemBinding {

    public final ObservableField<String> flagName = new ObservableField<>();
    public final ObservableBoolean playing = new ObservableBoolean();
    public final ObservableField<String> message = new ObservableField<>();
    public final ObservableBoolean finished = new ObservableBoolean();
    public final ObservableInt flagId = new ObservableInt();
}
