/*
 * Observable fields that the row layout reads. date and statusCall stay null on search-result
 * rows, and the statusCall binding adapter turns that null into an empty icon.
 */
package com.zenvafen.translateconnect.app.users.view.binding;

import androidx.databinding.ObservableField;

import com.zenvafen.translateconnect.app.users.StatusCall;

/**
 * What a row of the users screen shows.
 */
public class UserItemBinding {

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableField<StatusCall> statusCall = new ObservableField<>();
    public final ObservableField<String> avatar = new ObservableField<>();
}
