/*
 * Keeps the camera activity's two tab views in step with the focus state of their TabItemBinding
 * models and routes tab clicks back to those models. Setters and focus changes only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. Each tab's isFocused ObservableBoolean is registered in its
 * own local slot (1 for the text tab, 0 for the object tab), so its changes return through
 * onFieldChange. The two click listeners are created once in the constructor and read the current
 * model only when a click arrives.
 */
package com.zenvafen.cameratranslator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.cameratranslator.R;

/**
 * Implements the callback Listener so both shared OnClickListener instances can forward clicks
 * here, tagged with a source id.
 */
public class ActivityCameraBindingImpl extends ActivityCameraBinding implements com.zenvafen.cameratranslator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10–35 of the bindings array; slots 0–9 are not listed and are the
     * views whose tags the constructor resets.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutCameraPreview, 10);
        sViewsWithIds.put(R.id.cameraViewCamera, 11);
        sViewsWithIds.put(R.id.constraintLayoutCameraOptions, 12);
        sViewsWithIds.put(R.id.constraintLayoutTabs, 13);
        sViewsWithIds.put(R.id.guidelineFirst, 14);
        sViewsWithIds.put(R.id.guidelineSecond, 15);
        sViewsWithIds.put(R.id.frameLayoutCameraControls, 16);
        sViewsWithIds.put(R.id.floatingActionButtonCameraFlash, 17);
        sViewsWithIds.put(R.id.floatingActionButtonCameraPhoto, 18);
        sViewsWithIds.put(R.id.floatingActionButtonCameraGallery, 19);
        sViewsWithIds.put(R.id.imageViewGalleryImage, 20);
        sViewsWithIds.put(R.id.relativeLayoutCameraResult, 21);
        sViewsWithIds.put(R.id.floatingActionButtonCloseResults, 22);
        sViewsWithIds.put(R.id.linearLayoutResultContent, 23);
        sViewsWithIds.put(R.id.appCompatTextViewTextSource, 24);
        sViewsWithIds.put(R.id.appCompatTextViewTextTranslated, 25);
        sViewsWithIds.put(R.id.appCompatImageButtonCopyText, 26);
        sViewsWithIds.put(R.id.appCompatImageButtonPlayText, 27);
        sViewsWithIds.put(R.id.appCompatImageButtonStopText, 28);
        sViewsWithIds.put(R.id.materialProgressBarLoading, 29);
        sViewsWithIds.put(R.id.appCompatImageButtonShareText, 30);
        sViewsWithIds.put(R.id.cardViewOtherResults, 31);
        sViewsWithIds.put(R.id.linearLayoutOtherResults, 32);
        sViewsWithIds.put(R.id.recyclerViewMoreResults, 33);
        sViewsWithIds.put(R.id.linearLayoutCameraLanguages, 34);
        sViewsWithIds.put(R.id.imageViewSwapLanguages, 35);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * mboundView2 and mboundView3 are the text tab's image and text, tinted and colored by its
     * focus; mboundView5 and mboundView6 do the same for the object tab, and mboundView7 is
     * flipped by the text tab's focus.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 (source id 1) goes on the text tab and mCallback2 (source id 2) on the object
     * tab.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * A slot count of 36 covers indices 0–35: the ten views in slots 0–9 plus the 26 id-mapped
     * ones.
     */
    public ActivityCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots used later by updateRegistration(0, …) and
        // updateRegistration(1, …).
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (com.zenvafen.cameratranslator.camera.controller.CameraView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[22]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[23]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            );
        this.frameLayoutMain.setTag(null);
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
        this.relativeLayoutCameraObject.setTag(null);
        this.relativeLayoutCameraText.setTag(null);
        this.relativeLayoutSourceLanguage.setTag(null);
        this.relativeLayoutTargetLanguage.setTag(null);
        // Associates this binding with the root view so that a later lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.zenvafen.cameratranslator.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.zenvafen.cameratranslator.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts at -1 but is overwritten here with 0x10, scheduling the first full
        // binding pass.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, which belongs to both tab masks (0x16 and 0x19) and alone triggers
     * attaching the click listeners, so a full pass refreshes everything. It overwrites pending
     * bits instead of OR-ing, which loses nothing because 0x10 covers them all.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including one from a setter or focus change that has not been
     * bound yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 10 selects the text tab and 13 the object tab, matching the ids given to
     * notifyPropertyChanged; any other id is ignored and reported as false. A value of the wrong
     * type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setTabText((com.zenvafen.cameratranslator.view.binding.TabItemBinding) variable);
        }
        else if (13 == variableId) {
            setTabObject((com.zenvafen.cameratranslator.view.binding.TabItemBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 marks the text model as replaced; views change only when the requested rebind runs
     * executeBindings.
     */
    @Override
    public void setTabText(@Nullable com.zenvafen.cameratranslator.view.binding.TabItemBinding TabText) {
        this.mTabText = TabText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Mirrors setTabText with bit 0x8 and property id 13.
     */
    @Override
    public void setTabObject(@Nullable com.zenvafen.cameratranslator.view.binding.TabItemBinding TabObject) {
        this.mTabObject = TabObject;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is the object tab's isFocused, 1 the
     * text tab's. Returning true tells the base class to rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabObjectIsFocused((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTabTextIsFocused((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; any other fieldId leaves the flags unchanged and returns false.
     */
    private boolean onChangeTabObjectIsFocused(androidx.databinding.ObservableBoolean TabObjectIsFocused, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x2; any other fieldId leaves the flags unchanged and returns false.
     */
    private boolean onChangeTabTextIsFocused(androidx.databinding.ObservableBoolean TabTextIsFocused, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change that arrives during this pass
     * sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean tabTextIsFocused = false;
        androidx.databinding.ObservableBoolean tabTextIsFocusedObservable = null;
        com.zenvafen.cameratranslator.view.binding.TabItemBinding tabText = mTabText;
        float tabObjectIsFocusedDpDimenTabObjectZeroDpDimenTab = 0f;
        float tabTextIsFocusedDpDimenTabZeroDpDimenTab = 0f;
        com.zenvafen.cameratranslator.view.binding.TabItemBinding tabObject = mTabObject;
        int tabTextIsFocusedInt1Int_1 = 0;

        // Mask 0x16 joins full invalidation (0x10), a new text model (0x4) and a text focus change
        // (0x2). Example: after only setTabText, dirtyFlags is 0x4, so this branch runs and the
        // object branch (mask 0x19) is skipped.
        if ((dirtyFlags & 0x16L) != 0) {



                // A null model leaves the observable null and the focus false, so the tab is drawn
                // unfocused.
                if (tabText != null) {
                    // read tabText.isFocused
                    tabTextIsFocusedObservable = tabText.isFocused;
                }
                // Registers slot 1 with the current model's observable on every pass, so after a
                // model is replaced, focus changes of the new model reach onFieldChange.
                updateRegistration(1, tabTextIsFocusedObservable);
                if (tabTextIsFocusedObservable != null) {
                    tabTextIsFocused = tabTextIsFocusedObservable.get();
                }
                if((dirtyFlags & 0x16L) != 0) {
                    if(tabTextIsFocused) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                // read tabTextIsFocused ? @dimen/dp_1 : @dimen/dp_0
                tabTextIsFocusedDpDimenTabZeroDpDimenTab = ((tabTextIsFocused) ? (relativeLayoutCameraText.getResources().getDimension(R.dimen.dp_1)) : (relativeLayoutCameraText.getResources().getDimension(R.dimen.dp_0)));
                // read tabTextIsFocused ? 1 : -1
                tabTextIsFocusedInt1Int_1 = ((tabTextIsFocused) ? (1) : (-1));
        }
        boolean tabObjectIsFocused2 = false;
        androidx.databinding.ObservableBoolean tabObjectIsFocusedObservable = null;
        // Mask 0x19 joins full invalidation (0x10), a new object model (0x8) and an object focus
        // change (0x1).
        if ((dirtyFlags & 0x19L) != 0) {



                if (tabObject != null) {
                    // read tabObject.isFocused
                    tabObjectIsFocusedObservable = tabObject.isFocused;
                }
                // Slot 0 holds the object tab's observable, matching case 0 in onFieldChange.
                updateRegistration(0, tabObjectIsFocusedObservable);
                if (tabObjectIsFocusedObservable != null) {
                    tabObjectIsFocused2 = tabObjectIsFocusedObservable.get();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(tabObjectIsFocused2) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read tabObjectIsFocused ? @dimen/dp_1 : @dimen/dp_0
                tabObjectIsFocusedDpDimenTabObjectZeroDpDimenTab = ((tabObjectIsFocused2) ? (relativeLayoutCameraObject.getResources().getDimension(R.dimen.dp_1)) : (relativeLayoutCameraObject.getResources().getDimension(R.dimen.dp_0)));
        }

        // Focused gives mboundView7 scaleX 1 and the text tab elevation R.dimen.dp_1; unfocused
        // gives scaleX -1, mirroring mboundView7 horizontally, and elevation R.dimen.dp_0.
        if ((dirtyFlags & 0x16L) != 0) {

            com.zenvafen.cameratranslator.view.binding.BindingAdapters.setTabTint(this.mboundView2, tabTextIsFocused);
            com.zenvafen.cameratranslator.view.binding.BindingAdapters.setTabTextColor(this.mboundView3, tabTextIsFocused);
            // setScaleX needs API 11 and setElevation API 21; on older devices these are skipped
            // while tint and text color still apply.
            if (getBuildSdkInt() >= 11) {

                this.mboundView7.setScaleX(tabTextIsFocusedInt1Int_1);
            }
            if (getBuildSdkInt() >= 21) {

                this.relativeLayoutCameraText.setElevation(tabTextIsFocusedDpDimenTabZeroDpDimenTab);
            }
        }
        // The object tab gets tint, text color and elevation, but no scale change.
        if ((dirtyFlags & 0x19L) != 0) {

            com.zenvafen.cameratranslator.view.binding.BindingAdapters.setTabTint(this.mboundView5, tabObjectIsFocused2);
            com.zenvafen.cameratranslator.view.binding.BindingAdapters.setTabTextColor(this.mboundView6, tabObjectIsFocused2);
            if (getBuildSdkInt() >= 21) {

                this.relativeLayoutCameraObject.setElevation(tabObjectIsFocusedDpDimenTabObjectZeroDpDimenTab);
            }
        }
        // Listeners are attached only on a full invalidation; because they read the models at
        // click time, later setTabText or setTabObject calls need not attach them again.
        if ((dirtyFlags & 0x10L) != 0) {

            com.zenvafen.cameratranslator.view.binding.BindingAdapters.setOnClick(this.relativeLayoutCameraObject, mCallback2);
            com.zenvafen.cameratranslator.view.binding.BindingAdapters.setOnClick(this.relativeLayoutCameraText, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click on a tab whose model is currently null does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.zenvafen.cameratranslator.view.binding.TabItemBinding tabText = mTabText;
                if (tabText != null) {
                    tabText.onClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.zenvafen.cameratranslator.view.binding.TabItemBinding tabObject = mTabObject;
                if (tabObject != null) {
                    tabObject.onClicked();
                }
                break;
            }
        }
    }
}
