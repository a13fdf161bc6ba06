/*
 * Keeps an ordered list of V2VOneDeviceItem in which the last element is the "current" history.
 * Ids come from a counter that goes up on add, down on remove, and back to 0 on reset. The methods
 * return lazy Singles and Completables, so their work runs on each subscription. For example,
 * subscribing twice to addNewVoiceToVoiceHistory adds two items.
 */
package com.zenvafen.translateconnect.core.model;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class V2VOneDeviceItemsManager {
    private Integer currentId;
    private List<V2VOneDeviceItem> voiceToVoiceHistories;

    public V2VOneDeviceItemsManager() {
        resetHistory();
    }

    public void resetHistory() {
        // The existing list is cleared rather than replaced. A list already handed out by
        // getAllHistories is therefore emptied too.
        if (voiceToVoiceHistories == null) {
            voiceToVoiceHistories = new ArrayList<>();
        }
        voiceToVoiceHistories.clear();
        this.currentId = 0;
    }

    public Single<V2VOneDeviceItem> addNewVoiceToVoiceHistory(V2VOneDeviceItem.Type type) {
        return Single.create(new SingleOnSubscribe<V2VOneDeviceItem>() {
            @Override
            public void subscribe(SingleEmitter<V2VOneDeviceItem> e) throws Exception {
                // Example: with currentId 2, the new item gets id 2 and the counter becomes 3.
                V2VOneDeviceItem      item        = new V2VOneDeviceItem(currentId, type);
                voiceToVoiceHistories.add(item);
                currentId++;
                e.onSuccess(item);
            }
        });
    }

    public Completable removeCurrentHistory() {

        // remove relies on V2VOneDeviceItem equality, which is identity because that class defines
        // no equals. Decrementing the counter lets the next added item reuse the id. Example: with
        // ids 0 and 1, removing 1 leaves the counter at 1, so the next item gets id 1 again.
        return getCurrentHistory().flatMapCompletable((V2VOneDeviceItem item) -> {
            return Completable.fromAction(() -> {
                voiceToVoiceHistories.remove(item);
                currentId--;
            });
        });
    }

    public Single<V2VOneDeviceItem> finishTranslate(V2VFromResult fromResult) {
        // Updates the current item in place and emits that same instance.
        return getCurrentHistory().map(item -> {item.updateFromResult(fromResult); return item;});
    }

    public boolean hasHistory() {
        return !voiceToVoiceHistories.isEmpty();
    }

    public Single<V2VOneDeviceItem> getCurrentHistory() {
        return Single.create(new SingleOnSubscribe<V2VOneDeviceItem>() {
            @Override
            public void subscribe(SingleEmitter<V2VOneDeviceItem> e) throws Exception {
                // On an empty list, get(-1) throws inside subscribe, and Single.create delivers
                // that exception as onError.
                e.onSuccess(voiceToVoiceHistories.get(voiceToVoiceHistories.size()-1));
            }
        });
    }

    public Single<V2VOneDeviceItem> updateFromTextToCurrentHistory(String text) {
        return getCurrentHistory().map(item -> {item.getFromResult().setText(text); return item;});
    }

    public Observable<List<V2VOneDeviceItem>> getAllHistories() {
        // Emits the live list rather than a copy, so later adds, removes and resets show through
        // it.
        return Observable.just(voiceToVoiceHistories);
    }

}
