/* Stand-in for the Microsoft Computer Vision client library (com.microsoft.projectoxford:vision, not served): a block of text. */
package com.microsoft.projectoxford.vision.contract;

import java.util.ArrayList;
import java.util.List;

public class Region {

    /** "left,top,width,height" in pixels */
    public String boundingBox;

    public List<Line> lines = new ArrayList<>();
}
