/*
 * Runs the same prompt flow as DownloadAppActivity but is fixed to the dictionary app. onCreate
 * attaches FragmentDownloadDictionary, whose download button opens the store page for the
 * dictionary package and whose decline option calls onBackPressed. Back is overridden to finish
 * directly, and the window layout flag added in onCreate is cleared in onDestroy.
 */
package com.zenvafen.cameratranslator.moreapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.helper.FragmentHelper;
import com.zenvafen.helper.Helper;

public class DownloadDictionaryActivity extends AppCompatActivity implements
        FragmentDownloadDictionary.OnClickedFragmentDownloadAppListener{

    /**
     * Passes no extras because the target package is fixed in onClickedDownloadNow.
     */
    public static void startActivity(Activity from) {
        Intent intent = new Intent(from, DownloadDictionaryActivity.class);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_dictionary);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // Reuses the fragment restored under its tag after recreation, and creates one only when
        // none is found. It goes into download_dictionary_fragment_root, the same container id
        // that DownloadAppActivity uses with this shared layout.
        FragmentDownloadDictionary fragmentDownloadDictionary = (FragmentDownloadDictionary) FragmentHelper.getFragment(this, FragmentDownloadDictionary.TAG);
        if (fragmentDownloadDictionary == null) {
            fragmentDownloadDictionary = new FragmentDownloadDictionary();
            FragmentHelper.FragmentHelperBuilder.create(this)
                    .fragment(fragmentDownloadDictionary)
                    .tag(FragmentDownloadDictionary.TAG)
                    .addToBackStack(false)
                    .layout(R.id.download_dictionary_fragment_root)
                    .replace();
        }

    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, under the same version check used when the flag was
        // added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClickedDownloadNow() {
        Helper.showPlayStoreForApp(this, "com.zenvafen.dictionary");
    }

    @Override
    public void onClickedNo() {
        onBackPressed();
    }
}
