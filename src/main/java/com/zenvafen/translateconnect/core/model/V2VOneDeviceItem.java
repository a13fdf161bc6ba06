/*
 * Represents one history entry of a one-device voice-to-voice translation. It holds an id, a
 * source result that contains a single target result, a speaking flag and a Type. The constructor
 * prebuilds empty source and target results, so later updates can write into them in place.
 */
package com.zenvafen.translateconnect.core.model;

import timber.log.Timber;

public class V2VOneDeviceItem {

    public enum Type {
        LEFT, RIGHT, AUTO
    }

    private Integer id;
    private V2VFromResult fromResult;
    private boolean isSpeaking;
    private Type type;

    /**
     * Example: historyId 3 gives a source result and a target result that both carry id 3 and
     * empty text, with speaking set to false.
     */
    public V2VOneDeviceItem(int historyId, Type type) {
        Timber.d("create history: %d", historyId);

        this.id = historyId;
        this.isSpeaking = false;

        fromResult = new V2VFromResult();

        fromResult.setText("");
        fromResult.setId(historyId);
        V2VToResult to = new V2VToResult();
        to.setText("");
        to.setId(historyId);
        fromResult.addToResult(to);

        this.type = type;
    }

    public void updateFromResult(V2VFromResult newFromResult) {
        // Only text and language code are copied, into the existing result objects. Anyone already
        // holding fromResult therefore sees the update. Only the first target entry of
        // newFromResult is used, and an empty target list makes get(0) throw.
        fromResult.setText(newFromResult.getText());
        fromResult.setLanguageCode(newFromResult.getLanguageCode());

        V2VToResult newToResult = newFromResult.getToResultList().get(0);
        fromResult.getToResultList().get(0).setText(newToResult.getText());
        fromResult.getToResultList().get(0).setLanguageCode(newToResult.getLanguageCode());
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public V2VFromResult getFromResult() {
        return fromResult;
    }

    public void setFromResult(V2VFromResult fromResult) {
        this.fromResult = fromResult;
    }

    public boolean isSpeaking() {
        return isSpeaking;
    }

    public void setSpeaking(boolean speaking) {
        isSpeaking = speaking;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
