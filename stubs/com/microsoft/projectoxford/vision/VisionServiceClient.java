/* Stand-in for the Microsoft Computer Vision client library (com.microsoft.projectoxford:vision, not served): the client interface. */
package com.microsoft.projectoxford.vision;

import com.microsoft.projectoxford.vision.contract.OCR;
import com.microsoft.projectoxford.vision.rest.VisionServiceException;

import java.io.IOException;
import java.io.InputStream;

public interface VisionServiceClient {

    OCR recognizeText(InputStream stream, String languageCode, boolean detectOrientation) throws VisionServiceException, IOException;
}
