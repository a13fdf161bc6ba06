/*
 * Binding for the sw600dp variant of fragment_translate_from. It maps the tree into a ten-slot
 * array with its own slot order. It passes null for createPdfText and topVerticalLine, since its
 * ID map has no create_pdf_text or top_vertical_line entry. Variable, field-change and dirty-flag
 * handling match the default implementation: no variables, no observed fields, and a binding pass
 * that only clears the flag.
 */
package com.zenvafen.cameratranslator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTranslateFromBindingSw600dpImpl extends FragmentTranslateFromBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine IDs take slots 1 to 9. The numbers differ from the default variant, so the
        // constructor's indexes must follow this map.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.buttons_layout, 1);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.top_horizontal_line, 2);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.flag_image, 3);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.delete_all, 4);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.enter_mic, 5);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.translate_send, 6);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.language_text, 7);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.translate_progress_bar, 8);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.enter_text, 9);
    }

    public FragmentTranslateFromBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 10: slot 0 for the root plus nine ID slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTranslateFromBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the slot order: enter_text is slot 9 here, so enterText receives bindings[9],
        // where the default variant uses 5. The two nulls fill the createPdfText and
        // topVerticalLine parameters.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , null
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            , null
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ImageView) bindings[6]
            );
        this.fragmentTranslateFromLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single refresh bit, as in the default variant. It keeps hasPendingBindings
                // true until a pass clears it.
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
        // Returns true for any id without storing anything.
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
            // Clearing the flag is the whole pass, because no view here depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
