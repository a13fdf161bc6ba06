/*
 * Runs one two-device chat inside the chat-session component. onCreate injects from that
 * component, joins the chat, then follows its messages and adds each one to the list. The
 * microphone button checks the record permission, spends a conversation coin and starts
 * recognition in myLanguage; each final recognized text is sent to the chat as a ChatMessage. A
 * message with my own id is shown as spoken. Any other message is translated into myLanguage, and
 * it is spoken only if it was created after the screen opened and arrives while the screen is
 * started. Without a session component, onCreate hands off to ChatLauncherHelper and finishes with
 * binding still null, which is why the lifecycle methods check binding.
 */
package com.zenvafen.translateconnect.app.twodevices.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.helper.FilesUtil;
import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.translate.Translation;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.tts.TextToSpeechService;
import com.zenvafen.translateconnect.R;
import com.zenvafen.translateconnect.app.push.ChatLauncherHelper;
import com.zenvafen.translateconnect.app.twodevices.view.adapter.ChatMessageItemBinding;
import com.zenvafen.translateconnect.app.twodevices.view.adapter.ChatMessagesAdapter;
import com.zenvafen.translateconnect.app.views.DataBindingAdapters;
import com.zenvafen.translateconnect.core.ConnectPremiumLauncherFactories;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbService;
import com.zenvafen.translateconnect.core.model.ChatMessage;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepository;
import com.zenvafen.translateconnect.core.service.SpeechRecognizedText;
import com.zenvafen.translateconnect.core.service.voiceToVoice.SpeechToTextListener;
import com.zenvafen.translateconnect.core.service.voiceToVoice.SpeechToTextService;
import com.zenvafen.translateconnect.databinding.FragmentV2vTwoDevicesBinding;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIInterface;
import com.zenvafen.translateconnect.dependencyInjection.connect.ChatSessionComponent;
import com.zenvafen.translateconnect.dependencyInjection.connect.ChatSessionModule;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * The two-device chat of the current chat session. Joining answers the invitation; each turn
 * spends a conversation coin (or, with none left, opens the Connect premium panel unless the user
 * is premium), is heard in my language and goes to the room. The other side's messages are
 * translated into my language, and those said while the screen is open are spoken.
 */
public class V2VTwoDevicesActivity extends AppCompatActivity implements SpeechToTextListener {

    /**
     * Extra that holds the chat id. It is read back only when there is no session, to rebuild the
     * launch intent.
     */
    private static final String K_CHAT_ID = "k_chat_id";
    /**
     * Folder name passed to the text-to-speech service for the spoken files.
     */
    private static final String SOUNDS_DIR = "voice_to_voice";
    /**
     * Matched in onRequestPermissionsResult so that speak runs again once the microphone
     * permission is granted.
     */
    private static final int REQUEST_RECORD_AUDIO = 1;
    /**
     * Request code given to the Connect premium panel, which opens when coins run out.
     */
    private static final int REQUEST_CONNECT_PREMIUM = 103;

    @Inject
    @Named(ChatSessionModule.CHAT_ID)
    String chatId;
    @Inject
    @Named(ChatSessionModule.MY_ID)
    String myId;
    /**
     * May be null; it is passed to setAvatar unchanged.
     */
    @Inject
    @Nullable
    @Named(ChatSessionModule.OPPOSITE_PEER_AVATAR)
    String oppositePeerAvatar;
    @Inject
    FbRealtimeDbService fbRealtimeDbService;
    @Inject
    Translator translator;
    @Inject
    AppConfigManager appConfigManager;
    @Inject
    LanguageHelper languageHelper;
    @Inject
    LanguageHistory languageHistory;
    @Inject
    SpeechToTextService speechToTextService;
    @Inject
    TextToSpeechService textToSpeechService;
    @Inject
    UserMetadataRepository userMetadataRepository;
    @Inject
    PremiumHelper premiumHelper;
    @Inject
    ConnectPremiumLauncherFactories premiumLauncherFactories;

    /**
     * Holds the chat subscription, the coin spends and the sends; all of them are disposed in
     * onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Fixed when the activity object is created. Messages with an earlier creation time are
     * translated but never spoken, such as history already in the room when the chat opens.
     */
    private final long openedAt = System.currentTimeMillis();
    private FragmentV2vTwoDevicesBinding binding;
    private ChatMessagesAdapter adapter;
    /**
     * Chosen once in onCreate and used for recognition, as the target of translations, and for
     * speech.
     */
    private ExtendedLocale myLanguage;
    /**
     * Made in onCreate with its own MediaPlayer and released in onDestroy.
     */
    private Speaker speaker;

    public static void startV2VTwoDevicesActivity(Context context, String chatId) {
        startV2VTwoDevicesActivity(context, chatId, false);
    }

    /** With newTask, the chat may be opened from outside an activity. */
    public static void startV2VTwoDevicesActivity(Context context, String chatId, boolean newTask) {
        Intent intent = new Intent(context, V2VTwoDevicesActivity.class).putExtra(K_CHAT_ID, chatId);
        if (newTask) {
            // Needed when context is not an activity, such as an application or service context,
            // because starting an activity from there requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component can be null, as the check below handles.
        ChatSessionComponent session = ((ConnectDIInterface) getApplication()).getDIManager().getChatSessionComponent();
        if (session == null) {
            // The session went with the process: the chat is opened again as from a notification.
            startActivity(ChatLauncherHelper.createIntent(this, getIntent().getStringExtra(K_CHAT_ID)));
            finish();
            // Returning before injection leaves binding null, and onStart, onStop and onDestroy
            // check binding before touching the services.
            return;
        }
        // Must come before anything below, because languageHistory, languageHelper and the
        // services are fields filled by this call.
        session.inject(this);
        speaker = new Speaker(new MediaPlayer());
        // Read before the layout is set up, because the flag view below shows this language.
        myLanguage = languageHistory.getFirstExtendedLocale(true, languageHelper.getFirstDefaultLanguage());

        binding = FragmentV2vTwoDevicesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DataBindingAdapters.setAvatar(binding.fragmentV2vTwoDevicesImageViewAvatar, oppositePeerAvatar);
        binding.fragmentV2vTwoDevicesImageViewFlag.setImageResource(myLanguage.getFlagId());
        // The adapter starts empty; showMessage appends to it and scrolls to the position it
        // returns.
        adapter = new ChatMessagesAdapter();
        binding.fragmentV2vTwoDevicesRecyclerViewMessages.setLayoutManager(new LinearLayoutManager(this));
        binding.fragmentV2vTwoDevicesRecyclerViewMessages.setAdapter(adapter);
        // showListening swaps the two microphone views: the idle one starts a turn, and the active
        // one stops recognition.
        binding.fragmentV2vTwoDevicesImageViewMicrophone.setOnClickListener(v -> speak());
        binding.fragmentV2vTwoDevicesImageViewMicrophoneOn.setOnClickListener(v -> speechToTextService.stopRecognition());
        binding.fragmentV2vTwoDevicesFrameLayoutExit.setOnClickListener(v -> finish());

        // Initialized with this activity before any turn can start.
        speechToTextService.init(this);
        // The message stream is subscribed only after the join completes. If joining fails, the
        // error is logged and no messages are shown. Delivery moves to the main thread because
        // showMessage touches views.
        disposables.add(fbRealtimeDbService.joinChatCompletable(chatId, myId)
                .andThen(fbRealtimeDbService.getChatMessagesObservable(chatId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showMessage, e -> Timber.e(e, "Could not follow the chat %s", chatId)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // binding is null when onCreate finished early without a session. In that case no service
        // was injected and nothing is started.
        if (binding != null) {
            // Started on each onStart and shut down on each onStop, so speech is only available
            // while the screen is started.
            textToSpeechService.init(this, success -> Timber.d("Chat speech ready: %s", success));
        }
    }

    @Override
    protected void onStop() {
        if (binding != null) {
            // Ends any turn in progress when the screen stops.
            speechToTextService.stopRecognition();
            textToSpeechService.shutdown();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Disposed first, so no late message or send callback reaches views that are being torn
        // down.
        disposables.dispose();
        if (binding != null) {
            // The service is stopped only here, while onStop only stops recognition, so it lasts
            // through a stop and restart of the screen.
            speechToTextService.stopService();
            speaker.release();
        }
        super.onDestroy();
    }

    private void speak() {
        // Without the microphone permission no coin is spent. The permission is requested, and a
        // grant makes onRequestPermissionsResult call speak again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            return;
        }
        // The coin is spent before listening starts, so a turn that recognizes nothing still costs
        // one.
        disposables.add(userMetadataRepository.consumeConversationsCreditAndGet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(coins -> listen(), e -> {
                    // The repository reports a premium user without coins as an error; that case
                    // still listens.
                    if (e instanceof UserMetadataRepository.UserIsPremiumWithNoCoins) {
                        listen();
                    } else if (e instanceof UserMetadataRepository.NotEnoughCoins) {
                        // Out of coins and not premium: the Connect panel opens instead and no
                        // recognition starts.
                        premiumHelper.openPremiumActivity(premiumLauncherFactories.getConnectPremiumLauncherBuilder()
                                .build(this, REQUEST_CONNECT_PREMIUM));
                    } else {
                        // Any other failure is logged and shown as a generic toast, and no turn
                        // starts.
                        Timber.e(e, "Could not spend a conversation coin");
                        Toast.makeText(this, R.string.login_screen_some_thing_went_wrong, Toast.LENGTH_LONG).show();
                    }
                }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant of this request tries again; a denial leaves the screen idle with no
        // message. The length check covers an empty grantResults, as when the request is
        // interrupted.
        if (requestCode == REQUEST_RECORD_AUDIO && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            speak();
        }
    }

    private void listen() {
        // The active microphone view shows before recognition starts, so tapping it can stop the
        // turn.
        showListening(true);
        speechToTextService.startRecognition(myLanguage, null);
        Toast.makeText(this, R.string.voice_to_voice_screen_you_can_speak_now, Toast.LENGTH_SHORT).show();
    }

    private void showListening(boolean listening) {
        // INVISIBLE keeps the space of both views, so swapping them does not shift the layout.
        binding.fragmentV2vTwoDevicesImageViewMicrophone.setVisibility(listening ? View.INVISIBLE : View.VISIBLE);
        binding.fragmentV2vTwoDevicesImageViewMicrophoneOn.setVisibility(listening ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onRecognitionStarted() {
    }

    @Override
    public void onSpeechRecognized(SpeechRecognizedText text) {
        // Partial results are ignored; only the final result ends the turn and may be sent.
        if (!text.isFinal()) {
            return;
        }
        // The idle microphone comes back even when nothing was heard.
        showListening(false);
        // Null or empty text is not sent. The text is not added to the list here, because the list
        // only grows from the chat stream subscribed in onCreate.
        if (text.getRecognizedText() != null && !text.getRecognizedText().isEmpty()) {
            // The language code travels with the text, and a receiver uses it as the source
            // language when translating. The timestamp is what openedAt is compared against. This
            // send touches no views, so it is not moved to the main thread.
            disposables.add(fbRealtimeDbService.sendChatMessageCompletable(chatId, new ChatMessage(myId,
                    text.getRecognizedText(), myLanguage.getLanguageCode(), System.currentTimeMillis()))
                    .subscribe(() -> {
                    }, e -> Timber.e(e, "Could not send the message")));
        }
    }

    @Override
    public void onRecognitionStopped() {
        // When recognition stops on its own, the buttons also return to idle.
        speechToTextService.stopRecognition();
        showListening(false);
    }

    private void showMessage(ChatMessage message) {
        ChatMessageItemBinding item = new ChatMessageItemBinding();
        // A message with my id is shown in the language it was spoken in; any other message is
        // shown in myLanguage after translation.
        boolean mine = myId.equals(message.getUserId());
        if (mine) {
            ExtendedLocale language = languageHelper.getExtendedLocale(message.getLanguageCode());
            item.flagId.set(languageHelper.getFlagId(message.getLanguageCode()));
            // getExtendedLocale may give null for an unknown code, and then the raw code is shown
            // as the name.
            item.flagName.set(language != null ? language.getDisplayLanguage() : message.getLanguageCode());
            item.message.set(message.getText());
            // finished is set at once, since nothing is pending for my own messages.
            item.finished.set(true);
        } else {
            // The other side's message shows myLanguage's flag and name right away, before the
            // translation fills in the text.
            item.flagId.set(myLanguage.getFlagId());
            item.flagName.set(myLanguage.getDisplayLanguage());
            translate(message, item);
        }
        // addMessage returns the new item's position, which the list scrolls to. Translations
        // finish later and only update the item's fields.
        binding.fragmentV2vTwoDevicesRecyclerViewMessages.scrollToPosition(adapter.addMessage(item, mine));
    }

    private void translate(ChatMessage message, ChatMessageItemBinding item) {
        // Translates from the sender's language code into myLanguage with the configured API keys.
        // The listener runs later, so item is filled in after it is already in the list.
        translator.translate(appConfigManager.getApisKeys(), false, appConfigManager.usePriridexTranslations(),
                message.getLanguageCode(), myLanguage.getLanguageCode(), message.getText(),
                new Translator.TranslatorListener() {
                    @Override
                    public void onSuccess(@NonNull Translation translation) {
                        item.message.set(translation.getToText());
                        item.finished.set(true);
                        // Speaks only messages created at or after openedAt, and only while the
                        // activity is at least STARTED, which is when text-to-speech was
                        // initialized. For example, with openedAt 1000, a message stamped 999 is
                        // shown silently, and one stamped 1000 is spoken.
                        if (message.getCreatedDate() >= openedAt
                                && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            say(message, item);
                        }
                    }

                    @Override
                    public void onFailure() {
                        // On failure the untranslated text is shown and nothing is spoken.
                        item.message.set(message.getText());
                        item.finished.set(true);
                    }
                });
    }

    private void say(ChatMessage message, ChatMessageItemBinding item) {
        // Speaks the translated text in myLanguage. The file name is built from the message uid
        // and myLanguage's code.
        textToSpeechService.speech(appConfigManager.getApisKeys(), item.message.get(), myLanguage.getLanguageCode(), SOUNDS_DIR,
                FilesUtil.getFileName(message.getMessageUid(), myLanguage.getLanguageCode(), true),
                new TextToSpeechService.SpeechCallback() {
                    @Override
                    public void onSuccess(File file) {
                        // playing is raised only once the audio file exists, and lowered when
                        // playback finishes or fails.
                        item.playing.set(true);
                        speaker.play(file.getAbsolutePath(), new Speaker.SpeakerListener() {
                            @Override
                            public void onFinish() {
                                item.playing.set(false);
                            }

                            @Override
                            public void onFailure() {
                                item.playing.set(false);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A speech error is only logged. playing was never raised, so the item
                        // needs no reset.
                        Timber.e(e, "Could not speak the message");
                    }
                });
    }
}
