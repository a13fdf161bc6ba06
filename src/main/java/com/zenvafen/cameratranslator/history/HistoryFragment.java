/*
 * Hosts two pages, history records and favourites, in a non-swipeable view pager that changes page
 * only when one of two data-bound tab items is tapped. onCreate injects dependencies. onCreateView
 * inflates the layout, binds the pager and then sets up the tab bindings and the pager adapter;
 * both need mBinding and viewPagerHistory to be in place first. Child pages receive this fragment
 * through newInstance and call back into it for clicks, deletes and ads. Item clicks go on to the
 * host activity, and outside refresh or delete requests are sent to the live page fragments
 * through the pager adapter.
 */
package com.zenvafen.cameratranslator.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.ads.UnifiedNativeAdAdvanceLoader;
import com.zenvafen.cameratranslator.Database.FromResult;
import com.zenvafen.cameratranslator.Database.TranslationDatabaseManagerHelper;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.databinding.FragmentHistoryBinding;
import com.zenvafen.cameratranslator.view.NonSwipeableViewPager;
import com.zenvafen.cameratranslator.view.binding.TabItemBinding;
import com.zenvafen.helper.speaker.Speaker;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.tts.TextToSpeechService;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class HistoryFragment extends Fragment {

    /**
     * Null until onCreateView runs, so the page getters return null before then.
     */
    private PagerAdapter mPagerAdapter;

    @BindView(R.id.viewPagerHistory)
    NonSwipeableViewPager viewPagerHistory;

    private FragmentHistoryBinding mBinding;
    private TabItemBinding historyItemBinding;
    private TabItemBinding favouriteItemBinding;

    private HistoryFragmentListener listener;

    public final static String TAG = "HISTORY_FRAGMENT";
    /**
     * Used both as the page count and as the offscreen limit, so both pages are kept alive.
     */
    public final static int TAB_COUNT = 2;
    public final static int HISTORY_REQUEST_CODE = 20;
    public final static String HISTORY_RESULT_CODE = "HISTORY_FROM_RESULT_ID";

    /**
     * Mirrors which tab is focused. It starts true and lets repeated taps on the current tab be
     * ignored.
     */
    private boolean isHistorySelected;

    @Inject
    PremiumHelper mPremiumHelper;

    @Inject
    TranslationDatabaseManagerHelper translationDatabaseManagerHelper;

    @Inject
    Speaker speaker;

    @Inject
    TextToSpeechService textToSpeechService;

    @Inject
    LanguageHelper languageHelper;

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any view is created, because the detach and destroy callbacks use the
        // injected speaker and text-to-speech service.
        Application.getApplicationComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        /* Inflate the layout for this fragment */
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_history,
                container,
                false);

        View view = mBinding.getRoot();
        ButterKnife.bind(this, view);

        initItemsBinding();
        initViewPager();
        initSearch();

        return view;
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);

        listener = (HistoryFragmentListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
        // Text-to-speech is shut down on every detach.
        textToSpeechService.shutdown();
    }

    @Override
    public void onDestroy() {
        if(speaker != null && speaker.isPlaying()) {
            speaker.stop();
        }

        super.onDestroy();
    }

    private void initSearch(){

    }


    private void initItemsBinding() {
        isHistorySelected = true;

        historyItemBinding = new TabItemBinding();
        // The history tab starts focused, matching the pager's default page 0.
        historyItemBinding.isFocused.set(true);
        historyItemBinding.setListener(itemBinding -> {

            setHistoryOptionSelected(true);
        });

        favouriteItemBinding = new TabItemBinding();
        favouriteItemBinding.setListener(itemBinding -> {

            setHistoryOptionSelected(false);
        });

        mBinding.setTabHistory(historyItemBinding);
        mBinding.setTabFavourite(favouriteItemBinding);
    }

    public void showSearchButton(boolean show) {

    }



    private void initViewPager() {

        mPagerAdapter = new PagerAdapter(this, getChildFragmentManager());
        viewPagerHistory.setAdapter(mPagerAdapter);
        viewPagerHistory.setOffscreenPageLimit(TAB_COUNT);
    }



    private void setHistoryOptionSelected(boolean isHistory) {

        // Example: tapping favourites while history is shown gives isHistorySelected true and
        // isHistory false. Focus flips, the pager moves to page 1 and false is stored. Tapping
        // favourites again then returns here with no change.
        if (isHistorySelected == isHistory) return;

        historyItemBinding.isFocused.set(isHistory);
        favouriteItemBinding.isFocused.set(!isHistory);

        viewPagerHistory.setCurrentItem(isHistory ? 0 : 1);

        isHistorySelected = isHistory;
    }



    //When we click on a result item
    public void onClickItem(FromResult result) {

        // After detach the listener is null, so the click is dropped.
        if(listener != null) listener.onClickItem(result.getId());
    }

    //Shows the delete dialog of the history or favourites tab for a result item
    public void onDeleteItem(boolean isHistory, FromResult result){

        // Delete requests are ignored while the speaker is playing.
        if(speaker.isPlaying()) return;

        if (isHistory && getHistoryRecordFragment() != null)
            getHistoryRecordFragment().showHistoryItemDeleteDialog(result);
        else if (!isHistory && getHistoryFavoritesFragment() != null)
            getHistoryFavoritesFragment().showHistoryItemDeleteDialog(result);
    }



    public HistoryRecordFragment getHistoryRecordFragment() {
        if (mPagerAdapter == null) return null;

        // instantiateItem returns the fragment already held for position 0 if one exists,
        // otherwise it creates one through getItem. The cast holds because getItem returns a
        // HistoryRecordFragment for every position other than 1.
        return (HistoryRecordFragment) mPagerAdapter.instantiateItem(viewPagerHistory, 0);
    }

    public FavouritesFragment getHistoryFavoritesFragment() {
        if (mPagerAdapter == null) return null;

        return (FavouritesFragment) mPagerAdapter.instantiateItem(viewPagerHistory, 1);
    }

    public void updateHistory() {

        if(getHistoryRecordFragment() != null) getHistoryRecordFragment().updateData();
    }

    public void updateFavourites() {

        if(getHistoryFavoritesFragment() != null) getHistoryFavoritesFragment().updateData();
    }



    public class PagerAdapter extends FragmentStatePagerAdapter {

        FragmentManager fragmentManager;

        HistoryFragment historyFragment;

        HistoryRecordFragment historyRecordFragment;
        FavouritesFragment favouritesFragment;


        PagerAdapter(HistoryFragment historyFragment, FragmentManager fm) {
            super(fm);

            this.historyFragment = historyFragment;

            this.fragmentManager = fm;
        }


        @Override
        public int getCount() {
            return TAB_COUNT;
        }

        @Override
        public Fragment getItem(int position) {

            // Position 1 is favourites. Any other position, which with TAB_COUNT 2 means only 0,
            // gives the history page.
            if(position == 1){

                // These fields are overwritten each time getItem creates a page.
                favouritesFragment = FavouritesFragment.newInstance(historyFragment);
                return favouritesFragment;
            }

            historyRecordFragment = HistoryRecordFragment.newInstance(historyFragment);
            return historyRecordFragment;
        }
    }

    public interface HistoryFragmentListener {

        /**
         * The host receives only the result's id, not the FromResult itself.
         */
        void onClickItem(Long id);
    }

    /** For a free user, loads a native ad for a page's list and hands it to the listener. */
    void loadListAd(UnifiedNativeAdAdvanceLoader.UnifiedNativeAdAdvanceLoaderListener listener) {
        // Premium users load no ad, and the listener is never called.
        if (!mPremiumHelper.isUserPremium()) {
            UnifiedNativeAdAdvanceLoader.create(getContext())
                    .adType(UnifiedNativeAdAdvanceLoader.UnifiedNativeAdAdvanceType.APP_INSTALL)
                    .key(getString(R.string.banner_native_ad_id))
                    .forRecyclerView(true)
                    .loadForRecyclerView(listener);
        }
    }
}
