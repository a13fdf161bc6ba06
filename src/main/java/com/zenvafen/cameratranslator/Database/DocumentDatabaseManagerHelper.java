package com.zenvafen.cameratranslator.Database;

import android.content.Context;

import java.util.List;

/**
 * Document history: the documents the user opened, kept in "document-db".
 */
public class DocumentDatabaseManagerHelper {
    private DaoSession daoSession;

    public DocumentDatabaseManagerHelper(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "document-db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /** Newest first, in a list the caller may change. */
    public List<DocumentHistory> getDocumentHistories() {
        return daoSession.getDocumentHistoryDao().queryBuilder()
                .orderDesc(DocumentHistoryDao.Properties.Id)
                .list();
    }

    public void insertDocumentHistory(DocumentHistory documentHistory) {
        daoSession.getDocumentHistoryDao().insert(documentHistory);
    }
}
