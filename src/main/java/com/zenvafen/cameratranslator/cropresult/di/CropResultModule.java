/*
 * Supplies the OCR objects for the crop result screen: a Google Cloud Vision client, a Microsoft
 * Computer Vision client, and an OCRVisionHelper built from both plus the preference and premium
 * helpers. Every binding is in activity scope, so within one component each client is created
 * once, and that same pair is shared with the helper.
 */
package com.zenvafen.cameratranslator.cropresult.di;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.application.di.DaggerScope;
import com.zenvafen.cameratranslator.translation.OCRLanguageHelper;
import com.zenvafen.cameratranslator.vision.OCRVisionHelper;
import com.zenvafen.cameratranslator.vision.OCRVisionHelperImpl;
import com.zenvafen.cameratranslator.vision.google.RxGoogleCloudVision;
import com.zenvafen.cameratranslator.vision.microsoft.RxMicrosoftComputerVision;
import com.zenvafen.helper.Helper;

import dagger.Provides;

@dagger.Module
public class CropResultModule {

    private Context context;

    public CropResultModule(Context context){
        this.context = context;
    }

    @DaggerScope.ActivityScope
    @Provides
    RxGoogleCloudVision provideRxGoogleOCR(Context context, OCRLanguageHelper ocrLanguageHelper){
        // Only the Google client also receives Helper.getSignature, computed from the injected
        // context.
        return new RxGoogleCloudVision(Helper.getSignature(context), context, ocrLanguageHelper);
    }

    @DaggerScope.ActivityScope
    @Provides
    RxMicrosoftComputerVision provideRxMicrosoftOCR(Context context, OCRLanguageHelper ocrLanguageHelper){
        return new RxMicrosoftComputerVision(context, ocrLanguageHelper);
    }

    @DaggerScope.ActivityScope
    @Provides
    OCRVisionHelper provideOCRVisionHelper(RxGoogleCloudVision rxGoogleCloudVision, RxMicrosoftComputerVision rxMicrosoftComputerVision,
                                           ApplicationPreferenceHelper applicationPreferenceHelper, PremiumHelper premiumHelper) {
        // The helper is given both clients rather than one chosen here, so any choice between them
        // is left to OCRVisionHelperImpl.
        return new OCRVisionHelperImpl(rxGoogleCloudVision, rxMicrosoftComputerVision, applicationPreferenceHelper, premiumHelper);
    }
}
