package com.zenvafen.cameratranslator.selectdocument;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priridex.premium.view.freeAndOtherPlans.ActivityConversationPanel;
import com.zenvafen.cameratranslator.Launcher;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.cropresult.CustomCropImageActivity;
import com.zenvafen.cameratranslator.home.MainActivity;
import com.zenvafen.cameratranslator.selectpagepdf.PDFActivity;
import com.zenvafen.dialogs.CustomDialog;

import droidninja.filepicker.FilePickerActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;

/**
 * The main screen's Document tab: a picked text file comes back to the translator and stays in the
 * document history; a picked Word document is converted, a free page of it is chosen (a later one
 * offers premium), cropped, read by OCR and translated; one that is gone ends in an error and stays out
 * of the history; a picked PDF opens its pages at once. Native graphics, so the pages are real images.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentScreensTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        StandInServer.start(RuntimeEnvironment.getApplication());
        main = Launcher.start(Launcher.launcherIntent());
    }

    @Test
    public void aTextFileArrivesInTheTranslatorAndStaysInTheDocumentHistory() throws Exception {
        File txt = new File(main.getCacheDir(), "notes.txt");
        Files.write(txt.toPath(), "good morning".getBytes(StandardCharsets.UTF_8));

        // the history is empty, so the picker opens at once
        ShadowActivity.IntentForResult opened = openDocuments();
        Activity documents = Robolectric.buildActivity(SelectDocumentActivity.class, opened.intent).setup().get();
        pick(documents, txt);
        shadowOf(main).receiveResult(opened.intent, shadowOf(documents).getResultCode(), shadowOf(documents).getResultIntent());
        assertEquals("good morning", ((TextView) main.findViewById(R.id.from_result_text_view)).getText().toString().trim());

        ShadowActivity.IntentForResult again = openDocuments();
        Activity history = Robolectric.buildActivity(SelectDocumentActivity.class, again.intent).setup().get();
        RecyclerView list = history.findViewById(R.id.document_history_recyclerView);
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getChildCount());
        assertEquals("notes.txt", ((TextView) list.getChildAt(0).findViewById(R.id.document_history_name_text_view)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals("good morning\n", shadowOf(history).getResultIntent().getStringExtra("TXT_TEXT"));
    }

    @Test
    public void aFreePageOfAWordDocumentIsReadAndTranslated() throws Exception {
        File docx = TestDocuments.docx(new File(main.getCacheDir(), "letter.docx"), "The house is big", "two", "three", "four");
        ShadowActivity.IntentForResult opened = openDocuments();
        Activity documents = Robolectric.buildActivity(SelectDocumentActivity.class, opened.intent).setup().get();
        pick(documents, docx);
        Launcher.await(() -> shadowOf(documents).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pdf = shadowOf(documents).getNextStartedActivityForResult();
        PDFActivity pages = Robolectric.buildActivity(PDFActivity.class, pdf.intent).setup().get();
        ViewGroup gallery = pages.findViewById(R.id.scrollGalleryView);
        ViewGroup thumbnails = (ViewGroup) ((ViewGroup) gallery.getChildAt(1)).getChildAt(0);
        Launcher.await(() -> thumbnails.getChildCount() == 4);

        // the app config gives a free user three pages: the fourth offers premium
        thumbnails.getChildAt(3).performClick();
        assertEquals(ActivityConversationPanel.class.getName(),
                shadowOf(pages).getNextStartedActivityForResult().intent.getComponent().getClassName());
        pages.findViewById(R.id.selectPageImage).performClick();
        Launcher.await(pages::isFinishing);
        shadowOf(documents).receiveResult(pdf.intent, shadowOf(pages).getResultCode(), shadowOf(pages).getResultIntent());
        shadowOf(main).receiveResult(opened.intent, shadowOf(documents).getResultCode(), shadowOf(documents).getResultIntent());

        // the page opens in the crop-and-recognise screen, whose languages swap and swap back
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        CustomCropImageActivity cropScreen = Robolectric.buildActivity(CustomCropImageActivity.class, crop.intent).setup().get();
        TextView source = (TextView) ((ViewGroup) cropScreen.findViewById(R.id.source)).getChildAt(0);
        TextView target = (TextView) ((ViewGroup) cropScreen.findViewById(R.id.target)).getChildAt(0);
        String from = source.getText().toString();
        String to = target.getText().toString();
        cropScreen.findViewById(R.id.swap_languages).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(to + ">" + from, source.getText() + ">" + target.getText());
        cropScreen.findViewById(R.id.swap_languages).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View cropView = cropScreen.findViewById(R.id.cropImageView);
        Launcher.await(() -> Launcher.draws(cropView));
        shadowOf(cropScreen).clickMenuItem(R.id.menu_crop_result_done);
        Launcher.await(cropScreen::isFinishing);
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());

        TextView translation = main.findViewById(R.id.to_result_text_view);
        Launcher.await(() -> translation.getText().length() > 0);
        assertEquals("La casa es grande", translation.getText().toString());
    }

    @Test
    public void aGoneDocumentEndsInAnErrorOutOfTheHistoryAndAPdfOpensItsPagesAtOnce() throws Exception {
        SelectDocumentActivity documents = Robolectric.buildActivity(SelectDocumentActivity.class, openDocuments().intent).setup().get();
        pick(documents, new File(main.getCacheDir(), "gone.docx"));
        Launcher.await(() -> documents.getSupportFragmentManager().findFragmentByTag(CustomDialog.TAG) != null);
        TextView error = documents.getSupportFragmentManager().findFragmentByTag(CustomDialog.TAG).getView().findViewById(R.id.custom_dialog_message);
        assertEquals(main.getString(R.string.something_went_wrong), error.getText().toString());

        // the history stays empty, so the picker opens at once again
        Activity again = Robolectric.buildActivity(SelectDocumentActivity.class, openDocuments().intent).setup().get();
        File pdf = new File(main.getCacheDir(), "a.pdf");
        pick(again, pdf);
        Intent pages = shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(PDFActivity.class.getName(), pages.getComponent().getClassName());
        assertEquals(pdf.getAbsolutePath(), pages.getStringExtra(PDFActivity.PDF_URI));
    }

    /** Taps the Document tab and returns the document screen it starts. */
    private ShadowActivity.IntentForResult openDocuments() {
        main.findViewById(R.id.tabLearn).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SelectDocumentActivity.class.getName(), opened.intent.getComponent().getClassName());
        return opened;
    }

    /** Answers the file picker the document screen opened with the given file. */
    private static void pick(Activity documents, File file) {
        Intent picker = shadowOf(documents).getNextStartedActivityForResult().intent;
        assertEquals(FilePickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(documents).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("SELECTED_MORE", Uri.fromFile(file)));
    }
}
