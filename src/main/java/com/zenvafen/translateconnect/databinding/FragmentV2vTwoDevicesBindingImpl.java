/*
 * Finds the two-device conversation screen's views and passes them to its parent binding, with no
 * data to bind. No variable is stored and no field is observed, so executeBindings only clears the
 * dirty flags. The constructor maps the layout into seven slots, hands slots 1 to 6 to the parent
 * and keeps the root. It then tags the root with this binding and schedules a first pass. After
 * that pass, hasPendingBindings reports false until invalidateAll is called again.
 */
package com.zenvafen.translateconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import com.zenvafen.translateconnect.R;

/**
 * Binds no expression; maps the root and the views with ids.
 */
public class FragmentV2vTwoDevicesBindingImpl extends FragmentV2vTwoDevicesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the slot mapBindings fills for that id, so the exit frame lands in slot 1
        // and the flag image in slot 6; slot 0 is kept for the root, which is not in this table.
        sViewsWithIds.put(R.id.fragment_v2vTwoDevices_frameLayout_exit, 1);
        sViewsWithIds.put(R.id.fragment_v2vTwoDevices_imageView_avatar, 2);
        sViewsWithIds.put(R.id.fragment_v2vTwoDevices_recyclerView_messages, 3);
        sViewsWithIds.put(R.id.fragment_v2vTwoDevices_imageView_microphone, 4);
        sViewsWithIds.put(R.id.fragment_v2vTwoDevices_imageView_microphoneOn, 5);
        sViewsWithIds.put(R.id.fragment_v2vTwoDevices_imageView_flag, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentV2vTwoDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots means the root in slot 0 plus the six ids above; a smaller count would leave
        // no room for slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentV2vTwoDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent that no observable fields are watched, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once the root has been found.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so binding that view again can find this object.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is a single flag bit, so the all-ones start value is replaced by 0x1;
                // executeBindings clears it and nothing else sets it.
                mDirtyFlags = 0x1L;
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
        // No variable exists here, and the value passed is never stored, yet any id yields true.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the object's lock, so a request made during the
        // pass is not lost; with no expressions, nothing is written to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
