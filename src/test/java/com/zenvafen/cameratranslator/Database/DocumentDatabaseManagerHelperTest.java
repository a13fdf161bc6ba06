package com.zenvafen.cameratranslator.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Document history: documents are stored as the document screen inserts them and listed newest first. */
@RunWith(RobolectricTestRunner.class)
public class DocumentDatabaseManagerHelperTest {

    @Test
    public void insertedDocumentsAreListedNewestFirstAfterReopening() {
        Context context = RuntimeEnvironment.getApplication();
        DocumentDatabaseManagerHelper helper = new DocumentDatabaseManagerHelper(context);
        for (String path : new String[]{"/docs/first.pdf", "/docs/second.docx"}) {
            // as SelectDocumentPresenter.insertSelectedDocument does
            DocumentHistory document = new DocumentHistory();
            document.setUri(path);
            helper.insertDocumentHistory(document);
            document.setExtension("pdf");
        }

        List<DocumentHistory> documents = new DocumentDatabaseManagerHelper(context).getDocumentHistories();

        assertEquals(2, documents.size());
        assertEquals("/docs/second.docx", documents.get(0).getUri());
        assertEquals("/docs/first.pdf", documents.get(1).getUri());
        // the extension is worked out from the path on each listing, not stored
        assertNull(documents.get(0).getExtension());
        // SelectDocumentAdapter.insertNewDocument adds to the listed documents
        documents.add(0, new DocumentHistory());
        assertEquals(3, documents.size());
    }
}
