package com.zenvafen.cameratranslator.service.microsoft;

import android.content.Context;

/**
 * The Microsoft Computer Vision interactor that MicrosoftComputerVisionManager hands out. Nothing
 * asks it for work yet.
 */
public class MicrosoftComputerVisionInteractor {

    public MicrosoftComputerVisionInteractor(Context context) {
    }
}
