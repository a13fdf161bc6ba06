/*
 * Data binding for the conversation panel: the root LinearLayout holds three included
 * item-purchase layouts, and optionWeek, optionMonth and optionYear each go to their own child
 * binding. Setters and child change notices set bits in mDirtyFlags. executeBindings takes and
 * clears those bits and calls setOption only on children whose option bit, or the full-bind bit
 * 0x40, is set. It then runs each child's own bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach all three children.
 */
package com.zenvafen.premium.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.BR;

public class LibPremiumPriridexBottomSheetConversationPanelBindingImpl extends LibPremiumPriridexBottomSheetConversationPanelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The root in slot 0 includes three copies of the item-purchase layout, filling slots 1, 2
        // and 3 in the order week, month, year.
        sIncludes.setIncludes(0, 
            new String[] {"lib_premium_priridex_item_purchase", "lib_premium_priridex_item_purchase", "lib_premium_priridex_item_purchase"},
            new int[] {1, 2, 3},
            new int[] {com.zenvafen.premium.R.layout.lib_premium_priridex_item_purchase,
                com.zenvafen.premium.R.layout.lib_premium_priridex_item_purchase,
                com.zenvafen.premium.R.layout.lib_premium_priridex_item_purchase});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LibPremiumPriridexBottomSheetConversationPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots, the root and the three included children; no views are looked up by
        // id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LibPremiumPriridexBottomSheetConversationPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, one per child. The super constructor takes the
        // children in the order month, week, year, hence slots 2, 1 and 3.
        super(bindingComponent, root, 3
            , (com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBinding) bindings[2]
            , (com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBinding) bindings[1]
            , (com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-bind bit and falls under all three option masks, so the next
                // pass passes every option on.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated too, so each one redraws all of its own views.
        itemPurchaseWeek.invalidateAll();
        itemPurchaseMonth.invalidateAll();
        itemPurchaseYear.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, since executeBindings runs that work.
        if (itemPurchaseWeek.hasPendingBindings()) {
            return true;
        }
        if (itemPurchaseMonth.hasPendingBindings()) {
            return true;
        }
        if (itemPurchaseYear.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.optionWeek == variableId) {
            setOptionWeek((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionMonth == variableId) {
            setOptionMonth((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionYear == variableId) {
            setOptionYear((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setOptionWeek(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionWeek) {
        this.mOptionWeek = OptionWeek;
        synchronized(this) {
            // Each setter sets only its own bit: 0x8 for week, 0x10 for month and 0x20 for year.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.optionWeek);
        // requestRebind schedules a pass instead of running one.
        super.requestRebind();
    }
    public void setOptionMonth(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionMonth) {
        this.mOptionMonth = OptionMonth;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.optionMonth);
        super.requestRebind();
    }
    public void setOptionYear(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionYear) {
        this.mOptionYear = OptionYear;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.optionYear);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same lifecycle owner as this binding.
        itemPurchaseWeek.setLifecycleOwner(lifecycleOwner);
        itemPurchaseMonth.setLifecycleOwner(lifecycleOwner);
        itemPurchaseYear.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids 0, 1 and 2 are the week, month and year children.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPurchaseWeek((com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBinding) object, fieldId);
            case 1 :
                return onChangeItemPurchaseMonth((com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBinding) object, fieldId);
            case 2 :
                return onChangeItemPurchaseYear((com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPurchaseWeek(com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBinding ItemPurchaseWeek, int fieldId) {
        // Only a full-change notice from a child is recorded, as bit 0x1 for week; month uses 0x2
        // and year 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPurchaseMonth(com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBinding ItemPurchaseMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPurchaseYear(com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBinding ItemPurchaseYear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under the lock lets a change made during this pass
            // set a new bit for a later pass.
            mDirtyFlags = 0;
        }
        com.sellevex.premium.visual.PremiumOptionBinding optionWeek = mOptionWeek;
        com.sellevex.premium.visual.PremiumOptionBinding optionMonth = mOptionMonth;
        com.sellevex.premium.visual.PremiumOptionBinding optionYear = mOptionYear;

        // 0x48 is the full-bind bit plus the week bit. Example: after setOptionMonth alone the
        // flags are 0x10, so only the 0x50 test passes and only the month child gets its option.
        // The child bits 0x1 to 0x4 fall under none of these masks.
        if ((dirtyFlags & 0x48L) != 0) {
                // api itemPurchaseWeek.setOption
                this.itemPurchaseWeek.setOption(optionWeek);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // api itemPurchaseMonth.setOption
                this.itemPurchaseMonth.setOption(optionMonth);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // api itemPurchaseYear.setOption
                this.itemPurchaseYear.setOption(optionYear);
        }
        // Each child then flushes its own pending bindings, whether or not its option was just
        // set.
        executeBindingsOn(itemPurchaseWeek);
        executeBindingsOn(itemPurchaseMonth);
        executeBindingsOn(itemPurchaseYear);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemPurchaseWeek
        flag 1 (0x2L): itemPurchaseMonth
        flag 2 (0x4L): itemPurchaseYear
        flag 3 (0x8L): optionWeek
        flag 4 (0x10L): optionMonth
        flag 5 (0x20L): optionYear
        flag 6 (0x40L): null
    flag mapping end*/
}
