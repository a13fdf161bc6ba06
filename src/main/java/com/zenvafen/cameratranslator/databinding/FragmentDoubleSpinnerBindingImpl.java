/*
 * Concrete binding for fragment_double_spinner: it finds the four views once, hands them to the
 * abstract parent and keeps one dirty-flag word for the ViewDataBinding rebind cycle. Nothing is
 * bound by expression, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear that word.
 */
package com.zenvafen.cameratranslator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.cameratranslator.R;

public class FragmentDoubleSpinnerBindingImpl extends FragmentDoubleSpinnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id take slots 1 to 3 and the root LinearLayout takes slot 0, which is why
        // mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.first_spinner, 1);
        sViewsWithIds.put(R.id.language_swap_iv, 2);
        sViewsWithIds.put(R.id.second_spinner, 3);
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor then replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentDoubleSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDoubleSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag that mapBindings used to find the root, then setRootTag records this
        // binding on the root so later lookups on that view find it.
        this.spinnerLayout.setTag(null);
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
        // Stores nothing and reports true for any id.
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
        // Takes a snapshot of the flags and clears them under the lock; with no expressions to
        // apply, this pass only marks the binding as up to date.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
