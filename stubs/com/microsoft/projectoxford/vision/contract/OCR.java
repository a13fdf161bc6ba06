/* Stand-in for the Microsoft Computer Vision client library (com.microsoft.projectoxford:vision, not served): the OCR answer. */
package com.microsoft.projectoxford.vision.contract;

import java.util.ArrayList;
import java.util.List;

public class OCR {

    public String language;

    public double textAngle;

    public String orientation;

    public List<Region> regions = new ArrayList<>();
}
