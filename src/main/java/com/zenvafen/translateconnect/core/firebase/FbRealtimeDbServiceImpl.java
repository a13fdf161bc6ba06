/*
 * Implements the Realtime Database side of Translate Connect by building every path from one root
 * reference and wrapping reads and writes in RxJava types. Writes sit inside fromAction or
 * fromCallable, so nothing is written until the returned Completable or Single is subscribed.
 * Reads that follow changes go through observe; closing and joining a room take one snapshot of
 * the room and then write from it. Invitations and messages are diffed per subscriber against the
 * keys already seen, so each value yields only the changes. Call-log entries are parsed by one
 * helper that both the log list and the missed count use.
 */
package com.zenvafen.translateconnect.core.firebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zenvafen.translateconnect.BuildConfig;
import com.zenvafen.translateconnect.core.model.ChatLog;
import com.zenvafen.translateconnect.core.model.ChatMessage;
import com.zenvafen.translateconnect.core.model.ChatRoom;
import com.zenvafen.translateconnect.core.model.ChatUser;
import com.zenvafen.translateconnect.core.model.ConnectingChat;
import com.zenvafen.translateconnect.core.model.ConnectingChatWithAction;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The tree under BuildConfig.FIREBASE_REALTIME_DATABASE_ENDPOINT:
 * <pre>
 * chats/{chatUid}: status, creatorId, creatorUsername, languageCode, createdDate,
 *                  participants/{userId}: id, name, last_name, avatar,
 *                  messages/{messageUid}: userId, text, languageCode, createdDate
 * users/{userId}/devices/{token}: true
 * users/{userId}/connecting/{chatUid}: chatUid, creatorId, creatorUsername, languageCode
 * users/{userId}/chatLogs/{chatUid}: userUid, creatorUserId, createdDate, stablished
 * users/{userId}/lastChatsLogView: millis
 * </pre>
 * Writes are applied to the local tree at once (the database syncs them later), so they complete
 * without waiting for the server; reads go through RxValueEventListener.
 */
public class FbRealtimeDbServiceImpl implements FbRealtimeDbService {

    private static final String CHATS = "chats";
    private static final String USERS = "users";
    private static final String DEVICES = "devices";
    private static final String CONNECTING = "connecting";
    private static final String CHAT_LOGS = "chatLogs";
    private static final String LAST_CHATS_LOG_VIEW = "lastChatsLogView";
    private static final String PARTICIPANTS = "participants";
    private static final String MESSAGES = "messages";

    /**
     * Every path below hangs off this reference, so the endpoint set in BuildConfig decides which
     * tree all methods read and write.
     */
    private final DatabaseReference root;

    public FbRealtimeDbServiceImpl() {
        root = FirebaseDatabase.getInstance().getReference(BuildConfig.FIREBASE_REALTIME_DATABASE_ENDPOINT);
    }

    @Override
    public Single<Boolean> registerUserDevice(String userId, String token) {
        // Emits true once the write is issued; a failure arrives as an error, so false is never
        // emitted.
        return registerUserDeviceCompletable(userId, token).toSingleDefault(true);
    }

    @Override
    public Single<Boolean> unregisterUserDevice(String userId, String token) {
        return unregisterUserDeviceCompletable(userId, token).toSingleDefault(true);
    }

    @Override
    public Completable registerUserDeviceCompletable(String userId, String token) {
        // The token is a key under devices, so one user can hold many tokens and registering the
        // same token twice leaves one entry.
        return Completable.fromAction(() -> user(userId).child(DEVICES).child(token).setValue(true));
    }

    @Override
    public Completable unregisterUserDeviceCompletable(String userId, String token) {
        // Removing a token that was never registered leaves the tree as it was.
        return Completable.fromAction(() -> user(userId).child(DEVICES).child(token).removeValue());
    }

    @Override
    public Observable<ChatRoom> getChatRoom(String chatUid) {
        // The filter drops values with no status, such as before the room exists or after it is
        // deleted; a status string that is not a ChatStatus name makes valueOf throw and ends the
        // stream with an error.
        return observe(root.child(CHATS).child(chatUid))
                .filter(room -> room.child("status").getValue() != null)
                .map(room -> new ChatRoom(ChatRoom.ChatStatus.valueOf(room.child("status").getValue(String.class))));
    }

    @Override
    public Single<String> inviteToChatSingle(ChatUser creator, List<ChatUser> participants, String languageCode) {
        return Single.fromCallable(() -> {
            // push makes the room's uid on the device, so the uid is known before anything is
            // written and can be put into the logs and invitations below.
            DatabaseReference chat = root.child(CHATS).push();
            String chatUid = chat.getKey();
            long now = System.currentTimeMillis();
            String creatorUsername = ChatUser.getUsername(creator);

            // Keyed by id, so participants sharing an id collapse into one entry, the later one
            // winning.
            Map<String, Object> participantValues = new HashMap<>();
            for (ChatUser participant : participants) {
                Map<String, Object> value = new HashMap<>();
                value.put("id", participant.getId());
                value.put("name", participant.getName());
                value.put("last_name", participant.getLastName());
                value.put("avatar", participant.getAvatar());
                participantValues.put(participant.getId(), value);
            }
            Map<String, Object> room = new HashMap<>();
            room.put("status", ChatRoom.ChatStatus.CONNECTING.name());
            room.put("creatorId", creator.getId());
            room.put("creatorUsername", creatorUsername);
            room.put("languageCode", languageCode);
            room.put("createdDate", now);
            room.put(PARTICIPANTS, participantValues);
            // The room is written before any log entry or invitation names its uid.
            chat.setValue(room);

            for (ChatUser participant : participants) {
                boolean isCreator = participant.getId().equals(creator.getId());
                Map<String, Object> log = new HashMap<>();
                // The creator's entry names the first other participant and everyone else's names
                // the creator: with creator A and participants [A, B], A's log holds B and B's log
                // holds A.
                log.put("userUid", isCreator ? otherThan(creator, participants).getId() : creator.getId());
                log.put("creatorUserId", creator.getId());
                log.put("createdDate", now);
                log.put("stablished", false);
                user(participant.getId()).child(CHAT_LOGS).child(chatUid).setValue(log);
                // The creator gets a log entry but no invitation, so getConnectingChatObservable
                // never offers the creator its own call.
                if (!isCreator) {
                    Map<String, Object> invitation = new HashMap<>();
                    invitation.put("chatUid", chatUid);
                    invitation.put("creatorId", creator.getId());
                    invitation.put("creatorUsername", creatorUsername);
                    invitation.put("languageCode", languageCode);
                    user(participant.getId()).child(CONNECTING).child(chatUid).setValue(invitation);
                }
            }
            return chatUid;
        });
    }

    @Override
    public Completable closeChatByErrorCompletable(ChatUser creator, String chatUid) {
        DatabaseReference chat = root.child(CHATS).child(chatUid);
        // The room is read once to learn its participants, so only users listed there lose their
        // invitation and log entry; a room without participants only gets its status changed.
        return RxValueEventListener.createDataSnapshotSingle(new WeakReference<>(chat))
                .doOnSuccess(room -> {
                    chat.child("status").setValue(ChatRoom.ChatStatus.CLOSED_BY_ERROR.name());
                    for (DataSnapshot participant : room.child(PARTICIPANTS).getChildren()) {
                        user(participant.getKey()).child(CONNECTING).child(chatUid).removeValue();
                        user(participant.getKey()).child(CHAT_LOGS).child(chatUid).removeValue();
                    }
                })
                .ignoreElement();
    }

    /**
     * Compares each value of the user's invitations with the one before: new keys are added,
     * vanished keys removed.
     */
    @Override
    public Observable<ConnectingChatWithAction> getConnectingChatObservable(String userId) {
        // defer gives each subscriber its own known map, so every subscriber first sees each
        // current invitation as added.
        return Observable.defer(() -> {
            Map<String, ConnectingChat> known = new LinkedHashMap<>();
            // Each value holds all current invitations: with known {c1, c2} and a new value {c2,
            // c3}, c3 is emitted as added and then c1 as removed.
            return observe(user(userId).child(CONNECTING)).concatMapIterable(invitations -> {
                Map<String, ConnectingChat> current = new LinkedHashMap<>();
                for (DataSnapshot invitation : invitations.getChildren()) {
                    current.put(invitation.getKey(), new ConnectingChat(invitation.getKey(),
                            invitation.child("creatorUsername").getValue(String.class)));
                }
                List<ConnectingChatWithAction> changes = new ArrayList<>();
                for (Map.Entry<String, ConnectingChat> invitation : current.entrySet()) {
                    if (!known.containsKey(invitation.getKey())) {
                        changes.add(new ConnectingChatWithAction(invitation.getValue(), true));
                    }
                }
                for (Map.Entry<String, ConnectingChat> invitation : known.entrySet()) {
                    if (!current.containsKey(invitation.getKey())) {
                        changes.add(new ConnectingChatWithAction(invitation.getValue(), false));
                    }
                }
                // known is replaced only after both passes, so the next value is compared with
                // this one.
                known.clear();
                known.putAll(current);
                return changes;
            });
        });
    }

    @Override
    public Completable saveLastChatsLogView(String userId, long millis) {
        // Compared with each entry's createdDate, which inviteToChatSingle takes from
        // System.currentTimeMillis, so millis must be epoch milliseconds too.
        return Completable.fromAction(() -> user(userId).child(LAST_CHATS_LOG_VIEW).setValue(millis));
    }

    @Override
    public Single<List<ChatLog>> getChatLogListSingle(String userId) {
        DatabaseReference logs = user(userId).child(CHAT_LOGS);
        return RxValueEventListener.createDataSnapshotSingle(new WeakReference<>(logs))
                .map(snapshot -> {
                    logs.getKey(); // keeps the reference reachable until the value arrives
                    return chatLogs(snapshot);
                });
    }

    @Override
    public Observable<Integer> getMissedChatLogCountObservable(String userId) {
        // Observes the whole user node, so changes to devices or invitations also produce a value;
        // distinctUntilChanged drops those that leave the count unchanged.
        return observe(user(userId))
                .map(user -> {
                    Long lastView = user.child(LAST_CHATS_LOG_VIEW).getValue(Long.class);
                    int missed = 0;
                    for (ChatLog log : chatLogs(user.child(CHAT_LOGS))) {
                        // With lastView 1000, an unanswered incoming call at 1200 counts, one at
                        // 900 does not, an answered one at 1300 does not, and a call the user
                        // started never counts; with no saved view every unanswered incoming call
                        // counts.
                        if (!log.getStablished() && !userId.equals(log.getCreatorUserId())
                                && (lastView == null || log.getCreatedDate() > lastView)) {
                            missed++;
                        }
                    }
                    return missed;
                })
                .distinctUntilChanged();
    }

    @Override
    public Completable joinChatCompletable(String chatUid, String userId) {
        DatabaseReference chat = root.child(CHATS).child(chatUid);
        return RxValueEventListener.createDataSnapshotSingle(new WeakReference<>(chat))
                .doOnSuccess(room -> {
                    // A join to a room no longer CONNECTING, a repeated join, or the creator
                    // joining writes nothing and still completes.
                    if (!ChatRoom.ChatStatus.CONNECTING.name().equals(room.child("status").getValue(String.class))
                            || userId.equals(room.child("creatorId").getValue(String.class))) {
                        return;
                    }
                    chat.child("status").setValue(ChatRoom.ChatStatus.ESTABLISHED.name());
                    // Only the joining user's invitation goes; other invited users keep theirs.
                    user(userId).child(CONNECTING).child(chatUid).removeValue();
                    for (DataSnapshot participant : room.child(PARTICIPANTS).getChildren()) {
                        // Every listed participant's entry is marked, creator included, so the
                        // call leaves the missed count on both sides.
                        user(participant.getKey()).child(CHAT_LOGS).child(chatUid).child("stablished").setValue(true);
                    }
                })
                .ignoreElement();
    }

    /**
     * Push ids sort in the order they were made, so each value's unseen keys are the new messages.
     */
    @Override
    public Observable<ChatMessage> getChatMessagesObservable(String chatUid) {
        // defer gives each subscriber its own known set, so each subscriber starts with the full
        // history.
        return Observable.defer(() -> {
            Set<String> known = new HashSet<>();
            return observe(root.child(CHATS).child(chatUid).child(MESSAGES)).concatMapIterable(messages -> {
                List<ChatMessage> added = new ArrayList<>();
                for (DataSnapshot message : messages.getChildren()) {
                    // add returns false for a key already seen, so a message whose fields change
                    // later is not emitted again.
                    if (known.add(message.getKey())) {
                        Long createdDate = message.child("createdDate").getValue(Long.class);
                        ChatMessage chatMessage = new ChatMessage(message.child("userId").getValue(String.class),
                                message.child("text").getValue(String.class),
                                message.child("languageCode").getValue(String.class),
                                createdDate == null ? 0 : createdDate);
                        // The push key becomes the uid, which is all ChatMessage equality
                        // compares.
                        chatMessage.setMessageUid(message.getKey());
                        added.add(chatMessage);
                    }
                }
                return added;
            });
        });
    }

    @Override
    public Completable sendChatMessageCompletable(String chatUid, ChatMessage message) {
        return Completable.fromAction(() -> {
            Map<String, Object> value = new HashMap<>();
            value.put("userId", message.getUserId());
            value.put("text", message.getText());
            value.put("languageCode", message.getLanguageCode());
            value.put("createdDate", message.getCreatedDate());
            // The message's own messageUid is not written; the new push key becomes its uid when
            // getChatMessagesObservable reads it back.
            root.child(CHATS).child(chatUid).child(MESSAGES).push().setValue(value);
        });
    }

    private DatabaseReference user(String userId) {
        return root.child(USERS).child(userId);
    }

    /**
     * RxValueEventListener holds the reference weakly; the chain holds it here for as long as it is
     * subscribed.
     */
    private static Observable<DataSnapshot> observe(DatabaseReference reference) {
        // doFinally runs on completion, error or dispose, which is the last use of the reference.
        return RxValueEventListener.createDataSnapshotObservable(new WeakReference<>(reference))
                .doFinally(reference::getKey);
    }

    private static List<ChatLog> chatLogs(DataSnapshot logs) {
        List<ChatLog> result = new ArrayList<>();
        for (DataSnapshot log : logs.getChildren()) {
            // A missing createdDate reads as 0 and a missing stablished as false, so a
            // half-written entry counts as unanswered and older than any saved view.
            Long createdDate = log.child("createdDate").getValue(Long.class);
            Boolean stablished = log.child("stablished").getValue(Boolean.class);
            result.add(new ChatLog(log.child("userUid").getValue(String.class),
                    log.child("creatorUserId").getValue(String.class),
                    createdDate == null ? 0 : createdDate,
                    stablished != null && stablished));
        }
        return result;
    }

    /**
     * Returns the first participant whose id differs from user's, or user itself when none does,
     * as when the list holds only the creator.
     */
    private static ChatUser otherThan(ChatUser user, List<ChatUser> participants) {
        for (ChatUser participant : participants) {
            if (!participant.getId().equals(user.getId())) {
                return participant;
            }
        }
        return user;
    }
}
