/*
 * Exercises FbRealtimeDbServiceImpl's invitation flow between two users. Each test first
 * subscribes to the observables it checks, then calls invite, close or view-time methods. After
 * each call it runs ShadowLooper.idleMainLooper so database callbacks reach the observers. Finally
 * it asserts the whole sequence of values each observer received.
 */
package com.zenvafen.translateconnect.core.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvafen.translateconnect.core.model.ChatLog;
import com.zenvafen.translateconnect.core.model.ChatRoom;
import com.zenvafen.translateconnect.core.model.ChatUser;
import com.zenvafen.translateconnect.core.model.ConnectingChatWithAction;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Translate Connect's shared state in the Realtime Database (over its in-memory stand-in, which keeps
 * one tree for the whole test run: each test has its own users, named apart from the account
 * service's numbered ones).
 */
@RunWith(RobolectricTestRunner.class)
public class FbRealtimeDbServiceImplTest {

    private final FbRealtimeDbService db = new FbRealtimeDbServiceImpl();

    @Test
    public void missedChatCountFollowsTheCallLog() throws Exception {
        ChatUser ana = new ChatUser("db-1", "Ana", "Díaz", null);
        ChatUser bob = new ChatUser("db-2", "Bob", "Lee", null);
        // Subscribed before any call, so the initial count, 0, is the first value recorded.
        TestObserver<Integer> bobsMissedChats = db.getMissedChatLogCountObservable(bob.getId()).test();
        ShadowLooper.idleMainLooper();

        db.inviteToChatSingle(ana, Arrays.asList(ana, bob), "es").blockingGet();
        ShadowLooper.idleMainLooper();
        // A call Bob makes himself is never missed by him.
        db.inviteToChatSingle(bob, Arrays.asList(bob, ana), "en").blockingGet();
        ShadowLooper.idleMainLooper();
        // Lets the clock move on, so the view time taken next falls after both invitations.
        Thread.sleep(2);
        db.saveLastChatsLogView(bob.getId(), System.currentTimeMillis()).blockingAwait();
        ShadowLooper.idleMainLooper();

        // Exactly three values: 0 at the start, 1 after Ana's call, nothing for Bob's own call,
        // then 0 once the saved view time passes both calls.
        bobsMissedChats.assertValues(0, 1, 0);
    }

    @Test
    public void anInvitationComesAndGoesWhenTheChatIsClosedByError() {
        ChatUser ana = new ChatUser("db-3", "Ana", "Díaz", null);
        ChatUser bob = new ChatUser("db-4", "Bob", "Lee", null);
        TestObserver<ConnectingChatWithAction> bobsInvitations = db.getConnectingChatObservable(bob.getId()).test();
        String chatUid = db.inviteToChatSingle(ana, Arrays.asList(ana, bob), "es").blockingGet();
        TestObserver<ChatRoom> room = db.getChatRoom(chatUid).test();
        ShadowLooper.idleMainLooper();

        // test() subscribes, which is what runs the Completable; its own result is not checked.
        db.closeChatByErrorCompletable(ana, chatUid).test();
        ShadowLooper.idleMainLooper();

        // Two events for Bob: the invitation added when Ana invites, then removed when she closes
        // the chat by error.
        bobsInvitations.assertValueCount(2);
        ConnectingChatWithAction invited = bobsInvitations.values().get(0);
        assertTrue(invited.isAdded());
        assertEquals(chatUid, invited.getConnectingChat().getChatUid());
        assertEquals("Ana Díaz", invited.getConnectingChat().getCreatorUsername());
        assertTrue(bobsInvitations.values().get(1).isRemoved());
        assertEquals(ChatRoom.ChatStatus.CONNECTING, room.values().get(0).getStatus());
        assertEquals(ChatRoom.ChatStatus.CLOSED_BY_ERROR, room.values().get(room.valueCount() - 1).getStatus());
        // A chat closed by error leaves no entry in its creator's chat log.
        TestObserver<List<ChatLog>> anasLog = db.getChatLogListSingle(ana.getId()).test();
        ShadowLooper.idleMainLooper();
        anasLog.assertValue(List::isEmpty);
    }
}
