/*
 * Drives the document-selection screen. On start it loads the stored document histories and sets
 * each entry's extension from the view. It then asks for permission when the list is empty and
 * loads an ad for non-premium users. A picked PDF or TXT is saved to history and handed straight
 * to the view. Any other format first makes sure the app config is present, downloading it if
 * needed, and then uploads the file for cloud conversion behind a wait dialog. The document is
 * saved only after that conversion succeeds.
 */
package com.zenvafen.cameratranslator.selectdocument.vp;

import com.sellevex.premium.PremiumHelper;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.zenvafen.cameratranslator.Database.DocumentDatabaseManagerHelper;
import com.zenvafen.cameratranslator.Database.DocumentHistory;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.service.cloundconvert.CloudConvert;
import com.zenvafen.helper.config.AppConfigService;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SelectDocumentPresenter extends MvpBasePresenter<SelectDocumentContract.SelectDocumentView>
        implements SelectDocumentContract.SelectDocumentPresenter {

    @Inject
    DocumentDatabaseManagerHelper documentDatabaseManagerHelper;

    @Inject
    CloudConvert cloudConvertService;

    @Inject
    AppConfigService appConfigService;

    @Inject
    ApplicationPreferenceHelper applicationPreferenceHelper;

    @Inject
    PremiumHelper premiumHelper;

    /**
     * Holds the config-check subscription from onSelectedDocument so destroy can dispose it. The
     * conversion callbacks in prepareUploadFile are not added here.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * The fields are assigned by member injection after this constructor returns, so they are null
     * until the injector has run.
     */
    @Inject
    public SelectDocumentPresenter() {
    }


    @Override
    public void start() {
        ifViewAttached(view -> {
            List<DocumentHistory> documentHistories = documentDatabaseManagerHelper.getDocumentHistories();
            // Each entry's extension is replaced with what view.getExtension derives from its URI
            // before the list is shown.
            for(DocumentHistory documentHistory : documentHistories){
                String uri = documentHistory.getUri();
                String ext = view.getExtension(uri);
                documentHistory.setExtension(ext);
            }
            view.updateDocumentHistories(documentHistories);
            // Permission is requested here only when no history exists. With one or more entries
            // this step does nothing.
            if(documentHistories.isEmpty()) {
                view.checkPermission();
            }

            if(!premiumHelper.isUserPremium()) {
                view.loadAd();
            }
        });
    }


    @Override
    public void onCheckPermission() {
        ifViewAttached(SelectDocumentContract.SelectDocumentView::checkPermission);
    }

    @Override
    public void onClickedSelectDocument() {
        ifViewAttached(SelectDocumentContract.SelectDocumentView::showSelectDocument);
    }

    @Override
    public void onSelectedDocument(String documentPath, String inputFormat) {
        Timber.d("input: %s", documentPath);
        ifViewAttached(view->{
            // equals is case-sensitive, so "PDF" or "Txt" fall through to the conversion branch. A
            // null inputFormat would throw here.
            if (inputFormat.equals("pdf")) {
                DocumentHistory documentHistory = insertSelectedDocument(documentPath, inputFormat);
                view.insertNewDocument(documentHistory);
                view.showSelectedPDF(documentPath);
            }else if (inputFormat.equals("txt")) {
                DocumentHistory documentHistory = insertSelectedDocument(documentPath, inputFormat);
                view.insertNewDocument(documentHistory);
                view.finishSelectText(documentPath);
            } else {
                // The config must be ready before conversion because prepareUploadFile reads the
                // conversion API key from it. The readiness check runs on an IO thread, and
                // completion or error is delivered on the main thread.
                mDisposables.add(checkOrDownloadAppConfig()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                prepareUploadFile(documentPath, inputFormat);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // If the config download fails, no upload is attempted and the
                                // user only sees the generic error.
                                ifViewAttached(SelectDocumentContract.SelectDocumentView::showSomethingWentWrong);
                            }
                        }));
            }
        });
    }

    /**
     * The work is asynchronous in two stages: it first prepares the local file, then starts the
     * conversion with that file. A failure at either stage hides the wait dialog and shows the
     * error.
     */
    void prepareUploadFile(String documentPath, String inputFormat){
        ifViewAttached(view -> {
            view.showPleaseWait();
            cloudConvertService.prepareUploadFile(documentPath, new CloudConvert.PrepareUploadingFileCallback() {
                @Override
                public void onSuccess(String fileName, File file) {
                    String apiKey = applicationPreferenceHelper.getAppConfig().getKeys().getCloudConvertKey();
                    cloudConvertService.createConversionProcess(apiKey, inputFormat, file, new CloudConvert.CloudConvertListener() {
                        @Override
                        public void onSuccess(File resultFile) {
                            Timber.d("cloudConvertService %s", resultFile.getAbsolutePath());
                            // The history record stores the original documentPath and the input
                            // format, not resultFile, so reopening it from history takes the
                            // showSelectedPDFFromConversion branch.
                            DocumentHistory documentHistory = insertSelectedDocument(documentPath, inputFormat);
                            view.hidePleaseWait();
                            view.insertNewDocument(documentHistory);
                            view.showSelectedPDFFromConversion(documentPath);
                        }

                        @Override
                        public void onFailure() {
                            Timber.d("cloudConvertService %s", "onFailure");
                            view.hidePleaseWait();
                            view.showSomethingWentWrong();
                        }
                    });
                }

                @Override
                public void onFailure() {
                    Timber.d("cloudConvertService %s", "onFailure");
                    view.hidePleaseWait();
                    view.showSomethingWentWrong();
                }
            });
        });
    }

    private Completable checkOrDownloadAppConfig(){
        // defer makes isAppConfigReady run at subscription time, on the IO scheduler, rather than
        // when the chain is built. Returning true completes at once; returning false chains the
        // download.
        return Single.defer(() -> Single.just(applicationPreferenceHelper.isAppConfigReady()))
                .flatMapCompletable(appConfigReady -> {
                    if (appConfigReady) {
                        return Completable.complete();
                    } else {
                        return downloadAppConfig();
                    }
                });
    }

    private Completable downloadAppConfig(){
        // Adapts the callback API to a Completable: onSuccess completes the stream and onFailure
        // signals an error, which reaches the onError handler in onSelectedDocument.
        return Completable.create(emitter -> {
            appConfigService.downloadAppConfig(applicationPreferenceHelper, new AppConfigService.AppConfigCallback() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onFailure() {
                    emitter.onError(new Exception("No se ha podido descargar el archivo de confgiuración de la aplicación"));
                }
            });

        });
    }

    @Override
    public void onClickDocumentHistory(DocumentHistory documentHistory, String extension) {
        ifViewAttached(view -> {
            String uri = documentHistory.getUri();
            // Routes by stored extension. "txt" finishes with the text path and "pdf" opens the
            // PDF. Anything else, for example "docx", is treated as a converted document and goes
            // to showSelectedPDFFromConversion.
            if (extension.equals("txt")){
                view.finishSelectText(uri);
            }else if (extension.equals("pdf")){
                view.showSelectedPDF(uri);
            }else{
                view.showSelectedPDFFromConversion(uri);
            }
        });
    }

    @Override
    public void destroy() {
        // clear disposes any pending config check, so its onComplete cannot start an upload after
        // the screen is gone. The composite stays usable afterward.
        mDisposables.clear();
        super.destroy();
    }

    @Override
    public void onFinishSelectPage(String path) {
        ifViewAttached(view -> view.finishSelectPDFPage(path));
    }

    @Override
    public DocumentHistory insertSelectedDocument(String path, String extension) {
        // The returned object is the same instance passed to insertDocumentHistory, so anything
        // that call sets on it is visible to the caller.
        DocumentHistory documentHistory = new DocumentHistory();
        documentHistory.setUri(path);
        documentHistory.setExtension(extension);
        documentDatabaseManagerHelper.insertDocumentHistory(documentHistory);
        return documentHistory;
    }
}
