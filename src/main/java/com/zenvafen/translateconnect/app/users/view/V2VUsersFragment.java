/*
 * Screen that lists the user's chat log or user search results and lets the user invite someone,
 * accept an incoming invitation, pick a language and share the app. onCreate gets dependencies
 * from the application's DI manager and sets up the ViewModels. onCreateView binds clicks to
 * ViewModel calls and routes each observed LiveData into a process method, and those methods
 * switch layouts between visible and gone. onResume reloads data and turns connect notifications
 * on while the screen is shown, and onPause and onDestroy turn them off.
 */
package com.zenvafen.translateconnect.app.users.view;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.utils.ViewUtils;
import com.zenvafen.translateconnect.R;
import com.zenvafen.translateconnect.app.twodevices.view.V2VTwoDevicesActivity;
import com.zenvafen.translateconnect.app.users.view.adapter.V2VUsersAdapter;
import com.zenvafen.translateconnect.app.users.view.viewModel.IncommingConnection;
import com.zenvafen.translateconnect.app.users.view.viewModel.TranslateConnectUsersStatusVM;
import com.zenvafen.translateconnect.app.users.view.viewModel.TranslateConnectUsersVM;
import com.zenvafen.translateconnect.app.users.view.viewModel.TranslateConnectUsersVMFactory;
import com.zenvafen.translateconnect.app.views.chooseLanguage.ChooseLanguageDialog;
import com.zenvafen.translateconnect.app.views.chooseLanguage.ChooseLanguageVM;
import com.zenvafen.translateconnect.app.views.chooseLanguage.ChooseLanguageVMFactory;
import com.zenvafen.translateconnect.core.model.ConnectingChat;
import com.zenvafen.translateconnect.databinding.FragmentV2vUsersBinding;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIInterface;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIManager;

import java.util.Collections;

import javax.inject.Inject;

public class V2VUsersFragment extends Fragment {

    public static final String FGT_LOGIN = "FGT_LOGIN";
    /**
     * Tag used to show the language dialog on the fragment manager.
     */
    private static final String DIALOG_LANGUAGE_SELECTOR = "DIALOG_LANGUAGE_SELECTOR";

    @Inject
    TranslateConnectUsersVMFactory factory;

    @Inject
    ChooseLanguageVMFactory chooseLanguageVMFactory;

    private TranslateConnectUsersVM model;
    private TranslateConnectUsersStatusVM modelStatus;
    private FragmentV2vUsersBinding binding;
    private V2VUsersAdapter adapter;
    private ChooseLanguageVM chooseLanguageVM;
    private ChooseLanguageDialog dLanguage;
    /**
     * The invitation shown in the incoming banner. processIncomingConnection sets it, and it is
     * cleared on cancel or after an accept, so a second tap on the banner does not accept again.
     */
    private ConnectingChat mCurrentConnectingChat;


    public V2VUsersFragment() {
        // Required empty public constructor
    }

    public static V2VUsersFragment newInstance() {
        Bundle args = new Bundle();
        V2VUsersFragment fragment = new V2VUsersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ConnectDIManager diManager = ((ConnectDIInterface) requireActivity().getApplication()).getDIManager();
        // With no connect component the fragment cannot be injected, so the app is restarted for
        // the connect target and this activity is finished. The early return leaves the injected
        // fields and ViewModels unset.
        if (diManager.getConnectComponent() == null) {
            ((ConnectDIInterface) requireActivity().getApplication()).startAppAndProcess(new Bundle(), ConnectDIInterface.Target.TRANSLATE_CONNECT);
            requireActivity().finish();
            return;
        }
        diManager.getConnectComponent().inject(this);

        // The users model is scoped to this fragment. The status and language models are scoped to
        // the activity, so any other component that requests them from the same activity gets the
        // same instances.
        model = ViewModelProviders.of(this, factory).get(TranslateConnectUsersVM.class);
        modelStatus = ViewModelProviders.of(requireActivity(), factory).get(TranslateConnectUsersStatusVM.class);
        chooseLanguageVM = ViewModelProviders.of(requireActivity(), chooseLanguageVMFactory).get(ChooseLanguageVM.class);

        // The instance is retained across configuration changes, so the adapter, the models and
        // mCurrentConnectingChat survive. Only the views are rebuilt in onCreateView.
        setRetainInstance(true);

        adapter = new V2VUsersAdapter();
        // Tapping a row invites that row's chat user to a chat.
        adapter.setListener(item -> model.inviteToChat(item.getChatUser()));


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentV2vUsersBinding.inflate(inflater, container, false);

        binding.imgHeadphones.setOnClickListener(v -> model.openBluetoothSettings());

        binding.lstUsers.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.lstUsers.setAdapter(adapter);
        ((SimpleItemAnimator) binding.lstUsers.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.lstUsers.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        binding.imgLanguageFlag.setOnClickListener(v -> showLanguageChooser());
        // The null check makes a tap on the banner do nothing when no invitation is pending.
        binding.lytIncoming.setOnClickListener(v -> {
            if (mCurrentConnectingChat != null) {
                model.acceptInvitation(mCurrentConnectingChat);
                mCurrentConnectingChat = null;
            }
        });

        binding.lytSearchNoResults.setOnClickListener(v -> ViewUtils.hideKeyboad(requireActivity()));

        binding.btnReconnect.setOnClickListener(v -> model.initialize());

        binding.vShareAppFromChat.setOnClickListener(v -> shareApp());

        binding.vShareAppFromSearch.setOnClickListener(v -> shareApp());

        binding.imgInvite.setOnClickListener(v -> showInviteToAppDialog());

        // Focus on the field switches the search icon to its close state and asks for the soft
        // keyboard.
        binding.txtSearch.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {
                activateSearch();

                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
            }

        });


        binding.txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A change where start, before and count are all zero replaces nothing with
                // nothing, so no search is sent for it.
                if (start == 0 && count == 0 && before == 0)
                    return;


                // The whole current text is sent on every edit, not just the changed part.
                model.searchUser(binding.txtSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The header data comes from the model. The search bar starts in its inactive state with
        // the search icon.
        binding.setHeaderData(model.getHeaderBinding());
        deactivateSearch();

        // Observamos el estado.
        chooseLanguageVM.getResult().observe(getViewLifecycleOwner(), selectedLanguage -> {
            model.onLanguageSelected();
            hideLanguageChooser();
        });

        model.getStatus().observe(getViewLifecycleOwner(), status -> processStatus(status));

        model.getSelectedLanguage().observe(getViewLifecycleOwner(), extendedLocale -> processSelectedLanguage(extendedLocale));

        model.getIcomingConnection().observe(getViewLifecycleOwner(), incommingConnection -> processIncomingConnection(incommingConnection));

        model.getUserListed().observe(getViewLifecycleOwner(), beanUserList -> processUserListed(beanUserList));

        model.getOpenChat().observe(getViewLifecycleOwner(), beanOpenChat -> processOpenChat(beanOpenChat));

        return binding.getRoot();
    }

    private void processStatus(TranslateConnectUsersVM.Status status) {

        // LOADING falls through to INVITING, so both show the wait layout and lock the search
        // field. SEARCHING shows the wait layout but leaves the field as it is, so typing can go
        // on.
        switch (status) {
            case LOADING:

            case INVITING:

                showPleaseWaitAndHideOthers();
                binding.txtSearch.setEnabled(false);

                break;

            case ASK_LANGUAGE:
                showLanguageChooser();
                break;
            case SEARCHING:
                showPleaseWaitAndHideOthers();
                break;

            case OK:
                binding.txtSearch.setEnabled(true);
                break;

            case ERROR:
                binding.lytPleaseWait.setVisibility(View.GONE);
                binding.lytError.setVisibility(View.VISIBLE);
                binding.txtSearch.setEnabled(true);
                showSomethingWentWrong();
                break;
        }


    }

    private void processUserListed(TranslateConnectUsersVM.BeanUserList beanUserList) {

        // The chat log wins over search results when both are set. When neither is set, the list
        // is emptied and visibility is left unchanged.
        if (beanUserList.getChatLog() != null) {
            adapter.setItemList(beanUserList.getChatLog());
            showMainWithChatLogAndHideOthers();
            binding.txtSearch.setEnabled(true);

        } else if (beanUserList.getUsersFound() != null) {
            adapter.setUsersList(beanUserList.getUsersFound());
            showMainWithSearchResultsAndHideOthers();

        } else {
            adapter.setUsersList(Collections.emptyList());
        }

    }


    private void processSelectedLanguage(ExtendedLocale extendedLocale) {
        binding.imgLanguageFlag.setContentDescription(extendedLocale.getDisplayLanguage());
        binding.imgLanguageFlag.setImageResource(extendedLocale.getFlagId());
    }

    private void processIncomingConnection(IncommingConnection incommingConnection) {

        // A cancelled invitation hides the banner, forgets the pending chat and removes its
        // notification. Any other update shows the creator's name in the banner and vibrates.
        if (incommingConnection.isCancelled()) {
            binding.txtIncoming.setText(null);
            binding.lytIncoming.setVisibility(View.GONE);

            mCurrentConnectingChat = null;

            cancelNotification(incommingConnection.getConnectingChat().getChatUid());
        } else {
            mCurrentConnectingChat = incommingConnection.getConnectingChat();
            binding.txtIncoming.setText(getString(R.string.v2v_notification_invite_to_chat, incommingConnection.getConnectingChat().getCreatorUsername()));
            binding.lytIncoming.setVisibility(View.VISIBLE);
            vibrate();
        }

    }

    private void processOpenChat(TranslateConnectUsersVM.BeanOpenChat beanOpenChat) {

        ((ConnectDIInterface)requireActivity().getApplication()).getDIManager().initializeChatSession(beanOpenChat.getChatId(), beanOpenChat.getMyId(), beanOpenChat.getMyUsername(), beanOpenChat.getOppositePeerAvatar());
        V2VTwoDevicesActivity.startV2VTwoDevicesActivity(requireActivity(), beanOpenChat.getChatId());

    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user is handed to the shared status model. Otherwise the model is
        // initialized on every resume, so the list reloads each time the screen returns.
        if (!modelStatus.isUserLogged()) {
            modelStatus.userExits();
        } else {
            model.initialize();
            manageConnectNotifications(true);
        }
    }


    @Override
    public void onPause() {
        // Notifications are switched off before the fragment pauses, matching the switch-on in
        // onResume.
        manageConnectNotifications(false);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The adapter outlives the view because the instance is retained, so it is detached here
        // from the RecyclerView being destroyed.
        binding.lstUsers.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        manageConnectNotifications(false);
        super.onDestroy();
    }

    private void manageConnectNotifications(boolean shouldShowNotifications){
        ((ConnectDIInterface)requireActivity().getApplication()).setShowingConnectNotifications(shouldShowNotifications);
    }

    private void showLanguageChooser() {
        // Any open language dialog is closed first, so only one is ever shown. The new one starts
        // on the model's default language code.
        hideLanguageChooser();
        dLanguage = ChooseLanguageDialog.newInstance(model.getDefaultLanguage().getLanguageCode());
        dLanguage.show(getFragmentManager(), DIALOG_LANGUAGE_SELECTOR);
    }

    private void hideLanguageChooser() {
        if (dLanguage != null) {
            dLanguage.dismiss();
            dLanguage = null;
        }
    }

    public void cancelNotification(String chatId) {

        Context context = getContext();
        if (context == null)
            return;


        NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nMgr == null)
            return;


        // This removes only the notification whose tag is the chat id and whose id is 0.
        nMgr.cancel(chatId, 0);

    }

    /**
     * Switches the icon to close. Tapping it clears the text and the search, restores the search
     * icon and hides the keyboard. It then moves focus to the search tool layout, so the next tap
     * on the field gains focus again and re-runs activateSearch.
     */
    public void activateSearch() {
        binding.imgSearch.setImageResource(R.drawable.ic_close_grey_24dp);
        binding.imgSearch.setOnClickListener(v -> {
            binding.txtSearch.setText(null);
            model.searchUser(null);
            deactivateSearch();

            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(binding.txtSearch.getWindowToken(), 0);
            }


            binding.txtSearch.clearFocus();
            binding.lytSearchTool.requestFocus();
        });
    }

    public void deactivateSearch() {
        binding.imgSearch.setImageResource(R.drawable.ic_search_grey_24dp);
        // Tapping the search icon enters search mode and focuses the field, and the focus listener
        // then shows the keyboard.
        binding.imgSearch.setOnClickListener(v -> {
            activateSearch();
            binding.txtSearch.requestFocus();
        });
    }


    public void showSomethingWentWrong() {

        showCustomDialog(R.string.login_screen_some_thing_went_wrong);

    }

    public void showPleaseWaitAndHideOthers() {

        binding.lstUsers.setVisibility(View.GONE);
        binding.cardUsers.setVisibility(View.GONE);
        binding.lytError.setVisibility(View.GONE);
        binding.lytSearchNoResults.setVisibility(View.GONE);
        binding.sclNoChatLog.setVisibility(View.GONE);
        binding.lytPleaseWait.setVisibility(View.VISIBLE);
    }

    public void showMainWithChatLogAndHideOthers() {
        binding.lytError.setVisibility(View.GONE);
        binding.lytPleaseWait.setVisibility(View.GONE);
        binding.lytSearchBar.setVisibility(View.VISIBLE);
        binding.lytSearchNoResults.setVisibility(View.GONE);

        // An empty chat log shows the placeholder scroll view, scrolled to its bottom, instead of
        // the list and its card.
        if (adapter.getItemCount() == 0) {
            binding.sclNoChatLog.fullScroll(View.FOCUS_DOWN);
            binding.sclNoChatLog.setVisibility(View.VISIBLE);
            binding.lstUsers.setVisibility(View.GONE);
            binding.cardUsers.setVisibility(View.GONE);
        } else {
            binding.lstUsers.setVisibility(View.VISIBLE);
            binding.cardUsers.setVisibility(View.VISIBLE);
            binding.sclNoChatLog.setVisibility(View.GONE);
        }
    }

    public void showMainWithSearchResultsAndHideOthers() {

        binding.lytError.setVisibility(View.GONE);
        binding.lytPleaseWait.setVisibility(View.GONE);
        binding.lytSearchBar.setVisibility(View.VISIBLE);

        // A search with no hits shows the no-results layout. Tapping that layout hides the
        // keyboard.
        if (adapter.getItemCount() == 0) {
            binding.lytSearchNoResults.setVisibility(View.VISIBLE);
            binding.lstUsers.setVisibility(View.GONE);
            binding.cardUsers.setVisibility(View.GONE);
            binding.sclNoChatLog.setVisibility(View.GONE);
        } else {
            binding.lstUsers.setVisibility(View.VISIBLE);
            binding.cardUsers.setVisibility(View.VISIBLE);
            binding.sclNoChatLog.setVisibility(View.GONE);
            binding.lytSearchNoResults.setVisibility(View.GONE);
        }


    }


    private void vibrate() {
        Activity activity = getActivity();
        if (activity == null)
            return;

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) return;

        // Obtenemos un VibrationEffect
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));

        } else {
            vibrator.vibrate(500);
        }
    }


    private void shareApp() {
          // The model is given the share title and the share message text.
          model.shareApp(getString(R.string.Share), getString(R.string.share_translate_voice));

    }

    private void showInviteToAppDialog() {

        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.TRANSLATE_VOICE)
                .titleIconRes(R.drawable.ic_invite)
                .title(R.string.no_chat_log_invite_priridex)
                .message(R.string.no_chat_log_invite_priridex_message)
                .positive(R.string.button_accept)
                .negative(R.string.button_cancel)
                .build(requireContext());

        dialog.setButtonListener(which -> {

            // Only the positive button shares the app. Cancel just closes the dialog.
            if (CustomDialog.CustomDialogButton.POSITIVE.equals(which)) {
                shareApp();
            }

        });

        dialog.show(getFragmentManager());

    }


    private void showCustomDialog(int message) {

        new CustomDialog.Builder(DialogStyle.TRANSLATE_VOICE)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.app_name)
                .message(message)
                .positive(R.string.ok)
                .build(requireContext())
                .show(getFragmentManager());

    }

}
