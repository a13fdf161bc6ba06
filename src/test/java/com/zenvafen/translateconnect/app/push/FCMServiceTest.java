/*
 * Checks that FCMService turns invitation data messages into one notification per chat, tagged
 * with the chat id. It also checks that tapping one leads through ChatLauncherHelper to
 * V2VTwoDevicesActivity for that chat. The test signs up an account and creates two invitations in
 * the realtime database from two other users, then starts the app and feeds the service matching
 * RemoteMessages. It reads the notifications back from the shadow NotificationManager, pulls the
 * intent held by each content intent, and runs ChatLauncherHelper with one of them.
 */
package com.zenvafen.translateconnect.app.push;

import static com.zenvafen.cameratranslator.Launcher.awaitFrames;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.zenvafen.cameratranslator.Launcher;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.translateconnect.R;
import com.zenvafen.translateconnect.app.ConnectAccounts;
import com.zenvafen.translateconnect.app.twodevices.view.V2VTwoDevicesActivity;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbServiceImpl;
import com.zenvafen.translateconnect.core.model.ChatUser;
import com.zenvafen.translateconnect.core.net.response.ProfileData;

import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push to the started app: an invitation's data message posts a notification for its chat, a tap opens that
 * chat, each notification its own.
 */
@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {

    private final Application app = (Application) RuntimeEnvironment.getApplication();

    private static RemoteMessage invitation(String creator, String chatUid) {
        // A data-only message carrying the type, the creator's display name and the chat id.
        return new RemoteMessage.Builder("connect@fcm.example").addData("type", "INVITE_TO_CHAT")
                .addData("creator", creator).addData("chatUid", chatUid).build();
    }

    /** The ChatLauncherHelper intent a tap on the notification starts. */
    private static Intent tap(Notification notification) {
        // A PendingIntent can hold a stack of intents; the last one is the activity that ends up
        // on top.
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }

    @Test
    public void eachInvitationIsNotifiedAndItsTapOpensItsChat() throws Exception {
        standin.StandInServer.start(app);
        ConnectAccounts.signUpAndKeep("Marta", "Push", "marta." + UUID.randomUUID() + "@example.org");
        ProfileData profile = ConnectAccounts.webService().me().blockingGet();
        // Uses the signed-up profile's id, so both invitations are addressed to this device's
        // user.
        ChatUser me = new ChatUser(String.valueOf(profile.getId()), "Marta", "Push", null);
        ChatUser bruno = new ChatUser("bruno-" + UUID.randomUUID(), "Bruno", "Push", null);
        ChatUser carla = new ChatUser("carla-" + UUID.randomUUID(), "Carla", "Push", null);
        FbRealtimeDbServiceImpl database = new FbRealtimeDbServiceImpl();
        String fromBruno = database.inviteToChatSingle(bruno, Arrays.asList(bruno, me), "es").blockingGet();
        String fromCarla = database.inviteToChatSingle(carla, Arrays.asList(carla, me), "fr").blockingGet();

        Launcher.start(Launcher.launcherIntent());
        FCMService service = Robolectric.setupService(FCMService.class);
        service.onMessageReceived(invitation("Bruno Push", fromBruno));
        service.onMessageReceived(invitation("Carla Push", fromCarla));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two notifications, not one: the second invitation must not replace the first.
        awaitFrames(() -> shadowOf(manager).size() == 2);
        // Each notification is posted with its chat id as tag and 0 as id, so it is looked up that
        // way.
        Notification brunos = shadowOf(manager).getNotification(fromBruno, 0);
        assertEquals(app.getString(R.string.v2v_notification_invite_to_chat, "Bruno Push"),
                brunos.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(fromCarla, tap(shadowOf(manager).getNotification(fromCarla, 0)).getStringExtra("k_chatroom_id"));
        Intent tapOnBrunos = tap(brunos);
        assertEquals(fromBruno, tapOnBrunos.getStringExtra("k_chatroom_id"));

        ChatLauncherHelper launcher = Robolectric.buildActivity(ChatLauncherHelper.class, tapOnBrunos).setup().get();
        // ChatLauncherHelper finishes itself once it has started the chat screen.
        awaitFrames(launcher::isFinishing);
        Intent chat = shadowOf(launcher).getNextStartedActivity();
        assertEquals(V2VTwoDevicesActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(fromBruno, chat.getStringExtra("k_chat_id"));
    }
}
