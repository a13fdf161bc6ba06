package com.zenvafen.translateconnect.core;

import com.sellevex.premium.launcher.PremiumActivityLauncherBuilder;

/**
 * Opens the premium panel for each Translate Connect limit: talk, connect (two devices) and
 * automic.
 */
public interface ConnectPremiumLauncherFactories {

    PremiumActivityLauncherBuilder getTalkPremiumLauncherBuilder();

    PremiumActivityLauncherBuilder getConnectPremiumLauncherBuilder();

    PremiumActivityLauncherBuilder getAutomicPremiumLauncherBuilder();
}
