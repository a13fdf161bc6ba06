package com.sellevex.premium;

import android.app.Application;

import com.priridex.premium.dependencyInjection.PremiumPriridexDI;
import com.zenvafen.cameratranslator.premium.PremiumHelperImpl;

import org.solovyev.android.checkout.Billing;

/** Test-only application that hands the premium panels their DI, as the app's Application does. */
public class PremiumTestApplication extends Application implements PremiumPriridexDI.Provider {
    public final PremiumHelper premiumHelper = new PremiumHelperImpl();
    public Billing billing;
    private PremiumPriridexDI premiumPriridexDI;

    @Override
    public PremiumPriridexDI getPremiumPriridexDI() {
        if (premiumPriridexDI == null) {
            premiumPriridexDI = new PremiumPriridexDI(this, premiumHelper, billing);
        }
        return premiumPriridexDI;
    }
}
