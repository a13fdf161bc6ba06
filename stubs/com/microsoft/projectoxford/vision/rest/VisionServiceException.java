/* Stand-in for the Microsoft Computer Vision client library (com.microsoft.projectoxford:vision, not served): a refused call. */
package com.microsoft.projectoxford.vision.rest;

public class VisionServiceException extends Exception {

    public VisionServiceException(String message) {
        super(message);
    }
}
