/*
 * Tracks one conversation's status as the local user talks, remote messages arrive and playback
 * finishes. Each event method switches on the current status and then either moves to a new status
 * through internalSetStatus, leaves the status as it is, or throws IllegalStateException for a
 * status it does not accept. The BehaviorSubject mirrors the status field and replays the latest
 * value to each new subscriber. The avoid* wrappers turn a rejected event into a boolean.
 */
package com.zenvafen.translateconnect.core.automic;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class AutomicStatusManager {

    private AutomicStatus status = AutomicStatus.WAITING;

    private final BehaviorSubject<AutomicStatus> mStatusObservable;

    public AutomicStatusManager (){
        // Seeded with the initial WAITING status, so a subscriber receives a value at once, before
        // any event has happened.
        mStatusObservable = BehaviorSubject.createDefault(status);
    }

    public AutomicStatus getCurrentStatus(){
        return this.status;
    }

    public Observable<AutomicStatus> getStatus() {
        return mStatusObservable;
    }

    private void internalSetStatus (AutomicStatus newStatus) {
        // The field is set before onNext, so an observer that calls getCurrentStatus from its
        // callback already sees the new status.
        this.status = newStatus;
        mStatusObservable.onNext(status);
    }

    public void userTalking () {
        // Example: WAITING becomes LISTENING, while an ongoing listen is left unchanged. PLAYING
        // reaches the default branch and throws.
        switch (status) {
            case WAITING:
                internalSetStatus (AutomicStatus.LISTENING);
                break;

            case LISTENING:
                break;

            case LISTENING_AND_RECEIVING:
                break;

            default:
                throw new IllegalStateException("Status '"+ status.name() + "' not support user talk");
        }
    }

    /**
     * Returns true when the current status rejects user talk, for example PLAYING, and leaves the
     * status unchanged. Note that a WAITING status still moves to LISTENING here before false is
     * returned.
     */
    public boolean avoidUserTalking () {
        try {
            userTalking();
            return false;
        } catch (IllegalStateException ex) {
            return true;
        }
    }

    public void userNotTalking () {
        switch (status) {
            case LISTENING:
                internalSetStatus (AutomicStatus.WAITING);
                break;
            case LISTENING_AND_RECEIVING:
                // A remote message that arrived while the user was speaking is played once the
                // user stops, so LISTENING_AND_RECEIVING goes to PLAYING instead of WAITING.
                internalSetStatus (AutomicStatus.PLAYING);
                break;
            default:
                throw new IllegalStateException("Status '"+ status.name() + "' not support user not talking");
        }
    }

    public boolean avoidUserNotTalking () {
        try {
            userNotTalking();
            return false;
        } catch (IllegalStateException ex) {
            return true;
        }
    }

    public void remoteUserTalk () {
        // In WAITING, a remote message starts playback straight away. In LISTENING, it is only
        // marked as received, and playback waits for userNotTalking.
        switch (status) {
            case WAITING:
                internalSetStatus (AutomicStatus.PLAYING);
                break;
            case LISTENING:
                internalSetStatus (AutomicStatus.LISTENING_AND_RECEIVING);
                break;
            case PLAYING:
                break;
            case LISTENING_AND_RECEIVING:
                break;
            default:
                throw new IllegalStateException("Status '"+ status.name() + "' not support receive remote user message");
        }
    }

    public void playedAllRemoteUserMessagesAndClin () {
        // Only PLAYING accepts this event. It returns the manager to WAITING, so the cycle can
        // start again.
        switch (status) {
            case PLAYING:
                internalSetStatus (AutomicStatus.WAITING);
                break;
            default:
                throw new IllegalStateException("Status '"+ status.name() + "' not support finish playing remote messages and clin");
        }
    }

}
