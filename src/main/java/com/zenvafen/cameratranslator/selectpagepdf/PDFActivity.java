/*
 * Shows a PDF as a scrollable, zoomable page gallery and lets the user pick one page, which is
 * rendered at high resolution to a JPEG before the activity finishes with RESULT_OK. onCreate
 * injects dependencies and calls initPDFGallery, which sets the static lock settings and starts
 * PDFAsyncTask. That task opens the document with Pdfium on a background thread, renders any
 * missing page images into a per-file cache folder, then builds the gallery and button listeners
 * on the main thread. The opened PdfiumCore and PdfDocument live in activity fields shared by the
 * task and by the page-export path. Pages beyond the free limit stay locked until a premium
 * purchase returns, which reruns the whole setup.
 */
package com.zenvafen.cameratranslator.selectpagepdf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.priridex.premium.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.zenvafen.cameratranslator.FileUtil;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.databinding.ActivityPdfBinding;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.veinhorn.scrollgalleryview.PDFSetting;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

public class PDFActivity extends AppCompatActivity {

    /**
     * Scale applied to page point sizes when exporting the chosen page; the cached gallery images
     * are rendered at scale 1.
     */
    private static final int SIZE_MULTIPLIER = 3;
    /**
     * Request code for the premium screen; onActivityResult rebuilds the gallery only for this
     * code together with RESULT_OK.
     */
    private static final int REQUEST_CODE_SHOW_PREMIUM = 1000;

    @Inject
    ApplicationPreferenceHelper applicationPreferenceHelper;

    @Inject
    PremiumHelper mPremiumHelper;

    @Inject
    ConversationPanelLauncher mConversationPanelLauncher;

    ActivityPdfBinding binding;

    @SuppressWarnings("WeakerAccess")
    public static final String PDF_URI = "PDF_URI";

    PdfiumCore pdfiumCore;
    PdfDocument pdfDocument;

    /**
     * Last page number reported by the gallery's onChangedPage, compared with FREE_PDF_PAGES in
     * updatePageButton; it stays 0 until the first page change.
     */
    private int currentPage;

    public static void start(Activity sourceActivity, String uri) {
        Intent intent = new Intent(sourceActivity, PDFActivity.class);

        intent.putExtra(PDF_URI, uri);

        // The extra is read back in initPDFGallery as a filesystem path, not parsed as a Uri;
        // request code 4 is what the caller matches when reading the result.
        sourceActivity.startActivityForResult(intent, 4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before initPDFGallery, which reads mPremiumHelper and
        // applicationPreferenceHelper.
        Application.getApplicationComponent().inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf);

        initPDFGallery();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, so full screen is requested again after returning from another
        // activity such as the premium screen.
        hideStatusBar();
    }

    private void hideStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private void showSomethingWentWrongDialog() {
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.app_name_dialog)
                .message(R.string.something_went_wrong)
                .positive(R.string.close)
                .build(this);
        // Pressing the positive button also finishes the activity, so the user leaves the screen
        // that has no document to show.
        dialog.setButtonListener(button -> {
            if (button.equals(CustomDialog.CustomDialogButton.POSITIVE))
                finish();
        });

        dialog.show(getSupportFragmentManager());
    }

    void initPDFGallery() {
        // These are static settings read by the gallery and by updatePageButton, so they must be
        // set before the gallery is built. They are set again when a purchase returns, which
        // unlocks every page.
        PDFSetting.ENABLE_LOCK = !mPremiumHelper.isUserPremium();
        // Uses the app config value when the config is ready and the value is present; otherwise
        // it falls back to the free_pdf_pages integer resource.
        PDFSetting.FREE_PDF_PAGES = applicationPreferenceHelper.isAppConfigReady() && applicationPreferenceHelper.getAppConfig().getFreePdfPages() != null
                ? applicationPreferenceHelper.getAppConfig().getFreePdfPages() : getResources().getInteger(R.integer.free_pdf_pages);

        String pdfUri = getIntent().getStringExtra(PDF_URI);
        Timber.d("pdf: %s", pdfUri);

        // The extra is treated as a local path; a missing file shows the error dialog and the
        // loader task is never started.
        File pdfFile = new File(pdfUri);

        if (!pdfFile.exists()) { // something went wrong
            Timber.d("pdf doesnt exist");
            showSomethingWentWrongDialog();
        } else
            new PDFAsyncTask(this, binding, pdfFile).execute();

    }

    private Bitmap createBitmapFromPDFPage(int pageIndex) {
        pdfiumCore.openPage(pdfDocument, pageIndex);
        // Renders at three times the point size, e.g. a 612 x 792 point page becomes a 1836 x 2376
        // bitmap, about 17 MB at 4 bytes per ARGB_8888 pixel.
        int width = pdfiumCore.getPageWidthPoint(pdfDocument, pageIndex) * SIZE_MULTIPLIER;
        int height = pdfiumCore.getPageHeightPoint(pdfDocument, pageIndex) * SIZE_MULTIPLIER;

        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        pdfiumCore.renderPageBitmap(pdfDocument, b, pageIndex, 0, 0, width, height);

        return b;
    }

    private void savePDFPage(Bitmap pageBitmap) {
        FileOutputStream out = null;
        try {
            // Writes at JPEG quality 100 into the file FileUtil.getCameraFile returns, truncating
            // any earlier content; write errors are only printed, so the caller is not told of a
            // failure.
            out = new FileOutputStream(FileUtil.getCameraFile(PDFActivity.this));
            pageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally so it is released even when compress throws.
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void selectPDFPageAddFinish(int pageIndex) {
        // Exports the chosen page off the main thread. doInBackground always returns true, so
        // onPostExecute always closes the document, sets RESULT_OK and finishes; closing happens
        // only after rendering, which still reads the document.
        new AsyncTask<Object, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Object[] objects) {

                Bitmap pageBitmap = createBitmapFromPDFPage(pageIndex);
                savePDFPage(pageBitmap);

                return true;
            }

            @Override
            protected void onPostExecute(Boolean ok) {
                if (ok) {
                    pdfiumCore.closeDocument(pdfDocument);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a purchase the setup runs again: ENABLE_LOCK is recomputed and the document is
        // reopened, and when the cache folder already holds one file per page no page is rendered
        // again. updateThumbnail runs right away, while that reload task is still in the
        // background.
        if (requestCode == REQUEST_CODE_SHOW_PREMIUM && resultCode == RESULT_OK) {
            initPDFGallery();
            binding.scrollGalleryView.updateThumbnail();
        }
    }

    /**
     * Loads the document and page cache in the background, then wires up the gallery; it holds the
     * activity directly and writes its pdfiumCore and pdfDocument fields.
     */
    private static class PDFAsyncTask extends AsyncTask<Object, Void, Boolean> {

        File pdfFile;
        private final ActivityPdfBinding binding;
        private final PDFActivity pdfActivity;

        /**
         * Non-cancelable progress dialog shown from the constructor, so it appears before execute;
         * openPDF sets its maximum to the page count, and onPostExecute dismisses it on both
         * success and failure.
         */
        private MaterialDialog waitDialog;

        PDFAsyncTask(PDFActivity pdfActivity, ActivityPdfBinding binding, File pdfFile) {
            super();
            this.pdfFile = pdfFile;
            this.pdfActivity = pdfActivity;
            this.binding = binding;

            waitDialog = new MaterialDialog.Builder(pdfActivity)
                    .iconRes(R.mipmap.ic_launcher)
                    .title(R.string.app_name)
                    .content(R.string.please_wait)
                    .progress(false, 0)
                    .cancelable(false)
                    .build();
            waitDialog.show();
        }

        @Override
        protected Boolean doInBackground(Object[] objects) {
            return openPDF(pdfFile);
        }

        @Override
        protected void onPostExecute(Boolean isOk) {
            waitDialog.dismiss();

            if (isOk) {
                // Run before the gallery reports any page change so the buttons match currentPage
                // from the start.
                updatePageButton();
                // Initializing
                binding.scrollGalleryView.clear();
                binding.scrollGalleryView.setScrollGalleryViewInterface(new ScrollGalleryView.ScrollGalleryViewInterface() {
                    @Override
                    public void onChangedPage(int pageNumber) {
                        // Every page change stores the new number and re-evaluates which button is
                        // visible.
                        pdfActivity.currentPage = pageNumber;
                        updatePageButton();
                    }

                    @Override
                    public void onBuySubscription() {
                        // Both purchase entry points pass REQUEST_CODE_SHOW_PREMIUM so
                        // onActivityResult can rebuild after a purchase; they differ only in the
                        // reason given.
                        pdfActivity.mPremiumHelper
                                .openPremiumActivity(pdfActivity.mConversationPanelLauncher.newBuilder()
                                        .panelPremiumReason(PremiumPanelReason.PDF_SCROLL)
                                        .build(pdfActivity, REQUEST_CODE_SHOW_PREMIUM));
                    }
                });

                // Each page is then added from its cached i.jpg in the folder openPDF filled, so
                // gallery index i maps to file i.jpg.
                binding.scrollGalleryView
                        .setThumbnailSize(100)
                        .setZoom(true);

                // Adding uri image
                for (int i = 0; i < pdfActivity.pdfiumCore.getPageCount(pdfActivity.pdfDocument); i++)
                    binding.scrollGalleryView.addUriPage(Uri.fromFile(new File(FileUtil.getDocumentTempFolderByFile(pdfActivity.getApplicationContext(), pdfFile), i + ".jpg")));

                binding.scrollGalleryView.setFragmentManager(pdfActivity.getSupportFragmentManager());

                //region onClick listeners
                binding.selectPageImage.setOnClickListener(view -> {
                    // The index comes from the gallery itself, not from the currentPage field.
                    int currentPageNumber = binding.scrollGalleryView.getCurrentPage();
                    pdfActivity.selectPDFPageAddFinish(currentPageNumber);
                });

                binding.buySubscriptionText.setOnClickListener(view -> pdfActivity.mPremiumHelper
                        .openPremiumActivity(pdfActivity.mConversationPanelLauncher.newBuilder()
                                .panelPremiumReason(PremiumPanelReason.PDF_SUBSCRIBE)
                                .build(pdfActivity, REQUEST_CODE_SHOW_PREMIUM)));
                //endregion

                Timber.d("pdf, pdf");

            } else {
                pdfActivity.showSomethingWentWrongDialog();
            }
        }

        private void updatePageButton() {
            // Shows the select button for a free page or whenever locking is off, and the
            // subscribe text only for a locked page. With FREE_PDF_PAGES 3 and locking on, page
            // numbers 0 to 2 show select and 3 or more show subscribe.
            if (pdfActivity.currentPage < PDFSetting.FREE_PDF_PAGES && PDFSetting.ENABLE_LOCK) {
                binding.selectPageImage.setVisibility(View.VISIBLE);
                binding.buySubscriptionText.setVisibility(View.GONE);
            } else {
                if (PDFSetting.ENABLE_LOCK) {
                    binding.selectPageImage.setVisibility(View.GONE);
                    binding.buySubscriptionText.setVisibility(View.VISIBLE);
                } else {
                    binding.selectPageImage.setVisibility(View.VISIBLE);
                    binding.buySubscriptionText.setVisibility(View.GONE);
                }
                Timber.d("pdf, %s", pdfActivity.mPremiumHelper.isUserPremium());
            }
        }

        /**
         * Returns true when the document opened and every page has a cached JPEG; any IOException,
         * including a failed page write turned into one below, yields false.
         */
        boolean openPDF(File pdfFile) {
            try {
                // A missing or unreadable file throws FileNotFoundException here, which the outer
                // handler turns into false.
                ParcelFileDescriptor fd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
                pdfActivity.pdfiumCore = new PdfiumCore(pdfActivity.getApplicationContext());
                try {

                    pdfActivity.pdfDocument = pdfActivity.pdfiumCore.newDocument(fd);
                    int pageCount = pdfActivity.pdfiumCore.getPageCount(pdfActivity.pdfDocument);
                    // The page count becomes the dialog maximum, and each rendered page advances
                    // it by one.
                    waitDialog.setMaxProgress(pageCount);
                    Timber.d("pdf, pagecount: %d", pageCount);

                    File pageCacheFolder = FileUtil.getDocumentTempFolderByFile(pdfActivity.getApplicationContext(), pdfFile);

                    // A new folder gets every page rendered. An existing folder is fully
                    // re-rendered when its file count differs from the page count, e.g. 4 files
                    // for a 5-page document; with a matching count the cached files are reused as
                    // they are.
                    if (!pageCacheFolder.exists()) {
                        if (!pageCacheFolder.mkdirs())
                            throw new IOException("Can't save pdf temp file");
                        for (int i = 0; i != pageCount; i++) {
                            if (cantSavePDFTempPage(pageCacheFolder, i))
                                throw new IOException("Can't save pdf temp file");
                        }

                    } else if (pageCacheFolder.listFiles().length != pageCount) {
                        for (int i = 0; i != pageCount; i++) {
                            if (cantSavePDFTempPage(pageCacheFolder, i))
                                throw new IOException("Can't save pdf temp file");
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        private boolean cantSavePDFTempPage(File pageCacheFolder, int i) {
            // Returns true on failure. Renders page i at one bitmap pixel per point and saves it
            // as i.jpg at JPEG quality 70, advancing the wait dialog by one.
            pdfActivity.pdfiumCore.openPage(pdfActivity.pdfDocument, i);
            int width = pdfActivity.pdfiumCore.getPageWidthPoint(pdfActivity.pdfDocument, i);
            int height = pdfActivity.pdfiumCore.getPageHeightPoint(pdfActivity.pdfDocument, i);
            Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            pdfActivity.pdfiumCore.renderPageBitmap(pdfActivity.pdfDocument, b, i, 0, 0,
                    width, height);
            try {
                FileOutputStream fout;
                File f = new File(pageCacheFolder + File.separator + i + ".jpg");
                fout = new FileOutputStream(f);
                b.compress(Bitmap.CompressFormat.JPEG, 70, fout);
                Timber.d("SAVE_PDF_PAGE %s", f.getAbsolutePath());
                waitDialog.incrementProgress(1);
                fout.close();
                // The bitmap is recycled only after it has been written, freeing its pixels before
                // the next page is rendered.
                b.recycle();
            } catch (IOException e) {
                e.printStackTrace();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
            return false;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back path sets RESULT_CANCELED, whereas selecting a page sets RESULT_OK.
        setResult(RESULT_CANCELED);
        finish();
    }
}
