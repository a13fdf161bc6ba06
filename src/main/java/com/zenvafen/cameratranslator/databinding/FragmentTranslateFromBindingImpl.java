/*
 * Concrete binding for the default fragment_translate_from layout. Its constructor maps the
 * inflated tree into a twelve-slot array and casts each slot into the matching field. The layout
 * declares no variables or observed fields. The remaining overrides only keep a single dirty flag
 * so the base class can tell whether a pass is pending, and a pass changes no view.
 */
package com.zenvafen.cameratranslator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTranslateFromBindingImpl extends FragmentTranslateFromBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Eleven IDs map to slots 1 to 11, and slot 0 holds the
        // root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.top_vertical_line, 1);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.top_horizontal_line, 2);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.flag_image, 3);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.language_text, 4);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.enter_text, 5);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.create_pdf_text, 6);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.buttons_layout, 7);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.delete_all, 8);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.enter_mic, 9);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.translate_progress_bar, 10);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.translate_send, 11);
    }

    public FragmentTranslateFromBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 12: slot 0 for the root plus eleven ID slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTranslateFromBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0. The root in slot 0 becomes fragmentTranslateFromLayout, so that
        // field is the root RelativeLayout itself.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        // Clears the mapping tag on the root, after which setRootTag stores this binding on that
        // view.
        this.fragmentTranslateFromLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. It stays set until executeBindings clears it, and until
                // then hasPendingBindings returns true.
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
        // No variables exist, so nothing is stored, yet true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag under the lock, because there is nothing to bind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
