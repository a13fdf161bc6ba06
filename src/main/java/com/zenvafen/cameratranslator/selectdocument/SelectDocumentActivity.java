/*
 * Hosts SelectDocumentFragment and acts as its listener. The fragment reports outcomes here, and
 * this activity passes them back to its caller with setResult, shows error dialogs and manages a
 * single wait dialog. Callers start it for a result with request code 5 and can pass a document
 * path in the INPUT_DOCUMENT extra. A result comes back with RESULT_OK, as IMAGE_URI for a chosen
 * page image or as TXT_TEXT for extracted text. Opening and closing use fade animations.
 */
package com.zenvafen.cameratranslator.selectdocument;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.util.Utils;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.FragmentHelper;

public class SelectDocumentActivity extends AppCompatActivity implements SelectDocumentFragment.SelectDocumentFragmentListener {

    /**
     * Held so that onActivityResult can hand results on to the fragment, including results for
     * requests started on this activity.
     */
    SelectDocumentFragment selectDocumentFragment;
    private DialogFragment waitDialog;

    public static void start(Activity context) {
        Intent starter = new Intent(context, SelectDocumentActivity.class);
        context.startActivityForResult(starter, 5);
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public static void start(Activity context, String path) {
        Intent starter = new Intent(context, SelectDocumentActivity.class);
        starter.putExtra("INPUT_DOCUMENT", path);

        // In this overload the transition is set before startActivityForResult, the reverse order
        // of the overload above.
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        context.startActivityForResult(starter, 5);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_document_new);

        // After a configuration change, the retained fragment is found by its tag and reused. A
        // new one is created and put into the layout only when none exists, so a second copy is
        // never stacked.
        selectDocumentFragment = (SelectDocumentFragment) FragmentHelper.getFragment(this, SelectDocumentFragment.TAG);

        if (selectDocumentFragment == null) {
            selectDocumentFragment = new SelectDocumentFragment();
            FragmentHelper.FragmentHelperBuilder.create(this).fragment(selectDocumentFragment).layout(R.id.select_document_fragment_root_layout).tag(SelectDocumentFragment.TAG).addToBackStack(false).replace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (selectDocumentFragment != null) {
            selectDocumentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onFinishSelectPDFPage(String imagePath) {
        Intent data = new Intent();
        data.putExtra("IMAGE_URI", imagePath);
        setResult(RESULT_OK, data);
        // setResult has already stored the extra, so when super.onBackPressed finishes the
        // activity the caller receives IMAGE_URI with RESULT_OK.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onFinishSelectText(String txt) {
        Intent data = new Intent();
        data.putExtra("TXT_TEXT", txt);
        setResult(RESULT_OK, data);
        // Same exit path as the page case, except that the caller gets the text itself in
        // TXT_TEXT.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void showNotSupportedFormat() {
        new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .title(R.string.app_name)
                .titleIconRes(R.drawable.ic_launcher_white)
                .message(R.string.error_format)
                .positive(R.string.ok)
                .build(this)
                .show(getSupportFragmentManager());
    }

    @Override
    public void showSomethingWentWrong() {
        new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .title(R.string.app_name)
                .titleIconRes(R.drawable.ic_launcher_white)
                .message(R.string.something_went_wrong)
                .positive(R.string.close)
                .build(this)
                .show(getSupportFragmentManager());
    }

    @Override
    public void showPleaseWait() {

        // The dialog is looked up by its tag each time rather than taken from the field. A copy
        // the fragment manager restored after recreation is therefore reused instead of a second
        // one being shown.
        waitDialog = (DialogFragment) FragmentHelper.getFragment(this, "WAIT_DIALOG");

        if (waitDialog == null)
            waitDialog = Utils.createWaitDialog(this);

        // isAdded prevents calling show again while a previously shown dialog is still attached.
        if (!waitDialog.isAdded())
            waitDialog.show(getSupportFragmentManager(), "WAIT_DIALOG");

    }

    @Override
    public void hidePleaseWait() {

        waitDialog = (DialogFragment) FragmentHelper.getFragment(this, "WAIT_DIALOG");

        if (waitDialog != null) {
            if (waitDialog.isAdded())
                waitDialog.dismissAllowingStateLoss();
        }
    }
}
