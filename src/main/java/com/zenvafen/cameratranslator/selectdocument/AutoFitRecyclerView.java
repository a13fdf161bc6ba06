/*
 * Sizes a RecyclerView grid by its measured width. The constructor reads android:columnWidth and
 * installs a one-column GridLayoutManager, and each onMeasure then resets that manager's span
 * count.
 */
package com.zenvafen.cameratranslator.selectdocument;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid that lays itself out: it installs its own GridLayoutManager and fits as many columns of
 * android:columnWidth as its width holds (one column when no width is given).
 */
public class AutoFitRecyclerView extends RecyclerView {

    /**
     * onMeasure changes only this manager, so a layout manager set later from outside would not
     * get the column count.
     */
    private final GridLayoutManager manager;
    private int columnWidth = -1;

    public AutoFitRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AutoFitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
        manager = new GridLayoutManager(context, 1);
        setLayoutManager(manager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Runs after super.onMeasure so the width is known. A 1080 px width over a 300 px column
        // gives 3 spans, and a width narrower than one column still gives 1.
        if (columnWidth > 0) {
            manager.setSpanCount(Math.max(1, getMeasuredWidth() / columnWidth));
        }
    }
}
