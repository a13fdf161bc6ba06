/*
 * Holds the application configuration that Gson fills from JSON: two app version numbers, usage
 * limits, ad and rating targets, feature flags and a nested Keys object. The numeric settings are
 * boxed Integers, so a key absent from the JSON makes its getter return null, while the boolean
 * fields default to false and the int fields to 0. Apart from plain accessors, the class keeps one
 * local value, an ad counter. increaseAdsCount advances it, and canShowInterstitial and
 * mustLoadInterstitial compare it with adsTarget to decide when to load and when to show an
 * interstitial.
 */
package com.zenvafen.cameratranslator.config;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import timber.log.Timber;

public class AppConfig {
    @SerializedName("app_version_armv7")
    @Expose
    private Integer appVersionArmv7;

    @SerializedName("app_version_x86")
    @Expose
    private Integer appVersionX86;

    @SerializedName("rate_target")
    @Expose
    private Integer rateTarget;

    @SerializedName("ads_target")
    @Expose
    private Integer adsTarget;

    /**
     * Counter with neither annotation. Gson builds this class through its implicit no-argument
     * constructor, so the initializer runs and the count starts at 1 unless parsing supplies
     * another value. With adsTarget 3, the first show is two increments away.
     */
    private int adsCount =1;

    @SerializedName("cloud_vision_limit")
    @Expose
    private Integer cloudVisionLimit;

    @SerializedName("cloud_vision_limit_per_month")
    @Expose
    private Integer cloudVisionLimitPerMonth;

    @SerializedName("ocr_limit_per_day")
    @Expose
    private Integer ocrLimitPerDay;

    @SerializedName("translation_limit_characters")
    @Expose
    private Integer translationLimitCharacters;

    @SerializedName("maximum_translation_limit_characters")
    @Expose
    private Integer maximumTranslationLimitCharacters;

    @SerializedName("translation_limit_characters_per_day")
    @Expose
    private Integer translationLimitCharactersPerDay;

    @SerializedName("maximum_translation_limit_characters_per_day")
    @Expose
    private Integer maximumTranslationLimitCharactersPerDay;

    @SerializedName("character_translation_per_day")
    @Expose
    private Integer characterTranslationPerDay;

    @SerializedName("max_show_subscription_advert")
    @Expose
    private Integer maxShowSubscriptionAdvert;

    @SerializedName("free_pdf_pages")
    @Expose
    private Integer freePdfPages;

    /**
     * Filled from the nested keys object; null when that key is absent, so callers of getKeys must
     * check before use.
     */
    @SerializedName("keys")
    @Expose
    private Keys keys;

    @SerializedName("native_ads_per_history")
    @Expose
    private Integer nativeAdsPerHistory;

    @SerializedName("hide_new")
    @Expose
    private boolean hideNew;

    @SerializedName("hide_beta")
    @Expose
    private boolean hideBeta;

    @SerializedName("min_v2v_version")
    private int minV2VVersion;

    @Expose
    @SerializedName("translate_synonyms")
    private boolean translateSynonyms;

    @Expose
    @SerializedName("use_priridex_translations")
    private boolean usePriridexTranslations;

    public Integer getAppVersionArmv7() {
        return appVersionArmv7;
    }

    public void setAppVersionArmv7(Integer appVersionArmv7) {
        this.appVersionArmv7 = appVersionArmv7;
    }

    public Integer getAppVersionX86() {
        return appVersionX86;
    }

    public void setAppVersionX86(Integer appVersionX86) {
        this.appVersionX86 = appVersionX86;
    }

    public Integer getAdsTarget() {
        return adsTarget;
    }

    public void setAdsTarget(Integer adsTarget) {
        this.adsTarget = adsTarget;
    }

    public Integer getCloudVisionLimit() {
        return cloudVisionLimit;
    }

    public void setCloudVisionLimit(Integer cloudVisionLimit) {
        this.cloudVisionLimit = cloudVisionLimit;
    }

    public Integer getCloudVisionLimitPerMonth() {
        return cloudVisionLimitPerMonth;
    }

    public void setCloudVisionLimitPerMonth(Integer cloudVisionLimitPerMonth) {
        this.cloudVisionLimitPerMonth = cloudVisionLimitPerMonth;
    }

    public Integer getOcrLimitPerDay() {
        return ocrLimitPerDay;
    }

    public void setOcrLimitPerDay(Integer ocrLimitPerDay) {
        this.ocrLimitPerDay = ocrLimitPerDay;
    }

    public Integer getTranslationLimitCharacters() {
        return translationLimitCharacters;
    }

    public void setTranslationLimitCharacters(Integer translationLimitCharacters) {
        this.translationLimitCharacters = translationLimitCharacters;
    }

    public Integer getMaximumTranslationLimitCharacters() {
        return maximumTranslationLimitCharacters;
    }

    public void setMaximumTranslationLimitCharacters(Integer maximumTranslationLimitCharacters) {
        this.maximumTranslationLimitCharacters = maximumTranslationLimitCharacters;
    }

    public Integer getTranslationLimitCharactersPerDay() {
        return translationLimitCharactersPerDay;
    }

    public void setTranslationLimitCharactersPerDay(Integer translationLimitCharactersPerDay) {
        this.translationLimitCharactersPerDay = translationLimitCharactersPerDay;
    }

    public Integer getMaximumTranslationLimitCharactersPerDay() {
        return maximumTranslationLimitCharactersPerDay;
    }

    public void setMaximumTranslationLimitCharactersPerDay(Integer maximumTranslationLimitCharactersPerDay) {
        this.maximumTranslationLimitCharactersPerDay = maximumTranslationLimitCharactersPerDay;
    }

    public Integer getCharacterTranslationPerDay() {
        return characterTranslationPerDay;
    }

    public void setCharacterTranslationPerDay(Integer characterTranslationPerDay) {
        this.characterTranslationPerDay = characterTranslationPerDay;
    }

    public Integer getMaxShowSubscriptionAdvert() {
        return maxShowSubscriptionAdvert;
    }

    public void setMaxShowSubscriptionAdvert(Integer maxShowSubscriptionAdvert) {
        this.maxShowSubscriptionAdvert = maxShowSubscriptionAdvert;
    }

    public Integer getFreePdfPages() {
        return freePdfPages;
    }

    public void setFreePdfPages(Integer freePdfPages) {
        this.freePdfPages = freePdfPages;
    }

    public Keys getKeys() {
        return keys;
    }

    public void setKeys(Keys keys) {
        this.keys = keys;
    }

    public Integer getNativeAdsPerHistory() {
        return nativeAdsPerHistory;
    }

    public void setNativeAdsPerHistory(Integer nativeAdsPerHistory) {
        this.nativeAdsPerHistory = nativeAdsPerHistory;
    }

    public int getAdsCount() {
        return adsCount;
    }

    /**
     * Advances the counter and logs it under the adsCount tag. Nothing resets it here, so the
     * modulo checks below repeat every adsTarget increments.
     */
    public void increaseAdsCount() {
        adsCount = adsCount + 1;
        Log.d("adsCount", "" + adsCount);
    }

    /**
     * True when adsCount is a multiple of adsTarget, for example at counts 3, 6 and 9 for a target
     * of 3. The target is unboxed, so a null target throws NullPointerException and a zero target
     * throws ArithmeticException.
     */
    public boolean canShowInterstitial() {
        Log.d("adsTarget", "" + adsTarget);
        return adsCount % adsTarget == 0;
    }

    /**
     * True one count before each show point. With adsTarget 3, counts 2, 5 and 8 leave remainder
     * 2, which flags a load just ahead of the shows at 3, 6 and 9. With adsTarget 1, both checks
     * are true at every count, since any value mod 1 is 0.
     */
    public boolean mustLoadInterstitial() {
        Timber.d("ADS LOADING: Vamos a ver si hay que cargar los anuncios");
        return adsCount % adsTarget == adsTarget - 1;
    }

    public Integer getRateTarget() {
        return rateTarget;
    }

    public void setRateTarget(Integer rateTarget) {
        this.rateTarget = rateTarget;
    }

    /**
     * Primitive boolean fields like this one read false when their key is missing, never null.
     */
    public boolean getHideNew() {
        return hideNew;
    }

    public void setHideNew(boolean hideNew) {
        this.hideNew = hideNew;
    }

    public boolean getHideBeta() {
        return hideBeta;
    }

    public void setHideBeta(boolean hideBeta) {
        this.hideBeta = hideBeta;
    }

    public int getMinV2VVersion() {
        return minV2VVersion;
    }

    public void setMinV2VVersion(int minV2VVersion) {
        this.minV2VVersion = minV2VVersion;
    }

    public boolean getTranslateSynonyms() {
        return translateSynonyms;
    }

    public void setTranslateSynonyms(boolean translateSynonyms) {
        this.translateSynonyms = translateSynonyms;
    }

    public boolean getUsePriridexTranslations() {
        return usePriridexTranslations;
    }

    public void setUsePriridexTranslations(boolean usePriridexTranslations) {
        this.usePriridexTranslations = usePriridexTranslations;
    }
}
