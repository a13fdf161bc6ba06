package com.zenvafen.helper.materialabout.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of a card.
 */
public abstract class MaterialAboutItem {

    /** Makes the row's view, inside parent (not attached). */
    public abstract View createView(LayoutInflater inflater, ViewGroup parent);
}
