/*
 * Shows one language row. On each rebind it reads the flag resource id and the display language
 * from the current ExtendedLocale and writes them to the image and the text. setItem stores the
 * locale, sets the item bit and asks for a rebind. executeBindings takes and clears the bits under
 * the lock, then writes both views. Nothing inside the locale is observed. A change to the
 * locale's own data therefore does not refresh the row until setItem or invalidateAll is called
 * again.
 */
package com.zenvafen.translateconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.translateconnect.BR;


/**
 * item shows its flag (bound view 1) and name (bound view 2). Dirty bits: 0x1 item, 0x2 a full rebind.
 */
public class ItemLanguageBindingImpl extends ItemLanguageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; the three slots are filled from the root and its tagged
        // children.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the row root, the flag image and the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; executeBindings tests the mask 0x3, so it rewrites
                // both views just as setItem's 0x1 would.
                mDirtyFlags = 0x2L;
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
        // Only BR.item is accepted; any other id returns false without touching the row.
        if (BR.item == variableId) {
            setItem((com.zenvafen.helper.translate.ExtendedLocale) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zenvafen.helper.translate.ExtendedLocale Item) {
        // Stored before the bit is set, so the scheduled pass reads this locale; calling it twice
        // before the pass shows only the second locale.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 watched fields there is no case to handle, so every call returns false.
        switch (localFieldId) {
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
        // Read after the lock is released, so the pass uses the most recently stored locale.
        com.zenvafen.helper.translate.ExtendedLocale item = mItem;
        int itemFlagId = 0;
        java.lang.String itemDisplayLanguage = null;

        // 0x3 covers both bits, so either setItem or invalidateAll leads to the same full read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the defaults stay, so the image adapter gets 0 and the text
                // gets null.
                if (item != null) {
                    // read item.flagId
                    itemFlagId = item.getFlagId();
                    // read item.displayLanguage
                    itemDisplayLanguage = item.getDisplayLanguage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.zenvafen.translateconnect.app.views.DataBindingAdapters.setImageResource(this.mboundView1, itemFlagId);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so a rebind with the same name does not reset the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDisplayLanguage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
