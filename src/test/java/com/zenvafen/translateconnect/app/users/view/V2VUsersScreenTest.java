/*
 * Drives Translate Connect's users screen under Robolectric. setUp starts standin.StandInServer
 * for the application and signs up two accounts. Each test then opens V2VUsersActivity through
 * Launcher.reopenFor, acts on its views and checks the screen, the intents it starts or the room
 * FbRealtimeDbServiceImpl then holds. Results appear asynchronously, so each check waits through
 * Launcher.awaitFrames on a condition. The flag set by translateConnectUsed decides what the
 * screen shows first: tests that need the main panel set it before opening, while the first-use
 * test leaves it unset and gets the language dialog.
 */
package com.zenvafen.translateconnect.app.users.view;

import static com.zenvafen.cameratranslator.Launcher.awaitFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.cameratranslator.Launcher;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.translateconnect.R;
import com.zenvafen.translateconnect.app.ConnectAccounts;
import com.zenvafen.translateconnect.app.twodevices.view.V2VTwoDevicesActivity;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbServiceImpl;
import com.zenvafen.translateconnect.core.model.ChatRoom;
import com.zenvafen.translateconnect.core.model.ChatUser;
import com.zenvafen.translateconnect.core.net.response.ProfileData;
import com.zenvafen.translateconnect.core.repositories.TranslateConnectPreferencesRepository;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIInterface;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Translate Connect's users screen, the app re-opened for it, over the account service and Realtime Database stand-ins:
 * finding a user by name and inviting them, an invitation's banner and answering it, the language
 * asked on first use, inviting friends to the app and the Bluetooth settings.
 */
@RunWith(RobolectricTestRunner.class)
public class V2VUsersScreenTest {

    private final Application app = (Application) RuntimeEnvironment.getApplication();
    /**
     * "Z" plus the first eight characters of a random UUID, e.g. "Z3f9a01c2". JUnit builds a new
     * instance for each test, so each test's Bruno has a new last name that a search matches on
     * its own.
     */
    private final String otherLastName = "Z" + UUID.randomUUID().toString().substring(0, 8);
    /**
     * New for each test. signUpAndKeep registers this address, and the error-panel test ends its
     * sessions through endSessions.
     */
    private final String email = "marta." + UUID.randomUUID() + "@example.org";
    private ChatUser me;
    private V2VUsersActivity activity;

    @Before
    public void setUp() throws Exception {
        standin.StandInServer.start(app);
        ConnectAccounts.signUp("Bruno", otherLastName, "bruno." + UUID.randomUUID() + "@example.org");
        ConnectAccounts.signUpAndKeep("Marta", "Users", email);
        ProfileData profile = ConnectAccounts.webService().me().blockingGet();
        // The profile's numeric id becomes the ChatUser id as text; the tests invite this user as
        // the second participant.
        me = new ChatUser(String.valueOf(profile.getId()), profile.getName(), profile.getLastName(), null);
    }

    /**
     * Without clearing, the first getNextStartedActivity in a test would return an intent started
     * while the app was reopened, not the one the test's click started.
     */
    private void open() throws InterruptedException {
        activity = Launcher.reopenFor(ConnectDIInterface.Target.TRANSLATE_CONNECT, V2VUsersActivity.class);
        // the screens the splash opened before it
        shadowOf(activity).clearNextStartedActivities();
    }

    /**
     * Sets the used flag before opening, then waits for the main panel, sclNoChatLog, to show.
     */
    private void openAfterFirstUse() throws InterruptedException {
        new TranslateConnectPreferencesRepository(app).translateConnectUsed().blockingAwait();
        open();
        awaitFrames(() -> activity.findViewById(R.id.sclNoChatLog).getVisibility() == View.VISIBLE);
    }

    /**
     * Throws if the list has no laid-out row yet, so callers first wait for the row count.
     */
    private static String firstRowText(RecyclerView list, int textId) {
        return ((TextView) list.getChildAt(0).findViewById(textId)).getText().toString();
    }

    @Test
    public void anInvitationShowsItsBannerAndAnsweringItOpensTheChat() throws Exception {
        openAfterFirstUse();
        ChatUser bruno = new ChatUser("bruno-" + otherLastName, "Bruno", otherLastName, null);

        // Bruno creates the chat with himself and the account's own user in Spanish. The returned
        // uid is what the banner's click must pass on.
        String chatUid = new FbRealtimeDbServiceImpl().inviteToChatSingle(bruno, Arrays.asList(bruno, me), "es").blockingGet();

        View banner = activity.findViewById(R.id.lytIncoming);
        awaitFrames(() -> banner.getVisibility() == View.VISIBLE);
        // The banner text is the invite string filled with the creator's first and last names
        // joined by one space, e.g. "Bruno Z3f9a01c2".
        assertEquals(activity.getString(R.string.v2v_notification_invite_to_chat, "Bruno " + otherLastName),
                ((TextView) activity.findViewById(R.id.txtIncoming)).getText().toString());

        banner.performClick();
        // Read right after the click with no wait, so the banner must start the chat screen at
        // once.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(V2VTwoDevicesActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen is handed its room through the "k_chat_id" extra, which must equal the
        // uid inviteToChatSingle returned.
        assertEquals(chatUid, chat.getStringExtra("k_chat_id"));
        assertNotNull(app.getDIManager().getChatSessionComponent());
    }

    @Test
    public void whenTheKeptSessionHasEndedTheErrorPanelOffersToReconnect() throws Exception {
        // Ends the kept account's sessions before the app opens. The two steps of
        // openAfterFirstUse are repeated without its wait for sclNoChatLog, because lytError is
        // what should show here.
        ConnectAccounts.endSessions(email);
        new TranslateConnectPreferencesRepository(app).translateConnectUsed().blockingAwait();
        open();

        awaitFrames(() -> activity.findViewById(R.id.lytError).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.lytPleaseWait).getVisibility());
        assertTrue(activity.findViewById(R.id.txtSearch).isEnabled());
    }

    @Test
    public void onFirstUseTheLanguageIsAskedAndTheOneChosenIsShown() throws Exception {
        open();
        awaitFrames(() -> activity.getSupportFragmentManager().findFragmentByTag("DIALOG_LANGUAGE_SELECTOR") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DIALOG_LANGUAGE_SELECTOR");
        RecyclerView languages = dialog.requireView().findViewById(R.id.fragmentChooseLanguage_recyclerView_languages);
        awaitFrames(() -> languages.getChildCount() > 0);
        // The first row's second child holds the language's shown name. It is kept to compare with
        // the flag's content description after the choice.
        String chosen = ((TextView) ((android.view.ViewGroup) languages.getChildAt(0)).getChildAt(1)).getText().toString();

        languages.getChildAt(0).performClick();

        awaitFrames(() -> activity.findViewById(R.id.sclNoChatLog).getVisibility() == View.VISIBLE);
        assertEquals(chosen, activity.findViewById(R.id.imgLanguageFlag).getContentDescription().toString());
        assertTrue(new TranslateConnectPreferencesRepository(app).hasTranslateConnectBeenUsed().blockingGet());
    }

    @Test
    public void aFoundUserIsInvitedAndTheChatOpensWhileItRings() throws Exception {
        openAfterFirstUse();
        ((EditText) activity.findViewById(R.id.txtSearch)).setText(otherLastName);
        RecyclerView list = activity.findViewById(R.id.lstUsers);
        // Exactly one row is expected, because only this test's Bruno carries the unique last name
        // typed in.
        awaitFrames(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        assertEquals("Bruno " + otherLastName, firstRowText(list, R.id.item_v2vUsers_textView_primaryText));

        list.getChildAt(0).performClick();

        // peek waits without taking the intent, so the get below still returns it.
        awaitFrames(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(V2VTwoDevicesActivity.class.getName(), chat.getComponent().getClassName());
        // Reads the room the chat screen was started for. CONNECTING shows the invitation is still
        // ringing, with no answer yet.
        TestObserver<ChatRoom> room = new FbRealtimeDbServiceImpl().getChatRoom(chat.getStringExtra("k_chat_id")).test();
        awaitFrames(() -> room.valueCount() > 0);
        assertEquals(ChatRoom.ChatStatus.CONNECTING, room.values().get(0).getStatus());
    }

    @Test
    public void theInviteDialogSharesTheApp() throws Exception {
        openAfterFirstUse();

        activity.findViewById(R.id.imgInvite).performClick();
        awaitFrames(() -> activity.getSupportFragmentManager().findFragmentByTag(CustomDialog.TAG) != null);
        CustomDialog dialog = (CustomDialog) activity.getSupportFragmentManager().findFragmentByTag(CustomDialog.TAG);
        dialog.getView().findViewById(R.id.custom_dialog_positive).performClick();

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser is found on the application's shadow, not the activity's, and wraps the
        // share intent in EXTRA_INTENT. That intent's text must be the share_translate_voice
        // string.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_translate_voice), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theHeadphonesOpenTheBluetoothSettings() throws Exception {
        openAfterFirstUse();

        activity.findViewById(R.id.imgHeadphones).performClick();

        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
