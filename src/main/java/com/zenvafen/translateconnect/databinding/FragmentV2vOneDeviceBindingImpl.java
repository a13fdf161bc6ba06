/*
 * Drives one image's visibility from headerData.isPremiumUser, an ObservableBoolean. setHeaderData
 * sets bit 0x2, a change inside the registered ObservableBoolean sets bit 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. executeBindings takes the bits and re-reads
 * headerData, then isPremiumUser, then get(). It moves the listener to the current
 * ObservableBoolean with updateRegistration and writes VISIBLE or GONE. The image therefore
 * follows both a new HeaderBinding and a flip of the boolean inside it.
 */
package com.zenvafen.translateconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.translateconnect.BR;
import com.zenvafen.translateconnect.R;

/**
 * headerData.isPremiumUser shows the premium star (bound view 1). Dirty bits: 0x1 headerData.isPremiumUser, 0x2 headerData, 0x4 a full rebind.
 */
public class FragmentV2vOneDeviceBindingImpl extends FragmentV2vOneDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to a fixed slot of the mapBindings array; the constructor reads the slots
        // back by these numbers, so renumbering here must be matched there.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 have no entry here: they hold the root FrameLayout and the bound
        // ImageView, which mapBindings finds without an id.
        sViewsWithIds.put(R.id.fragment_v2vOneDevice_relativeLayout_main, 2);
        sViewsWithIds.put(R.id.fragment_v2vOneDevice_frameLayout_exit, 3);
        sViewsWithIds.put(R.id.btnAutomic, 4);
        sViewsWithIds.put(R.id.stateAutomic, 5);
        sViewsWithIds.put(R.id.imageButtonSilent, 6);
        sViewsWithIds.put(R.id.frameLayoutLanguageSelectionLeft, 7);
        sViewsWithIds.put(R.id.fragment_v2vOneDevice_imageView_flagLeft, 8);
        sViewsWithIds.put(R.id.fragment_v2vOneDevice_textView_languageLeft, 9);
        sViewsWithIds.put(R.id.frameLayoutLanguageSelectionRight, 10);
        sViewsWithIds.put(R.id.fragment_v2vOneDevice_imageView_flagRight, 11);
        sViewsWithIds.put(R.id.fragment_v2vOneDevice_textView_languageRight, 12);
        sViewsWithIds.put(R.id.fragment_v2vOneDevice_recyclerView_items, 13);
        sViewsWithIds.put(R.id.imgMicrophoneOffLeft, 14);
        sViewsWithIds.put(R.id.imgMicrophoneOnLeft, 15);
        sViewsWithIds.put(R.id.imgMicrophoneDisabledLeft, 16);
        sViewsWithIds.put(R.id.imgTokenFlagLeft, 17);
        sViewsWithIds.put(R.id.imgMicrophoneOffRight, 18);
        sViewsWithIds.put(R.id.imgMicrophoneOnRight, 19);
        sViewsWithIds.put(R.id.imgMicrophoneDisabledRight, 20);
        sViewsWithIds.put(R.id.imgTokenFlagRight, 21);
        sViewsWithIds.put(R.id.fragment_v2vOneDevice_constraintLayout_requestPermission, 22);
        sViewsWithIds.put(R.id.fragment_v2vOneDevice_button_grantPermission, 23);
        sViewsWithIds.put(R.id.fragment_v2vOneDevice_linearLayout_error, 24);
        sViewsWithIds.put(R.id.fragment_v2vOneDevice_textView_error, 25);
        sViewsWithIds.put(R.id.fragment_v2vOneDevice_button_reconnect, 26);
        sViewsWithIds.put(R.id.fragment_v2vOneDevice_relativeLayout_pleaseWait, 27);
        sViewsWithIds.put(R.id.fragment_v2vOneDevice_advice, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public FragmentV2vOneDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots cover indexes 0 to 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentV2vOneDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, reserved for the isPremiumUser observable registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.zenvafen.translateconnect.app.customViews.AdviceView) bindings[28]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so later lookups on the root find it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone suffices: executeBindings tests 0x7, so any of the three bits
                // re-evaluates the whole chain.
                mDirtyFlags = 0x4L;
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
        // Accepts only BR.headerData; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.headerData == variableId) {
            setHeaderData((com.zenvafen.translateconnect.app.users.view.binding.HeaderBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderData(@Nullable com.zenvafen.translateconnect.app.users.view.binding.HeaderBinding HeaderData) {
        this.mHeaderData = HeaderData;
        synchronized(this) {
            // Sets only 0x2; the previous HeaderBinding's observable keeps its listener until
            // executeBindings calls updateRegistration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.headerData);
        super.requestRebind();
    }

    private boolean onChangeHeaderDataIsPremiumUser(androidx.databinding.ObservableBoolean HeaderDataIsPremiumUser, int fieldId) {
        // ObservableBoolean reports set() with field id BR._all, so only that id counts as a
        // change; returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot passed to updateRegistration(0, ...), so its object is always
        // the ObservableBoolean.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderDataIsPremiumUser((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together means a change that arrives during binding
            // sets fresh bits for another pass.
            mDirtyFlags = 0;
        }
        com.zenvafen.translateconnect.app.users.view.binding.HeaderBinding headerData = mHeaderData;
        androidx.databinding.ObservableBoolean headerDataIsPremiumUser = null;
        boolean headerDataIsPremiumUserGet = false;
        int headerDataIsPremiumUserViewVisibleViewGone = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null headerData leaves the observable null.
                if (headerData != null) {
                    // read headerData.isPremiumUser
                    headerDataIsPremiumUser = headerData.isPremiumUser;
                }
                // Runs even when the observable is null, which drops the listener from the
                // previous one; otherwise it moves the listener onto the current ObservableBoolean
                // under local field 0.
                updateRegistration(0, headerDataIsPremiumUser);

                // A null observable falls back to false. Example: headerData null gives a null
                // isPremiumUser, then false, then GONE; headerData with isPremiumUser true gives
                // VISIBLE.
                if (headerDataIsPremiumUser != null) {
                    // read headerData.isPremiumUser.get()
                    headerDataIsPremiumUserGet = headerDataIsPremiumUser.get();
                }
                // read headerData.isPremiumUser.get() ? View.VISIBLE : View.GONE
                headerDataIsPremiumUserViewVisibleViewGone = ((headerDataIsPremiumUserGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(headerDataIsPremiumUserViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerData.isPremiumUser
        flag 1 (0x2L): headerData
        flag 2 (0x4L): null
    flag mapping end*/
}
