/*
 * Binds one bottom-tab item layout to a BottomTabItemBinding. The item's image, title, selected
 * state, notification text and hasNotification flag drive the icon, the title's text and color,
 * and a notification label's text and visibility. A click on the root layout calls the item's
 * onClicked. Changes are recorded as bits in mDirtyFlags: setTabItem, invalidateAll and the
 * per-field change handlers set bits under the instance lock and request a rebind. executeBindings
 * later takes and clears all bits in one step, reads and re-registers only the observables whose
 * bits are set, and pushes the values to the views. Bits 0x1 to 0x10 belong to the five
 * observables, 0x20 to the tabItem variable and 0x40 to a full refresh.
 */
package com.zenvafen.cameratranslator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zenvafen.cameratranslator.R;

public class ItemTabBindingImpl extends ItemTabBinding implements com.zenvafen.cameratranslator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, every view reaches the bindings array
        // through mapBindings alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Maps four views from root into an array with indices 0 to 3, which the private constructor
     * casts to the root ConstraintLayout, the icon and the two TextViews.
     */
    public ItemTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching local field ids 0 to 4 in
        // onFieldChange. Index 1 is the icon, 3 is the notification label textView4 and 2 is the
        // title txtTranslator.
        super(bindingComponent, root, 5,
            (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find each view; setRootTag then ties this binding to
        // root.
        this.imgTranslator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView4.setTag(null);
        this.txtTranslator.setTag(null);
        setRootTag(root);
        // Source id 1 comes back in _internalCallbackOnClick, which does not look at it because
        // this layout has a single click target.
        mCallback1 = new com.zenvafen.cameratranslator.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so the views get values even before a tabItem is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Only the full-refresh bit 0x40 is set, and
                // every mask tested in executeBindings includes 0x40, so every view block runs
                // once.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change is recorded but not yet applied by executeBindings, which resets
            // the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the tabItem variable
        if (11 == variableId) {
            setTabItem((com.zenvafen.cameratranslator.view.binding.BottomTabItemBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabItem(@Nullable com.zenvafen.cameratranslator.view.binding.BottomTabItemBinding TabItem) {
        // Bit 0x20 is part of every field mask in executeBindings. A new item therefore makes all
        // five of its observables be read again and re-registered in their slots, which replaces
        // the listeners on the old item's fields.
        this.mTabItem = TabItem;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Id 11 matches the tabItem id accepted by setVariable.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 image, 1
        // hasNotification, 2 title, 3 notifications, 4 selected. An unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeTabItemImage((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeTabItemHasNotification((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTabItemTitle((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeTabItemNotifications((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTabItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabItemImage(androidx.databinding.ObservableInt TabItemImage, int fieldId) {
        // fieldId 0 means the observable's whole value changed. Any other property id returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabItemHasNotification(androidx.databinding.ObservableBoolean TabItemHasNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabItemTitle(androidx.databinding.ObservableInt TabItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabItemNotifications(androidx.databinding.ObservableField<java.lang.String> TabItemNotifications, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabItemSelected(androidx.databinding.ObservableBoolean TabItemSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change arriving during the bind sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvafen.cameratranslator.view.binding.BottomTabItemBinding tabItem = mTabItem;
        ObservableInt tabItemImage = null;
        int tabItemImageGet = 0;
        ObservableBoolean tabItemHasNotification = null;
        boolean tabItemHasNotificationNotGet = false;
        ObservableInt tabItemTitle = null;
        int tabItemTitleGet = 0;
        ObservableField<String> tabItemNotifications = null;
        String tabItemNotificationsGet = null;
        boolean tabItemNotificationsGetIsNull = false;
        boolean tabItemNotificationsGetIsEmpty = false;
        boolean tabItemNotificationsNullOrEmpty = false;
        boolean hideNotifications = false;
        ObservableBoolean tabItemSelected = null;
        boolean tabItemSelectedGet = false;
        int txtTranslatorTextColor = 0;
        int textView4Visibility = 0;

        // 0x7f covers every model bit, so this block runs whenever any observable, the item or a
        // full refresh is pending.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is image (0x1), item (0x20) or full refresh (0x40). A null item or null image
            // leaves 0 as the value passed to setImage.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (tabItem != null) {
                        // read tabItem.image
                        tabItemImage = tabItem.image;
                    }
                    // A null observable is registered too, so the slot stops listening to a field
                    // of a replaced item.
                    updateRegistration(0, tabItemImage);


                    if (tabItemImage != null) {
                        // read tabItem.image.get()
                        tabItemImageGet = tabItemImage.get();
                    }
            }
            // 0x6a also includes notifications (0x8), because the label's visibility depends on
            // both hasNotification and the text.
            if ((dirtyFlags & 0x6aL) != 0) {

                    if (tabItem != null) {
                        // read tabItem.hasNotification
                        tabItemHasNotification = tabItem.hasNotification;
                    }
                    updateRegistration(1, tabItemHasNotification);


                    // read !tabItem.hasNotification.get()
                    tabItemHasNotificationNotGet = tabItemHasNotification == null || !tabItemHasNotification.get();
                // 0x1000 records that hasNotification is false or missing, and only then is the
                // notification text tested for null or empty. 0x800 marks the other branch.
                if(tabItemHasNotificationNotGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (tabItem != null) {
                        // read tabItem.title
                        tabItemTitle = tabItem.title;
                    }
                    updateRegistration(2, tabItemTitle);


                    if (tabItemTitle != null) {
                        // read tabItem.title.get()
                        tabItemTitleGet = tabItemTitle.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (tabItem != null) {
                        // read tabItem.notifications
                        tabItemNotifications = tabItem.notifications;
                    }
                    updateRegistration(3, tabItemNotifications);


                    if (tabItemNotifications != null) {
                        // read tabItem.notifications.get()
                        tabItemNotificationsGet = tabItemNotifications.get();
                    }
            }
            // 0x70 is selected (0x10) plus item or refresh. A null item or field counts as
            // unselected and gives the unselected tint color.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (tabItem != null) {
                        // read tabItem.selected
                        tabItemSelected = tabItem.selected;
                    }
                    updateRegistration(4, tabItemSelected);


                    if (tabItemSelected != null) {
                        // read tabItem.selected.get()
                        tabItemSelectedGet = tabItemSelected.get();
                    }
                if(tabItemSelectedGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }


                    // read tabItem.selected.get() ? @color/home_tab_tint_selected_label : @color/home_tab_tint_unselected
                    txtTranslatorTextColor = ((tabItemSelectedGet) ? (getColorFromResource(txtTranslator, R.color.home_tab_tint_selected_label)) : (getColorFromResource(txtTranslator, R.color.home_tab_tint_unselected)));
            }
        }
        // The text is read again here because the 0x68 block is skipped when only hasNotification
        // (0x2) changed.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (tabItem != null) {
                    // read tabItem.notifications
                    tabItemNotifications = tabItem.notifications;
                }
                updateRegistration(3, tabItemNotifications);


                if (tabItemNotifications != null) {
                    // read tabItem.notifications.get()
                    tabItemNotificationsGet = tabItemNotifications.get();
                }


                // read tabItem.notifications.get() == null
                tabItemNotificationsGetIsNull = tabItemNotificationsGet == null;
            // 0x80 marks a non-null text, so the next step may call isEmpty on it.
            if(tabItemNotificationsGetIsNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x80L) != 0 && tabItemNotificationsGet != null) {
            // read tabItem.notifications.get().isEmpty()
            tabItemNotificationsGetIsEmpty = tabItemNotificationsGet.isEmpty();
        }
        // With a null text the empty test is skipped and stays false, but isNull already makes
        // this result true.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read tabItem.notifications.get() == null || tabItem.notifications.get().isEmpty()
            tabItemNotificationsNullOrEmpty = tabItemNotificationsGetIsNull || tabItemNotificationsGetIsEmpty;
        }
        // Example: hasNotification false and text "" set 0x1000, then 0x80, and isEmpty is true,
        // so hideNotifications is true and the label becomes GONE. With text "3", or with
        // hasNotification true, the label stays VISIBLE.
        if ((dirtyFlags & 0x6aL) != 0) {

                // read !tabItem.hasNotification.get() && (notifications null or empty)
                hideNotifications = tabItemHasNotificationNotGet && tabItemNotificationsNullOrEmpty;
            if(hideNotifications) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }


                textView4Visibility = ((hideNotifications) ? (View.GONE) : (View.VISIBLE));
        }
        // Each view is touched only when its group's bits were set; a title-only change, for
        // example, runs only the setText at the end.
        if ((dirtyFlags & 0x61L) != 0) {

            com.zenvafen.cameratranslator.view.binding.BindingAdapters.setImage(this.imgTranslator, tabItemImageGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.zenvafen.cameratranslator.view.binding.BindingAdapters.setTabTextColor(this.imgTranslator, tabItemSelectedGet);
            this.txtTranslator.setTextColor(txtTranslatorTextColor);
        }
        // Only invalidateAll sets 0x40, so the click listener is attached on full refreshes,
        // reusing the same mCallback1 each time.
        if ((dirtyFlags & 0x40L) != 0) {

            com.zenvafen.cameratranslator.view.binding.BindingAdapters.setOnClick(this.mboundView0, mCallback1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A null text leaves the label empty.
            this.textView4.setText(tabItemNotificationsGet);
        }
        if ((dirtyFlags & 0x6aL) != 0) {

            this.textView4.setVisibility(textView4Visibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // tabItemTitleGet is an int, so setText treats it as a string resource id.
            this.txtTranslator.setText(tabItemTitleGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenvafen.cameratranslator.view.binding.BottomTabItemBinding tabItem = mTabItem;
        // tabItem != null
        boolean tabItemJavaLangObjectNull = false;

        // mTabItem was copied to a local, so the null test and the call use the same item even if
        // setTabItem runs in between. With no item, the click does nothing.
        tabItemJavaLangObjectNull = (tabItem) != (null);
        if (tabItemJavaLangObjectNull) {

            tabItem.onClicked();
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
