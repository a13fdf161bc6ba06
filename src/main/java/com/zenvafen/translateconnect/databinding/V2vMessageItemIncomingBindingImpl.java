/*
 * Binds one incoming chat message: it reads a ChatMessageItemBinding's observable flag name,
 * playing state, message text, finished state and flag id into a text view, a progress indicator
 * and a flag image. Setting the item or changing any of the five fields only ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits and runs only
 * the reads and view writes whose masks match. Bits 0 to 4 are the five fields, bit 5 the item and
 * bit 6 a full refresh. Every mask includes bits 5 and 6, so a new item or invalidateAll updates
 * everything.
 */
package com.zenvafen.translateconnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.translateconnect.BR;

public class V2vMessageItemIncomingBindingImpl extends V2vMessageItemIncomingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public V2vMessageItemIncomingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are found in the tagged layout; slots 1 and 3 go to the superclass as toFlag
        // and progress, and slots 0 and 2 are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V2vMessageItemIncomingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local observable fields, matching ids 0 to 4 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progress.setTag(null);
        this.toFlag.setTag(null);
        // After the tags are cleared, the root is tied to this binding, and invalidateAll sets
        // only bit 0x40 in place of the all-ones start value, so the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false without changing anything.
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
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x20 is part of every read mask, so a new item re-reads all five fields and
            // moves each listener from the old item's fields to the new ones.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps registration slots to handlers: 0 flagName, 1 playing, 2 message, 3 finished, 4
        // flagId. Each handler marks its bit only for BR._all, the id sent when an observable's
        // value is set, and then returns true so a rebind follows.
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
    private boolean onChangeItemFlagName(androidx.databinding.ObservableField<java.lang.String> ItemFlagName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPlaying(androidx.databinding.ObservableBoolean ItemPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMessage(androidx.databinding.ObservableField<java.lang.String> ItemMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFinished(androidx.databinding.ObservableBoolean ItemFinished, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFlagId(androidx.databinding.ObservableInt ItemFlagId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock used by the setters and change handlers, so
            // a change that arrives during the view writes sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFlagNameGet = null;
        com.zenvafen.translateconnect.app.twodevices.view.adapter.ChatMessageItemBinding item = mItem;
        java.lang.String itemMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemMessage = null;
        boolean itemPlayingGet = false;
        boolean itemFinishedGet = false;
        int itemFlagIdGet = 0;
        androidx.databinding.ObservableInt itemFlagId = null;
        androidx.databinding.ObservableField<java.lang.String> itemFlagName = null;
        androidx.databinding.ObservableBoolean itemPlaying = null;
        androidx.databinding.ObservableBoolean itemFinished = null;
        // Both visibilities start at 0, which is View.VISIBLE, but they are only applied under the
        // finished mask, and that mask also recomputes them first.
        int itemFinishedViewGoneViewVisibleViewGone = 0;
        int viewGoneItemFinishedViewVisibleViewGone = 0;

        // 0x7f covers bits 0 to 6; with none set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {

                        if (item != null) {
                            // read item.flagName
                            itemFlagName = item.flagName;
                        }
                        // Listening moves to the current flagName field; a null item passes null,
                        // which drops the listener and leaves the name null.
                        updateRegistration(0, itemFlagName);

                        if (itemFlagName != null) {
                            // read item.flagName.get()
                            itemFlagNameGet = itemFlagName.get();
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
                            itemPlayingGet = itemPlaying.get();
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
                            itemMessageGet = itemMessage.get();
                        }
                }
                // Worked example: item.finished.set(true) marks 0x8, and 0x68 & 0x8 is nonzero, so
                // finished reads true, the message text becomes VISIBLE and the progress indicator
                // GONE. With false, or a null item or field, the text is GONE and the progress
                // VISIBLE.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (item != null) {
                            // read item.finished
                            itemFinished = item.finished;
                        }
                        updateRegistration(3, itemFinished);

                        if (itemFinished != null) {
                            // read item.finished.get()
                            itemFinishedGet = itemFinished.get();
                        }
                    if ((dirtyFlags & 0x68L) != 0) {
                        if(itemFinishedGet) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read item.finished.get() ? View.GONE : View.VISIBLE
                        viewGoneItemFinishedViewVisibleViewGone = ((itemFinishedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read item.finished.get() ? View.VISIBLE : View.GONE
                        itemFinishedViewGoneViewVisibleViewGone = ((itemFinishedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (item != null) {
                            // read item.flagId
                            itemFlagId = item.flagId;
                        }
                        updateRegistration(4, itemFlagId);

                        // If the item or its flagId field is null, the id stays 0, and that 0 is
                        // what reaches setImageResource.
                        if (itemFlagId != null) {
                            // read item.flagId.get()
                            itemFlagIdGet = itemFlagId.get();
                        }
                }
        }
        // Each view is written only under the same mask that fetched its value, so views tied to
        // unchanged fields keep their current state.
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView2.setText(itemMessageGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The playing state reaches the message text view through DataBindingAdapters.setBold.
            com.zenvafen.translateconnect.app.views.DataBindingAdapters.setBold(this.mboundView2, itemPlayingGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The message text and the progress indicator always get opposite visibilities, both
            // taken from the finished state.
            this.mboundView2.setVisibility(itemFinishedViewGoneViewVisibleViewGone);
            this.progress.setVisibility(viewGoneItemFinishedViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.zenvafen.translateconnect.app.views.DataBindingAdapters.setImageResource(this.toFlag, itemFlagIdGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The content description is set only when the build SDK level is at least 4; below
            // that, the flag name is never applied.
            if (getBuildSdkInt() >= 4) {
                this.toFlag.setContentDescription(itemFlagNameGet);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.flagName
        flag 1 (0x2L): item.playing
        flag 2 (0x4L): item.message
        flag 3 (0x8L): item.finished
        flag 4 (0x10L): item.flagId
        flag 5 (0x20L): item
        flag 6 (0x40L): null
    flag mapping end*/
}
