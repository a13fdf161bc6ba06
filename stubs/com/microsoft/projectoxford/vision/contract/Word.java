/* Stand-in for the Microsoft Computer Vision client library (com.microsoft.projectoxford:vision, not served): one word. */
package com.microsoft.projectoxford.vision.contract;

public class Word {

    /** "left,top,width,height" in pixels */
    public String boundingBox;

    public String text;
}
