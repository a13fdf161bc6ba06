/*
 * Screen for choosing a document. It lists past documents through a history adapter, opens a
 * single-file picker once storage permission is granted, and turns the picked file into a local
 * path for the Mosby presenter. Picker results arrive in onActivityResult and are normalised by
 * handleResult, which copies content Uris into the cache directory. Each result is then checked
 * against an extension allow-list and passed to presenter.onSelectedDocument. The presenter calls
 * back into view methods that open PDFActivity, show or hide waiting, or hand final results to the
 * host activity, which must implement SelectDocumentFragmentListener. A path given in the
 * activity's INPUT_DOCUMENT extra goes straight to the presenter.
 */
package com.zenvafen.cameratranslator.selectdocument;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.zenvafen.ads.UnifiedNativeAdAdvanceLoader;
import com.zenvafen.cameratranslator.Database.DocumentHistory;
import com.zenvafen.cameratranslator.FileUtil;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.selectdocument.adapter.SelectDocumentAdapter;
import com.zenvafen.cameratranslator.selectdocument.di.SelectDocumentComponent;
import com.zenvafen.cameratranslator.selectdocument.di.SelectDocumentModule;
import com.zenvafen.cameratranslator.selectdocument.vp.SelectDocumentContract;
import com.zenvafen.cameratranslator.selectdocument.vp.SelectDocumentPresenter;
import com.zenvafen.cameratranslator.selectpagepdf.PDFActivity;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.io.FilenameUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SelectDocumentFragment extends MvpFragment<SelectDocumentContract.SelectDocumentView, SelectDocumentPresenter> implements SelectDocumentContract.SelectDocumentView {

    public static final String TAG = "SelectDocumentFragment";

    @BindView(R.id.document_history_recyclerView) AutoFitRecyclerView documentHistoryRecyclerView;
    @BindView(R.id.select_document_fab) FloatingActionButton selectDocumentFab;
    @BindView(R.id.main_tool_bar) Toolbar mainToolbar;
    @BindView(R.id.ad_parent_layout) RelativeLayout adParentLayout;

    /**
     * Set by selectDocumentComponent.inject in onCreate, before onCreateView attaches it to the
     * list.
     */
    @Inject SelectDocumentAdapter selectDocumentAdapter;

    /**
     * The host activity, cast in onAttach and cleared in onDetach. The wrappers below check it for
     * null, so their calls are dropped while no activity is attached.
     */
    private SelectDocumentFragmentListener selectDocumentFragmentListener;

    private SelectDocumentComponent selectDocumentComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the subcomponent with a module bound to this fragment. createPresenter and the
        // injection below both read it, so it is assigned before anything else runs.
        selectDocumentComponent = Application.getApplicationComponent().plus(new SelectDocumentModule(this));
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the component, adapter and presenter across configuration
        // changes, so the activity finds this same fragment by its tag.
        setRetainInstance(true);

        selectDocumentComponent.inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // SelectDocumentFragmentListener.
        selectDocumentFragmentListener = (SelectDocumentFragmentListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        selectDocumentFragmentListener = null;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @NonNull
    @Override
    public SelectDocumentPresenter createPresenter() {
        // The presenter comes from the Dagger subcomponent, so its dependencies are resolved
        // there.
        return selectDocumentComponent.presenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_document, container, false);
        ButterKnife.bind(this, view);
        mainToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        if (getActivity() != null)
            mainToolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());

        documentHistoryRecyclerView.setHasFixedSize(true);
        documentHistoryRecyclerView.setAdapter(selectDocumentAdapter);
        // A tap only notifies the presenter. The permission-gated path starts in checkPermission.
        selectDocumentFab.setOnClickListener(v -> presenter.onCheckPermission());

        return view;
    }

    @Override
    public void checkPermission() {
        // The dispatcher paired with @RuntimePermissions calls clickSelectDocument at once when
        // WRITE_EXTERNAL_STORAGE is held, and otherwise requests the permission first.
        SelectDocumentFragmentPermissionsDispatcher.clickSelectDocumentWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding the grant results lets the dispatcher run clickSelectDocument once the user
        // allows the permission.
        SelectDocumentFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() != null) {

            Intent data = getActivity().getIntent();
            // The extra is removed once it has been used. A later onActivityCreated, such as after
            // a rotation, then takes the start branch instead of reopening the same document.
            if (data.hasExtra("INPUT_DOCUMENT")) {
                String fileName = data.getStringExtra("INPUT_DOCUMENT");
                if (fileName != null) {
                    data.removeExtra("INPUT_DOCUMENT");

                    File file = new File(fileName);
                    // FilenameUtils.getExtension returns the text after the last dot of the name,
                    // or an empty string when there is no dot. For example, report.docx gives
                    // docx.
                    String ext = FilenameUtils.getExtension(file.getName());

                    presenter.onSelectedDocument(fileName, ext);
                }

            } else {
                presenter.start();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 234 is handled here. data must be non-null because handleResult reads its
        // extras.
        if (requestCode == 234 && resultCode == Activity.RESULT_OK && data != null) {
            handleResult(data);
        }
        // Request code 4 uses no intent data. The image is the file that FileUtil.getCameraFile
        // returns, passed on as a file Uri string.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            File f = FileUtil.getCameraFile(getActivity());
            Uri imageUri = Uri.fromFile(f);


            this.presenter.onFinishSelectPage(imageUri.toString());
        }
    }

    /**
     * Turns a picker result into a local file for the presenter. A SELECTED_MORE Uri is copied to
     * the cache if it is a content Uri, and otherwise its decoded string goes into path. Without
     * that extra, the first SELECTED_DOCS entry is used. It gets a Uri only if its extension is
     * pdf, doc, docx, txt, odt or rtf. A path with no Uri means an unsupported pick, and a Uri is
     * then checked by isFormatValid.
     */
    private void handleResult(Intent data) {
        String path = "";
        Uri returnUri = data.getParcelableExtra("SELECTED_MORE");
        if (returnUri == null) {
            List<String> docPaths = new ArrayList<>(data.getStringArrayListExtra("SELECTED_DOCS"));

            if (!docPaths.isEmpty()) {
                path = docPaths.get(0);
                // Without a dot, lastIndexOf returns -1 and the whole path becomes the extension,
                // which fails the list below. The comparison is case-sensitive, so PDF is not
                // accepted.
                String extension = path.substring(path.lastIndexOf(".") + 1);


                if (extension.equals("pdf") || extension.equals("doc")
                        || extension.equals("docx") || extension.equals("txt")
                        || extension.equals("odt") || extension.equals("rtf")
                ) {

                    returnUri = Uri.fromFile(new File(path));
                }
            }
        } else {

            if (returnUri.toString().contains("content://")) {
                try {
                    returnUri = contentToFile(returnUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    showSomethingWentWrong();
                    return;
                }

            } else {
                try {
                    // Decoding turns percent escapes such as %20 back into characters. The result
                    // is kept in path, while the checks below read returnUri.
                    path = URLDecoder.decode(returnUri.toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }


        if (!path.isEmpty() || returnUri != null) {
            // A picked document whose extension was filtered out above has no uri
            if (returnUri == null) {
                showNotSupportedFormat();
                return;
            }

            // A Uri from contentToFile was parsed from a bare absolute path, so getPath yields
            // that cache file path.
            File file = new File(returnUri.getPath());
            String ext = FilenameUtils.getExtension(file.getName());

            // This list is wider than the SELECTED_DOCS filter above and also admits ppt, pptx,
            // xls, xlsx and png, which can arrive through the SELECTED_MORE branch.
            if (isFormatValid(ext)) {
                presenter.onSelectedDocument(file.getAbsolutePath(), ext);
            } else {
                showNotSupportedFormat();
            }
        }
    }

    private void showNotSupportedFormat() {
        if (selectDocumentFragmentListener != null)
            selectDocumentFragmentListener.showNotSupportedFormat();
    }

    /**
     * Allow-list of eleven extensions, compared case-sensitively: pdf, doc, docx, ppt, pptx, xls,
     * xlsx, txt, odt, rtf and png. Null or empty input returns false. Each later check runs only
     * while no earlier one has matched.
     */
    private static boolean isFormatValid(String ext) {

        if (ext == null || ext.isEmpty())
            return false;


        boolean isValid;

        isValid = ext.equals("pdf");

        if (!isValid)
            isValid = ext.equals("doc");
        if (!isValid)
            isValid = ext.equals("docx");

        if (!isValid)
            isValid = ext.equals("ppt");
        if (!isValid)
            isValid = ext.equals("pptx");

        if (!isValid)
            isValid = ext.equals("xls");
        if (!isValid)
            isValid = ext.equals("xlsx");


        if (!isValid)
            isValid = ext.equals("txt");

        if (!isValid)
            isValid = ext.equals("odt");

        if (!isValid)
            isValid = ext.equals("rtf");

        if (!isValid)
            isValid = ext.equals("png");

        return isValid;
    }

    /**
     * Returns the extension with a leading dot. For a content Uri it comes from the MIME type the
     * ContentResolver reports, so application/pdf gives .pdf. For other Uris it comes from the
     * path. When no extension is found, null is concatenated and the result is .null.
     */
    private static String getMimeType(Context context, Uri uri) {
        String extension;

        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            final MimeTypeMap mime = MimeTypeMap.getSingleton();
            extension = mime.getExtensionFromMimeType(context.getContentResolver().getType(uri));
        } else {
            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
        }

        return "." + extension;
    }


    /**
     * Copies the data behind a content Uri into the cache directory. The file is named after the
     * last path segment plus the suffix from getMimeType, so a segment report with a PDF type
     * becomes report.pdf. It returns a Uri parsed from the absolute path, with no scheme. A file
     * of the same name in the cache is overwritten.
     */
    private Uri contentToFile(Uri uri) throws IOException {
        String[] segments = uri.getLastPathSegment().split("/");
        String fileName = segments[segments.length - 1];
        final String suffix = getMimeType(getContext(), uri);
        final File file = new File(getContext().getCacheDir(), fileName + suffix);

        try {

            final InputStream inputStream = getContext().getContentResolver().openInputStream(uri);

            final OutputStream output;
            try {
                // If the output file cannot be opened, the input stream is closed here, because
                // the finally block below covers only the copy.
                output = new FileOutputStream(file);
            } catch (IOException e) {
                inputStream.close();
                throw e;
            }
            try {
                try {
                    // Copies in 8 KB chunks. read returns -1 at end of stream, and only the bytes
                    // actually read are written each time.
                    final byte[] buffer = new byte[8 * 1024];
                    int read;

                    while ((read = inputStream.read(buffer)) != -1) {
                        output.write(buffer, 0, read);

                    }
                    output.flush();

                } catch (IOException e) {
                    e.printStackTrace();
                    throw e;
                }
            } finally {
                // Both streams are closed whether or not the copy succeeded, output first.
                output.close();
                inputStream.close();

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        }

        return Uri.parse(file.getAbsolutePath());
    }

    @Override
    public void loadAd() {

        // The container is made visible before the loader fills it with the native app-install
        // banner.
        adParentLayout.setVisibility(View.VISIBLE);

        UnifiedNativeAdAdvanceLoader.create(getContext())
                .adType(UnifiedNativeAdAdvanceLoader.UnifiedNativeAdAdvanceType.APP_INSTALL_BANNER)
                .into(adParentLayout)
                .key(getString(R.string.bottom_native_banner_ad_id))
                .forRecyclerView(false)
                .loadForStaticView();

    }

    @Override
    public String getExtension(String path) {
        File file = new File(path);
        return FilenameUtils.getExtension(file.getName());
    }

    @Override
    public void updateDocumentHistories(List<DocumentHistory> documentHistories) {
        selectDocumentAdapter.setDocumentHistories(documentHistories);
    }

    @Override
    public void insertNewDocument(DocumentHistory documentHistory) {
        selectDocumentAdapter.insertNewDocument(documentHistory);
    }

    @Override
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void clickSelectDocument() {
        presenter.onClickedSelectDocument();
    }

    @Override
    public void showSelectDocument() {
        // Opens the picker for one file with nothing preselected. Its result returns through
        // onActivityResult.
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(new ArrayList<>())
                .setActivityTheme(R.style.FilePickerTheme)
                .pickFile(this);
    }

    @Override
    public void clickDocumentHistory(DocumentHistory documentHistory) {
        // The entry's stored uri is treated as a file path. Its extension is computed here and
        // passed to the presenter along with the entry.
        File file = new File(documentHistory.getUri());
        String ext = FilenameUtils.getExtension(file.getName());

        presenter.onClickDocumentHistory(documentHistory, ext);
    }

    @Override
    public void showSelectedPDF(String uri) {
        PDFActivity.start(getActivity(), uri);
    }

    /**
     * Opens the PDF produced for a converted document. The last path segment loses its extension,
     * so notes.docx becomes notes, and FileUtil.getPDFFile maps that base name to the PDF file.
     * The name must contain a dot, because substring throws when lastIndexOf returns -1.
     */
    @Override
    public void showSelectedPDFFromConversion(String uri) {
        Uri parsedUri = Uri.parse(uri);

        String[] segments = parsedUri.getLastPathSegment().split("/");

        String fileName = segments[segments.length - 1];

        fileName = fileName.substring(0, fileName.lastIndexOf('.'));

        File pdfFile = FileUtil.getPDFFile(getContext(), fileName);

        PDFActivity.start(getActivity(), pdfFile.getAbsolutePath());
    }

    @Override
    public void finishSelectText(String uri) {
        // The text file is read into a string here. The activity receives that string, not the
        // path, and returns it as TXT_TEXT.
        String txt = FileUtil.processTextFile(uri);
        selectDocumentFragmentListener.onFinishSelectText(txt);
    }

    @Override
    public void finishSelectPDFPage(String uri) {
        // Hands the page image Uri to the activity, which returns it as IMAGE_URI.
        selectDocumentFragmentListener.onFinishSelectPDFPage(uri);
    }

    @Override
    public void showPleaseWait() {
        if (selectDocumentFragmentListener != null)
            selectDocumentFragmentListener.showPleaseWait();
    }

    @Override
    public void hidePleaseWait() {
        if (selectDocumentFragmentListener != null)
            selectDocumentFragmentListener.hidePleaseWait();
    }

    @Override
    public void showSomethingWentWrong() {
        if (selectDocumentFragmentListener != null)
            selectDocumentFragmentListener.showSomethingWentWrong();
    }

    /**
     * Implemented by the host activity, which receives final results and shows dialogs and waiting
     * on the fragment's behalf.
     */
    interface SelectDocumentFragmentListener {

        void onFinishSelectPDFPage(String uri);

        void showNotSupportedFormat();

        void hidePleaseWait();

        void showPleaseWait();

        void showSomethingWentWrong();

        void onFinishSelectText(String txt);
    }
}
