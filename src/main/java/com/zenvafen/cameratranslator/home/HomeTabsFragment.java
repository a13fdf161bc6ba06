/*
 * Shows four bottom tabs and keeps their selection in a TabsFragmentVM shared through the hosting
 * activity. The constructor gives each tab a BottomTabItemBinding with an icon, a title and a
 * click listener. onCreate injects the factory and fetches the view model, and onCreateView binds
 * the four items to the layout and observes the model. A tap goes through notifyButton to
 * model.setSelected, and the selected value comes back through setCurrentSection to mark one tab,
 * so the highlight follows the model rather than the tap. The talk tab's badge text comes from the
 * model's connect notification count.
 */
package com.zenvafen.cameratranslator.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.di.app.ApplicationComponent;
import com.zenvafen.cameratranslator.customviews.BaseApplicationFragment;
import com.zenvafen.cameratranslator.databinding.FragmentHomeTabsBinding;
import com.zenvafen.cameratranslator.view.binding.BottomTabItemBinding;
import com.zenvafen.cameratranslator.viewmodel.home.MainActivityVMFactory;
import com.zenvafen.cameratranslator.viewmodel.home.TabsFragmentVM;

import javax.inject.Inject;

/**
 * Fragment holding the bottom tabs used to select the home section.
 */

public class HomeTabsFragment extends BaseApplicationFragment {

    /**
     * Set by injection at the start of onCreate, before the view model is looked up; it is null
     * until then.
     */
    @Inject MainActivityVMFactory vmFactory;
    /**
     * Comes from the activity's ViewModelProvider, so any fragment of the same activity asking for
     * this class with this factory gets the same instance and shares its selection.
     */
    private TabsFragmentVM model;
    /**
     * Assigned in onCreateView and replaced each time the view is inflated again.
     */
    private FragmentHomeTabsBinding binding;

    /**
     * The tab items are created once per fragment instance, not per view, so their values outlive
     * a rebuilt view and are bound again in onCreateView.
     */
    private final BottomTabItemBinding mTabTranslate = new BottomTabItemBinding();
    private final BottomTabItemBinding mTabTalk;
    private final BottomTabItemBinding mTabDocument;
    private final BottomTabItemBinding mTabSettings;
    /**
     * Read by notifyButton: while false, taps are dropped and the current selection stays as it
     * is.
     */
    private boolean mEnabled;

    /**
     * Default constructor.
     */
    public HomeTabsFragment() {
        /* Prepare the tabs information and actions.*/
        mTabTranslate.image.set(R.drawable.ic_translate_text_selector);
        mTabTranslate.title.set(R.string.home_tab_translate);
        mTabTranslate.hasNotification.set(false);
        // The listener ignores its argument and only routes the tap through notifyButton; the
        // tab's selected flag changes later, when the model reports the new value.
        mTabTranslate.setListener(binding -> notifyButton(TabsFragmentVM.Button.TRANSLATOR));
        mTabTalk = new BottomTabItemBinding();
        mTabTalk.image.set(R.drawable.ic_translate_connect_selector);
        mTabTalk.title.set(R.string.home_tab_talk);
        mTabTalk.hasNotification.set(false);
        mTabTalk.setListener(binding -> notifyButton(TabsFragmentVM.Button.TALK));
        mTabDocument = new BottomTabItemBinding();
        mTabDocument.image.set(R.drawable.ic_translate_document_selector);
        mTabDocument.title.set(R.string.home_tab_document);
        mTabDocument.hasNotification.set(false);
        mTabDocument.setListener(binding -> notifyButton(TabsFragmentVM.Button.DOCUMENT));
        mTabSettings = new BottomTabItemBinding();
        // This item is wired to Button.SETTINGS while its icon and title resources are the
        // favourite and history ones.
        mTabSettings.image.set(R.drawable.ic_favorite);
        mTabSettings.title.set(R.string.home_tab_history_favourites);
        mTabSettings.hasNotification.set(false);
        mTabSettings.setListener(binding -> notifyButton(TabsFragmentVM.Button.SETTINGS));
        // Taps are accepted from construction until setButtonsEnabled(false) is called.
        mEnabled = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, ApplicationComponent injector) {
        // Injection has to come first because the next line reads vmFactory.
        injector.inject(this);

        // requireActivity() throws if the fragment is not attached, so this lookup relies on
        // onCreate running while attached.
        model = ViewModelProviders.of(requireActivity(), vmFactory).get(TabsFragmentVM.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeTabsBinding.inflate(inflater, container, false);

        // Only the translate tab's image is enlarged, to 1.1 times home_tabs_button_side; for a
        // 48-pixel dimension, 48 * 1.1 = 52.8 and the int cast truncates it to 52.
        binding.tabTranslate.imgTranslator.getLayoutParams()
                .height = (int)(getResources().getDimension(R.dimen.home_tabs_button_side) * 1.1f);

        // The view is handed the same item objects the listeners and observers update, so later
        // set calls on those items reach this layout.
        binding.setTabTranslateData(mTabTranslate);
        binding.setTabTalkData(mTabTalk);
        binding.setTabDocumentData(mTabDocument);
        binding.setTabSettingsData(mTabSettings);

        // Observers use the view's lifecycle owner, so they stop with the view and are registered
        // again for each new view.
        model.getConnectNotifications().observe(getViewLifecycleOwner(),
                notifications -> setNotifications(notifications));
        model.getSelected().observe(getViewLifecycleOwner(),
                this::setCurrentSection);

        return binding.getRoot();
    }

    // Tabs
    private void notifyButton(TabsFragmentVM.Button button){
        // Does not touch the tab items; the highlight changes only once the model passes the new
        // value to setCurrentSection.
        if (mEnabled)
            model.setSelected(button);
    }

    /**
     * Affects only later taps; the tab that is already selected stays selected.
     */
    public void setButtonsEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    private void setCurrentSection(TabsFragmentVM.Button button) {
        // Each case selects exactly one tab and clears the other three; an enum value with no case
        // leaves all four unchanged.
        switch (button) {
            case TRANSLATOR:
                updateTabsSelected(true, false, false, false);
                setMoreSelected(false);
                break;
            case TALK:
                updateTabsSelected(false, true, false, false);
                setMoreSelected(false);
                break;
            case DOCUMENT:
                updateTabsSelected(false, false, true, false);
                setMoreSelected(false);
                break;
            case SETTINGS:
                updateTabsSelected(false, false, false, true);
                setMoreSelected(false);
                break;
        }
    }

    private void setMoreSelected(boolean isMoreSelected) {
        int state = isMoreSelected ? android.R.attr.state_selected : -android.R.attr.state_selected;
    }

    /**
     * Only the talk tab carries a count, and each call replaces its earlier text.
     */
    private void setNotifications(int notifications) {
        mTabTalk.notifications.set(formatNotificationNumber(notifications));
    }

    private String formatNotificationNumber(int notifications) {
        // Trace: 0 or a negative count gives null, 1 to 8 give their digits (5 gives "5"), and 9
        // or more give the home_tab_connect_more_than_nine_notifications string.
        if (notifications <= 0)
            return null;
        else if (notifications < 9)
            return String.valueOf(notifications);
        else
            return getString(R.string.home_tab_connect_more_than_nine_notifications);
    }

    /**
     * All four flags are written on every call, so an earlier selection is cleared even when only
     * one tab changes.
     */
    private void updateTabsSelected(boolean selectedTrans, boolean selectedTalk, boolean selectedDoc, boolean selectedSettings) {
        mTabTranslate.selected.set(selectedTrans);
        mTabTalk.selected.set(selectedTalk);
        mTabDocument.selected.set(selectedDoc);
        mTabSettings.selected.set(selectedSettings);
    }
}
