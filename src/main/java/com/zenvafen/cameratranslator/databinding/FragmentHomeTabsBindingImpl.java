/*
 * Concrete binding for the home tabs layout. Construction maps the inflated view tree into a
 * ten-slot array, wraps the four included item_tab layouts as nested bindings, then marks
 * everything dirty. The four tab data setters, and setVariable that routes to them, record the
 * changed slot as a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, hands each changed data object to its tab through
 * setTabItem, then runs the nested bindings. Invalidation, pending checks and lifecycle owner
 * changes are forwarded to all four nested bindings.
 */
package com.zenvafen.cameratranslator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentHomeTabsBindingImpl extends FragmentHomeTabsBinding  {

    /**
     * Describes the includes under slot 0, the root. The four item_tab layouts fill slots 1 to 4
     * of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"item_tab", "item_tab", "item_tab", "item_tab"},
            new int[] {1, 2, 3, 4},
            new int[] {com.zenvafen.cameratranslator.R.layout.item_tab, com.zenvafen.cameratranslator.R.layout.item_tab,
                com.zenvafen.cameratranslator.R.layout.item_tab, com.zenvafen.cameratranslator.R.layout.item_tab});
        // Maps view IDs to their slots. With slot 0 for the root and slots 1 to 4 for the
        // includes, these five entries use all ten slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.viewButtonsTopPadding, 5);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.view7, 6);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.guidelineBottomButtons, 7);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.coordinatorLayoutFab, 8);
        sViewsWithIds.put(com.zenvafen.cameratranslator.R.id.fab, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and returns an array of size 10, indexed by the slots above. The
     * private constructor then casts each slot into its field.
     */
    public FragmentHomeTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHomeTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 covers the four observed nested bindings. By slot, translate is 1,
        // talk is 2, learn is 3 and settings is 4. The casts must follow that order, not the
        // parameter order.
        super(bindingComponent, root, 4
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.zenvafen.cameratranslator.databinding.ItemTabBinding) bindings[3]
            , (com.zenvafen.cameratranslator.databinding.ItemTabBinding) bindings[4]
            , (com.zenvafen.cameratranslator.databinding.ItemTabBinding) bindings[2]
            , (com.zenvafen.cameratranslator.databinding.ItemTabBinding) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root layout by mapping. setRootTag then stores this binding
        // on root so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. This call replaces that
        // with the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 8 alone is enough for a full refresh, because every mask in executeBindings
                // includes 0x100. On the next pass all four tabs receive their data. The nested
                // bindings are invalidated too, since they keep their own flags.
                mDirtyFlags = 0x100L;
        }
        tabTranslate.invalidateAll();
        tabTalk.invalidateAll();
        tabLearn.invalidateAll();
        tabSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // First checks this binding's own flags under the lock, then each tab in turn, and returns
        // true at the first one with unbound changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabTranslate.hasPendingBindings()) {
            return true;
        }
        if (tabTalk.hasPendingBindings()) {
            return true;
        }
        if (tabLearn.hasPendingBindings()) {
            return true;
        }
        if (tabSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids pair with the ones each setter passes to notifyPropertyChanged. For example,
        // 15 goes to setTabTranslateData, which notifies 15. Any other id leaves the state
        // untouched and returns false. A non-null value of another type fails the cast with
        // ClassCastException.
        if (12 == variableId) {
            setTabDocumentData((com.zenvafen.cameratranslator.view.binding.BottomTabItemBinding) variable);
        }
        else if (14 == variableId) {
            setTabSettingsData((com.zenvafen.cameratranslator.view.binding.BottomTabItemBinding) variable);
        }
        else if (15 == variableId) {
            setTabTranslateData((com.zenvafen.cameratranslator.view.binding.BottomTabItemBinding) variable);
        }
        else if (16 == variableId) {
            setTabTalkData((com.zenvafen.cameratranslator.view.binding.BottomTabItemBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTabDocumentData(@Nullable com.zenvafen.cameratranslator.view.binding.BottomTabItemBinding TabDocumentData) {
        // Null is accepted. No equality check is made, so setting the same object again still sets
        // flag 4 (0x10) and requests a rebind.
        this.mTabDocumentData = TabDocumentData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Listeners on this binding are notified with property id 12 before the view update is
        // scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setTabSettingsData(@Nullable com.zenvafen.cameratranslator.view.binding.BottomTabItemBinding TabSettingsData) {
        // Sets flag 5 (0x20). On the next pass executeBindings hands this object to tabSettings.
        this.mTabSettingsData = TabSettingsData;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setTabTranslateData(@Nullable com.zenvafen.cameratranslator.view.binding.BottomTabItemBinding TabTranslateData) {
        // Sets flag 6 (0x40). On the next pass executeBindings hands this object to tabTranslate.
        this.mTabTranslateData = TabTranslateData;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setTabTalkData(@Nullable com.zenvafen.cameratranslator.view.binding.BottomTabItemBinding TabTalkData) {
        // Sets flag 7 (0x80). On the next pass executeBindings hands this object to tabTalk.
        this.mTabTalkData = TabTalkData;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to each nested tab as well, so observers in the item layouts follow
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        tabTranslate.setLifecycleOwner(lifecycleOwner);
        tabTalk.setLifecycleOwner(lifecycleOwner);
        tabLearn.setLifecycleOwner(lifecycleOwner);
        tabSettings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot each nested binding holds as an observed field: 0 is translate,
        // 1 is learn, 2 is settings and 3 is talk. Unknown ids return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeTabTranslate((com.zenvafen.cameratranslator.databinding.ItemTabBinding) object, fieldId);
            case 1 :
                return onChangeTabLearn((com.zenvafen.cameratranslator.databinding.ItemTabBinding) object, fieldId);
            case 2 :
                return onChangeTabSettings((com.zenvafen.cameratranslator.databinding.ItemTabBinding) object, fieldId);
            case 3 :
                return onChangeTabTalk((com.zenvafen.cameratranslator.databinding.ItemTabBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabTranslate(com.zenvafen.cameratranslator.databinding.ItemTabBinding TabTranslate, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which asks for a rebind. Other ids are
        // ignored. No mask in executeBindings tests bits 0x1 to 0x8. These bits therefore keep
        // hasPendingBindings true until the next pass clears them, but they cause no setTabItem
        // call.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabLearn(com.zenvafen.cameratranslator.databinding.ItemTabBinding TabLearn, int fieldId) {
        // Same pattern as the translate tab, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabSettings(com.zenvafen.cameratranslator.databinding.ItemTabBinding TabSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabTalk(com.zenvafen.cameratranslator.databinding.ItemTabBinding TabTalk, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears all flags in one locked step. A setter that runs during this pass then
        // sets fresh bits for the next pass instead of having them wiped here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields into locals after the lock. The values current at this point are the
        // ones bound.
        com.zenvafen.cameratranslator.view.binding.BottomTabItemBinding tabDocumentData = mTabDocumentData;
        com.zenvafen.cameratranslator.view.binding.BottomTabItemBinding tabSettingsData = mTabSettingsData;
        com.zenvafen.cameratranslator.view.binding.BottomTabItemBinding tabTranslateData = mTabTranslateData;
        com.zenvafen.cameratranslator.view.binding.BottomTabItemBinding tabTalkData = mTabTalkData;

        // Each mask pairs one data bit with the full-refresh bit. For example, after only
        // setTabDocumentData the flags are 0x10. Since 0x10 & 0x110 is non-zero, tabLearn gets the
        // document data. The results for 0x120, 0x180 and 0x140 are zero, so the other tabs are
        // skipped. After invalidateAll, 0x100 matches all four masks.
        if ((dirtyFlags & 0x110L) != 0) {
            this.tabLearn.setTabItem(tabDocumentData);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.tabSettings.setTabItem(tabSettingsData);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.tabTalk.setTabItem(tabTalkData);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.tabTranslate.setTabItem(tabTranslateData);
        }
        // Runs any pending bindings of the nested tabs now, so values just passed through
        // setTabItem reach their views in this same pass. This runs whether or not any of this
        // binding's own bits were set.
        executeBindingsOn(tabTranslate);
        executeBindingsOn(tabTalk);
        executeBindingsOn(tabLearn);
        executeBindingsOn(tabSettings);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabTranslate
        flag 1 (0x2L): tabLearn
        flag 2 (0x4L): tabSettings
        flag 3 (0x8L): tabTalk
        flag 4 (0x10L): tabDocumentData
        flag 5 (0x20L): tabSettingsData
        flag 6 (0x40L): tabTranslateData
        flag 7 (0x80L): tabTalkData
        flag 8 (0x100L): null
    flag mapping end*/
}
