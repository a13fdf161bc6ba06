/*
 * Data binding for the limited offer premium screen: it shows option.price in textViewTryFreeTrial
 * and calls option.onClick() when relativeLayoutTryFreeTrial is tapped. setOption, the observed
 * price field and invalidateAll record changes as bits in mDirtyFlags. executeBindings takes and
 * clears those bits under the lock, then updates only the views they cover. The price field is
 * observed in local field slot 0, and updateRegistration moves its listener to whichever field the
 * current option holds.
 */
package com.zenvafen.premium.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.premium.BR;
import com.zenvafen.premium.R;

public class LibPremiumPriridexActivityLimitedOfferPremiumBindingImpl extends LibPremiumPriridexActivityLimitedOfferPremiumBinding implements com.zenvafen.premium.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expression take slots 3 to 19 of the bindings array;
        // slots 0 to 2 hold the root and the two bound views.
        sViewsWithIds.put(R.id.appCompatImageViewLimitedOfferBackground, 3);
        sViewsWithIds.put(R.id.guideline_horizontal_05_percent, 4);
        sViewsWithIds.put(R.id.guideline_horizontal_10_percent, 5);
        sViewsWithIds.put(R.id.guideline_horizontal_20_percent, 6);
        sViewsWithIds.put(R.id.guideline_horizontal_80_percent, 7);
        sViewsWithIds.put(R.id.guideline_horizontal_90_percent, 8);
        sViewsWithIds.put(R.id.guideline_horizontal_95_percent, 9);
        sViewsWithIds.put(R.id.imageViewClose, 10);
        sViewsWithIds.put(R.id.imageViewLogo, 11);
        sViewsWithIds.put(R.id.relativeLayoutInfo, 12);
        sViewsWithIds.put(R.id.imageViewInfo, 13);
        sViewsWithIds.put(R.id.imageViewInfoSymetry, 14);
        sViewsWithIds.put(R.id.linearLayoutInfoMessage, 15);
        sViewsWithIds.put(R.id.linearLayoutTable, 16);
        sViewsWithIds.put(R.id.textViewAutomaticallyRenews, 17);
        sViewsWithIds.put(R.id.textViewPrivacyPolicy, 18);
        sViewsWithIds.put(R.id.textViewTermsOfUse, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LibPremiumPriridexActivityLimitedOfferPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array: the root, the two bound views and the 17 views
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LibPremiumPriridexActivityLimitedOfferPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, which is the option's price.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These tags served mapBindings in finding the bound views and are cleared once the slots
        // are filled.
        this.mboundView0.setTag(null);
        this.relativeLayoutTryFreeTrial.setTag(null);
        this.textViewTryFreeTrial.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenvafen.premium.generated.callback.OnClickListener(this, 1);
        // Setting the full-bind flag here makes the first executeBindings attach the click
        // listener and write the price.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them, leaving only 0x4, the full-bind
                // bit, which falls under both masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id leaves the binding untouched and returns false.
        if (BR.option == variableId) {
            setOption((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
        this.mOption = Option;
        synchronized(this) {
            // Bit 0x2 marks the option itself as changed, so the price is read from the new option
            // and its field is registered again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.option);
        // This schedules executeBindings instead of running it at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other id returns false.
                return onChangeOptionPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOptionPrice(androidx.databinding.ObservableField<java.lang.String> OptionPrice, int fieldId) {
        // ObservableField reports a new value with BR._all; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one step means a change made while bindings run
            // sets a fresh bit and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        androidx.databinding.ObservableField<java.lang.String> optionPrice = null;
        java.lang.String optionPriceGet = null;

        // 0x7 covers a price change, an option change and a full bind. Example: a new price alone
        // gives 0x1, which re-reads the text but leaves the click listener alone, since that
        // listener is set only under 0x4.
        if ((dirtyFlags & 0x7L) != 0) {



                if (option != null) {
                    // read option.price
                    optionPrice = option.price;
                }
                // Registering even when optionPrice is null drops the listener from a previous
                // option's price field.
                updateRegistration(0, optionPrice);


                // With no option or no price field, optionPriceGet stays null and null is passed
                // to setText.
                if (optionPrice != null) {
                    // read option.price.get()
                    optionPriceGet = optionPrice.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.relativeLayoutTryFreeTrial.setOnClickListener(mCallback1);
        }
        // Any of the three bits rewrites the price text.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTryFreeTrial, optionPriceGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // option
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        // option != null
        boolean optionJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1 is the only callback; a tap with no option
        // set does nothing.
        optionJavaLangObjectNull = (option) != (null);
        if (optionJavaLangObjectNull) {




            option.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option.price
        flag 1 (0x2L): option
        flag 2 (0x4L): null
    flag mapping end*/
}
