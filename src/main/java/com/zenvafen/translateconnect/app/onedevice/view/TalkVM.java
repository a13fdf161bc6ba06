/*
 * Holds the Talk screen's premium state for the lifetime of the view model. refreshPremium reads
 * the premium flag on an IO thread and writes the answer into the header binding on the main
 * thread; initialize is simply the first such read. The advice flag is read and set through the
 * preferences repository. openPremiumBannerForResult picks one of two launcher builders by advice
 * type and hands the built launcher to the premium helper. Every subscription goes into one
 * disposable set, which onCleared disposes.
 */
package com.zenvafen.translateconnect.app.onedevice.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.launcher.PremiumActivityLauncherBuilder;
import com.zenvafen.translateconnect.app.users.view.binding.HeaderBinding;
import com.zenvafen.translateconnect.app.views.AdviceType;
import com.zenvafen.translateconnect.core.ConnectPremiumLauncherFactories;
import com.zenvafen.translateconnect.core.repositories.TranslateConnectPreferencesRepository;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The Talk screen's premium side: the header's premium star, whether the low-credit advice was
 * already seen, and the premium panel for each advice (Automic's, or the talk limit's).
 */
public class TalkVM extends ViewModel {

    private final UserMetadataRepository userMetadataRepository;
    private final TranslateConnectPreferencesRepository preferencesRepository;
    private final PremiumHelper premiumHelper;
    private final ConnectPremiumLauncherFactories premiumLauncherFactories;
    /**
     * Created here and handed out by getHeaderBinding, so the view binds to the same object that
     * refreshPremium updates.
     */
    private final HeaderBinding headerBinding = new HeaderBinding();
    /**
     * Collects each premium read so that onCleared can cancel any read still pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public TalkVM(UserMetadataRepository userMetadataRepository,
                  TranslateConnectPreferencesRepository preferencesRepository,
                  PremiumHelper premiumHelper,
                  ConnectPremiumLauncherFactories premiumLauncherFactories) {
        this.userMetadataRepository = userMetadataRepository;
        this.preferencesRepository = preferencesRepository;
        this.premiumHelper = premiumHelper;
        this.premiumLauncherFactories = premiumLauncherFactories;
    }

    public HeaderBinding getHeaderBinding() {
        return headerBinding;
    }

    public void initialize() {
        refreshPremium();
    }

    /** Reads the premium state again, as after the premium panel closes. */
    public void refreshPremium() {
        // Each call adds another subscription. A failed read is only logged, and isPremiumUser
        // keeps its previous value.
        disposables.add(userMetadataRepository.isPremiumUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(headerBinding.isPremiumUser::set, e -> Timber.e(e, "Could not read the premium state")));
    }

    public boolean hasUserBeenNotified() {
        return preferencesRepository.hasUserBeenNotifiedPremiumAdvice();
    }

    public void userNotifiedPremiumAdvice() {
        preferencesRepository.userNotifiedPremiumAdvice();
    }

    /** Opens the premium panel for the advice; its result comes back to fragment under requestCode. */
    public void openPremiumBannerForResult(Fragment fragment, int requestCode, AdviceType adviceType) {
        // Only AUTOMIC_IS_FOR_PREMIUM gets the Automic builder; every other advice type falls
        // through to the talk builder.
        PremiumActivityLauncherBuilder builder = adviceType == AdviceType.AUTOMIC_IS_FOR_PREMIUM
                ? premiumLauncherFactories.getAutomicPremiumLauncherBuilder()
                : premiumLauncherFactories.getTalkPremiumLauncherBuilder();
        premiumHelper.openPremiumActivity(builder.build(fragment, requestCode));
    }

    @Override
    protected void onCleared() {
        // Disposing stops pending reads from writing into the binding after the view model is
        // gone.
        disposables.dispose();
        super.onCleared();
    }
}
