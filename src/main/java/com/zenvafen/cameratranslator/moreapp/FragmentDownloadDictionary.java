/*
 * Shows the dictionary prompt. It inflates the layout, binds the download button and the "no thank
 * you" text, and forwards their taps to the host through OnClickedFragmentDownloadAppListener. The
 * host is captured in onAttach and released in onDetach, and null checks drop taps that come in
 * between.
 */
package com.zenvafen.cameratranslator.moreapp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.cameratranslator.R;

public class FragmentDownloadDictionary extends Fragment {

    public static final String TAG = "FRAGMENT_DOWNLOAD_DICTIONARY";
    /**
     * Non-null only between onAttach and onDetach.
     */
    OnClickedFragmentDownloadAppListener listener;

    @BindView(R.id.download_dictionary_button) Button downloadDictionaryButton;
    @BindView(R.id.no_thank_you_text_view) TextView noThankYouTextView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download_dictionary, container, false);
        // Must run before the click listeners are set, because it assigns the button and text
        // fields.
        ButterKnife.bind(this, view);
        // Consume touches so they don't reach views underneath
        view.setOnTouchListener((v, event) -> true);
        downloadDictionaryButton.setOnClickListener((clicked) -> {
            if (listener!=null) listener.onClickedDownloadNow();
        });
        noThankYouTextView.setOnClickListener(clicked -> {
            if (listener!=null) listener.onClickedNo();
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement the listener
        // interface.
        listener = (OnClickedFragmentDownloadAppListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * onClickedDownloadNow answers the download button and onClickedNo answers the decline text.
     */
    public interface OnClickedFragmentDownloadAppListener {
        void onClickedDownloadNow();
        void onClickedNo();
    }
}
