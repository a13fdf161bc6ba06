/*
 * Keeps an outgoing chat message row in sync with an item object: the flag image and its
 * description, the message text, bold styling while playing, and a swap between the text and a
 * progress indicator. Setting the item, or a change in any of its five observable fields, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings later takes those bits, re-reads
 * only the fields whose bits are set, re-registers listeners on them and pushes the values to the
 * views. Bits 0x1 to 0x10 mark the fields with local ids 0 to 4, 0x20 a new item, and 0x40 a full
 * invalidation.
 */
package com.zenvafen.translateconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.translateconnect.BR;

public class V2vMessageItemOutgoingBindingImpl extends V2vMessageItemOutgoingBinding {

    /**
     * Both stay null, so mapBindings is given no included layouts and no id table when it collects
     * the views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * narrows the value to 0x40.
     */
    private long mDirtyFlags = -1L;

    public V2vMessageItemOutgoingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views into an array indexed 0 to 3, which the private
        // constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private V2vMessageItemOutgoingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields tracked, ids 0 to 4 in onFieldChange; the
        // base class takes index 1 as fromFlag and index 3 as progress.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[1]
                , (com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar) bindings[3]
        );
        // Each view's tag is cleared once the view has been taken from the array.
        this.fromFlag.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views show the item's values without waiting for a
        // change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone is enough, because every mask tested in
            // executeBindings includes it, so this one bit forces every field to be read again.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left by setItem, a field change or invalidateAll means executeBindings has
            // not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; for any other id nothing is stored, and false tells the caller
        // the variable does not belong to this layout.
        if (BR.item == variableId) {
            setItem((com.zenvafen.translateconnect.app.twodevices.view.adapter.ChatMessageItemBinding) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zenvafen.translateconnect.app.twodevices.view.adapter.ChatMessageItemBinding Item) {
        // mItem is stored before the dirty bit is set, so the rebind reads the new item; listeners
        // move from the old item's fields to the new ones in executeBindings through
        // updateRegistration.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 flagName, 1
        // playing, 2 message, 3 finished, 4 flagId. True means a rebind is needed; an unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemFlagName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemFinished((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemFlagId((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemFlagName(androidx.databinding.ObservableField<java.lang.String> Item_flagName, int fieldId) {
        // Only a whole-value change (BR._all) dirties the field; a notification for any other
        // property id returns false and causes no rebind. The four handlers below follow the same
        // rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPlaying(androidx.databinding.ObservableBoolean Item_playing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMessage(androidx.databinding.ObservableField<java.lang.String> Item_message, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFinished(androidx.databinding.ObservableBoolean Item_finished, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFlagId(androidx.databinding.ObservableInt Item_flagId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so a field that changes while the
        // views are being updated sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFlagName_get = null;
        java.lang.String itemMessage_get = null;
        int itemFlagId_get = 0;
        int itemFinishedProgressVISIBLEMainView2GONEViewGONEMainView2VISIBLE = 0;
        boolean itemPlaying_get = false;
        androidx.databinding.ObservableField<java.lang.String> itemFlagName = null;
        com.zenvafen.translateconnect.app.twodevices.view.adapter.ChatMessageItemBinding item = mItem;
        boolean itemFinished_get = false;
        androidx.databinding.ObservableField<java.lang.String> itemMessage = null;
        androidx.databinding.ObservableInt itemFlagId = null;
        androidx.databinding.ObservableBoolean itemPlaying = null;
        androidx.databinding.ObservableBoolean itemFinished = null;
        int itemFinishedMainView2VISIBLEMainView2GONE = 0;

        // 0x7f covers all seven bits. Every mask tested below is a subset of it, so with no bit
        // set nothing is read and no view is written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines the invalidate bit 0x40, the new-item bit 0x20 and the flagName bit
            // 0x1, so the name is re-read when the item or that field changed.
            if ((dirtyFlags & 0x61L) != 0) {
                if (item != null) {
                    // read item.flagName
                    itemFlagName = item.flagName;
                }
                // Slot 0 routes later changes of this observable to onChangeItemFlagName; with a
                // null item, null is passed for the slot and the name stays null.
                updateRegistration(0, itemFlagName);

                if (itemFlagName != null) {
                    // read item.flagName.get()
                    itemFlagName_get = itemFlagName.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (item != null) {
                    // read item.playing
                    itemPlaying = item.playing;
                }
                updateRegistration(1, itemPlaying);

                if (itemPlaying != null) {
                    // read item.playing.get()
                    itemPlaying_get = itemPlaying.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (item != null) {
                    // read item.message
                    itemMessage = item.message;
                }
                updateRegistration(2, itemMessage);

                if (itemMessage != null) {
                    // read item.message.get()
                    itemMessage_get = itemMessage.get();
                }
            }
            // 0x68 combines invalidate, new item and the finished bit 0x8. Example: finished true
            // gives the message text VISIBLE and the progress GONE; false, or a null item or
            // field, leaves itemFinished_get false, so the text is GONE and the progress VISIBLE.
            if ((dirtyFlags & 0x68L) != 0) {
                if (item != null) {
                    // read item.finished
                    itemFinished = item.finished;
                }
                updateRegistration(3, itemFinished);

                if (itemFinished != null) {
                    // read item.finished.get()
                    itemFinished_get = itemFinished.get();
                }
                if(itemFinished_get) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                    // read item.finished ? View.VISIBLE : View.GONE
                    itemFinishedMainView2VISIBLEMainView2GONE = ((itemFinished_get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read item.finished ? View.GONE : View.VISIBLE
                    itemFinishedProgressVISIBLEMainView2GONEViewGONEMainView2VISIBLE = ((itemFinished_get) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x70 combines invalidate, new item and the flagId bit 0x10; with a null item or
            // field the id passed on below stays 0.
            if ((dirtyFlags & 0x70L) != 0) {
                if (item != null) {
                    // read item.flagId
                    itemFlagId = item.flagId;
                }
                updateRegistration(4, itemFlagId);

                if (itemFlagId != null) {
                    // read item.flagId.get()
                    itemFlagId_get = itemFlagId.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(itemFinishedMainView2VISIBLEMainView2GONE);
            this.progress.setVisibility(itemFinishedProgressVISIBLEMainView2GONEViewGONEMainView2VISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            com.zenvafen.translateconnect.app.views.DataBindingAdapters.setImageResource(this.fromFlag, itemFlagId_get);
        }
        // The content description is set only when the build SDK level is at least 4; below that
        // it is left unchanged.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            if (getBuildSdkInt() >= 4) {
                this.fromFlag.setContentDescription(itemFlagName_get);
            }
        }
        // A null item or message field leaves itemMessage_get null, and that null is passed to
        // setText.
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            this.mboundView2.setText(itemMessage_get);
        }
        // The playing state goes to the project's setBold adapter; with a null item or field it is
        // false.
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            com.zenvafen.translateconnect.app.views.DataBindingAdapters.setBold(this.mboundView2, itemPlaying_get);
        }
    }
}
