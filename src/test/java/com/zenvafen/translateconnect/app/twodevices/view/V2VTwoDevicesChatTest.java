package com.zenvafen.translateconnect.app.twodevices.view;

import static com.zenvafen.translateconnect.app.ConnectTestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.translateconnect.R;
import com.zenvafen.translateconnect.app.ConnectTestApplication;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The two-device chat, opened by the invited user: answering establishes the room, the other
 * side's message arrives translated and spoken, and my turn, paid with a coin, goes to the room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectTestApplication.class)
public class V2VTwoDevicesChatTest {

    private final ConnectTestApplication app = (ConnectTestApplication) RuntimeEnvironment.getApplication();

    private static String rowText(RecyclerView list, int position) {
        return ((TextView) ((ViewGroup) list.getChildAt(position)).getChildAt(1)).getText().toString();
    }

    @Test
    public void theOtherSideIsHeardInMyLanguageAndMyTurnGoesToTheRoom() throws Exception {
        app.downloadAppConfig();
        app.signUpAndKeep("Marta", "Chat", "marta." + UUID.randomUUID() + "@example.org");
        ProfileData profile = app.webService().me().blockingGet();
        ChatUser me = new ChatUser(String.valueOf(profile.getId()), "Marta", "Chat", null);
        ChatUser bruno = new ChatUser("bruno-" + UUID.randomUUID(), "Bruno", "Chat", null);
        FbRealtimeDbServiceImpl database = new FbRealtimeDbServiceImpl();
        String chatUid = database.inviteToChatSingle(bruno, Arrays.asList(bruno, me), "es").blockingGet();
        app.getDIManager().initializeChatSession(chatUid, me.getId(), "Marta Chat", null);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        V2VTwoDevicesActivity activity = Robolectric.buildActivity(V2VTwoDevicesActivity.class,
                new Intent(app, V2VTwoDevicesActivity.class).putExtra("k_chat_id", chatUid)).setup().get();
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        shadowOf(engine).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        TestObserver<ChatRoom> room = database.getChatRoom(chatUid).test();
        await(() -> !room.values().isEmpty() && room.values().get(room.values().size() - 1).getStatus() == ChatRoom.ChatStatus.ESTABLISHED);

        database.sendChatMessageCompletable(chatUid, new ChatMessage(bruno.getId(), "buenos días", "es",
                System.currentTimeMillis())).blockingAwait();
        RecyclerView list = activity.findViewById(R.id.fragment_v2vTwoDevices_recyclerView_messages);
        await(() -> "good morning".equals(String.valueOf(shadowOf(engine).getLastSynthesizeToFileText())));
        await(() -> list.getChildCount() == 1 && rowText(list, 0).equals("good morning"));

        activity.findViewById(R.id.fragment_v2vTwoDevices_imageView_microphone).performClick();
        await(() -> ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null
                && shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent() != null);
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList("good night")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);

        List<ChatMessage> said = new ArrayList<>();
        database.getChatMessagesObservable(chatUid).subscribe(said::add);
        await(() -> said.size() == 2 && list.getChildCount() == 2);
        assertEquals(me.getId(), said.get(1).getUserId());
        assertEquals("good night", said.get(1).getText());
        assertEquals("en", said.get(1).getLanguageCode());
        assertEquals("good night", rowText(list, 1));
        assertEquals(Long.valueOf(9), app.webService().me().blockingGet().getCoin());
    }
}
