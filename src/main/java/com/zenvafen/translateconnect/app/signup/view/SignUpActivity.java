/*
 * A Mosby MVP activity whose presenter comes from the application and is started once the views
 * are found. A text watcher reports each password edit to the presenter. The button passes all
 * fields, trimmed, plus the current premium flag, to presenter.signUp. The presenter answers
 * through the SignUpView methods: field errors, the progress view, and then the saving and closing
 * calls. saveCredentials relies on saveEmail having run first, because the account is added under
 * the email that saveEmail keeps in savedEmail.
 */
package com.zenvafen.translateconnect.app.signup.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.zenvafen.translateconnect.R;
import com.zenvafen.translateconnect.app.V2VInjector;
import com.zenvafen.translateconnect.app.signup.presenter.SignUpPresenter;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestParam;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIInterface;
import com.zenvafen.translateconnect.dependencyInjection.application.ApplicationComponent;

/**
 * Creates the Translate Connect account: the fields SignUpPresenter checks, then the account is
 * kept on the device with its token and the screen closes with RESULT_OK. Opened where the
 * Connect screens find no account.
 */
public class SignUpActivity extends MvpActivity<SignUpView, SignUpPresenter> implements SignUpView {

    private EditText firstName;
    private EditText lastName;
    private EditText email;
    private EditText password;
    private EditText confirmPassword;
    private View progress;
    /**
     * Set by saveEmail and read by saveCredentials; it is still null if saveCredentials runs
     * before saveEmail.
     */
    private String savedEmail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        firstName = findViewById(R.id.signUp_editText_firstName);
        lastName = findViewById(R.id.signUp_editText_lastName);
        email = findViewById(R.id.signUp_editText_email);
        password = findViewById(R.id.signUp_editText_password);
        confirmPassword = findViewById(R.id.signUp_editText_confirmPassword);
        progress = findViewById(R.id.signUp_progressBar);
        // Only the password field is watched, so edits to the confirmation field alone do not
        // reach the presenter.
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each change, after the field already holds the new text.
                presenter.onTypePassword();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The premium flag is read with blockingGet at the moment of the click, so the click waits
        // for the repository's answer before signUp runs.
        findViewById(R.id.signUp_button_signUp).setOnClickListener(v -> presenter.signUp(
                TranslateToRequestParam.createSignUpRequestParam(text(firstName), text(lastName), text(email),
                        text(password), text(confirmPassword),
                        ((V2VInjector) getApplication()).getUserMetadataRepository().isPremiumUser().blockingGet())));
        // Mosby creates and attaches the presenter inside super.onCreate, so the presenter is
        // ready here and the views are already found.
        presenter.start();
    }

    @NonNull
    @Override
    public SignUpPresenter createPresenter() {
        // Mosby calls this to get the presenter, which is taken from the application's injector
        // rather than built here.
        return ((V2VInjector) getApplication()).getSignUpPresenter();
    }

    private static String text(EditText field) {
        // Trimmed, so a field holding only spaces reads as empty. For example, "  Ann " becomes
        // "Ann".
        return field.getText().toString().trim();
    }

    @Override
    public void updateConfirmationValidation() {
        // An empty confirmation counts as matching, so no mismatch shows before the user types
        // there. Otherwise the presenter's check decides: false sets the error, and true clears
        // it.
        boolean matches = text(confirmPassword).isEmpty()
                || presenter.validateConfirmationPassword(text(password), text(confirmPassword));
        confirmPassword.setError(matches ? null : getString(R.string.sign_up_passwords_do_not_match));
    }

    @Override
    public void showMissingFirstName() {
        firstName.setError(getString(R.string.sign_up_missing_field));
    }

    @Override
    public void showMissingLastName() {
        lastName.setError(getString(R.string.sign_up_missing_field));
    }

    @Override
    public void showMissingEmail() {
        email.setError(getString(R.string.sign_up_missing_field));
    }

    @Override
    public void showEmailIsNotValid() {
        email.setError(getString(R.string.sign_up_email_not_valid));
    }

    @Override
    public void showMissingPassword() {
        password.setError(getString(R.string.sign_up_missing_field));
    }

    @Override
    public void showInvalidPassword() {
        password.setError(getString(R.string.sign_up_invalid_password));
    }

    @Override
    public void showConfirmationPasswordIsNotCorrect() {
        confirmPassword.setError(getString(R.string.sign_up_passwords_do_not_match));
    }

    @Override
    public void showPleaseWait() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePleaseWait() {
        // GONE rather than INVISIBLE, so the bar takes no space while hidden.
        progress.setVisibility(View.GONE);
    }

    /** The account is kept under its email; the service's user id comes with the profile. */
    @Override
    public void saveUser(String samsungId) {
    }

    /** Also keeps the email and the password typed, encrypted, for Talk to log in again with. */
    @Override
    public void saveEmail(String email) {
        // Kept for saveCredentials, which adds the account under this email.
        savedEmail = email;
        // The dependencies are fetched from the application component at call time rather than
        // injected, so the application must implement ConnectDIInterface.
        ApplicationComponent connect = ((ConnectDIInterface) getApplication()).getDIManager().getApplicationComponent();
        // The email is stored encrypted, not as typed, and each of the two values is encrypted
        // with its own key string.
        connect.getV2VSettings().setUserEmail(connect.getAesCryptoHelper().encryptAES("EMAIL_AES_KEY_PLACEHOLDER", email));
        // The password is read from the field again here, trimmed the same way the request was.
        connect.getV2VSettings().setPassword(connect.getAesCryptoHelper().encryptAES("PASSWORD_AES_KEY_PLACEHOLDER", text(password)));
    }

    /** Keeps the account and its token, where the Connect screens look for them. */
    @Override
    public void saveCredentials(String accessToken, long expiresIn, String refreshToken) {
        ((ConnectDIInterface) getApplication()).getDIManager().getApplicationComponent()
                .getTranslateToAccountManager().addAccount(savedEmail, accessToken, true).blockingAwait();
    }

    @Override
    public void goToNextScreen() {
        // RESULT_OK is what V2VOneDeviceActivity checks before reloading the profile.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showAlertAndFinish(String message) {
        // The screen closes only once the dialog is dismissed, by the OK button or otherwise. No
        // result is set here, so a caller that waits for RESULT_OK does not act on it.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
