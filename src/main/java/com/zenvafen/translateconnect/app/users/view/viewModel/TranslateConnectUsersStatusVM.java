package com.zenvafen.translateconnect.app.users.view.viewModel;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenvafen.translateconnect.app.signup.view.SignUpActivity;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;

/**
 * Whether a Translate Connect account is on the device, shared by the screens of the host
 * activity. A user without one leaves the users screen for the sign-up screen (once; backing out
 * of it leaves the user out), and the host can follow getUserExit.
 */
public class TranslateConnectUsersStatusVM extends ViewModel {

    private final Context context;
    private final TranslateToAccountManager accountManager;
    private final MutableLiveData<Boolean> userExit = new MutableLiveData<>();

    public TranslateConnectUsersStatusVM(Context context, TranslateToAccountManager accountManager) {
        this.context = context;
        this.accountManager = accountManager;
    }

    public boolean isUserLogged() {
        return accountManager.getToken().map(token -> true).onErrorReturnItem(false).blockingGet();
    }

    public void userExits() {
        if (userExit.getValue() == null) {
            context.startActivity(new Intent(context, SignUpActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        userExit.setValue(true);
    }

    public LiveData<Boolean> getUserExit() {
        return userExit;
    }
}
