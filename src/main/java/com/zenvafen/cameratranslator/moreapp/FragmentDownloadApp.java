/*
 * Inflates the prompt view, binds its download button and "no thank you" text, and forwards taps
 * to the host activity through OnClickedFragmentDownloadDictionaryListener. The listener comes
 * from the context in onAttach and is cleared in onDetach, so the null checks drop any click that
 * arrives while the fragment is detached.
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

public class FragmentDownloadApp extends Fragment {

    public static final String TAG = "FRAGMENT_DOWNLOAD_APP";
    /**
     * Set in onAttach from the host context and nulled in onDetach, so it is null outside that
     * window.
     */
    OnClickedFragmentDownloadDictionaryListener listener;

    @BindView(R.id.download_now_button) Button downloadNowButton;
    @BindView(R.id.no_thank_you_text_view) TextView noThankYouTextView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download_pdf, container, false);
        // Fills the @BindView fields from view; both click handlers below need those fields set
        // first.
        ButterKnife.bind(this, view);
        // Consume touches so they don't reach views underneath
        view.setOnTouchListener((v, event) -> true);
        downloadNowButton.setOnClickListener((clicked) -> {
            if (listener!=null) listener.onClickedDownloadDictionaryNow();
        });
        noThankYouTextView.setOnClickListener(clicked -> {
            if (listener!=null) listener.onClosedDownloadDictionary();
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, otherwise this cast throws ClassCastException when
        // the fragment attaches.
        listener = (OnClickedFragmentDownloadDictionaryListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Implemented by the host: the first method handles the download tap and the second handles
     * the decline tap.
     */
    public interface OnClickedFragmentDownloadDictionaryListener {
        void onClickedDownloadDictionaryNow();
        void onClosedDownloadDictionary();
    }
}
