/*
 * ViewModel for the home tab bar that publishes the selected tab and a connect notification count
 * as LiveData, and remembers the tab chosen before the current one. LiveData.setValue must be
 * called on the main thread.
 */
package com.zenvafen.cameratranslator.viewmodel.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class TabsFragmentVM extends ViewModel {

    private final MutableLiveData<Button> selected = new MutableLiveData<>();
    private final MutableLiveData<Integer> connectNotifications = new MutableLiveData<>();
    private Button current, previous;

    public void setConnectNotifications(int notifications) {
        this.connectNotifications.setValue(notifications);
    }

    public LiveData<Integer> getConnectNotifications() {
        return connectNotifications;
    }

    /**
     * Picking a different tab moves the current one into previous and emits the new one. Picking
     * DOCUMENT again emits UNDEFINED and then DOCUMENT, so observers see a change; current and
     * previous stay as they were. Repeats of any other tab emit nothing.
     */
    public void setSelected(Button button) {
        if (button != current) {
            previous = current;
            selected.setValue(current = button);
        } else if (button == Button.DOCUMENT){
            selected.setValue(Button.UNDEFINED);
            selected.setValue(Button.DOCUMENT);
        }
    }

    public Button getCurrent() {
        // Fails until setSelected has been given a non-null button.
        if (current == null) throw new IllegalStateException("There is no current button selected");
        return current;
    }

    public Button getPreviousButton() {
        // Stays unset until a second, different tab has been selected.
        if (previous == null) throw new IllegalStateException("There is no previous button selected");
        return previous;
    }

    public LiveData<Button> getSelected() {
        return selected;
    }

    public enum Button {
        TRANSLATOR,
        TALK,
        DOCUMENT,
        SETTINGS,
        UNDEFINED
    }

}
