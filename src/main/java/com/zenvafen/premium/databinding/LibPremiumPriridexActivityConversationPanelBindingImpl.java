/*
 * Implements the conversation panel binding. A static include table tells the view mapper that
 * slots 1 and 2 of the root are child bindings. A 64-bit dirty mask holds one bit per variable and
 * per child, plus 0x40, which forces a full refresh. Setters store the value, set their bit,
 * notify observers and schedule a rebind. executeBindings takes the mask under the lock, pushes
 * each changed option into both children, sends year-trial to the content child only, and then
 * runs the children's own bindings.
 */
package com.zenvafen.premium.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.BR;

public class LibPremiumPriridexActivityConversationPanelBindingImpl extends LibPremiumPriridexActivityConversationPanelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots match the three-entry bindings array: root 0, content 1 and bottom sheet 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"lib_premium_priridex_content_conversation_panel", "lib_premium_priridex_bottom_sheet_conversation_panel"},
            new int[] {1, 2},
            new int[] {com.zenvafen.premium.R.layout.lib_premium_priridex_content_conversation_panel,
                com.zenvafen.premium.R.layout.lib_premium_priridex_bottom_sheet_conversation_panel});
        // No plain views need id lookup; only the root and the two includes are bound.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public LibPremiumPriridexActivityConversationPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a three-element array, so the indices must
        // agree with sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LibPremiumPriridexActivityConversationPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bottom sheet at index 2 is passed before the content at index 1 because the parent
        // constructor takes them in that order.
        super(bindingComponent, root, 2
            , (com.zenvafen.premium.databinding.LibPremiumPriridexBottomSheetConversationPanelBinding) bindings[2]
            , (com.zenvafen.premium.databinding.LibPremiumPriridexContentConversationPanelBinding) bindings[1]
            );
        // initialize
        mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind(view) call finds it instead of
        // creating another.
        setRootTag(root);
        // Ensures the first pass pushes every option to the children, even those still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing earlier bits with 0x40, which each mask in
                // executeBindings includes.
                mDirtyFlags = 0x40L;
        }
        // The children keep separate dirty state, so they must be invalidated too or their views
        // would not refresh.
        layoutConversationPanelContent.invalidateAll();
        layoutBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock because setters update the flags from any thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutConversationPanelContent.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.optionYear == variableId) {
            // A variable of the wrong type throws ClassCastException here instead of returning
            // false.
            setOptionYear((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionYearTrial == variableId) {
            setOptionYearTrial((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionMonth == variableId) {
            setOptionMonth((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionWeek == variableId) {
            setOptionWeek((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOptionYear(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionYear) {
        this.mOptionYear = OptionYear;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers are notified before the rebind is scheduled; the views update later, during
        // executeBindings.
        notifyPropertyChanged(BR.optionYear);
        super.requestRebind();
    }
    public void setOptionYearTrial(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionYearTrial) {
        this.mOptionYearTrial = OptionYearTrial;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.optionYearTrial);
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
    public void setOptionWeek(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionWeek) {
        this.mOptionWeek = OptionWeek;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.optionWeek);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData in the child layouts observes the same owner as this binding.
        layoutConversationPanelContent.setLifecycleOwner(lifecycleOwner);
        layoutBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two observed fields implied by the local field count of 2.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutConversationPanelContent((com.zenvafen.premium.databinding.LibPremiumPriridexContentConversationPanelBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBottomSheet((com.zenvafen.premium.databinding.LibPremiumPriridexBottomSheetConversationPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutConversationPanelContent(com.zenvafen.premium.databinding.LibPremiumPriridexContentConversationPanelBinding LayoutConversationPanelContent, int fieldId) {
        // Only a whole-object change of the child counts; other property ids return false and
        // request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBottomSheet(com.zenvafen.premium.databinding.LibPremiumPriridexBottomSheetConversationPanelBinding LayoutBottomSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellevex.premium.visual.PremiumOptionBinding optionYear = mOptionYear;
        com.sellevex.premium.visual.PremiumOptionBinding optionYearTrial = mOptionYearTrial;
        com.sellevex.premium.visual.PremiumOptionBinding optionMonth = mOptionMonth;
        com.sellevex.premium.visual.PremiumOptionBinding optionWeek = mOptionWeek;

        // Mask 0x60 is the week bit 0x20 plus 0x40; after setOptionWeek alone the mask is 0x20, so
        // only this branch runs, because 0x20 & 0x50, 0x44 and 0x48 are all 0.
        if ((dirtyFlags & 0x60L) != 0) {
                // api layoutBottomSheet.setOptionWeek
                this.layoutBottomSheet.setOptionWeek(optionWeek);
                // api layoutConversationPanelContent.setOptionWeek
                this.layoutConversationPanelContent.setOptionWeek(optionWeek);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // api layoutBottomSheet.setOptionMonth
                this.layoutBottomSheet.setOptionMonth(optionMonth);
                // api layoutConversationPanelContent.setOptionMonth
                this.layoutConversationPanelContent.setOptionMonth(optionMonth);
        }
        if ((dirtyFlags & 0x44L) != 0) {
                // api layoutBottomSheet.setOptionYear
                this.layoutBottomSheet.setOptionYear(optionYear);
                // api layoutConversationPanelContent.setOptionYear
                this.layoutConversationPanelContent.setOptionYear(optionYear);
        }
        // Year-trial is pushed to the content child through its setOption, and the bottom sheet
        // never receives it.
        if ((dirtyFlags & 0x48L) != 0) {
                // api layoutConversationPanelContent.setOption
                this.layoutConversationPanelContent.setOption(optionYearTrial);
        }
        // Runs after the option setters, so the children bind the values set above in this same
        // pass.
        executeBindingsOn(layoutConversationPanelContent);
        executeBindingsOn(layoutBottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutConversationPanelContent
        flag 1 (0x2L): layoutBottomSheet
        flag 2 (0x4L): optionYear
        flag 3 (0x8L): optionYearTrial
        flag 4 (0x10L): optionMonth
        flag 5 (0x20L): optionWeek
        flag 6 (0x40L): null
    flag mapping end*/
}
