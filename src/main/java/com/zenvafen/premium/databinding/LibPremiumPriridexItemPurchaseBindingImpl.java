/*
 * Binds a purchase option object to a clickable row: the option's observable price string fills
 * the text view, and a click on the root layout is passed to the option's onClick. Setting the
 * option through setVariable or setOption sets a dirty bit and asks for a rebind. executeBindings
 * then reads and clears the bits under the lock and updates only the views those bits affect. A
 * change inside the observed price field sets its own bit through onFieldChange, so the text
 * refreshes without the option being set again.
 */
package com.zenvafen.premium.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.premium.BR;
import com.zenvafen.premium.R;

public class LibPremiumPriridexItemPurchaseBindingImpl extends LibPremiumPriridexItemPurchaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps two view ids to slots 2 and 3 of the bindings array that mapBindings fills; slots 0
        // and 1 hold the root and the text view, which the private constructor casts from the
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageViewText1Background, 2);
        sViewsWithIds.put(R.id.viewTextViewMarginBottom, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBindingImpl.OnClickListenerImpl mOptionOnClickAndroidViewViewOnClickListener;

    public LibPremiumPriridexItemPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: root, text view, background image and
        // bottom-margin view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LibPremiumPriridexItemPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch, which matches the
        // single local field id 0 used for the price.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared once mapBindings has used them to find these views.
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets both the listener and the text,
        // even before any option is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set here, but executeBindings tests the masks 0x7 and 0x6, and both
                // include 0x4, so a full invalidate runs the listener pass and the text pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that executeBindings has not yet cleared counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for the option id; any other id is ignored, and false tells the caller
     * this binding has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.option == variableId) {
            // A non-null value of another type passed under the option id throws
            // ClassCastException at this cast.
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
            // Bit 0x2 marks the option itself as changed, so the next pass rebuilds the click
            // listener and reads the price again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the slot that executeBindings registers for option.price
                // with updateRegistration(0, ...).
                return onChangeOptionPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOptionPrice(androidx.databinding.ObservableField<java.lang.String> OptionPrice, int fieldId) {
        // Only a change reported as BR._all marks the price dirty; any other field id returns
        // false and leaves the flags unchanged.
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
            // Copying and clearing under the lock means a change that arrives during the bind sets
            // fresh bits and is handled in a later pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String optionPriceGet = null;
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBindingImpl.OnClickListenerImpl optionOnClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> optionPrice = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The listener is rebuilt only when the option changed (0x2) or after a full
            // invalidate (0x4); a change to the price alone (0x1) skips it.
            if ((dirtyFlags & 0x6L) != 0) {

                    // One OnClickListenerImpl is created on first use and then pointed at the
                    // current option on each pass, so rebinding allocates no new listener.
                    if (option != null) {
                        // read option::onClick
                        optionOnClickAndroidViewViewOnClickListener = (((mOptionOnClickAndroidViewViewOnClickListener == null) ? (mOptionOnClickAndroidViewViewOnClickListener = new com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBindingImpl.OnClickListenerImpl()) : mOptionOnClickAndroidViewViewOnClickListener).setValue(option));
                    }
            }
            if (option != null) {
                // read option.price
                optionPrice = option.price;
            }

            // Registering slot 0 on every pass moves the observer to whatever price field the
            // current option holds.
            updateRegistration(0, optionPrice);


            if (optionPrice != null) {
                // read option.price.get()
                optionPriceGet = optionPrice.get();
            }
        }
        // When option is null the listener variable stays null, so the root's click listener is
        // cleared.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setOnClickListener(optionOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits; a null option or null price sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, optionPriceGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sellevex.premium.visual.PremiumOptionBinding value;
        /**
         * Returns null for a null option, so the caller installs no listener rather than one with
         * nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.sellevex.premium.visual.PremiumOptionBinding value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because setValue returns null
            // otherwise.
            this.value.onClick(arg0); 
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
