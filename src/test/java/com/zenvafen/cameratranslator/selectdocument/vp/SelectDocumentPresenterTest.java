package com.zenvafen.cameratranslator.selectdocument.vp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zenvafen.cameratranslator.Database.DocumentDatabaseManagerHelper;
import com.zenvafen.cameratranslator.Database.DocumentHistory;
import com.zenvafen.cameratranslator.FileUtil;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.config.AppConfigServiceImpl;
import com.zenvafen.cameratranslator.premium.PremiumHelperImpl;
import com.zenvafen.cameratranslator.selectdocument.TestDocuments;
import com.zenvafen.cameratranslator.selectdocument.di.SelectDocumentModule;
import com.zenvafen.cameratranslator.selectdocument.di.SelectDocumentModule_ProvideCloudConvertServiceFactory;
import com.zenvafen.configurationClient.AppConfigHelper;
import com.zenvafen.helper.translate.LanguageHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The document screen's presenter, given the objects SelectDocumentModule and the application graph provide,
 * against the stand-in server (app config and conversion).
 */
@RunWith(RobolectricTestRunner.class)
public class SelectDocumentPresenterTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        StandInServer.start(context);
    }

    @Test
    public void aPickedWordDocumentIsConvertedOpenedAsPdfAndListedInTheHistory() throws Exception {
        File document = TestDocuments.docx(new File(context.getCacheDir(), "letter.docx"), "one", "two", "three");
        Screen screen = new Screen();

        presenter(screen).onSelectedDocument(document.getAbsolutePath(), "docx");
        screen.await("showSelectedPDFFromConversion");

        assertEquals(List.of("showPleaseWait", "hidePleaseWait", "insertNewDocument",
                "showSelectedPDFFromConversion " + document.getAbsolutePath()), screen.calls);
        String pdf = new String(Files.readAllBytes(FileUtil.getPDFFile(context, "letter").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("/Count 3"));

        Screen next = new Screen();
        presenter(next).start();
        assertEquals(1, next.histories.size());
        assertEquals(document.getAbsolutePath(), next.histories.get(0).getUri());
        assertEquals("docx", next.histories.get(0).getExtension());
    }

    @Test
    public void pdfAndTextOpenAtOnceAndAnEmptyHistoryOpensThePicker() throws Exception {
        Screen screen = new Screen();
        SelectDocumentPresenter presenter = presenter(screen);

        presenter.start();
        presenter.onSelectedDocument("/docs/a.pdf", "pdf");
        presenter.onSelectedDocument("/docs/b.txt", "txt");

        assertEquals(List.of("updateDocumentHistories", "checkPermission", "loadAd",
                "insertNewDocument", "showSelectedPDF /docs/a.pdf",
                "insertNewDocument", "finishSelectText /docs/b.txt"), screen.calls);
    }

    @Test
    public void aDocumentThatIsGoneEndsInAnErrorAndStaysOutOfTheHistory() throws Exception {
        Screen screen = new Screen();

        presenter(screen).onSelectedDocument(new File(context.getCacheDir(), "gone.docx").getAbsolutePath(), "docx");
        screen.await("showSomethingWentWrong");

        assertEquals(List.of("showPleaseWait", "hidePleaseWait", "showSomethingWentWrong"), screen.calls);
        assertTrue(new DocumentDatabaseManagerHelper(context).getDocumentHistories().isEmpty());
    }

    private SelectDocumentPresenter presenter(Screen screen) {
        SelectDocumentPresenter presenter = SelectDocumentPresenter_Factory.newSelectDocumentPresenter();
        SelectDocumentPresenter_MembersInjector.injectDocumentDatabaseManagerHelper(presenter, new DocumentDatabaseManagerHelper(context));
        SelectDocumentPresenter_MembersInjector.injectCloudConvertService(presenter,
                SelectDocumentModule_ProvideCloudConvertServiceFactory.proxyProvideCloudConvertService(new SelectDocumentModule(screen), context));
        SelectDocumentPresenter_MembersInjector.injectAppConfigService(presenter,
                new AppConfigServiceImpl(new AppConfigHelper.Parameters(context.getString(R.string.app_config_url))));
        SelectDocumentPresenter_MembersInjector.injectApplicationPreferenceHelper(presenter,
                new ApplicationPreferenceHelper(context, new LanguageHelper(context)));
        SelectDocumentPresenter_MembersInjector.injectPremiumHelper(presenter, new PremiumHelperImpl());
        presenter.attachView(screen);
        return presenter;
    }

    /** Records what the presenter asks of the screen. */
    private static class Screen implements SelectDocumentContract.SelectDocumentView {
        final List<String> calls = new ArrayList<>();
        List<DocumentHistory> histories;

        void await(String call) throws InterruptedException {
            long end = System.currentTimeMillis() + 120_000;
            while (calls.stream().noneMatch(c -> c.startsWith(call)) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        }

        @Override public String getExtension(String path) {
            return path.substring(path.lastIndexOf('.') + 1);
        }
        @Override public void showSelectDocument() { calls.add("showSelectDocument"); }
        @Override public void loadAd() { calls.add("loadAd"); }
        @Override public void insertNewDocument(DocumentHistory documentHistory) { calls.add("insertNewDocument"); }
        @Override public void checkPermission() { calls.add("checkPermission"); }
        @Override public void clickSelectDocument() { calls.add("clickSelectDocument"); }
        @Override public void showSelectedPDF(String path) { calls.add("showSelectedPDF " + path); }
        @Override public void clickDocumentHistory(DocumentHistory documentHistory) { calls.add("clickDocumentHistory"); }
        @Override public void updateDocumentHistories(List<DocumentHistory> documentHistories) {
            calls.add("updateDocumentHistories");
            histories = documentHistories;
        }
        @Override public void finishSelectText(String name) { calls.add("finishSelectText " + name); }
        @Override public void finishSelectPDFPage(String name) { calls.add("finishSelectPDFPage " + name); }
        @Override public void showSelectedPDFFromConversion(String path) { calls.add("showSelectedPDFFromConversion " + path); }
        @Override public void showPleaseWait() { calls.add("showPleaseWait"); }
        @Override public void hidePleaseWait() { calls.add("hidePleaseWait"); }
        @Override public void showSomethingWentWrong() { calls.add("showSomethingWentWrong"); }
    }
}
