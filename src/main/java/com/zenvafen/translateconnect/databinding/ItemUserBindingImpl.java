/*
 * Binds one user row: it holds a UserItemBinding and copies its observable name, date, call status
 * and avatar into two text views and two image views. A new user or a change to any of the four
 * observable fields only sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose bits are set. Bits 0 to 3 stand for
 * the four fields, bit 4 for the user object itself and bit 5 for a full refresh. Every update
 * mask includes bits 4 and 5, so a new user or invalidateAll redraws every view.
 */
package com.zenvafen.translateconnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.translateconnect.BR;

public class ItemUserBindingImpl extends ItemUserBinding  {

    /**
     * Both stay null: this layout has no included layouts and no extra views mapped by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped from the tagged layout, and the private constructor reads them
        // from the resulting array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding may listen to, matching local field
        // ids 0 to 3 in onFieldChange; the text view in slot 2 is handed to the superclass.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            );
        this.itemV2vUsersTextViewPrimaryText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed by mapBindings to find each view, and they are cleared once
        // the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag ties root to this binding; invalidateAll then replaces the all-ones starting
        // value with the full-refresh bit, so the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, because bit 0x20 on its own
                // already selects every update block in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the user variable is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (BR.user == variableId) {
            setUser((com.zenvafen.translateconnect.app.users.view.binding.UserItemBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.zenvafen.translateconnect.app.users.view.binding.UserItemBinding User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x10 is in every field's mask, so a new user re-reads and re-registers all four
            // fields, which moves each listener off the old user's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 name, 1
        // date, 2 status call, 3 avatar. Returning true signals that a rebind is needed, and false
        // ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUserDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUserStatusCall((androidx.databinding.ObservableField<com.zenvafen.translateconnect.app.users.StatusCall>) object, fieldId);
            case 3 :
                return onChangeUserAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserName(androidx.databinding.ObservableField<java.lang.String> UserName, int fieldId) {
        // Only a whole-value change (BR._all, the id an observable sends when its value is set)
        // marks the name dirty, and other property ids are ignored; the three handlers below
        // follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserDate(androidx.databinding.ObservableField<java.lang.String> UserDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserStatusCall(androidx.databinding.ObservableField<com.zenvafen.translateconnect.app.users.StatusCall> UserStatusCall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserAvatar(androidx.databinding.ObservableField<java.lang.String> UserAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock the setters use, so a change made
            // while the views are being updated sets fresh bits and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvafen.translateconnect.app.users.view.binding.UserItemBinding user = mUser;
        java.lang.String userNameGet = null;
        java.lang.String userDateGet = null;
        com.zenvafen.translateconnect.app.users.StatusCall userStatusCallGet = null;
        java.lang.String userAvatarGet = null;
        androidx.databinding.ObservableField<com.zenvafen.translateconnect.app.users.StatusCall> UserStatusCall = null;
        androidx.databinding.ObservableField<java.lang.String> UserDate = null;
        androidx.databinding.ObservableField<java.lang.String> UserAvatar = null;
        androidx.databinding.ObservableField<java.lang.String> UserName = null;

        // 0x3f covers bits 0 to 5; if none is set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {

                // Worked example: after only name.set, dirtyFlags is 0x1. Here 0x31 & 0x1 is
                // nonzero, so the name is read, while 0x32, 0x34 and 0x38 give zero, so date,
                // status and avatar are left alone.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (user != null) {
                            // read User.name
                            UserName = user.name;
                        }
                        // Listens to the current name field in slot 0; with a null user this
                        // passes null, which stops listening, and the text is then set to null.
                        updateRegistration(0, UserName);

                        if (UserName != null) {
                            // read User.name.get()
                            userNameGet = UserName.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (user != null) {
                            // read User.date
                            UserDate = user.date;
                        }
                        updateRegistration(1, UserDate);

                        if (UserDate != null) {
                            // read User.date.get()
                            userDateGet = UserDate.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (user != null) {
                            // read User.statusCall
                            UserStatusCall = user.statusCall;
                        }
                        updateRegistration(2, UserStatusCall);

                        if (UserStatusCall != null) {
                            // read User.statusCall.get()
                            userStatusCallGet = UserStatusCall.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (user != null) {
                            // read User.avatar
                            UserAvatar = user.avatar;
                        }
                        updateRegistration(3, UserAvatar);

                        if (UserAvatar != null) {
                            // read User.avatar.get()
                            userAvatarGet = UserAvatar.get();
                        }
                }
        }
        // View writes use the same masks as the reads above, so a view is only written when its
        // value was just fetched.
        if ((dirtyFlags & 0x31L) != 0) {

            this.itemV2vUsersTextViewPrimaryText.setText(userNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The avatar string, which may be null, goes through DataBindingAdapters.setAvatar
            // rather than straight to the image view.
            com.zenvafen.translateconnect.app.views.DataBindingAdapters.setAvatar(this.mboundView1, userAvatarGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView3.setText(userDateGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The call status, null when the user or its field is null, goes through
            // DataBindingAdapters.setStatusCallImage to pick the image.
            com.zenvafen.translateconnect.app.views.DataBindingAdapters.setStatusCallImage(this.mboundView4, userStatusCallGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user.name
        flag 1 (0x2L): user.date
        flag 2 (0x4L): user.statusCall
        flag 3 (0x8L): user.avatar
        flag 4 (0x10L): user
        flag 5 (0x20L): null
    flag mapping end*/
}
