/*
 * Concrete binding for fragment_history that turns two TabItemBinding variables into tab styling
 * and click handling. A setter call, or a change to a tab's isFocused ObservableBoolean, sets a
 * bit in mDirtyFlags and leads to a rebind. executeBindings then takes those bits and refreshes
 * only the views whose mask matches: history-tab views for 0x16, favourite-tab views for 0x19, and
 * the click listeners for 0x10, the bit invalidateAll sets. Clicks on the two tab layouts come
 * back through _internalCallbackOnClick, which calls onClicked on whichever tab object is current
 * at that moment.
 */
package com.zenvafen.cameratranslator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.view.binding.BindingAdapters;
import com.zenvafen.cameratranslator.view.binding.TabItemBinding;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding implements com.zenvafen.cameratranslator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views 8 to 13 are found by id. Slots 0 to 7 hold the root and the views that expressions
        // write to, and together they make up the 14 slots handed to mapBindings.
        sViewsWithIds.put(R.id.constraintLayoutTabs, 8);
        sViewsWithIds.put(R.id.guidelineFirst, 9);
        sViewsWithIds.put(R.id.guidelineSecond, 10);
        sViewsWithIds.put(R.id.frameLayoutHistoryPages, 11);
        sViewsWithIds.put(R.id.guidelineBack, 12);
        sViewsWithIds.put(R.id.viewPagerHistory, 13);
    }
    /**
     * These views have no public field; they are kept privately because executeBindings styles
     * them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    /**
     * The two listeners are created once in the constructor, with source ids 2 and 1, and the same
     * objects are reused on every pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Bits: 0x1 favourite isFocused changed, 0x2 history isFocused changed, 0x4 tabHistory set,
     * 0x8 tabFavourite set, 0x10 full invalidation. It starts with all bits set until
     * invalidateAll in the constructor replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 follows tabFavourite.isFocused and slot
        // 1 follows tabHistory.isFocused, matching onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.zenvafen.cameratranslator.view.NonSwipeableViewPager) bindings[13]
            );
        this.constraintLayoutHistory.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.relativeLayoutHistoryFavourite.setTag(null);
        this.relativeLayoutHistoryHistory.setTag(null);
        setRootTag(root);
        // The callbacks are built after the views are assigned and before invalidateAll requests
        // the first pass, so that pass finds them non-null when it attaches them.
        mCallback4 = new com.zenvafen.cameratranslator.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zenvafen.cameratranslator.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside 0x16, 0x19 and the click mask, so the next pass restyles both
                // tabs and attaches both listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, for example by a focus change after the last pass, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 17 is tabHistory, 18 is tabFavourite
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setTabHistory((com.zenvafen.cameratranslator.view.binding.TabItemBinding) variable);
        }
        else if (18 == variableId) {
            setTabFavourite((com.zenvafen.cameratranslator.view.binding.TabItemBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabHistory(@Nullable com.zenvafen.cameratranslator.view.binding.TabItemBinding TabHistory) {
        // The field is written before the flag, so the pass that requestRebind schedules reads the
        // new object. 0x4 lies only in mask 0x16, so only history-tab views are refreshed and
        // re-observed.
        this.mTabHistory = TabHistory;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setTabFavourite(@Nullable com.zenvafen.cameratranslator.view.binding.TabItemBinding TabFavourite) {
        // 0x8 lies only in mask 0x19, so replacing the favourite tab leaves history-tab views and
        // the listeners alone.
        this.mTabFavourite = TabFavourite;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateRegistration in executeBindings; returning
        // true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTabFavouriteIsFocused((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTabHistoryIsFocused((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabFavouriteIsFocused(androidx.databinding.ObservableBoolean TabFavouriteIsFocused, int fieldId) {
        // 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabHistoryIsFocused(androidx.databinding.ObservableBoolean TabHistoryIsFocused, int fieldId) {
        // Sets 0x2, which only mask 0x16 contains, so a focus change on the history tab restyles
        // just that tab.
        if (fieldId == 0) {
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
            // Copying and clearing under the lock means a change that lands during this pass sets
            // a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean tabHistoryIsFocusedGet = false;
        int tabHistoryMboundView7ScaleX = 0;
        float tabHistoryRelativeLayoutHistoryHistoryElevation = 0;
        TabItemBinding tabHistory = this.mTabHistory;
        boolean tabFavouriteIsFocusedGet = false;
        TabItemBinding tabFavourite = this.mTabFavourite;
        androidx.databinding.ObservableBoolean tabFavouriteIsFocused = null;
        androidx.databinding.ObservableBoolean tabHistoryIsFocused = null;
        float tabFavouriteRelativeLayoutHistoryFavouriteElevation = 0;

        // Example: replacing tabHistory leaves 0x4; 0x4 & 0x16 = 0x4, so this block runs, while
        // 0x4 & 0x19 = 0 skips the favourite block.
        if ((dirtyFlags & 0x16L) != 0) {
                if (tabHistory != null) {
                    // read tabHistory.isFocused
                    tabHistoryIsFocused = tabHistory.isFocused;
                }
                // Moves slot 1's observation onto the current tab's isFocused, so later set()
                // calls on it reach onChangeTabHistoryIsFocused. A null tab gives a null
                // observable, and the focus value stays false.
                updateRegistration(1, tabHistoryIsFocused);

                if (tabHistoryIsFocused != null) {
                    // read tabHistory.isFocused.get()
                    tabHistoryIsFocusedGet = tabHistoryIsFocused.get();
                }
            if((dirtyFlags & 0x16L) != 0) {
                // Focused gives scaleX 1 and elevation dp_1. Unfocused gives scaleX -1, which
                // mirrors mboundView7 horizontally, and elevation dp_0.
                if(tabHistoryIsFocusedGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            // read tabHistory.isFocused ? 1 : -1
            tabHistoryMboundView7ScaleX = tabHistoryIsFocusedGet ? 1 : -1;
            // read tabHistory.isFocused ? @dimen/dp_1 : @dimen/dp_0
            tabHistoryRelativeLayoutHistoryHistoryElevation = tabHistoryIsFocusedGet ? relativeLayoutHistoryHistory.getResources().getDimension(R.dimen.dp_1)
            : relativeLayoutHistoryHistory.getResources().getDimension(R.dimen.dp_0);
        }
        // Mask 0x19 matches a replaced tabFavourite (0x8), a change to its isFocused (0x1) or a
        // full invalidation (0x10).
        if ((dirtyFlags & 0x19L) != 0) {
                if (tabFavourite != null) {
                    // read tabFavourite.isFocused
                    tabFavouriteIsFocused = tabFavourite.isFocused;
                }
                // Slot 0 follows tabFavourite.isFocused, which is why case 0 in onFieldChange
                // handles it.
                updateRegistration(0, tabFavouriteIsFocused);

                if (tabFavouriteIsFocused != null) {
                    // read tabFavourite.isFocused.get()
                    tabFavouriteIsFocusedGet = tabFavouriteIsFocused.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                // Only the favourite elevation is precomputed; the icon and text adapters below
                // take the boolean directly.
                if(tabFavouriteIsFocusedGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read tabFavourite.isFocused ? @dimen/dp_1 : @dimen/dp_0
            tabFavouriteRelativeLayoutHistoryFavouriteElevation = tabFavouriteIsFocusedGet ? relativeLayoutHistoryFavourite.getResources().getDimension(R.dimen.dp_1)
            : relativeLayoutHistoryFavourite.getResources().getDimension(R.dimen.dp_0);
        }
        // Values are pushed to views under the same mask that computed them, so an unrelated
        // change leaves these views untouched.
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdapters.setTabHistoryTint(this.mboundView2, tabHistoryIsFocusedGet);
            BindingAdapters.setTabTextColor(this.mboundView3, tabHistoryIsFocusedGet);
            // setScaleX exists from API 11 and setElevation from API 21, so each call is skipped
            // on older platforms.
            if(getBuildSdkInt() >= 11) {

                mboundView7.setScaleX(tabHistoryMboundView7ScaleX);
            }
            if(getBuildSdkInt() >= 21) {

                relativeLayoutHistoryHistory.setElevation(tabHistoryRelativeLayoutHistoryHistoryElevation);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The favourite icon goes through the same tint adapter as the history icon, but with
            // the favourite focus value.
            BindingAdapters.setTabHistoryTint(this.mboundView5, tabFavouriteIsFocusedGet);
            BindingAdapters.setTabTextColor(this.mboundView6, tabFavouriteIsFocusedGet);
            if(getBuildSdkInt() >= 21) {

                relativeLayoutHistoryFavourite.setElevation(tabFavouriteRelativeLayoutHistoryFavouriteElevation);
            }
        }
        // The listeners are attached only on full invalidation, because they read the current tab
        // variable at click time, so replacing a tab needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setOnClick(this.relativeLayoutHistoryFavourite, mCallback4);
            BindingAdapters.setOnClick(this.relativeLayoutHistoryHistory, mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 belongs to mCallback3 on the history layout and id 2 to mCallback4 on the
        // favourite layout.
        switch(sourceId) {
            case 1: {
                // tabHistory
                com.zenvafen.cameratranslator.view.binding.TabItemBinding tabHistory = mTabHistory;
                // tabHistory != null
                boolean tabHistoryJavaLangObjectNull = (tabHistory) != (null);
                // A click before tabHistory is set, or after it is set to null, does nothing.
                if (tabHistoryJavaLangObjectNull) {
                    tabHistory.onClicked();
                }
                break;
            }
            case 2: {
                // tabFavourite
                com.zenvafen.cameratranslator.view.binding.TabItemBinding tabFavourite = mTabFavourite;
                // tabFavourite != null
                boolean tabFavouriteJavaLangObjectNull = (tabFavourite) != (null);
                // As with the history tab, a null tabFavourite turns the click into a no-op.
                if (tabFavouriteJavaLangObjectNull) {
                    tabFavourite.onClicked();
                }
                break;
            }
        }
    }
}
