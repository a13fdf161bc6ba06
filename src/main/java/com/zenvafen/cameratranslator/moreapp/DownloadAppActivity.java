/*
 * Hosts a full-screen prompt that offers another app from the store. startActivity puts the
 * package to show into the intent, and onCreate reads it back into appPackNameToBeShowed. onCreate
 * also attaches FragmentDownloadApp, which calls back into this activity when its buttons are
 * tapped. The download callback opens the store page for that package, and the close callback goes
 * back.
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

public class DownloadAppActivity extends AppCompatActivity implements
        FragmentDownloadApp.OnClickedFragmentDownloadDictionaryListener {

    private static final String APP_PACKAGE_NAME_KEY = "APP_PACKAGE_NAME_KEY";

    /**
     * Null when the intent carried no package extra; onClickedDownloadDictionaryNow then
     * substitutes the fixed dictionary package.
     */
    private String appPackNameToBeShowed;

    /**
     * Use this instead of building the intent by hand, so the extra key and the fade transition
     * stay consistent. overridePendingTransition must come after startActivity to apply to that
     * launch.
     */
    public static void startActivity(Activity from, String appPackageToBeShowed) {
        Intent intent = new Intent(from, DownloadAppActivity.class);
        intent.putExtra(APP_PACKAGE_NAME_KEY, appPackageToBeShowed);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_dictionary);
        // FLAG_LAYOUT_NO_LIMITS lets the layout extend past the normal window bounds. It is added
        // only on Lollipop and later, and onDestroy clears it under the same check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        Intent intent = getIntent();
        if (intent.hasExtra(APP_PACKAGE_NAME_KEY)) {
            appPackNameToBeShowed = intent.getStringExtra(APP_PACKAGE_NAME_KEY);
        }

        // After a configuration change the fragment manager restores the fragment under its tag,
        // so a new one is created only when the lookup finds none; adding one unconditionally
        // would stack a second copy.
        FragmentDownloadApp fragmentDownloadApp = (FragmentDownloadApp) FragmentHelper.getFragment(this, FragmentDownloadApp.TAG);
        if (fragmentDownloadApp == null) {
            fragmentDownloadApp = new FragmentDownloadApp();
            FragmentHelper.FragmentHelperBuilder.create(this)
                    .fragment(fragmentDownloadApp)
                    .tag(FragmentDownloadApp.TAG)
                    .addToBackStack(false)
                    .layout(R.id.download_dictionary_fragment_root)
                    .replace();
        }

    }

    @Override
    protected void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        super.onDestroy();
    }

    @Override
    public void onClickedDownloadDictionaryNow() {
        // Started with a package extra, this opens that app's store page; started without one, it
        // opens the fixed dictionary package.
        Helper.showPlayStoreForApp(this, appPackNameToBeShowed != null ? appPackNameToBeShowed : "com.zenvafen.dictionary");
    }

    @Override
    public void onClosedDownloadDictionary() {
        onBackPressed();
    }
}
