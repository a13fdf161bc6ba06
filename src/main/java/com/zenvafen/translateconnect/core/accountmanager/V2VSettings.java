package com.zenvafen.translateconnect.core.accountmanager;

/**
 * The Connect settings kept on the device: stored (encrypted) credentials, the push token
 * registered for this device, and which panels and dialogs were already shown.
 */
public interface V2VSettings {

    String getUserEmail();

    void setUserEmail(String userEmail);

    String getPassword();

    void setPassword(String password);

    Boolean getV2VWelcomePanelShowed();

    void setPushDeviceToken(String pushDeviceToken);

    String getPushDeviceToken();

    void setDontShowAgainAutomicDialog();

    boolean getShowAutomicDialog();
}
