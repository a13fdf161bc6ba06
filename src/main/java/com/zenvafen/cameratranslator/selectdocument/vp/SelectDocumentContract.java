/*
 * Declares the MVP contract for the document-selection screen. The presenter receives user events
 * and lifecycle calls. It answers by calling view methods that open pickers, permission checks,
 * ads and wait dialogs, update the history list, or finish with a chosen path.
 */
package com.zenvafen.cameratranslator.selectdocument.vp;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.zenvafen.cameratranslator.Database.DocumentHistory;

import java.util.List;

public interface SelectDocumentContract {

    /**
     * Callbacks the presenter drives. getExtension is the one query the presenter makes, and it
     * uses the result to set the extension on every stored history entry's URI.
     */
    interface SelectDocumentView extends MvpView{
        String getExtension(String path);
        void showSelectDocument();
        void loadAd();
        void insertNewDocument(DocumentHistory documentHistory);
        void checkPermission();
        void clickSelectDocument();
        void showSelectedPDF(String path);
        void clickDocumentHistory(DocumentHistory documentHistory);
        void updateDocumentHistories(List<DocumentHistory> documentHistories);
        void finishSelectText(String name);
        void finishSelectPDFPage(String name);

        void showSelectedPDFFromConversion(String path);

        void showPleaseWait();

        void hidePleaseWait();

        void showSomethingWentWrong();
    }

    /**
     * Entry points the screen calls. insertSelectedDocument both stores a new history record and
     * returns it, so the view can add that same object to its list.
     */
    interface SelectDocumentPresenter{
        void start();
        void onCheckPermission();
        void onClickedSelectDocument();
        void onSelectedDocument(String documentPath, String inputFormat);
        void onClickDocumentHistory(DocumentHistory documentHistory, String extension);
        void onFinishSelectPage(String path);

        DocumentHistory insertSelectedDocument(String path, String extension);
    }

}
