/*
 * Holds one history filter option: a color, the number of history entries it covers, and a
 * selection flag that starts as false.
 */
package com.zenvafen.cameratranslator;

public class HistoryFilterOption {

    public int color;
    public int totalHistory;
    public boolean optionIsSelected;

    public HistoryFilterOption(int color, int totalHistory) {
        this.color = color;
        this.totalHistory = totalHistory;
        this.optionIsSelected = false;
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

    /**
     * Reads the same field as getOptionIsSelected, so the two getters always return the same
     * value.
     */
    public boolean isOptionIsSelected() {
        return optionIsSelected;
    }
}
