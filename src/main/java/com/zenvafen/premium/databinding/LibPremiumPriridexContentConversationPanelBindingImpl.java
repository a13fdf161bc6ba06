/*
 * Implements the conversation-panel binding by keeping a bit set of stale inputs and recomputing
 * only the affected view properties in executeBindings. Setters and the observable callbacks
 * routed through onFieldChange only raise bits and request a rebind. executeBindings later
 * snapshots and clears those bits, reads option.price and option.enabled for the trial text and
 * its group, and chains the week, month and year enabled flags to decide whether the other-plans
 * text is shown. Each observable it reads is registered under a slot number, so that observable's
 * later changes come back to onFieldChange. Clicks on the trial text return through
 * _internalCallbackOnClick, which forwards them to option.onClick().
 */
package com.zenvafen.premium.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.premium.BR;
import com.zenvafen.premium.R;

public class LibPremiumPriridexContentConversationPanelBindingImpl extends LibPremiumPriridexContentConversationPanelBinding implements com.zenvafen.premium.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view resource id to its slot in the 24-entry array that mapBindings fills. Slots 0
    // to 3 are not listed because those views carry binding expressions; they are found through
    // their binding tags, and the constructor clears those tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_horizontal_05_percent, 4);
    sViewsWithIds.put(R.id.guideline_horizontal_10_percent, 5);
    sViewsWithIds.put(R.id.guideline_horizontal_20_percent, 6);
    sViewsWithIds.put(R.id.guideline_horizontal_80_percent, 7);
    sViewsWithIds.put(R.id.guideline_horizontal_90_percent, 8);
    sViewsWithIds.put(R.id.guideline_horizontal_95_percent, 9);
    sViewsWithIds.put(R.id.imageViewClose, 10);
    sViewsWithIds.put(R.id.imageViewLogo, 11);
    sViewsWithIds.put(R.id.appCompatImageViewLimitedOfferBackground, 12);
    sViewsWithIds.put(R.id.relativeLayoutInfo, 13);
    sViewsWithIds.put(R.id.textViewMoreWithPremium, 14);
    sViewsWithIds.put(R.id.linearLayoutTable, 15);
    sViewsWithIds.put(R.id.linearLayoutDetailsTranslate, 16);
    sViewsWithIds.put(R.id.linearLayoutDetailsTalk, 17);
    sViewsWithIds.put(R.id.linearLayoutDetailsConversation, 18);
    sViewsWithIds.put(R.id.linearLayoutDetailsSynonyms, 19);
    sViewsWithIds.put(R.id.linearLayoutDetailsAds, 20);
    sViewsWithIds.put(R.id.appCompatImageViewTryFreeTrialBackground, 21);
    sViewsWithIds.put(R.id.appCompatImageViewTryFreeTrialDiamond, 22);
    sViewsWithIds.put(R.id.appCompatImageViewTryFreeTrialMedal, 23);
  }
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * A ConstraintLayout Group, so the visibility set on it in executeBindings applies to every view
   * the group references.
   */
  @NonNull
  private final androidx.constraintlayout.widget.Group mboundView2;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  /**
   * Public entry used after inflation. mapBindings walks root and fills an array of 24 views,
   * indices 0 to 23, which the private constructor casts into the typed fields.
   */
  public LibPremiumPriridexContentConversationPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private LibPremiumPriridexContentConversationPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observable slots. It matches local field ids 0 to 4 used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 5
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (android.widget.ImageView) bindings[22]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tags on the four expression-bound views once they have been found.
    // setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
    this.mboundView2.setTag(null);
    this.relativeLayoutOtherPlans1.setTag(null);
    this.textViewTryFreeTrial1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.zenvafen.premium.generated.callback.OnClickListener(this, 1);
    // Only schedules the first pass. Views keep their layout defaults until that pass runs or
    // executePendingBindings is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x200 is included in every mask that executeBindings tests, so this single value forces
        // all views, including the click listener, to be rebound. It also overwrites any narrower
        // bits already pending.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any raised bit counts as pending, including those set by observable changes that have
        // not been bound yet.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches by BR id to the typed setters. An id this layout does not use returns false and
    // leaves state untouched, while a value of the wrong type fails the cast with
    // ClassCastException.
    boolean variableSet = true;
    if (BR.optionMonth == variableId) {
      setOptionMonth((com.sellevex.premium.visual.PremiumOptionBinding) variable);
    }
    else if (BR.option == variableId) {
      setOption((com.sellevex.premium.visual.PremiumOptionBinding) variable);
    }
    else if (BR.optionYear == variableId) {
      setOptionYear((com.sellevex.premium.visual.PremiumOptionBinding) variable);
    }
    else if (BR.optionWeek == variableId) {
      setOptionWeek((com.sellevex.premium.visual.PremiumOptionBinding) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Flags 0x20 and requests a rebind. The month object's enabled observable is read and registered
   * only during a pass in which week is not enabled.
   */
  public void setOptionMonth(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionMonth) {
    this.mOptionMonth = OptionMonth;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.optionMonth);
    super.requestRebind();
  }
  /**
   * Raises 0x40, which lies inside both 0x242 and 0x244, so replacing the option refreshes the
   * price text and the trial visibility together. Clicks read mOption at click time, so they use
   * the new value even before the rebind runs.
   */
  public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
    this.mOption = Option;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.option);
    super.requestRebind();
  }
  /**
   * Raises 0x80, which is part of 0x3b9. The year value matters only when neither week nor month
   * is enabled.
   */
  public void setOptionYear(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionYear) {
    this.mOptionYear = OptionYear;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.optionYear);
    super.requestRebind();
  }
  /**
   * Raises 0x100. Week is first in the other-plans chain and is read whenever 0x3b9 matches.
   */
  public void setOptionWeek(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionWeek) {
    this.mOptionWeek = OptionWeek;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.optionWeek);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 is month enabled, 1 price, 2 option
    // enabled, 3 week enabled and 4 year enabled. A true result makes ViewDataBinding schedule a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeOptionMonthEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeOptionPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeOptionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeOptionWeekEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeOptionYearEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    // Slots outside 0 to 4 report no change.
    return false;
  }
  private boolean onChangeOptionMonthEnabled(androidx.databinding.ObservableBoolean OptionMonthEnabled, int fieldId) {
    // Acts only on BR._all, the id ObservableBoolean and ObservableField send when their value is
    // set. Any other field id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOptionPrice(androidx.databinding.ObservableField<java.lang.String> OptionPrice, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // 0x2 is picked up by the 0x242 mask, which rereads the price text.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOptionEnabled(androidx.databinding.ObservableBoolean OptionEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // 0x4 is picked up by the 0x244 mask, which recomputes the trial visibility.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOptionWeekEnabled(androidx.databinding.ObservableBoolean OptionWeekEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // 0x8 is covered by 0x3b9 and restarts the week, month, year chain.
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOptionYearEnabled(androidx.databinding.ObservableBoolean OptionYearEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // 0x10 is covered by 0x3b9 even though year is read only when week and month are both
          // off.
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step. A change that arrives during this pass
    // raises fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each variable is read once into a local, so the whole pass works from one consistent set of
    // options.
    com.sellevex.premium.visual.PremiumOptionBinding optionMonth = mOptionMonth;
    com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
    com.sellevex.premium.visual.PremiumOptionBinding optionYear = mOptionYear;
    com.sellevex.premium.visual.PremiumOptionBinding optionWeek = mOptionWeek;
    androidx.databinding.ObservableField<java.lang.String> optionPrice = null;
    androidx.databinding.ObservableBoolean optionEnabled = null;
    androidx.databinding.ObservableBoolean optionWeekEnabled = null;
    androidx.databinding.ObservableBoolean optionMonthEnabled = null;
    androidx.databinding.ObservableBoolean optionYearEnabled = null;
    java.lang.String optionPriceGet = null;
    boolean optionEnabledGet = false;
    boolean optionWeekEnabledGet = false;
    boolean optionMonthEnabledGet = false;
    boolean optionYearEnabledGet = false;
    boolean optionWeekOrMonthEnabled = false;
    boolean anyOtherPlanEnabled = false;
    int optionEnabledVisibility = 0;
    int otherPlansVisibility = 0;

    // The masks combine 0x200 (full rebind), 0x40 (option replaced), 0x4 (option.enabled changed)
    // and 0x2 (option.price changed). 0x242 selects the price text and 0x244 selects the enabled
    // visibility.
    if ((dirtyFlags & 0x246L) != 0) {
        if ((dirtyFlags & 0x242L) != 0) {
            if (option != null) {
                // read option.price
                optionPrice = option.price;
            }
            // Registers the current price observable in slot 1, replacing what that slot watched
            // before; with a null option this registers null, so only the live option's price can
            // raise 0x2.
            updateRegistration(1, optionPrice);

            if (optionPrice != null) {
                // read option.price.get()
                optionPriceGet = optionPrice.get();
            }
        }
        if ((dirtyFlags & 0x244L) != 0) {
            if (option != null) {
                // read option.enabled
                optionEnabled = option.enabled;
            }
            updateRegistration(2, optionEnabled);

            if (optionEnabled != null) {
                // read option.enabled.get()
                optionEnabledGet = optionEnabled.get();
            }
            if (optionEnabledGet) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }

            // read option.enabled.get() ? View.VISIBLE : View.GONE
            optionEnabledVisibility = ((optionEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // 0x3b9 joins 0x200 with the week, year and month variable bits (0x100, 0x80, 0x20) and their
    // enabled observables (0x8, 0x10, 0x1), because any of them can change the other-plans
    // visibility.
    if ((dirtyFlags & 0x3b9L) != 0) {
        if (optionWeek != null) {
            // read optionWeek.enabled
            optionWeekEnabled = optionWeek.enabled;
        }
        updateRegistration(3, optionWeekEnabled);

        if (optionWeekEnabled != null) {
            // read optionWeek.enabled.get()
            optionWeekEnabledGet = optionWeekEnabled.get();
        }
        // 0x1000 records that week is off, and that is the only condition under which the month
        // block below runs.
        if (optionWeekEnabledGet) {
                dirtyFlags |= 0x2000L;
        }
        else {
                dirtyFlags |= 0x1000L;
        }
    }
    // optionMonth.enabled is only read when optionWeek.enabled is false
    if ((dirtyFlags & 0x1000L) != 0) {
        if (optionMonth != null) {
            // read optionMonth.enabled
            optionMonthEnabled = optionMonth.enabled;
        }
        updateRegistration(0, optionMonthEnabled);

        if (optionMonthEnabled != null) {
            // read optionMonth.enabled.get()
            optionMonthEnabledGet = optionMonthEnabled.get();
        }
    }
    if ((dirtyFlags & 0x3b9L) != 0) {
        // read optionWeek.enabled.get() || optionMonth.enabled.get()
        optionWeekOrMonthEnabled = optionWeekEnabledGet || optionMonthEnabledGet;
        // Worked case: with week false and month true, 0x1000 is set and month is read as true, so
        // this is true. 0x8000 is then set and 0x4000 is not, so year is skipped.
        if (optionWeekOrMonthEnabled) {
                dirtyFlags |= 0x8000L;
        }
        else {
                dirtyFlags |= 0x4000L;
        }
    }
    // optionYear.enabled is only read when neither week nor month is enabled
    if ((dirtyFlags & 0x4000L) != 0) {
        if (optionYear != null) {
            // read optionYear.enabled
            optionYearEnabled = optionYear.enabled;
        }
        updateRegistration(4, optionYearEnabled);

        if (optionYearEnabled != null) {
            // read optionYear.enabled.get()
            optionYearEnabledGet = optionYearEnabled.get();
        }
    }
    if ((dirtyFlags & 0x3b9L) != 0) {
        // read optionWeek.enabled.get() || optionMonth.enabled.get() || optionYear.enabled.get()
        anyOtherPlanEnabled = optionWeekOrMonthEnabled || optionYearEnabledGet;
        if (anyOtherPlanEnabled) {
                dirtyFlags |= 0x800L;
        }
        else {
                dirtyFlags |= 0x400L;
        }

        // read optionWeek.enabled.get() || optionMonth.enabled.get() || optionYear.enabled.get() ? View.VISIBLE : View.GONE
        otherPlansVisibility = ((anyOtherPlanEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    if ((dirtyFlags & 0x244L) != 0) {
        // The group and the trial text share one visibility value, so a disabled option hides
        // both.
        this.mboundView2.setVisibility(optionEnabledVisibility);
        this.textViewTryFreeTrial1.setVisibility(optionEnabledVisibility);
    }
    if ((dirtyFlags & 0x3b9L) != 0) {
        this.relativeLayoutOtherPlans1.setVisibility(otherPlansVisibility);
    }
    if ((dirtyFlags & 0x200L) != 0) {
        // Attached only on full rebinds. The listener reads mOption when clicked, so later
        // setOption calls need no reattachment.
        this.textViewTryFreeTrial1.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x242L) != 0) {
        // A null option or a null price passes a null string here.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTryFreeTrial1, optionPriceGet);
    }
  }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // option
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        // option != null
        boolean optionJavaLangObjectNull = false;



        // sourceId is not consulted because mCallback1, with id 1, is the only callback. A click
        // while no option is set does nothing.
        optionJavaLangObjectNull = (option) != (null);
        if (optionJavaLangObjectNull) {




            option.onClick();
        }
    }
}
