/*
 * Plays both sides of a two-device chat. A fresh account is the invited user, and a second user
 * made up here writes straight into the realtime database through FbRealtimeDbServiceImpl. After
 * the app starts, the test runs ChatLauncherHelper with the chat's intent and builds the screen it
 * starts. It waits for the room to be established, sends the other side's Spanish message, and
 * checks that the message is spoken and listed in English. It then answers through the shadow
 * speech recognizer, reads the reply back from the room's messages, and reads the coin balance
 * from the web service.
 */
package com.zenvafen.translateconnect.app.twodevices.view;

import static com.zenvafen.cameratranslator.Launcher.awaitFrames;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.cameratranslator.Launcher;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.translateconnect.R;
import com.zenvafen.translateconnect.app.ConnectAccounts;
import com.zenvafen.translateconnect.app.push.ChatLauncherHelper;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbServiceImpl;
import com.zenvafen.translateconnect.core.model.ChatMessage;
import com.zenvafen.translateconnect.core.model.ChatRoom;
import com.zenvafen.translateconnect.core.model.ChatUser;
import com.zenvafen.translateconnect.core.net.response.ProfileData;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The two-device chat, opened by the invited user from its notification once the app has started:
 * answering establishes the room, the other side's message arrives translated and spoken, and my
 * turn, paid with a coin, goes to the room.
 */
@RunWith(RobolectricTestRunner.class)
public class V2VTwoDevicesChatTest {

    private final Application app = (Application) RuntimeEnvironment.getApplication();

    private static String rowText(RecyclerView list, int position) {
        // Each message row keeps its text in its second child view; position indexes the list's
        // attached child views, not adapter items.
        return ((TextView) ((ViewGroup) list.getChildAt(position)).getChildAt(1)).getText().toString();
    }

    @Test
    public void theOtherSideIsHeardInMyLanguageAndMyTurnGoesToTheRoom() throws Exception {
        standin.StandInServer.start(app);
        ConnectAccounts.signUpAndKeep("Marta", "Chat", "marta." + UUID.randomUUID() + "@example.org");
        ProfileData profile = ConnectAccounts.webService().me().blockingGet();
        ChatUser me = new ChatUser(String.valueOf(profile.getId()), "Marta", "Chat", null);
        ChatUser bruno = new ChatUser("bruno-" + UUID.randomUUID(), "Bruno", "Chat", null);
        FbRealtimeDbServiceImpl database = new FbRealtimeDbServiceImpl();
        // Bruno invites me, writing in Spanish; the returned chat id is what the launch intent and
        // the later database calls use.
        String chatUid = database.inviteToChatSingle(bruno, Arrays.asList(bruno, me), "es").blockingGet();
        Launcher.start(Launcher.launcherIntent());
        // Granted before the chat opens, so the microphone can be used later.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        ChatLauncherHelper tap = Robolectric.buildActivity(ChatLauncherHelper.class, ChatLauncherHelper.createIntent(app, chatUid)).setup().get();
        awaitFrames(tap::isFinishing);
        V2VTwoDevicesActivity activity = Robolectric.buildActivity(V2VTwoDevicesActivity.class,
                shadowOf(tap).getNextStartedActivity()).setup().get();
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Init for the engine the chat screen created, fired by hand.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // English must be available, so the translated message is spoken through synthesizeToFile.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        shadowOf(engine).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        TestObserver<ChatRoom> room = database.getChatRoom(chatUid).test();
        // The observer keeps every room update, so the last one is the current status; it must
        // reach ESTABLISHED before anything is sent.
        awaitFrames(() -> !room.values().isEmpty() && room.values().get(room.values().size() - 1).getStatus() == ChatRoom.ChatStatus.ESTABLISHED);

        // Bruno's message in Spanish, written straight to the room.
        database.sendChatMessageCompletable(chatUid, new ChatMessage(bruno.getId(), "buenos días", "es",
                System.currentTimeMillis())).blockingAwait();
        RecyclerView list = activity.findViewById(R.id.fragment_v2vTwoDevices_recyclerView_messages);
        // My language is English, so the message is spoken and listed as "good morning".
        awaitFrames(() -> "good morning".equals(String.valueOf(shadowOf(engine).getLastSynthesizeToFileText())));
        awaitFrames(() -> list.getChildCount() == 1 && rowText(list, 0).equals("good morning"));

        activity.findViewById(R.id.fragment_v2vTwoDevices_imageView_microphone).performClick();
        awaitFrames(() -> ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null
                && shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent() != null);
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList("good night")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);

        List<ChatMessage> said = new ArrayList<>();
        // said collects the room's messages as they are reported; once it holds two, the second is
        // my turn after Bruno's.
        database.getChatMessagesObservable(chatUid).subscribe(said::add);
        awaitFrames(() -> said.size() == 2 && list.getChildCount() == 2);
        assertEquals(me.getId(), said.get(1).getUserId());
        assertEquals("good night", said.get(1).getText());
        // My turn is tagged with my language, en, not with Bruno's.
        assertEquals("en", said.get(1).getLanguageCode());
        assertEquals("good night", rowText(list, 1));
        // My turn cost one coin, leaving 9.
        assertEquals(Long.valueOf(9), ConnectAccounts.webService().me().blockingGet().getCoin());
    }
}
