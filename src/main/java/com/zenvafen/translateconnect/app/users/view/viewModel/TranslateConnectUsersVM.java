/*
 * Drives a screen that shows the user's call log, searches other users, and sends or accepts chat
 * invitations, publishing every result to the view through LiveData. initialize checks whether the
 * feature was used before. If it was not, it posts ASK_LANGUAGE and waits for onLanguageSelected;
 * otherwise internalInitialize loads the premium flag, the language and the profile. mMe is set
 * only when the profile loads, and only then do the invitation listener and the call-log load
 * start, so the methods that read mMe depend on that order. Async chains run on the io scheduler,
 * deliver on the main thread, and live in one CompositeDisposable that onCleared disposes.
 */
package com.zenvafen.translateconnect.app.users.view.viewModel;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zenvafen.helper.settings.IAppSettingsHelper;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.translateconnect.app.users.StatusCall;
import com.zenvafen.translateconnect.app.users.view.adapter.CallItem;
import com.zenvafen.translateconnect.app.users.view.binding.HeaderBinding;
import com.zenvafen.translateconnect.core.accountmanager.V2VSettings;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbService;
import com.zenvafen.translateconnect.core.model.ChatLog;
import com.zenvafen.translateconnect.core.model.ChatUser;
import com.zenvafen.translateconnect.core.model.ConnectingChat;
import com.zenvafen.translateconnect.core.model.ConnectingChatWithAction;
import com.zenvafen.translateconnect.core.net.response.ProfileData;
import com.zenvafen.translateconnect.core.net.service.TranslateToAuthenticatedService;
import com.zenvafen.translateconnect.core.repositories.TranslateConnectPreferencesRepository;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepository;
import com.zenvafen.translateconnect.core.util.V2VUtils;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class TranslateConnectUsersVM extends ViewModel {

    /**
     * Queries shorter than this only post SEARCHING: "a" never reaches the service, while "ab"
     * starts a search.
     */
    private static final int QUERY_MIN_LENGTH = 2;

    private final TranslateToAuthenticatedService mService;
    private final FbRealtimeDbService mFbRealtimeDb;
    private final IAppSettingsHelper mAppSettingsHelper;
    private final AppUtil mAppUtil;
    private final HeaderBinding mHeaderBinding;
    private final UserMetadataRepository mUserMetadataRespository;
    private final TranslateConnectPreferencesRepository mPreferencesRepository;
    private final CompositeDisposable mDisposables;
    private final LanguageHelper mLanguageHelper;
    private final LanguageHistory mLanguageHistory;
    private final V2VSettings mV2VSettings;
    /**
     * Screen state: LOADING or INVITING is posted before work starts, and OK or ERROR when it
     * ends.
     */
    private final MutableLiveData<Status> mStatus;
    private final MutableLiveData<ExtendedLocale> mSelectedLocale;
    /**
     * Carries the newest pending invitation, or the removed one flagged true once none remain.
     */
    private final MutableLiveData<IncommingConnection> mIncomingConnection;
    /**
     * Carries either the call log or the search results; the other list is null, which tells the
     * view which one arrived.
     */
    private final MutableLiveData<BeanUserList> mUserListed;
    private final MutableLiveData<BeanOpenChat> mChatRoomCreated;
    /**
     * Set by initialize on first use; consumed once by onLanguageSelected so that
     * internalInitialize runs a single time in that flow.
     */
    private final AtomicBoolean mAskingLanguageFirstTime;

    private ProfileData mProfileData;
    /**
     * Null until loadProfileData succeeds; invitations, the call log and chat opening all read it.
     */
    private ChatUser mMe;
    /**
     * Pending invitations in arrival order, unique by chat uid; the last element is the one shown.
     */
    private LinkedList<ConnectingChat> mIncomingConnections;
    /**
     * Kept so a newer search or the return to the call log can dispose a pending search;
     * CompositeDisposable.remove disposes what it removes.
     */
    private DisposableSingleObserver<List<ChatUser>> mObserverChatUserSearch;
    /**
     * Kept so each reload or search can cancel the previous call-log load before its result
     * overwrites the list.
     */
    private DisposableSingleObserver<List<CallItem>> mObserverChatLog;
    /**
     * True while the search field holds any query, short ones included; it stops invitation
     * removals from replacing search results with the log.
     */
    private final AtomicBoolean mSearchingMode;
    /**
     * Refreshed with every successful call-log load.
     */
    private final LinkedList<CallItem> mCachedLogs;

    public TranslateConnectUsersVM(
            IAppSettingsHelper appSettingsHelper,
            AppUtil appUtil,
            UserMetadataRepository userMetadataRespository,
            LanguageHistory languageHistory,
            LanguageHelper languageHelper,
            TranslateConnectPreferencesRepository preferencesRepository,
            TranslateToAuthenticatedService service,
            FbRealtimeDbService fbRealtimeDb,
            V2VSettings v2VSettings) {
        mAppSettingsHelper = appSettingsHelper;
        mAppUtil = appUtil;
        mHeaderBinding = new HeaderBinding();
        mUserMetadataRespository = userMetadataRespository;
        mDisposables = new CompositeDisposable();
        mStatus = new MutableLiveData<>();
        mLanguageHelper = languageHelper;
        mLanguageHistory = languageHistory;
        mService = service;
        mFbRealtimeDb = fbRealtimeDb;
        mV2VSettings = v2VSettings;
        mPreferencesRepository = preferencesRepository;
        mIncomingConnections = new LinkedList<>();
        mIncomingConnection = new MutableLiveData<>();
        mSelectedLocale = new MutableLiveData<>();
        mAskingLanguageFirstTime = new AtomicBoolean(false);
        mSearchingMode = new AtomicBoolean(false);
        mUserListed = new MutableLiveData<>();
        mChatRoomCreated = new MutableLiveData<>();
        mCachedLogs = new LinkedList<>();
    }

    public LiveData<ExtendedLocale> getSelectedLanguage() {
        return mSelectedLocale;
    }

    public LiveData<IncommingConnection> getIcomingConnection() {
        return mIncomingConnection;
    }

    public LiveData<BeanOpenChat> getOpenChat() {
        return mChatRoomCreated;
    }

    /**
     * Opens the room named by the invitation as the current user; the avatar is null because the
     * invitation alone is used and nothing is fetched.
     */
    public void acceptInvitation(ConnectingChat connectingChat) {
        mChatRoomCreated.setValue(new BeanOpenChat(
                connectingChat.getChatUid(),
                mMe.getId(),
                ChatUser.getUsername(mMe),
                null));
    }

    /**
     * Opens a new chat with chatUser. On failure no room is opened and the status simply returns
     * to OK.
     */
    public void inviteToChat(ChatUser chatUser) {
        mStatus.setValue(Status.INVITING);
        // Steps run in order: resolve the language code, create the chat in the realtime database
        // to get its uid, then register it with the service. If registration fails, the database
        // chat is closed and the original error is re-emitted, so onError still sees it.
        mDisposables.add(getCurrentLanguage()
                .map(ExtendedLocale::getLanguageCode)
                .flatMap(language ->
                        mFbRealtimeDb.inviteToChatSingle(mMe, Arrays.asList(mMe, chatUser), language))
                .flatMap(chatUid -> mService.createChat(chatUid)
                        .andThen(Single.just(chatUid))
                        .onErrorResumeNext(t ->
                                mFbRealtimeDb.closeChatByErrorCompletable(mMe, chatUid)
                                        .andThen(Single.error(t))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String chatUid) {
                        // Unlike acceptInvitation, the other party is known here, so the invitee's
                        // avatar goes to the chat screen.
                        mChatRoomCreated.setValue(new BeanOpenChat(
                                chatUid,
                                mMe.getId(),
                                ChatUser.getUsername(mMe),
                                chatUser.getAvatar()
                        ));
                        mStatus.setValue(Status.OK);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Error al invitar al chat");
                        // OK is posted on error too, so the view leaves the inviting state.
                        mStatus.setValue(Status.OK);
                    }
                }));
    }

    /**
     * A null query means search was closed and the call log is reloaded. Any non-null query
     * switches to search mode, but only queries of at least QUERY_MIN_LENGTH characters are sent.
     */
    public void searchUser(String query) {
        if (query == null) {
            mSearchingMode.set(false);
            if (mObserverChatUserSearch != null) {
                // Dropping a pending search keeps a late result from replacing the reloaded log.
                mDisposables.remove(mObserverChatUserSearch);
            }
            chatLogSubscription();
        } else {
            mSearchingMode.set(true);
            if (query.length() >= QUERY_MIN_LENGTH) {
                // Cancel both the log load and any earlier search, so only this query's result
                // reaches mUserListed.
                if (mObserverChatLog != null) {
                    mDisposables.remove(mObserverChatLog);
                }

                if (mObserverChatUserSearch != null) {
                    mDisposables.remove(mObserverChatUserSearch);
                }

                mObserverChatUserSearch = mService.searchUser(query)
                        .map(search -> {
                            if (search.getUsers() != null) {
                                return search.getUsers();
                            } else {
                                return Collections.<ChatUser>emptyList();
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<List<ChatUser>>() {
                            @Override
                            public void onSuccess(List<ChatUser> chatUsers) {
                                // chatLog is null here, marking these as search results.
                                mUserListed.setValue(new BeanUserList(null, chatUsers));
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.d(e, "Error al obtener el resultado de la b\u00fasqueda");
                            }
                        });
                mDisposables.add(mObserverChatUserSearch);
            } else {
                // Too short to search: the view is told searching is in progress and the current
                // list stays.
                mStatus.setValue(Status.SEARCHING);
            }
        }
    }

    /**
     * Records that the feature has been used before reading the language, so the next initialize
     * skips the language prompt. On the first-use path it then continues with internalInitialize.
     */
    public void onLanguageSelected() {
        mDisposables.add(mPreferencesRepository.translateConnectUsed()
                .andThen(getCurrentLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ExtendedLocale>() {
                    @Override
                    public void onSuccess(ExtendedLocale extendedLocale) {
                        mSelectedLocale.setValue(extendedLocale);
                        // compareAndSet resets the flag in the same step, so later language
                        // changes only update the locale and do not reload everything.
                        if (mAskingLanguageFirstTime.compareAndSet(true, false)) {
                            internalInitialize();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    private Single<ExtendedLocale> getCurrentLanguage() {
        // Single.create defers the lookup until subscription, so under subscribeOn(io) the history
        // read happens off the main thread.
        return Single.create(emitter -> emitter.onSuccess(getDefaultLanguage()));
    }

    public ExtendedLocale getDefaultLanguage() {
        // Passes true and the helper's first default language to the history lookup and returns
        // what it gives.
        return mLanguageHistory.getFirstExtendedLocale(
                true,
                mLanguageHelper.getFirstDefaultLanguage()
        );
    }

    /**
     * Any entry with the same chat uid is removed first, so a repeated invitation moves to the end
     * and becomes the one shown rather than appearing twice.
     */
    private void addNewIncomingConnection(ConnectingChat chat) {
        removeIfExists(chat);
        mIncomingConnections.add(chat);
        mIncomingConnection.setValue(new IncommingConnection(chat, false));
    }

    private void removeIfExists(ConnectingChat connectingChat) {
        int index = getItemIndex(connectingChat);
        if (index >= 0) {
            mIncomingConnections.remove(index);
        }
    }

    /**
     * With invitations A and B pending, removing B re-shows A flagged false. Removing the only one
     * emits the removed chat flagged true, so the view knows to hide it.
     */
    private void removeIncomingConnection(ConnectingChat chat) {
        removeIfExists(chat);
        if (mIncomingConnections.isEmpty()) {
            mIncomingConnection.setValue(new IncommingConnection(chat, true));
        } else {
            mIncomingConnection.setValue(
                    new IncommingConnection(mIncomingConnections.getLast(), false));
        }
    }

    /**
     * Matches on chat uid rather than object equality and returns -1 when absent; a null uid on a
     * stored entry would throw here.
     */
    private int getItemIndex(ConnectingChat connectingChat) {
        int index = 0;
        for (ConnectingChat incoming : mIncomingConnections) {
            if (incoming.getChatUid().equals(connectingChat.getChatUid())) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every chain still running, including the endless invitation listener.
        mDisposables.dispose();
    }

    /**
     * Starts three independent loads: the premium flag for the header, the selected language, and
     * the profile, which in turn starts the chat subscriptions.
     */
    private void internalInitialize() {
        mDisposables.add(mUserMetadataRespository.isPremiumUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean premiumUser) {
                        mHeaderBinding.isPremiumUser.set(premiumUser);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, "Error comprobando si el usuario era premium");
                    }
                }));

        mDisposables.add(getCurrentLanguage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ExtendedLocale>() {
                    @Override
                    public void onSuccess(ExtendedLocale extendedLocale) {
                        mSelectedLocale.setValue(extendedLocale);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, "Error obteniendo el idioma");
                    }
                }));

        loadProfileData();
    }

    /**
     * Entry point for the screen. LOADING stays posted until loadProfileData ends on the used
     * path, or until the language question on first use.
     */
    public void initialize() {
        mStatus.setValue(Status.LOADING);
        mDisposables.add(
                mPreferencesRepository.hasTranslateConnectBeenUsed()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean hasBeenUsed) {
                                if (hasBeenUsed) {
                                    internalInitialize();
                                } else {
                                    mAskingLanguageFirstTime.set(true);
                                    mStatus.setValue(Status.ASK_LANGUAGE);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        })
        );
    }

    /**
     * mMe must be assigned before the two subscriptions below, since both read mMe.getId() when
     * they start.
     */
    public void loadProfileData() {
        mDisposables.add(mService.me()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ProfileData>() {
                    @Override
                    public void onSuccess(ProfileData data) {
                        mProfileData = data;
                        // The profile id is passed as a string, together with the stored push
                        // token, which is the one last registered.
                        updateFirebaseToken(
                                String.valueOf(data.getId()),
                                mV2VSettings.getPushDeviceToken());
                        mMe = V2VUtils.createChatUserFromProfileData(data);
                        incomingMessagesSubscription();
                        chatLogSubscription();
                        mStatus.setValue(Status.OK);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mStatus.setValue(Status.ERROR);
                        Timber.d(e, "Error al cargar el perfil del usuario");
                    }
                }));
    }

    // Registers the current push token for the user and unregisters the previous one when it changed
    private void updateFirebaseToken(String userId, String oldToken) {
        // If the new token equals the stored one, nothing happens. If both are non-empty, the new
        // one is registered and the old one unregistered. If only the new one exists, it is
        // registered. If the new one is empty, the old one is unregistered and the empty token is
        // stored.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(instanceIdResult -> {
                    String newToken = instanceIdResult.getToken();
                    if (!newToken.equals(oldToken)) {
                        if (!newToken.isEmpty()) {
                            if (!oldToken.isEmpty()) {
                                // mergeArrayDelayError runs both operations and reports an error
                                // only after both finish, so one failing does not cancel the
                                // other; the token is then not stored.
                                mDisposables.add(Completable.mergeArrayDelayError(
                                        mFbRealtimeDb.registerUserDeviceCompletable(userId, newToken),
                                        mFbRealtimeDb.unregisterUserDeviceCompletable(userId, oldToken))
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(() -> mV2VSettings.setPushDeviceToken(newToken),
                                                e -> Timber.e(e, "Error al actualizar el dispositivo")));
                            } else {
                                mDisposables.add(
                                        mFbRealtimeDb.registerUserDeviceCompletable(userId, newToken)
                                                .subscribeOn(Schedulers.io())
                                                .subscribe(() -> mV2VSettings.setPushDeviceToken(newToken),
                                                        e -> Timber.e(e, "Error al registrar el dispositivo")));
                            }
                        } else {
                            if (!oldToken.isEmpty()) {
                                mDisposables.add(
                                        mFbRealtimeDb.unregisterUserDeviceCompletable(userId, oldToken)
                                                .subscribeOn(Schedulers.io())
                                                .subscribe(() -> mV2VSettings.setPushDeviceToken(newToken),
                                                        e -> Timber.e(e, "Error al eliminar el dispositivo")));
                            }
                        }
                    }
                    // The token is stored only after the device update succeeds.
                });
    }

    /**
     * Listens without end to invitation add and remove events for the current user. A removal also
     * reloads the call log unless search results are showing, since the reload would replace them.
     */
    private void incomingMessagesSubscription() {
        mDisposables.add(mFbRealtimeDb.getConnectingChatObservable(mMe.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ConnectingChatWithAction>() {
                    @Override
                    public void onNext(ConnectingChatWithAction connectingChatWithAction) {
                        // The view time is saved on each invitation event. Failures are
                        // logged so the event is still handled.
                        mDisposables.add(mFbRealtimeDb
                                .saveLastChatsLogView(mMe.getId(), System.currentTimeMillis())
                                .subscribeOn(Schedulers.io())
                                .subscribe(() -> { },
                                        e -> Timber.d(e, "Error al guardar la hora de vista")));
                        // Events that are neither added nor removed change only the stored view
                        // time.
                        if (connectingChatWithAction.isAdded()) {
                            addNewIncomingConnection(connectingChatWithAction.getConnectingChat());
                        } else if (connectingChatWithAction.isRemoved()) {
                            removeIncomingConnection(connectingChatWithAction.getConnectingChat());
                            if (!mSearchingMode.get()) {
                                chatLogSubscription();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Timber.e(error, "Error al obtener las invitaciones");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private static StatusCall getStatusCall(String myId, ChatLog chatLog) {
        if (chatLog.getStablished()) {
            if (myId.equals(chatLog.getCreatorUserId())) {
                return StatusCall.ESTABLISHED_OUT;
            } else {
                return StatusCall.ESTABLISHED_IN;
            }
        } else {
            if (myId.equals(chatLog.getCreatorUserId())) {
                return StatusCall.MISSED_OUT;
            } else {
                return StatusCall.MISSED_IN;
            }
        }
    }

    /**
     * Reloads the call log: fetch the logs, drop entries without a user uid, resolve each user,
     * build a CallItem, collect the items, sort them and drop duplicates, save the view time, then
     * publish. Any previous load is cancelled first.
     */
    private void chatLogSubscription() {
        if (mObserverChatLog != null) {
            mDisposables.remove(mObserverChatLog);
        }
        mObserverChatLog = mFbRealtimeDb.getChatLogListSingle(mMe.getId())
                .toObservable()
                .flatMapIterable(chatLogs -> chatLogs)
                .filter(chatLog -> chatLog.getUserUid() != null)
                .concatMapMaybe(chatLog -> mService.searchUserById(chatLog.getUserUid())
                        .flatMapMaybe(response -> {
                            if (response.getUser() != null) {
                                ChatUser user = response.getUser();
                                // The returned user gets the log's uid as its id, so the item
                                // refers to the same uid the log stores.
                                user.setId(chatLog.getUserUid());
                                return Maybe.just(user);
                            } else {
                                return Maybe.empty();
                            }
                        })
                        .map(chatUser -> new CallItem(chatUser,
                                chatLog.getCreatedDate(),
                                getStatusCall(mMe.getId(), chatLog))))
                .toList()
                .map(callItems -> {
                    // The TreeSet orders items by CallItem's own comparison and keeps one item
                    // from each group that compares equal. This only works if CallItem provides
                    // that comparison.
                    TreeSet<CallItem> callSet = new TreeSet<>(callItems);
                    return new ArrayList<>(callSet);
                })
                .flatMap(chatLogs -> mFbRealtimeDb
                        .saveLastChatsLogView(mMe.getId(), System.currentTimeMillis())
                        .andThen(Single.just(chatLogs)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<CallItem>>() {
                    @Override
                    public void onSuccess(List<CallItem> chatCallLogs) {
                        // The cache is replaced, not appended to, so it always mirrors the last
                        // published log.
                        mCachedLogs.clear();
                        mCachedLogs.addAll(chatCallLogs);
                        // usersFound is null, marking this as the call log rather than search
                        // results.
                        mUserListed.setValue(new BeanUserList(chatCallLogs, null));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Error al carga la lista de usuarios");
                    }
                });
        mDisposables.add(mObserverChatLog);
    }

    public HeaderBinding getHeaderBinding() {
        return mHeaderBinding;
    }

    /**
     * Settings are opened by the helper using the given activity, which the view model does not
     * keep.
     */
    public void showAppSettings(Activity activity) {
        mAppSettingsHelper.showSettings(activity);
    }

    public void openBluetoothSettings() {
        mAppUtil.openBluetoothSettings();
    }

    public void shareApp(String title, String message) {
        mAppUtil.shareApp(title, message);
    }

    public LiveData<Status> getStatus() {
        return mStatus;
    }

    public LiveData<BeanUserList> getUserListed() {
        return mUserListed;
    }

    /**
     * LOADING comes from initialize, ASK_LANGUAGE on first use, INVITING during inviteToChat,
     * SEARCHING for short queries, ERROR when the profile fails to load, and OK after most other
     * outcomes.
     */
    public enum Status {
        LOADING,
        ASK_LANGUAGE,
        INVITING,
        SEARCHING,
        OK,
        ERROR
    }

    /**
     * Everything the view needs to open a chat room as the current user; the avatar is null when
     * the room comes from an accepted invitation.
     */
    public static class BeanOpenChat {
        private final String chatId;
        private final String myId;
        private final String myUsername;
        private final String mOppositePeerAvatar;

        public BeanOpenChat(String chatId, String myId, String myUsername, String oppositePeerAvatar) {
            this.chatId = chatId;
            this.myId = myId;
            this.myUsername = myUsername;
            this.mOppositePeerAvatar = oppositePeerAvatar;
        }

        public String getChatId() {
            return chatId;
        }

        public String getMyId() {
            return myId;
        }

        public String getMyUsername() {
            return myUsername;
        }

        public String getOppositePeerAvatar() {
            return mOppositePeerAvatar;
        }
    }

    /**
     * In every place this class is built, exactly one of the two lists is non-null: the call log
     * after a load, or the found users after a search.
     */
    public static class BeanUserList {
        private final List<CallItem> chatLog;
        private final List<ChatUser> usersFound;

        public BeanUserList(List<CallItem> chatLog, List<ChatUser> usersFound) {
            this.chatLog = chatLog;
            this.usersFound = usersFound;
        }

        public List<CallItem> getChatLog() {
            return chatLog;
        }

        public List<ChatUser> getUsersFound() {
            return usersFound;
        }
    }

}
