package com.zenvafen.cameratranslator;

/**
 * Star colours a translation can be marked with as a favourite. None of them is 0xff9e9e9e (not
 * favourite), -1 (hidden) or -2 (all favourites), which have their own meaning in the history.
 */
public class ColorPalette {

    public static int[] PRIMARY_COLORS = new int[]{
            0xffe53935, // red
            0xffd81b60, // pink
            0xff8e24aa, // purple
            0xff1e88e5, // blue
            0xff00897b, // teal
            0xff43a047, // green
            0xfffdd835, // yellow
            0xfffb8c00, // orange
            0xff6d4c41  // brown
    };
}
