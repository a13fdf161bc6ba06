/*
 * Contract a host implements: it hands out the ConnectDIManager, keeps a connect-notifications
 * flag, and starts the app with a bundle for one of three targets.
 */
package com.zenvafen.translateconnect.dependencyInjection;

import android.os.Bundle;

public interface ConnectDIInterface {

    enum Target {
        TALK,
        TRANSLATE_CONNECT,
        TRANSLATE_CONNECT_CHAT
    }

    ConnectDIManager getDIManager();
    boolean isShowingConnectNotifications();
    void setShowingConnectNotifications(boolean showing);
    void startAppAndProcess(Bundle data, Target target);
}
