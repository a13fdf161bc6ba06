/*
 * Drives the login, change-password and forgot-password presenters taken from the Application.
 * Each presenter is attached to an anonymous view that turns the callbacks under test into a short
 * string in outcome. A test calls a presenter, waits with awaitFrames until outcome is set, and
 * compares it; the please-wait callbacks are left empty. Every run uses a random email, so
 * accounts made by other runs do not clash.
 */
package com.zenvafen.translateconnect.app.login;

import static com.zenvafen.cameratranslator.Launcher.awaitFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.translateconnect.app.ConnectAccounts;
import com.zenvafen.translateconnect.app.changepassword.presenter.ChangePasswordPresenter;
import com.zenvafen.translateconnect.app.changepassword.view.ChangePasswordView;
import com.zenvafen.translateconnect.app.forgotpassword.presenter.ForgotPasswordPresenter;
import com.zenvafen.translateconnect.app.forgotpassword.view.ForgotPasswordView;
import com.zenvafen.translateconnect.app.login.presenter.LoginPresenter;
import com.zenvafen.translateconnect.app.login.view.LoginView;
import com.zenvafen.translateconnect.dependencyInjection.application.ApplicationComponent;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account presenters without a screen of their own, against the account service stand-in: log
 * in, change the password, recover it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectAccountPresentersTest {

    private final Application app = (Application) RuntimeEnvironment.getApplication();
    private final String email = "leo." + UUID.randomUUID() + "@example.org";
    /**
     * Shared by all three views and read by awaitFrames, which stops at the first non-null value.
     * It is therefore cleared before any second action whose result is awaited.
     */
    private String outcome;

    @Before
    public void setUp() throws Exception {
        standin.StandInServer.start(app);
    }

    private final LoginView loginView = new LoginView() {
        public void showEmailIsNotValid() { outcome = "email not valid"; }
        public void showPleaseWait() { }
        public void hidePleaseWait() { }
        public void showPasswordIsNotCorrect() { outcome = "password not correct"; }
        public void showSomethingWentWrong() { outcome = "something went wrong"; }
        public void goToNextScreen() { outcome = "logged in"; }
    };

    // the presenters hold their view weakly, as a screen holds itself: the test keeps its views
    private final ChangePasswordView changeView = new ChangePasswordView() {
        public void showInvalidPassword() { outcome = "invalid"; }
        public void showConfirmationPasswordIsNotCorrect() { outcome = "no match"; }
        public void showPleaseWait() { }
        public void hidePleaseWait() { }
        public void showPasswordChanged() { outcome = "changed"; }
        public void showAlert(String message) { outcome = message; }
    };

    private final ForgotPasswordView forgotView = new ForgotPasswordView() {
        public void showEmailIsNotValid() { outcome = "email not valid"; }
        public void showPleaseWait() { }
        public void hidePleaseWait() { }
        public void showPasswordRecoverySent(String message) { outcome = "sent: " + message; }
        public void showAlert(String message) { outcome = "alert: " + message; }
    };

    private String logIn(String password) throws InterruptedException {
        // Reset so that the result of an earlier call cannot end the wait below.
        outcome = null;
        LoginPresenter login = app.getLoginPresenter();
        login.attachView(loginView);
        login.login(email, password);
        awaitFrames(() -> outcome != null);
        return outcome;
    }

    @Test
    public void afterAPasswordChangeOnlyTheNewPasswordLogsInAndTheKeptTokenIsTheNewOne() throws Exception {
        ConnectAccounts.signUpAndKeep("Leo", "Cuenta", email);
        // Token kept on the device by signUpAndKeep, compared below with the one kept after the
        // change.
        String oldToken = ConnectAccounts.accounts().getToken().blockingGet();
        ChangePasswordPresenter change = app.getChangePasswordPresenter();
        change.attachView(changeView);

        // Password and confirmation match, so the presenter gets past its own checks and calls the
        // service.
        change.changePassword(email, "secret2", "secret2");
        awaitFrames(() -> outcome != null);

        assertEquals("changed", outcome);
        // The change leaves a different token kept on the device. The me() call then answering
        // with this email shows the account still works with it.
        assertNotEquals(oldToken, ConnectAccounts.accounts().getToken().blockingGet());
        assertEquals(email, ConnectAccounts.webService().me().blockingGet().getEmail());
        // After the change the old password is reported as not correct, while the new one logs in.
        assertEquals("password not correct", logIn("secret1"));
        assertEquals("logged in", logIn("secret2"));
        // kept encrypted for Talk to log in again with
        ApplicationComponent connect = app.getDIManager().getApplicationComponent();
        // The password is also stored AES-encrypted in V2VSettings; decrypting it with this key
        // string must give the new password, not the sign-up one.
        assertEquals("secret2", connect.getAesCryptoHelper().decryptAES("PASSWORD_AES_KEY_PLACEHOLDER", connect.getV2VSettings().getPassword()));
    }

    @Test
    public void recoveryAnswersWhereItWentAndAnUnknownEmailIsReported() throws Exception {
        // Only signUp, not signUpAndKeep: recovery needs the account to exist on the service, not
        // on the device.
        ConnectAccounts.signUp("Leo", "Cuenta", email);
        ForgotPasswordPresenter forgot = app.getForgotPasswordPresenter();
        forgot.attachView(forgotView);

        forgot.recoverPassword(email);
        awaitFrames(() -> outcome != null);
        // The view prefixes the service's message with "sent: " or "alert: ", which tells the two
        // paths apart.
        assertEquals("sent: The password recovery was sent to " + email, outcome);

        outcome = null;
        // Prefixing "nobody." gives an address that no account was made for.
        forgot.recoverPassword("nobody." + email);
        awaitFrames(() -> outcome != null);
        assertEquals("alert: There is no account for nobody." + email, outcome);
    }
}
