/*
 * Runs sign-up as Talk reaches it. signUpFromTalk reopens V2VOneDeviceActivity with no account
 * kept, waits for it to start SignUpActivity for a result, and builds that activity from the
 * captured intent. fill types the five fields and taps sign up. After sign-up finishes, the tests
 * hand its result code back to Talk through receiveResult and wait for the left microphone to
 * show. One test ends the account's sessions first to force a fresh login; another checks that a
 * mismatched confirmation only sets a field error.
 */
package com.zenvafen.translateconnect.app.signup.view;

import static com.zenvafen.cameratranslator.Launcher.awaitFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zenvafen.cameratranslator.Launcher;
import com.zenvafen.helper.exception.NoAccountException;
import com.zenvafen.translateconnect.R;
import com.zenvafen.translateconnect.app.ConnectAccounts;
import com.zenvafen.translateconnect.app.onedevice.view.V2VOneDeviceActivity;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIInterface;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sign up: the Talk screen sends a user without an account to it, it keeps the new account for
 * the Connect screens and Talk is ready on return, logging in again with the credentials given here
 * when the service no longer takes the kept session; a confirmation that does not match sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private V2VOneDeviceActivity talk;
    /**
     * The intent Talk started sign-up with, needed again to deliver sign-up's result back to Talk.
     */
    private Intent signUpIntent;

    @Before
    public void setUp() throws Exception {
        standin.StandInServer.start(RuntimeEnvironment.getApplication());
    }

    /** Talk, opened as the app re-opens itself for it, finds no account and opens the sign-up screen. */
    private SignUpActivity signUpFromTalk() throws InterruptedException {
        talk = Launcher.reopenFor(ConnectDIInterface.Target.TALK, V2VOneDeviceActivity.class);
        // Waits until the next activity started for a result is SignUpActivity.
        awaitFrames(() -> shadowOf(talk).peekNextStartedActivityForResult() != null && SignUpActivity.class.getName()
                .equals(shadowOf(talk).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        signUpIntent = shadowOf(talk).getNextStartedActivityForResult().intent;
        // Sign-up is built from Talk's own intent, so it gets whatever extras Talk passed.
        return Robolectric.buildActivity(SignUpActivity.class, signUpIntent).setup().get();
    }

    private static void fill(Activity screen, String email, String password, String confirmation) {
        ((EditText) screen.findViewById(R.id.signUp_editText_firstName)).setText("Sara");
        ((EditText) screen.findViewById(R.id.signUp_editText_lastName)).setText("Nueva");
        ((EditText) screen.findViewById(R.id.signUp_editText_email)).setText(email);
        ((EditText) screen.findViewById(R.id.signUp_editText_password)).setText(password);
        ((EditText) screen.findViewById(R.id.signUp_editText_confirmPassword)).setText(confirmation);
        screen.findViewById(R.id.signUp_button_signUp).performClick();
    }

    @Test
    public void withoutAnAccountTalkOpensSignUpWhichKeepsTheNewAccountAndTalkIsReadyOnReturn() throws Exception {
        SignUpActivity signUp = signUpFromTalk();
        String email = "sara." + UUID.randomUUID() + "@example.org";
        // Password and confirmation match, so the request goes to the service.
        fill(signUp, email, "secret1", "secret1");

        // Sign-up finishes itself once the account is made and kept.
        awaitFrames(signUp::isFinishing);
        // me() answering with this email shows that the kept account is the new one.
        assertEquals(email, ConnectAccounts.webService().me().blockingGet().getEmail());

        // Talk receives sign-up's result code as it would from the platform, with no data intent.
        shadowOf(talk).receiveResult(signUpIntent, shadowOf(signUp).getResultCode(), null);
        awaitFrames(() -> talk.findViewById(R.id.imgMicrophoneOffLeft).isShown());
        // the "something went wrong" layout shown while there was no account is gone
        assertEquals(View.GONE, talk.findViewById(R.id.fragment_v2vOneDevice_linearLayout_error).getVisibility());
    }

    @Test
    public void whenTheServiceDropsTheKeptSessionTalkLogsInAgainWithTheCredentialsGivenAtSignUp() throws Exception {
        SignUpActivity signUp = signUpFromTalk();
        String email = "sara." + UUID.randomUUID() + "@example.org";
        fill(signUp, email, "secret1", "secret1");
        awaitFrames(signUp::isFinishing);
        // Token kept by sign-up, taken before the sessions are ended.
        String token = ConnectAccounts.accounts().getToken().blockingGet();
        // After this the service no longer takes the kept token.
        ConnectAccounts.endSessions(email);

        shadowOf(talk).receiveResult(signUpIntent, shadowOf(signUp).getResultCode(), null);
        awaitFrames(() -> talk.findViewById(R.id.imgMicrophoneOffLeft).isShown());
        // Talk logged in again with the sign-up credentials, so a different token is now kept.
        assertNotEquals(token, ConnectAccounts.accounts().getToken().blockingGet());
    }

    @Test
    public void aConfirmationThatDoesNotMatchIsShownAndNothingIsSent() throws Exception {
        SignUpActivity signUp = signUpFromTalk();

        fill(signUp, "sara." + UUID.randomUUID() + "@example.org", "secret1", "secret2");

        // Only the confirmation field shows an error; the email field shows none.
        assertEquals(signUp.getString(R.string.sign_up_passwords_do_not_match),
                ((EditText) signUp.findViewById(R.id.signUp_editText_confirmPassword)).getError().toString());
        assertNull(((EditText) signUp.findViewById(R.id.signUp_editText_email)).getError());
        // No account was kept, so getToken fails with NoAccountException.
        ConnectAccounts.accounts().getToken().test().assertError(NoAccountException.class);
    }
}
