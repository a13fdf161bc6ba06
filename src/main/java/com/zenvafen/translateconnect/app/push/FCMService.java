/*
 * Handles Firebase data messages and turns two message types, chat invitations and missed chats,
 * into system notifications. Both types are skipped when the application reports that it shows
 * connect notifications itself. Each handler moves to the main thread and reads the chat room once
 * from the realtime database. It posts a notification only if the room's status still matches the
 * message: CONNECTING for an invite, MISSED for a missed chat. Tapping either notification opens
 * ChatLauncherHelper for the chat uid. Notifications are posted with the chat uid as tag and id 0,
 * so a newer notification for the same chat replaces the older one.
 */
package com.zenvafen.translateconnect.app.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zenvafen.translateconnect.R;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbService;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbServiceImpl;
import com.zenvafen.translateconnect.core.model.ChatRoom;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIInterface;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import timber.log.Timber;

public class FCMService extends FirebaseMessagingService {

    /**
     * Key in the message's data map whose value selects the handler.
     */
    private static final String TYPE = "type";
    private static final String TYPE_INVITE_TO_CHAT = "INVITE_TO_CHAT";
    private static final String TYPE_ACCEPTED_INVITATION = "ACCEPTED_INVITATION";
    private static final String TYPE_MISSED_CHAT = "MISSED_CHAT";
    /**
     * Data key holding the inviting user's name, which is inserted into the notification text.
     */
    private static final String CREATOR = "creator";
    /**
     * Data key holding the chat room uid, which is used for the database lookup, the notification
     * tag and the tap intent.
     */
    private static final String CHAT_UID = "chatUid";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.i("Recibida notificacion push");
        Map<String, String> data = remoteMessage.getData();
        // Logs the whole data map, so every key in the payload ends up in the log.
        Timber.i("Datos recibidos: " + data.toString());

        // A missing type, or any value other than the two compared below, leaves the message
        // unhandled.
        String type = data.get(TYPE);
        if (type != null) {
            if (type.equals(TYPE_INVITE_TO_CHAT)) {
                if (isConnectNotificationNotManaged()) {
                    processInviteToChat(data);
                }
            } else if (type.equals(TYPE_MISSED_CHAT)) {
                if (isConnectNotificationNotManaged()) {
                    processMissedChat(data);
                }
            }
        }
    }

    /**
     * True means this service should build the notification. That is the case when the application
     * does not implement ConnectDIInterface, or when it reports that it is not showing connect
     * notifications.
     */
    private boolean isConnectNotificationNotManaged() {
        Application application = getApplication();
        if (application instanceof ConnectDIInterface) {
            return !((ConnectDIInterface) application).isShowingConnectNotifications();
        }
        return true;
    }

    private void processMissedChat(Map<String, String> data) {
        final String creator = data.get(CREATOR);
        final String chatUid = data.get(CHAT_UID);

        // The database read and its subscription run on the main looper.
        new Handler(Looper.getMainLooper()).post(
                () -> {
                    FbRealtimeDbService firebaseRealtime = new FbRealtimeDbServiceImpl();
                    final CompositeDisposable disposable = new CompositeDisposable();
                    disposable.add(
                            firebaseRealtime.getChatRoom(chatUid)
                                    .subscribe(chatRoom -> {
                                        // The status is checked against the stored room rather
                                        // than the push payload, so a chat whose status has since
                                        // moved on produces no notification.
                                        if (chatRoom.getStatus().equals(ChatRoom.ChatStatus.MISSED)) {
                                            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                            if (manager != null) {
                                                Notification notification = createMissedChatNotification(manager, creator, chatUid);
                                                // Tag chatUid with id 0 means a missed-chat
                                                // notification for "abc" replaces an earlier invite
                                                // for "abc", because both share the same tag and id.
                                                manager.notify(chatUid, 0, notification);
                                            }
                                        }

                                        // Clearing after the first emission ends the subscription,
                                        // so the handler reacts to a single read of the room.
                                        disposable.clear();
                                    }, throwable -> Timber.e(throwable, "Error reading chat room"))
                    );
                });

    }

    private void processInviteToChat(Map<String, String> data) {
        final String creator = data.get(CREATOR);
        final String chatUid = data.get(CHAT_UID);

        new Handler(Looper.getMainLooper()).post(
                () -> {
                    FbRealtimeDbService firebaseRealtime = new FbRealtimeDbServiceImpl();
                    final CompositeDisposable disposable = new CompositeDisposable();
                    disposable.add(
                            firebaseRealtime.getChatRoom(chatUid)
                                    .subscribe(chatRoom -> {
                                        // Only a room that is still connecting gets an invite
                                        // notification.
                                        if (chatRoom.getStatus().equals(ChatRoom.ChatStatus.CONNECTING)) {
                                            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                            if (manager != null) {
                                                Notification notification = createInviteToChatNotification(manager, creator, chatUid);
                                                manager.notify(chatUid, 0, notification);
                                            }
                                        }

                                        disposable.clear();
                                    }, throwable -> Timber.e(throwable, "Error reading chat room"))
                    );
                });

    }

    /**
     * Builds the heads-up invite notification; the tap intent is routed through
     * ChatLauncherHelper, so the chat opens only after the profile and session setup there.
     */
    private Notification createInviteToChatNotification(NotificationManager manager, String creator, String chatUid) {
        Intent intentNotification = ChatLauncherHelper.createIntent(this, chatUid);
        // CLEAR_TOP removes activities above an existing ChatLauncherHelper instance in the task
        // instead of stacking a new one on top.
        intentNotification.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intentNotification);
        // Using the uid's hash as request code keeps the pending intents of different chats apart.
        // FLAG_UPDATE_CURRENT refreshes the extras when the same chat is notified again.
        PendingIntent pendingIntentV2V = stackBuilder.getPendingIntent(
                chatUid.hashCode(),
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel id "ID" is also used by createMissedChatNotification, so both kinds of
            // notification share one high-importance channel named after the app.
            NotificationChannel notificationChannel = new NotificationChannel("ID", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
            }
            notificationBuilder = new NotificationCompat.Builder(this, notificationChannel.getId());
        } else {
            // Before Android O there are no channels, so the builder is created without an id.
            notificationBuilder = new NotificationCompat.Builder(this);
        }

        String text = getString(R.string.v2v_notification_invite_to_chat, creator);
        // The custom heads-up layout repeats the same text as the standard content.
        RemoteViews customView = new RemoteViews(getPackageName(), R.layout.notification_v2v_incoming_call);
        customView.setTextViewText(R.id.notification_v2vIncomingChat_textView_message, text);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Auto-cancel dismisses the notification on tap. The vibration pattern waits 500 ms and
        // then vibrates for 500 ms. High priority is what asks pre-O devices to show it as
        // heads-up.
        notificationBuilder
                .setSmallIcon(R.drawable.ic_launcher_white)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setVibrate(new long[]{500, 500})
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(pendingIntentV2V)
                .setCustomHeadsUpContentView(customView);

        return notificationBuilder.build();
    }

    /**
     * Builds the missed-chat notification with the same intent, channel and styling as the invite
     * notification; only the text resource differs.
     */
    private Notification createMissedChatNotification(NotificationManager manager, String creator, String chatUid) {
        Intent intentNotification = ChatLauncherHelper.createIntent(this, chatUid);
        intentNotification.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intentNotification);
        PendingIntent pendingIntentV2V = stackBuilder.getPendingIntent(
                chatUid.hashCode(),
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("ID", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
            }
            notificationBuilder = new NotificationCompat.Builder(this, notificationChannel.getId());
        } else {
            notificationBuilder = new NotificationCompat.Builder(this);
        }

        // The creator name fills the placeholder in the missed-chat string, just as it does in the
        // invite text.
        String text = getString(R.string.v2v_notification_missed_chat, creator);
        RemoteViews customView = new RemoteViews(getPackageName(), R.layout.notification_v2v_incoming_call);
        customView.setTextViewText(R.id.notification_v2vIncomingChat_textView_message, text);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notificationBuilder
                .setSmallIcon(R.drawable.ic_launcher_white)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setVibrate(new long[]{500, 500})
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(pendingIntentV2V)
                .setCustomHeadsUpContentView(customView);

        return notificationBuilder.build();
    }
}
