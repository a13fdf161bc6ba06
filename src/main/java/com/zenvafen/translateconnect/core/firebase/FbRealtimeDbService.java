package com.zenvafen.translateconnect.core.firebase;

import com.zenvafen.translateconnect.core.model.ChatLog;
import com.zenvafen.translateconnect.core.model.ChatMessage;
import com.zenvafen.translateconnect.core.model.ChatRoom;
import com.zenvafen.translateconnect.core.model.ChatUser;
import com.zenvafen.translateconnect.core.model.ConnectingChatWithAction;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Translate Connect's shared state in the Realtime Database: the push tokens of each user's
 * devices, chat rooms and their messages, the invitations waiting for a user, and each user's call
 * log.
 */
public interface FbRealtimeDbService {

    Single<Boolean> registerUserDevice(String userId, String token);

    Single<Boolean> unregisterUserDevice(String userId, String token);

    Completable registerUserDeviceCompletable(String userId, String token);

    Completable unregisterUserDeviceCompletable(String userId, String token);

    /**
     * The room and every later change of it; nothing while the room does not exist.
     */
    Observable<ChatRoom> getChatRoom(String chatUid);

    /**
     * Creates a room in CONNECTING state, invites every participant but the creator, and writes the
     * call to each participant's log; emits the new room's uid.
     */
    Single<String> inviteToChatSingle(ChatUser creator, List<ChatUser> participants, String languageCode);

    /**
     * Closes a room that could not be set up: its status becomes CLOSED_BY_ERROR and its
     * invitations and log entries are removed.
     */
    Completable closeChatByErrorCompletable(ChatUser creator, String chatUid);

    /**
     * Emits each invitation as it appears for the user (added) and as it goes (removed).
     */
    Observable<ConnectingChatWithAction> getConnectingChatObservable(String userId);

    /**
     * Records when the user last saw the call log; calls before that are no longer missed.
     */
    Completable saveLastChatsLogView(String userId, long millis);

    Single<List<ChatLog>> getChatLogListSingle(String userId);

    /**
     * The number of calls to the user that were never established and came after the user last saw
     * the log, emitted again whenever it changes.
     */
    Observable<Integer> getMissedChatLogCountObservable(String userId);

    /**
     * The invited user answers: its invitation goes, and the room and every participant's log entry
     * count as established. Nothing changes for the room's creator or a room no longer CONNECTING.
     */
    Completable joinChatCompletable(String chatUid, String userId);

    /**
     * The room's messages in the order said: those already there, then each new one.
     */
    Observable<ChatMessage> getChatMessagesObservable(String chatUid);

    Completable sendChatMessageCompletable(String chatUid, ChatMessage message);
}
