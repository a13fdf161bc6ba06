/*
 * Builds the Connect account manager, DI graph and service through V2VModule and signs up a new
 * user before each test, then checks login, stored accounts, the profile, account removal and
 * spending conversation coins. The service reports through callbacks, so each call stores its
 * answer in an AtomicReference, and await pumps the main looper until that answer is set. Each
 * test depends on setUp having registered the email and built the shared service and graph. The
 * coin test counts down from the balance the profile test expects after sign-up.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.cameratranslator.premium.PremiumHelperImpl;
import com.zenvafen.helper.exception.NoAccountException;
import com.zenvafen.helper.rx.RxScheduler;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.net.response.LoginResponse;
import com.zenvafen.translateconnect.core.net.response.ProfileData;
import com.zenvafen.translateconnect.core.net.response.SamsungAuthenticatedUser;
import com.zenvafen.translateconnect.core.net.service.ApiCallback;
import com.zenvafen.translateconnect.core.net.service.ServiceException;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestGenerator;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestParam;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepository;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIManager;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * Translate Connect's account, built as the app's V2VModule builds it, against the account service
 * stand-in: sign up, log in, keep the account, read the profile with its token, and spend the
 * conversation coins.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectAccountTest {

    /**
     * JUnit builds a new instance for each test, so every setUp signs up a different address.
     */
    private final String email = "ana." + UUID.randomUUID() + "@example.org";
    private TranslateToAccountManager accounts;
    private ConnectDIManager connect;
    private TranslateToService service;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Started before the module is built and before the sign-up call below.
        StandInServer.start(context);
        V2VModule module = new V2VModule();
        RxScheduler rxScheduler = new RxScheduler();
        // The same manager instance is passed to the Connect graph below, so accounts added
        // through it in the tests belong to that graph's dependencies.
        accounts = module.provideTranslateToAccountManager(context, rxScheduler, module.provideAccountManager(context),
                module.provideAccountType(context));
        // Only the scheduler, the converter and call-adapter factories, the account manager and
        // the request generator are supplied; every other argument is null.
        connect = module.provideConnectDIManager(context, null, null, null, null, null, null, null, rxScheduler,
                module.provideGsonConverterFactory(), module.provideRxJava2CallAdapterFactory(), accounts,
                null, null, null, null, null, new TranslateToRequestGenerator());
        service = module.provideTranslateToService(connect);

        // Holds either the signed-up user or the ServiceException, so await ends on either
        // outcome.
        AtomicReference<Object> signedUp = new AtomicReference<>();
        service.signUp(TranslateToRequestParam.createSignUpRequestParam("Ana", "Díaz", email, "secret1", "secret1", false),
                new ApiCallback<SamsungAuthenticatedUser>() {
                    @Override
                    public void onSuccess(SamsungAuthenticatedUser user) {
                        signedUp.set(user);
                    }

                    @Override
                    public void onError(ServiceException serviceException) {
                        signedUp.set(serviceException);
                    }
                });
        // If sign-up reported an error, this cast throws ClassCastException and setUp fails before
        // any test runs.
        assertEquals(email, ((SamsungAuthenticatedUser) await(signedUp)).user.getEmail());
    }

    @Test
    public void afterLoggingInTheUserManagerReturnsTheProfile() throws Exception {
        // logIn returns a String on a failed login, so this cast fails the test unless login
        // succeeded.
        String token = ((LoginResponse) logIn("secret1")).getToken();
        // andThen stores the token only after the account exists, and blockingAwait finishes both
        // steps before the profile is requested.
        accounts.addAccount(email, token, true).andThen(accounts.updateToken(token)).blockingAwait();

        // A fresh module is enough because the user manager is built from the same connect graph
        // that setUp created.
        ProfileData profile = new V2VModule().provideTranslateToUserManager(connect).getProfile().blockingGet();

        assertEquals(email, profile.getEmail());
        assertEquals("Ana", profile.getName());
        // A newly signed-up user starts with 10 coins, the balance the coin test counts down from.
        assertEquals(Long.valueOf(10), profile.getCoin());
    }

    @Test
    public void aWrongPasswordIsToldApartAndTheRemovedAccountLeavesNoToken() throws Exception {
        // A wrong password reaches onPasswordIsNotCorrect and not the generic onFailure, so logIn
        // returns this string and not "failure".
        assertEquals("password is not correct", logIn("wrong"));

        // An account must exist before it can be removed; the token value itself is never checked.
        accounts.addAccount(email, "old-token", true).blockingAwait();
        AtomicReference<Object> removed = new AtomicReference<>();
        // The removal result arrives asynchronously, so it is collected and awaited like the
        // service answers.
        accounts.startRemoveAccount().subscribe(removed::set);
        assertEquals(true, await(removed));
        // Once the account is removed, asking for the token errors with NoAccountException and
        // does not return the old token.
        accounts.getToken().test().assertError(NoAccountException.class);
    }

    @Test
    public void aTurnSpendsACoinUntilNoneIsLeftAndOnlyPremiumTalksOn() throws Exception {
        String token = ((LoginResponse) logIn("secret1")).getToken();
        accounts.addAccount(email, token, true).blockingAwait();
        V2VModule module = new V2VModule();
        PremiumHelper premiumHelper = new PremiumHelperImpl();
        // The repository gets the same premiumHelper that the test later switches to premium.
        UserMetadataRepository coins = module.provideUserMetadataRepository(RuntimeEnvironment.getApplication(),
                module.provideTranslateToWebService(connect), premiumHelper);

        // Starting from 10 coins, each call spends one and returns what is left: 9, 8 and so on
        // down to 0, which is ten calls in all.
        for (long left = 9; left >= 0; left--) {
            assertEquals(Long.valueOf(left), coins.consumeConversationsCreditAndGet().blockingGet());
        }
        // The eleventh call finds no coins and errors with NotEnoughCoins.
        coins.consumeConversationsCreditAndGet().test().assertError(UserMetadataRepository.NotEnoughCoins.class);
        premiumHelper.setUserPremium(true);
        // With still no coins, turning premium on changes the error to UserIsPremiumWithNoCoins.
        coins.consumeConversationsCreditAndGet().test().assertError(UserMetadataRepository.UserIsPremiumWithNoCoins.class);
    }

    /**
     * Returns the LoginResponse on success, or the string "failure" or "password is not correct"
     * for the listener's other two outcomes.
     */
    private Object logIn(String password) throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        // The request parameters come as a Single, so blockingGet builds them before the call.
        service.login(TranslateToRequestParam.createLoginRequestParam("PRIRIDEX", email, password).blockingGet(),
                new TranslateToService.LoginListener() {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        answer.set(loginResponse);
                    }

                    @Override
                    public void onFailure() {
                        answer.set("failure");
                    }

                    @Override
                    public void onPasswordIsNotCorrect() {
                        answer.set("password is not correct");
                    }
                });
        return await(answer);
    }

    /** The service answers on the main thread. */
    private static Object await(AtomicReference<Object> answer) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each round so
        // answers posted there get delivered.
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // On timeout the test fails with "no answer" and does not return null.
        assertTrue("no answer", answer.get() != null);
        return answer.get();
    }
}
