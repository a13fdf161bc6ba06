package com.zenvafen.translateconnect.app.signup.view;

import static com.zenvafen.translateconnect.app.ConnectTestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zenvafen.helper.exception.NoAccountException;
import com.zenvafen.translateconnect.R;
import com.zenvafen.translateconnect.app.ConnectTestApplication;
import com.zenvafen.translateconnect.app.onedevice.view.V2VOneDeviceActivity;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Sign up: the Talk screen sends a user without an account to it, and it keeps the new account for
 * the Connect screens; a confirmation that does not match sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectTestApplication.class)
public class SignUpTest {

    private final ConnectTestApplication app = (ConnectTestApplication) RuntimeEnvironment.getApplication();

    private static void fill(Activity screen, String email, String password, String confirmation) {
        ((EditText) screen.findViewById(R.id.signUp_editText_firstName)).setText("Sara");
        ((EditText) screen.findViewById(R.id.signUp_editText_lastName)).setText("Nueva");
        ((EditText) screen.findViewById(R.id.signUp_editText_email)).setText(email);
        ((EditText) screen.findViewById(R.id.signUp_editText_password)).setText(password);
        ((EditText) screen.findViewById(R.id.signUp_editText_confirmPassword)).setText(confirmation);
        screen.findViewById(R.id.signUp_button_signUp).performClick();
    }

    @Test
    public void withoutAnAccountTalkOpensSignUpWhichKeepsTheNewAccount() throws Exception {
        ShadowActivity talk = shadowOf(Robolectric.buildActivity(V2VOneDeviceActivity.class).setup().get());
        await(() -> talk.peekNextStartedActivityForResult() != null);
        Intent signUpIntent = talk.getNextStartedActivityForResult().intent;
        assertEquals(SignUpActivity.class.getName(), signUpIntent.getComponent().getClassName());

        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, signUpIntent).setup().get();
        String email = "sara." + UUID.randomUUID() + "@example.org";
        fill(signUp, email, "secret1", "secret1");

        await(signUp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        assertEquals(email, app.webService().me().blockingGet().getEmail());
    }

    @Test
    public void aConfirmationThatDoesNotMatchIsShownAndNothingIsSent() throws Exception {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();

        fill(signUp, "sara." + UUID.randomUUID() + "@example.org", "secret1", "secret2");

        assertEquals(signUp.getString(R.string.sign_up_passwords_do_not_match),
                ((EditText) signUp.findViewById(R.id.signUp_editText_confirmPassword)).getError().toString());
        assertNull(((EditText) signUp.findViewById(R.id.signUp_editText_email)).getError());
        app.accounts().getToken().test().assertError(NoAccountException.class);
    }
}
