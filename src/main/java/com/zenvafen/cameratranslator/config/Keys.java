/*
 * Holds the service credentials that Gson parses from the keys object inside the application
 * configuration JSON, one String field per JSON key. Values are read and replaced only through the
 * paired getters and setters. A key missing from the JSON leaves its getter returning null, so
 * each caller must check before use.
 */
package com.zenvafen.cameratranslator.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reached through AppConfig.getKeys. Gson creates it with the implicit no-argument constructor, so
 * every field stays null until a matching key is read.
 */
public class Keys {

    @SerializedName("app_base_64_key")
    @Expose
    private String appBase64Key;

    @SerializedName("google_translate_key")
    @Expose
    private String googleTranslateKey;

    /**
     * The annotation order differs from the fields above but has no effect on how Gson reads them.
     */
    @Expose
    @SerializedName("microsoft_translate_key")
    private String microsoftTranslateKey;

    @Expose
    @SerializedName("microsoft_speech_key")
    private String microsoftSpeechKey;

    /**
     * The v2 suffix belongs to the JSON key itself, so a payload that uses an unsuffixed key
     * leaves this field and the secret below null.
     */
    @Expose
    @SerializedName("naver_client_idv2")
    private String naverClientIdV2;

    @Expose
    @SerializedName("naver_client_secretv2")
    private String naverClientSecretV2;

    @Expose
    @SerializedName("cloud_convert_key")
    private String cloudConvertKey;

    @Expose
    @SerializedName("cloud_vision_key")
    private String cloudVisionKey;

    /**
     * Pro variants exist for this key and for the translate key below. Gson reads each one
     * independently, so a pro value can be null while its base key is set, or the reverse.
     */
    @Expose
    @SerializedName("cloud_vision_key_pro")
    private String cloudVisionKeyPro;

    @Expose
    @SerializedName("words_api_key")
    private String wordsApiKey;

    @Expose
    @SerializedName("computer_vision_key")
    private String computerVisionKey;

    @Expose
    @SerializedName("google_translate_key_pro")
    private String googleTranslateKeyPro;

    @Expose
    @SerializedName("priridex_api_key")
    private String priridexApiKey;

    @Expose
    @SerializedName("priridex_api_client_key")
    private String priridexApiClientKey;

    public String getAppBase64Key() {
        return appBase64Key;
    }

    public void setAppBase64Key(String appBase64Key) {
        this.appBase64Key = appBase64Key;
    }

    public String getGoogleTranslateKey() {
        return googleTranslateKey;
    }

    public void setGoogleTranslateKey(String googleTranslateKey) {
        this.googleTranslateKey = googleTranslateKey;
    }

    public String getMicrosoftTranslateKey() {
        return microsoftTranslateKey;
    }

    public void setMicrosoftTranslateKey(String microsoftTranslateKey) {
        this.microsoftTranslateKey = microsoftTranslateKey;
    }

    public String getMicrosoftSpeechKey() {
        return microsoftSpeechKey;
    }

    public void setMicrosoftSpeechKey(String microsoftSpeechKey) {
        this.microsoftSpeechKey = microsoftSpeechKey;
    }

    public String getNaverClientIdV2() {
        return naverClientIdV2;
    }

    public void setNaverClientIdV2(String naverClientIdV2) {
        this.naverClientIdV2 = naverClientIdV2;
    }

    public String getNaverClientSecretV2() {
        return naverClientSecretV2;
    }

    public void setNaverClientSecretV2(String naverClientSecretV2) {
        this.naverClientSecretV2 = naverClientSecretV2;
    }

    public String getCloudConvertKey() {
        return cloudConvertKey;
    }

    public void setCloudConvertKey(String cloudConvertKey) {
        this.cloudConvertKey = cloudConvertKey;
    }

    public String getCloudVisionKey() {
        return cloudVisionKey;
    }

    public void setCloudVisionKey(String cloudVisionKey) {
        this.cloudVisionKey = cloudVisionKey;
    }

    public String getCloudVisionKeyPro() {
        return cloudVisionKeyPro;
    }

    public void setCloudVisionKeyPro(String cloudVisionKeyPro) {
        this.cloudVisionKeyPro = cloudVisionKeyPro;
    }

    public String getWordsApiKey() {
        return wordsApiKey;
    }

    public void setWordsApiKey(String wordsApiKey) {
        this.wordsApiKey = wordsApiKey;
    }

    public String getComputerVisionKey() {
        return computerVisionKey;
    }

    public void setComputerVisionKey(String computerVisionKey) {
        this.computerVisionKey = computerVisionKey;
    }

    public String getGoogleTranslateKeyPro() {
        return googleTranslateKeyPro;
    }

    public void setGoogleTranslateKeyPro(String googleTranslateKeyPro) {
        this.googleTranslateKeyPro = googleTranslateKeyPro;
    }

    public String getPriridexApiKey() {
        return priridexApiKey;
    }

    public void setPriridexApiKey(String priridexApiKey) {
        this.priridexApiKey = priridexApiKey;
    }

    /**
     * Like every getter here, this returns the stored string as parsed, with no trimming or
     * validation.
     */
    public String getPriridexApiClientKey() {
        return priridexApiClientKey;
    }

    public void setPriridexApiClientKey(String priridexApiClientKey) {
        this.priridexApiClientKey = priridexApiClientKey;
    }
}
