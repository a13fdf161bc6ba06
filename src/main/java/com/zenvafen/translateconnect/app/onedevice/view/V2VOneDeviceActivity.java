/*
 * Injects itself from the application, adds the Talk fragment once, and acts as that fragment's
 * listener. The fragment is added under V2VOneDeviceFragment.TAG only on a fresh start. After
 * recreation the fragment manager restores it, and getFragment finds it again by the same tag.
 * Activity results arrive here: a language choice is passed to the fragment unchanged, and a
 * successful sign-up makes the fragment's presenter load the user profile.
 */
package com.zenvafen.translateconnect.app.onedevice.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.languageselection.view.LanguageSelectionActivity;
import com.zenvafen.translateconnect.R;
import com.zenvafen.translateconnect.app.V2VInjector;
import com.zenvafen.translateconnect.app.signup.view.SignUpActivity;

import javax.inject.Inject;

/**
 * Hosts the one-device Talk screen (V2VOneDeviceFragment): opens the sign-up screen when there is
 * no account, passes the language-selection result on to the fragment, and closes when the
 * conversation is left.
 */
public class V2VOneDeviceActivity extends AppCompatActivity implements V2VOneDeviceFragment.V2VOneDeviceFragmentListener {

    /**
     * Request code for the sign-up screen. onActivityResult tells it apart from
     * LanguageSelectionActivity.REQUEST_CODE, so the two values must differ.
     */
    private static final int REQUEST_SIGN_UP = 102;

    @Inject
    PremiumHelper mPremiumHelper;

    public static void start(Context context) {
        context.startActivity(new Intent(context, V2VOneDeviceActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs first; then the application, which must implement V2VInjector or the
        // cast fails, injects this activity before the fragment is added.
        super.onCreate(savedInstanceState);
        ((V2VInjector) getApplication()).inject(this);
        // On recreation the saved state is non-null and the restored fragment is kept, so no
        // second copy is added.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, V2VOneDeviceFragment.create(), V2VOneDeviceFragment.TAG)
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        V2VOneDeviceFragment fragment = getFragment();
        // A result that arrives when no Talk fragment is found, or when the tag holds a fragment
        // of another type, is dropped.
        if (fragment == null) {
            return;
        }
        if (requestCode == LanguageSelectionActivity.REQUEST_CODE) {
            // LanguageSelectionActivity is started from this activity, so the result lands here.
            fragment.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == REQUEST_SIGN_UP && resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK sign-up reloads the profile; a cancelled sign-up leaves the
            // fragment as it was.
            fragment.getPresenter().loadUserProfile();
        }
    }

    @Override
    public void onShowLogin() {
        // Started for a result, so the sign-up outcome comes back to onActivityResult under
        // REQUEST_SIGN_UP.
        startActivityForResult(new Intent(this, SignUpActivity.class), REQUEST_SIGN_UP);
    }

    @Override
    public void onVoiceToVoiceServiceStopped() {
        // Leaving the conversation ends this screen as well.
        finish();
    }

    @Override
    public void showCustomDialog(@StringRes int message) {
        new CustomDialog.Builder(DialogStyle.TRANSLATE_VOICE)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.app_name)
                .message(message)
                .positive(R.string.ok)
                .build(this)
                .show(getSupportFragmentManager());
    }

    @Override
    public void showDeniedPermission() {
        // Only a long toast is shown; nothing is requested again here.
        Toast.makeText(this, R.string.v2v_permission_denied, Toast.LENGTH_LONG).show();
    }

    @Nullable
    private V2VOneDeviceFragment getFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(V2VOneDeviceFragment.TAG);
        // The instanceof check also yields null when nothing carries the tag.
        return fragment instanceof V2VOneDeviceFragment ? (V2VOneDeviceFragment) fragment : null;
    }
}
