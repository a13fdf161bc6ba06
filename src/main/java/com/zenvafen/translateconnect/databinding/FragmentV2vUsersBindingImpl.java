/*
 * Ties the users screen's header data to the premium star. It keeps mHeaderData and watches the
 * ObservableBoolean isPremiumUser inside it. On each rebind it shows the star when that boolean is
 * true and sets it to GONE otherwise. Both setHeaderData and a change to the watched boolean set a
 * dirty bit and request a rebind. executeBindings takes and clears the bits under the object's
 * lock, then reads the data and sets the star's visibility. Apart from the root and the star, 18
 * views are found by id and handed to the parent untouched.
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
public class FragmentV2vUsersBindingImpl extends FragmentV2vUsersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 2 because slot 0 is the root and slot 1 the star, neither of which
        // is in this table.
        sViewsWithIds.put(R.id.imgLanguageFlag, 2);
        sViewsWithIds.put(R.id.imgHeadphones, 3);
        sViewsWithIds.put(R.id.imgInvite, 4);
        sViewsWithIds.put(R.id.lytSearchBar, 5);
        sViewsWithIds.put(R.id.lytSearchTool, 6);
        sViewsWithIds.put(R.id.txtSearch, 7);
        sViewsWithIds.put(R.id.imgSearch, 8);
        sViewsWithIds.put(R.id.lytIncoming, 9);
        sViewsWithIds.put(R.id.txtIncoming, 10);
        sViewsWithIds.put(R.id.cardUsers, 11);
        sViewsWithIds.put(R.id.lstUsers, 12);
        sViewsWithIds.put(R.id.sclNoChatLog, 13);
        sViewsWithIds.put(R.id.vShareAppFromChat, 14);
        sViewsWithIds.put(R.id.lytSearchNoResults, 15);
        sViewsWithIds.put(R.id.vShareAppFromSearch, 16);
        sViewsWithIds.put(R.id.lytError, 17);
        sViewsWithIds.put(R.id.btnReconnect, 18);
        sViewsWithIds.put(R.id.lytPleaseWait, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public FragmentV2vUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots means the root, the star and the 18 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentV2vUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of watched observable fields: local field 0, headerData.isPremiumUser.
        // The views follow in the parent's parameter order, so the slot numbers here are not in
        // sequence.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // The star's layout tag is cleared once it has been found, like the root's above.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; since executeBindings tests the mask 0x7, any one
                // bit is enough to recompute the star.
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
        boolean variableSet = true;
        // Only BR.headerData is accepted; any other id returns false and changes nothing.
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
        // The value is stored before the bit is set, so the scheduled pass reads the new data; the
        // old value's observable is dropped only when that pass calls updateRegistration.
        this.mHeaderData = HeaderData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.headerData);
        super.requestRebind();
    }

    private boolean onChangeHeaderDataIsPremiumUser(androidx.databinding.ObservableBoolean HeaderDataIsPremiumUser, int fieldId) {
        // ObservableBoolean reports each change with BR._all, so any set on isPremiumUser lands
        // here; a change reported under any other field id sets no bit and returns false.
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, by updateRegistration in
                // executeBindings.
                return onChangeHeaderDataIsPremiumUser((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so this pass uses whichever header data was stored
        // last.
        com.zenvafen.translateconnect.app.users.view.binding.HeaderBinding headerData = mHeaderData;
        androidx.databinding.ObservableBoolean headerDataIsPremiumUser = null;
        boolean headerDataIsPremiumUserGet = false;
        int headerDataIsPremiumUserViewVisibleViewGone = 0;

        // 0x7 covers all three bits, so every dirty state recomputes the visibility from scratch;
        // the same mask guards the write to the star below.
        if ((dirtyFlags & 0x7L) != 0) {

                if (headerData != null) {
                    // read headerData.isPremiumUser
                    headerDataIsPremiumUser = headerData.isPremiumUser;
                }
                // Moves the change listener to the current boolean and drops it from the previous
                // one; with null, nothing stays watched. For example, after new header data
                // arrives, changes to the old header's boolean no longer trigger rebinds.
                updateRegistration(0, headerDataIsPremiumUser);

                // A null header or a null boolean leaves the value false, so the star becomes
                // GONE; for example, setHeaderData(null) hides it.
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
