/*
 * Runs a one-device voice-to-voice conversation screen as the passive view of a Mosby MVP
 * presenter. Clicks are sent to the presenter, and the presenter calls back through the
 * V2VOneDeviceView methods to switch layouts, set microphone button states and edit the
 * conversation history list. Dependencies come from the application's talk component in onCreate;
 * if there is none, the app is restarted toward the talk target and the activity finishes. Every
 * action that starts the microphone goes through the generated RECORD_AUDIO permission dispatcher,
 * and each granted path hands the injected speech-to-text service to the presenter before anything
 * else. The host activity must implement V2VOneDeviceFragmentListener, and premium and credit
 * advice go through TalkVM.
 */
package com.zenvafen.translateconnect.app.onedevice.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.zenvafen.helper.languageselection.view.LanguageSelectionActivity;
import com.zenvafen.helper.tts.TextToSpeechService;
import com.zenvafen.translateconnect.R;
import com.zenvafen.translateconnect.app.V2VInjector;
import com.zenvafen.translateconnect.app.connect.TalkVMFactory;
import com.zenvafen.translateconnect.app.customViews.AdviceView;
import com.zenvafen.translateconnect.app.onedevice.presenter.V2VOneDevicePresenter;
import com.zenvafen.translateconnect.app.onedevice.view.adapter.V2VOneDeviceAdapter;
import com.zenvafen.translateconnect.app.views.AdviceType;
import com.zenvafen.translateconnect.core.model.V2VOneDeviceItem;
import com.zenvafen.translateconnect.core.service.voiceToVoice.SpeechToTextService;
import com.zenvafen.translateconnect.databinding.FragmentV2vOneDeviceBinding;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIInterface;
import com.zenvafen.translateconnect.dependencyInjection.conversations.TalkComponent;

import java.io.File;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

@RuntimePermissions
public class V2VOneDeviceFragment extends MvpFragment<V2VOneDeviceView, V2VOneDevicePresenter> implements V2VOneDeviceView {
    public final static String TAG = "NewVoiceToVoiceFragment";

    private FragmentV2vOneDeviceBinding binding;

    private V2VOneDeviceFragmentListener listener;

    private V2VOneDeviceAdapter v2VOneDeviceAdapter;

    /**
     * Last automic state the presenter reported through updateAutomicStatus. The automic button
     * asks for its negation, so each press requests a toggle. Reset to false in onCreate and in
     * disconnect.
     */
    private boolean isAutomicEnabled;

    /**
     * Advice most recently shown. It is passed with every record and automic request so the
     * presenter knows which advice is active, and it goes back to UNDEFINED through
     * removeAdviceType.
     */
    private AdviceType adviceType = AdviceType.UNDEFINED;

    private boolean mSpeechMuted;

    /**
     * Filled by talkComponent.inject in onCreate. It reaches the presenter only in
     * internalStartVoice, when a microphone action is granted.
     */
    @Inject
    SpeechToTextService mSpeechToTextService;
    @Inject
    TalkVMFactory talkVMFactory;
    private TalkVM talkVM;
    /**
     * Request code that lets onActivityResult recognise the return from the premium banner.
     */
    private static final int REQUEST_MAKE_ME_PREMIUM = 101;

    public static V2VOneDeviceFragment create() {
        return new V2VOneDeviceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A retained instance keeps the adapter, the injected fields and the automic and advice
        // state across configuration changes, so onCreate does not run again on rotation.
        setRetainInstance(true);

        v2VOneDeviceAdapter = new V2VOneDeviceAdapter(this);
        // The application must implement ConnectDIInterface, or this cast throws.
        TalkComponent talkComponent = ((ConnectDIInterface) requireActivity().getApplication()).getDIManager().getTalkComponent();
        // With no talk component, the app is restarted toward the talk target and this activity is
        // finished. The return skips injection and TalkVM creation, so both stay null.
        if(talkComponent == null){
            ((ConnectDIInterface) requireActivity().getApplication()).startAppAndProcess(new Bundle(), ConnectDIInterface.Target.TALK);
            requireActivity().finish();
            return;
        }else{
            talkComponent.inject(V2VOneDeviceFragment.this);
        }

        // The factory used here is injected just above, so this line must come after inject. The
        // TalkVM is scoped to this fragment.
        this.talkVM = ViewModelProviders.of(this, talkVMFactory).get(TalkVM.class);

        isAutomicEnabled = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentV2vOneDeviceBinding.inflate(LayoutInflater.from(requireContext()),container, false );

        // Retry uses the same profile load that onActivityCreated makes first.
        binding.fragmentV2vOneDeviceButtonReconnect.setOnClickListener(v -> presenter.loadUserProfile());


        binding.imgMicrophoneOffLeft.setOnClickListener(v -> {
            // The click only asks for permission. startVoiceServiceLeft runs once RECORD_AUDIO is
            // granted.
            V2VOneDeviceFragmentPermissionsDispatcher.startVoiceServiceLeftWithPermissionCheck(V2VOneDeviceFragment.this);
        });

        binding.imgMicrophoneOffRight.setOnClickListener(v -> {
            V2VOneDeviceFragmentPermissionsDispatcher.startVoiceServiceRightWithPermissionCheck(V2VOneDeviceFragment.this);
        });

        // Both on-state microphone buttons send the same stop request, with false, whichever side
        // they are on.
        binding.imgMicrophoneOnLeft.setOnClickListener(v -> presenter.onClickStopRecord(false));

        binding.imgMicrophoneOnRight.setOnClickListener(v -> presenter.onClickStopRecord(false));

        binding.btnAutomic.setOnClickListener(view -> {
            // Once permission is granted, startVoiceServiceAutomic asks for the opposite of
            // isAutomicEnabled.
            V2VOneDeviceFragmentPermissionsDispatcher.startVoiceServiceAutomicWithPermissionCheck(this);

        });
        binding.imageButtonSilent.setOnClickListener(view -> {
            // The presenter owns the mute state, so the icon is redrawn from
            // presenter.isSpeechMuted right after the switch.
            presenter.switchSpeechMute();
            updateSpeechMuteView();
        });
        // Sets the starting icon from the presenter's current mute state.
        updateSpeechMuteView();


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.fragmentV2vOneDeviceRecyclerViewItems.setLayoutManager(layoutManager);
        binding.fragmentV2vOneDeviceRecyclerViewItems.setAdapter(v2VOneDeviceAdapter);
        ((SimpleItemAnimator) binding.fragmentV2vOneDeviceRecyclerViewItems.getItemAnimator()).setSupportsChangeAnimations(false);


        binding.frameLayoutLanguageSelectionLeft.setOnClickListener(view -> presenter.onClickFirstLanguageSelection());
        binding.frameLayoutLanguageSelectionRight.setOnClickListener(view -> presenter.onClickSecondLanguageSelection());
        // Runs startVoiceService, which initialises the voice service without starting a recording
        // on either side.
        binding.fragmentV2vOneDeviceButtonGrantPermission.setOnClickListener(view -> V2VOneDeviceFragmentPermissionsDispatcher.startVoiceServiceWithPermissionCheck(this));
        binding.fragmentV2vOneDeviceFrameLayoutExit.setOnClickListener(view -> disconnect());

        // The header is bound to TalkVM's binding data before TalkVM is initialised.
        binding.setHeaderData(talkVM.getHeaderBinding());
        talkVM.initialize();

        return binding.getRoot();
    }

    private void updateSpeechMuteView() {
        if(presenter.isSpeechMuted()){
            binding.imageButtonSilent.setImageResource(R.drawable.connect_talk_speech_off);
        }else{
            binding.imageButtonSilent.setImageResource(R.drawable.connect_talk_speech_on);
        }
    }

    //TODO IS NECESSARY add onRequestPermissionsResult because is used by permissionDispatchers framework.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The generated dispatcher matches the request code and then calls the granted or denied
        // method.
        V2VOneDeviceFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The presenter is disposed on every pause, not only when the fragment is destroyed.
        presenter.dispose();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A premium result is handled whatever its resultCode, and it skips super; TalkVM reloads
        // the premium status.
        if(requestCode == REQUEST_MAKE_ME_PREMIUM){
            talkVM.refreshPremium();
        }else{
            super.onActivityResult(requestCode, resultCode, data);
            // A language choice counts only with RESULT_OK, so a cancelled selection changes
            // nothing.
            if(resultCode== Activity.RESULT_OK && requestCode==LanguageSelectionActivity.REQUEST_CODE){
                presenter.onReturnedFromLanguageSelection();
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs once the activity exists. The presenter's result then decides which layout shows:
        // main, permission request, error or login.
        presenter.loadUserProfile();
    }

    @Override
    public void onStart() {
        super.onStart();

        Timber.d("onstart");

        // Pairs with releaseTTS in onStop. The presenter calls back into initTTS to bind the
        // engine to the activity.
        presenter.startTTSInitialization();
    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.releaseTTS();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement V2VOneDeviceFragmentListener, or this cast throws
        // ClassCastException.
        listener = (V2VOneDeviceFragmentListener) context;

        Timber.d("attach");
    }

    @Override
    public void onDetach() {
        // The voice service is stopped before super.onDetach, while the presenter still has its
        // attached view.
        presenter.stopVoiceService();

        super.onDetach();
    }

    @NonNull
    @Override
    public V2VOneDevicePresenter createPresenter() {
        // Mosby calls this to get the presenter, which comes from an application that must
        // implement V2VInjector.
        return ((V2VInjector) getActivity().getApplication()).getV2VOneDevicePresenter();
    }

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void startVoiceService() {
        internalStartVoice();
    }

    /**
     * Every microphone path calls this first, so the presenter has the speech service before
     * onClickRecord or onAutomicChanged.
     */
    private void internalStartVoice() {
        Timber.d("start voice presenter");

        presenter.setSpeechToTextService(mSpeechToTextService);

        presenter.initVoiceToVoiceService();
    }

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void startVoiceServiceLeft() {
        internalStartVoice();
        // After initialisation, recording starts for the left speaker with the current advice
        // type.
        presenter.onClickRecord(V2VOneDeviceItem.Type.LEFT, adviceType);
    }

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void startVoiceServiceRight() {
        internalStartVoice();
        presenter.onClickRecord(V2VOneDeviceItem.Type.RIGHT, adviceType);
    }

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void startVoiceServiceAutomic() {
        internalStartVoice();
        // Asks for the toggled state. isAutomicEnabled changes only when the presenter answers
        // through updateAutomicStatus.
        presenter.onAutomicChanged(!isAutomicEnabled, adviceType);
    }

    @Override
    public void finish() {
        Timber.d("finishVoice");
        // The null check leaves calls made before onAttach without effect.
        if (listener != null) {
            listener.onVoiceToVoiceServiceStopped();
        }
    }

    @Override
    public void showSomethingWentWrong() {
        if (listener != null) {
            listener.showCustomDialog(R.string.login_screen_some_thing_went_wrong);
        }
    }

    @Override
    public void updateAutomicStatus(boolean isAutomicEnabled) {
        // The field is set right away on the calling thread, so an automic press that comes before
        // the posted UI update still sees the new value.
        this.isAutomicEnabled = isAutomicEnabled;

        // Posted to the activity's UI thread and dropped if the fragment is detached, because this
        // may be called from a background thread.
        runOnUiThread(() -> {
            if (isAutomicEnabled) {
                binding.stateAutomic.setText(R.string.enabled);
                binding.stateAutomic.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
                binding.btnAutomic.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_automic_on));
            } else {
                binding.stateAutomic.setText(R.string.disabled);
                binding.stateAutomic.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
                binding.btnAutomic.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_automic));
            }
        });
    }

    @Override
    public void showAdvice(AdviceType adviceType) {
        // The type is stored so later record and automic requests carry it, and it is also handed
        // to the OK and cancel callbacks.
        this.adviceType = adviceType;
        new AdviceView.Configurator()
                .messageText(adviceType.getValue())
                .actionText(R.string.v2v_make_premium_advice)
                .imageRight(R.drawable.ic_star_yellow)
                .okListener(view -> presenter.onAdviceViewOk(adviceType))
                .cancelListener(view -> presenter.onAdviceViewCancel(adviceType))
                .configure(binding.fragmentV2vOneDeviceAdvice)
                .show();
    }

    @Override
    public void showAutomicNonStop() {
        Toast.makeText(getActivity(), R.string.automic_non_stop, Toast.LENGTH_LONG).show();
    }

    private void disconnect() {
        // Resets the local automic flag and its label, then asks the presenter to end the session.
        isAutomicEnabled = false;
        binding.stateAutomic.setText(R.string.disabled);
        binding.stateAutomic.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        presenter.finish();
    }

    @Override
    public void setEnableRequestPermissionLayout(boolean enable) {
        binding.fragmentV2vOneDeviceConstraintLayoutRequestPermission.setVisibility(enable? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnableMainLayout(boolean enable) {
        binding.fragmentV2vOneDeviceRelativeLayoutMain.setVisibility(enable? View.VISIBLE : View.GONE);

    }

    @Override
    public void setEnableNoConnectionLayout(boolean enable) {
        // This and setEnableSomethingWentWrong share one error layout and text view. The last
        // enabling call sets the message, and disabling either one hides it for both.
        binding.fragmentV2vOneDeviceLinearLayoutError.setVisibility(enable? View.VISIBLE : View.GONE);

        if (enable) {
            binding.fragmentV2vOneDeviceTextViewError.setText(getString(R.string.please_check_internet));
        }
    }

    @Override
    public void setEnableSomethingWentWrong(boolean enable) {
        binding.fragmentV2vOneDeviceLinearLayoutError.setVisibility(enable? View.VISIBLE : View.GONE);

        if (enable) {
            binding.fragmentV2vOneDeviceTextViewError.setText(getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void showLogin() {
        listener.onShowLogin();
    }

    @Override
    public void showPleaseWait() {
        binding.fragmentV2vOneDeviceRelativeLayoutPleaseWait.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePleaseWait() {
        binding.fragmentV2vOneDeviceRelativeLayoutPleaseWait.setVisibility(View.GONE);
    }

    @Override
    public void updateFirstLanguage(String languageName, int flagId) {
        // The left language name and the flag resource fill three views: the label, the selector
        // flag and the token flag.
        binding.fragmentV2vOneDeviceTextViewLanguageLeft.setText(languageName);
        binding.fragmentV2vOneDeviceImageViewFlagLeft.setImageResource(flagId);
        binding.imgTokenFlagLeft.setImageResource(flagId);
        binding.fragmentV2vOneDeviceTextViewLanguageLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateSecondLanguage(String languageName, int flagId) {
        binding.fragmentV2vOneDeviceTextViewLanguageRight.setText(languageName);
        binding.fragmentV2vOneDeviceImageViewFlagRight.setImageResource(flagId);
        binding.imgTokenFlagRight.setImageResource(flagId);
        binding.fragmentV2vOneDeviceTextViewLanguageRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSpeakNow() {
        Toast.makeText(getContext(), getString(R.string.voice_to_voice_screen_you_can_speak_now), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void addVoiceToVoiceHistory(V2VOneDeviceItem item) {
        if (getActivity() != null) {

            // Posted to the UI thread because history updates can come from the speech callbacks.
            // Without an activity the item is dropped.
            getActivity().runOnUiThread(() -> {
                // The adapter returns the index of the inserted row, and the scroll uses it.
                int position = v2VOneDeviceAdapter.addNewItem(item);

                binding.fragmentV2vOneDeviceRecyclerViewItems.smoothScrollToPosition(position);
            });
        }
    }

    @Override
    public void updateVoiceToVoiceHistory(V2VOneDeviceItem item) {
        if (getActivity() != null) {

            getActivity().runOnUiThread(() -> {
                v2VOneDeviceAdapter.updateItem(item);
                // After the row changes, the list scrolls to its last item.
                scrollToBottom();
            });
        }
    }

    @Override
    public void removeLastVoiceToVoiceHistory() {
        if (getActivity() != null) {
            // Removes the newest history row on the UI thread, only while an activity is attached.
            getActivity().runOnUiThread(v2VOneDeviceAdapter::removeLastItem);
        }
    }


    @Override
    public void showFirstLanguageSelection() {
        // Index 0 selects the first language and 1 the second. The result comes back under
        // LanguageSelectionActivity.REQUEST_CODE.
        LanguageSelectionActivity.showLanguageSelection(getActivity(), 0, true, true);
    }

    @Override
    public void showSecondLanguageSelection() {
        LanguageSelectionActivity.showLanguageSelection(getActivity(), 1, true, true);
    }

    @Override
    public void clickHidePreviewText() {
        // This layout shows no preview text, so there is nothing to hide.
    }

    @Override
    public void showLowCredit(Long credit) {
        // Advice shows only if the user has not yet been notified and credit is below 3. For
        // example, credit 2 or 1 gives LOW_CREDIT, credit 0 gives REACH_CREDIT_LIMIT, and 3 or
        // more shows nothing.
        if (!talkVM.hasUserBeenNotified() && credit<3) {
            showAdvice(credit>0 ? AdviceType.LOW_CREDIT : AdviceType.REACH_CREDIT_LIMIT);
        }
    }

    @Override
    public void showProgress() {
        // Each state method hides everything and then shows one group, all inside one UI runnable.
        // The progress, talking and translating helpers all toggle the same imgMicrophoneDisabled
        // views, so the last of them called decides what is visible.
        runOnUiThread(() -> {
            showStopButton(false, false);
            showMicrophoneButton(false, false);
            showLoadingIndicatorTalking(false, false);
            showLoadingIndicatorTranslating(false, false);
            showProgressBarVoice(true, true);
        });
    }

    /**
     * Stop buttons become INVISIBLE rather than GONE, so they keep their layout space and nearby
     * views do not shift.
     */
    private void showStopButton(boolean leftStop, boolean rightStop) {
        binding.imgMicrophoneOnLeft.setVisibility(leftStop ? View.VISIBLE : View.INVISIBLE);
        binding.imgMicrophoneOnRight.setVisibility(rightStop ? View.VISIBLE : View.INVISIBLE);
    }

    private void showMicrophoneButton(boolean leftMicrophone, boolean rightMicrophone) {
        binding.imgMicrophoneOffLeft.setVisibility(leftMicrophone ? View.VISIBLE : View.INVISIBLE);
        binding.imgMicrophoneOffRight.setVisibility(rightMicrophone ? View.VISIBLE : View.INVISIBLE);
    }

    private void showProgressBarVoice(boolean leftProgressBarVoice, boolean rightProgressBarVoice) {
        // Same disabled-microphone image pair that showLoadingIndicatorTranslating and
        // showLoadingIndicatorTalking also set.
        binding.imgMicrophoneDisabledLeft.setVisibility(leftProgressBarVoice ? View.VISIBLE : View.INVISIBLE);
        binding.imgMicrophoneDisabledRight.setVisibility(rightProgressBarVoice ? View.VISIBLE : View.INVISIBLE);
    }

    private void showLoadingIndicatorTranslating(boolean leftLoadingIndicatorTranslating, boolean rightLoadingIndicatorTranslating) {
        binding.imgMicrophoneDisabledLeft.setVisibility(leftLoadingIndicatorTranslating ? View.VISIBLE : View.INVISIBLE);
        binding.imgMicrophoneDisabledRight.setVisibility(rightLoadingIndicatorTranslating ? View.VISIBLE : View.INVISIBLE);
    }

    private void showLoadingIndicatorTalking(boolean leftLoadingIndicatorTalking, boolean rightLoadingIndicatorTalking) {
        binding.imgMicrophoneDisabledLeft.setVisibility(leftLoadingIndicatorTalking ? View.VISIBLE : View.INVISIBLE);
        binding.imgMicrophoneDisabledRight.setVisibility(rightLoadingIndicatorTalking ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showMic() {
        runOnUiThread(() -> {
            showProgressBarVoice(false, false);
            showStopButton(false, false);
            showLoadingIndicatorTalking(false, false);
            showLoadingIndicatorTranslating(false, false);
            showMicrophoneButton(true, true);
        });
    }

    @Override
    public void showTalking(V2VOneDeviceItem.Type type) {
        runOnUiThread(() -> {
            showProgressBarVoice(false, false);
            showMicrophoneButton(false, false);
            showLoadingIndicatorTranslating(false, false);

            boolean leftStopButton, rightStopButton, leftLoadingIndicatorTalking, rightLoadingIndicatorTalking;

            // LEFT shows the left stop button and the disabled image on the right. RIGHT is the
            // mirror image. Any other type shows both stop buttons and no disabled images.
            switch (type) {
                case LEFT:
                    leftStopButton = true;
                    rightStopButton = false;
                    leftLoadingIndicatorTalking = false;
                    rightLoadingIndicatorTalking = true;
                    break;
                case RIGHT:
                    leftStopButton = false;
                    rightStopButton = true;
                    leftLoadingIndicatorTalking = true;
                    rightLoadingIndicatorTalking = false;
                    break;
                default:
                    leftStopButton = true;
                    rightStopButton = true;
                    leftLoadingIndicatorTalking = false;
                    rightLoadingIndicatorTalking = false;
                    break;
            }

            showStopButton(leftStopButton, rightStopButton);
            showLoadingIndicatorTalking(leftLoadingIndicatorTalking, rightLoadingIndicatorTalking);
        });
    }

    @Override
    public void showTranslating() {
        runOnUiThread(() -> {
            showProgressBarVoice(false, false);
            showMicrophoneButton(false, false);
            showStopButton(false, false);
            showLoadingIndicatorTalking( false, false);
            showLoadingIndicatorTranslating(true, true);
        });
    }

    @Override
    public void showListening() {
        runOnUiThread(() -> {
            showProgressBarVoice(false, false);
            showStopButton(false, false);
            showLoadingIndicatorTalking(false, false);
            showLoadingIndicatorTranslating(false, false);
            showMicrophoneButton(true, true);
        });
    }

    @Override
    public void clearVoiceToVoiceCache() {
        if (getActivity() != null) {
            // An app-specific external directory. getExternalFilesDir gives null when external
            // storage is unavailable, and that case is skipped.
            File dir = getActivity().getExternalFilesDir("voice_to_voice");
            if (dir != null) {
                File[] files = dir.listFiles();
                // Only files directly in the directory are deleted, and each success or failure is
                // logged.
                for (File file : files) {
                    if (file.delete()) {
                        Timber.d("%s borrado", file.getAbsolutePath());
                    } else {
                        Timber.d("Error borrando el fichero %s", file.getAbsolutePath());
                    }
                }
            }
        }
    }

    @Override
    public void changeAutomic() {

        runOnUiThread(() -> {
            // Redraws the label and colour from the current field without changing the button
            // image.
            binding.stateAutomic.setText(isAutomicEnabled ? R.string.enabled : R.string.disabled);
            binding.stateAutomic.setTextColor(ContextCompat.getColor(
                    requireContext(),
                    isAutomicEnabled ? R.color.green : R.color.colorPrimary
            ));

        });

    }

    @Override
    public void runOnUiThread(Runnable runnable) {
        Activity activity = getActivity();

        // Without an attached activity the runnable is silently dropped, so presenter callbacks
        // after detach do nothing.
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    private void scrollToBottom() {
        // Posting to the RecyclerView lets the scroll run after the adapter change is laid out.
        // With 5 items the target is index 4.
        binding.fragmentV2vOneDeviceRecyclerViewItems.post(() -> binding.fragmentV2vOneDeviceRecyclerViewItems.smoothScrollToPosition(v2VOneDeviceAdapter.getItemCount() - 1));
    }


    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO})
    void showDeniedPermission() {
        // On denial, automic is turned off locally, the host is told, and the permission-request
        // layout replaces the main layout.
        updateAutomicStatus(false);
        if (listener != null) {
            listener.showDeniedPermission();
        }
        binding.fragmentV2vOneDeviceConstraintLayoutRequestPermission.setVisibility(View.VISIBLE);
        binding.fragmentV2vOneDeviceRelativeLayoutMain.setVisibility(View.GONE);
    }

    @Override
    public void requestPermission() {
        // Checks isAdded first, because the dispatcher needs an attached fragment to request
        // permissions.
        if (isAdded()) {
            V2VOneDeviceFragmentPermissionsDispatcher.startVoiceServiceWithPermissionCheck(this);
        }
    }

    @Override
    public void initTTS(TextToSpeechService textToSpeechService) {
        // Initialises text-to-speech with the activity, and the finished flag goes back to the
        // presenter.
        textToSpeechService.init(getActivity(), finished -> presenter.onFinishedInitTTS(finished) );
    }

    @Override
    public void showPremium(AdviceType adviceType) {
        // The banner's result returns to onActivityResult under REQUEST_MAKE_ME_PREMIUM, which
        // refreshes premium status.
        talkVM.openPremiumBannerForResult(this, REQUEST_MAKE_ME_PREMIUM, adviceType);
    }

    @Override
    public void removeAdviceType() {
        // Clears the stored advice so the next record and automic requests carry UNDEFINED.
        adviceType = AdviceType.UNDEFINED;
    }

    @Override
    public void userNotifiedPremiumAdvice() {
        talkVM.userNotifiedPremiumAdvice();
    }

    @Override
    public void hasUserBeenNotified() {
        talkVM.hasUserBeenNotified();
    }

    @Override
    public void updateCoin(String coins) {

    }

    /**
     * Implemented by the host activity and cast in onAttach. It receives login, service-stopped,
     * dialog and denied-permission events.
     */
    interface V2VOneDeviceFragmentListener {
        void onShowLogin();

        void onVoiceToVoiceServiceStopped();

        void showCustomDialog(@StringRes int message);

        void showDeniedPermission();
    }

}
