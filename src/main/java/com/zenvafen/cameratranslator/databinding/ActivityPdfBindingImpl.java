/*
 * Fills the abstract activity_pdf binding's view fields and tracks whether a rebind is due. The
 * public constructor has mapBindings walk the layout into a four-slot array keyed by
 * sViewsWithIds. The private constructor then casts each slot to its field, tags the root and
 * marks the binding dirty. One flag word, guarded by this object, links invalidateAll,
 * hasPendingBindings and executeBindings; since there are no variables, running the bindings only
 * clears it.
 */
package com.zenvafen.cameratranslator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.cameratranslator.R;

/**
 * This layout declares no variables; its views are found by id and PDFActivity drives them.
 */
public class ActivityPdfBindingImpl extends ActivityPdfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The 4 passed to mapBindings counts these three id slots plus the root's.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root, which has no field.
        sViewsWithIds.put(R.id.scrollGalleryView, 1);
        sViewsWithIds.put(R.id.selectPageImage, 2);
        sViewsWithIds.put(R.id.buySubscriptionText, 3);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set; invalidateAll in the constructor then sets it to 1, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityPdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in its parameter order, not slot order: slot 3 is
        // buySubscriptionText, slot 1 is scrollGalleryView and slot 2 is selectPageImage. Changing
        // sViewsWithIds means changing these indexes too.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.veinhorn.scrollgalleryview.ScrollGalleryView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view after its plain tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any variable id and returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
