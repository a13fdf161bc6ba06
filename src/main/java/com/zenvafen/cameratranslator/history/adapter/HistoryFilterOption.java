/*
 * Plain holder for one history filter choice: a color value, the number of history entries it
 * covers, and a selected flag.
 */
package com.zenvafen.cameratranslator.history.adapter;

public class HistoryFilterOption {
    /**
     * The fields are public, so they can be changed directly as well as through the accessors
     * below.
     */
    public int color;
    public int totalHistory;

    public boolean optionIsSelected;

    public HistoryFilterOption(int color, int totalHistory) {
        this.color = color;
        this.totalHistory = totalHistory;
        // Every new option starts unselected.
        optionIsSelected = false;
    }

    public void setOptionIsSelected(boolean optionIsSelected) {
        this.optionIsSelected = optionIsSelected;
    }

    public boolean getOptionIsSelected() {
        return optionIsSelected;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getTotalHistory() {
        return totalHistory;
    }

    public void setTotalHistory(int totalHistory) {
        this.totalHistory = totalHistory;
    }
}
