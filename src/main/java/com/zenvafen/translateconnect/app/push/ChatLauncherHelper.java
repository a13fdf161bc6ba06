/*
 * Takes a chat room id from its launching intent and opens the two-device chat screen for it,
 * closing itself on every path. If the dependency container has no connect component yet, it packs
 * the id into a tagged bundle, hands it to the application's startAppAndProcess, and finishes;
 * manageBundle recognises that tag and starts this activity again with the same id. Otherwise it
 * fetches the current user's profile, starts a chat session with it, then opens the chat screen.
 * The pending profile request is kept in a field so onDestroy can dispose it.
 */
package com.zenvafen.translateconnect.app.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zenvafen.translateconnect.app.twodevices.view.V2VTwoDevicesActivity;
import com.zenvafen.translateconnect.core.model.ChatUser;
import com.zenvafen.translateconnect.core.net.response.ProfileData;
import com.zenvafen.translateconnect.core.net.service.TranslateToAuthenticatedService;
import com.zenvafen.translateconnect.core.util.V2VUtils;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIInterface;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class ChatLauncherHelper extends AppCompatActivity {
    /**
     * Marker stored under K_TYPE by onCreate; manageBundle acts only on bundles carrying exactly
     * this value.
     */
    private static final String K_MY_BUNDLE_TYPE = "bundle_chatlauncherhelper";
    private static final String K_TYPE = "K_TYPE";
    private static final String K_CHATROOM_ID = "k_chatroom_id";

    @Inject
    TranslateToAuthenticatedService mService;
    /**
     * Set only on the branch that requests the profile, so it stays null when the activity
     * finishes early.
     */
    private DisposableSingleObserver<ProfileData> mSingleObserver;

    /**
     * Builds an explicit intent to this activity with the chat room id as its only extra;
     * FCMService uses it as a notification's tap target.
     */
    public static Intent createIntent(Context context, String chatRoomId) {
        Intent result = new Intent(context, ChatLauncherHelper.class);
        result.putExtra(K_CHATROOM_ID, chatRoomId);
        return result;
    }

    /**
     * Returns true only when the bundle carries the marker and a non-null chat room id, after
     * starting this activity; any other bundle returns false and is left to the caller. The bundle
     * itself must not be null.
     */
    public static boolean manageBundle(Activity activity, Bundle bundle) {
        if (K_MY_BUNDLE_TYPE.equals(bundle.get(K_TYPE))) {
            String chatRoomId = bundle.getString(K_CHATROOM_ID);
            if (chatRoomId != null) {
                Intent intent = ChatLauncherHelper.createIntent(activity, chatRoomId);
                activity.startActivity(intent);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no id there is nothing to open, so the else branch just finishes.
        final String chatRoomId = getIntent().getStringExtra(K_CHATROOM_ID);
        if (chatRoomId != null) {
            final ConnectDIManager diManager = ((ConnectDIInterface) getApplication()).getDIManager();
            // Injection must happen before mService is read below.
            diManager.getApplicationComponent().inject(this);

            // A null connect component sends the id through the application with the same keys
            // manageBundle checks, instead of calling the service here.
            if (diManager.getConnectComponent() == null) {
                Bundle bundle = new Bundle();
                bundle.putString(K_TYPE, K_MY_BUNDLE_TYPE);
                bundle.putString(K_CHATROOM_ID, chatRoomId);
                ((ConnectDIInterface) getApplication()).startAppAndProcess(bundle, ConnectDIInterface.Target.TRANSLATE_CONNECT_CHAT);

                finish();
            } else {
                // The profile is fetched on the io scheduler, and the result is delivered on the
                // main thread, where the session is started and the activity is finished.
                mSingleObserver = mService.me()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<ProfileData>() {
                            @Override
                            public void onSuccess(ProfileData profileData) {
                                ChatUser currentUser = V2VUtils.createChatUserFromProfileData(profileData);

                                // The chat session is initialised with the user's id and username
                                // before the chat screen opens; the last argument is passed as
                                // null.
                                diManager.initializeChatSession(chatRoomId, currentUser.getId(), ChatUser.getUsername(currentUser), null);

                                launchChatActivity(chatRoomId);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.d(e, "Error al obtener el profileData del usuario");
                                // On failure the activity closes without opening the chat.
                                finish();
                            }
                        });
            }
        } else {
            finish();
        }
    }

    /**
     * Passes true to the chat screen, then finishes so pressing back does not return to this empty
     * activity.
     */
    private void launchChatActivity(String chatRoomId) {
        V2VTwoDevicesActivity.startV2VTwoDevicesActivity(this, chatRoomId, true);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null when onCreate never started the profile request.
        if (mSingleObserver != null) {
            mSingleObserver.dispose();
        }
    }
}
