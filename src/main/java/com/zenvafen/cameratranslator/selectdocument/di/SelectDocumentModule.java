/*
 * Supplies the select-document screen's dependencies: the view passed in at construction, a fresh
 * empty list for the adapter, and a `CloudConvertService` built from a `Context` the graph must
 * provide.
 */
package com.zenvafen.cameratranslator.selectdocument.di;

import android.content.Context;

import com.zenvafen.cameratranslator.Database.DocumentHistory;
import com.zenvafen.cameratranslator.selectdocument.vp.SelectDocumentContract;
import com.zenvafen.cameratranslator.service.cloundconvert.CloudConvert;
import com.zenvafen.cameratranslator.service.cloundconvert.CloudConvertService;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class SelectDocumentModule {

    /**
     * Returned unchanged by every provide call, so the adapter and all its holders share this one
     * view object.
     */
    SelectDocumentContract.SelectDocumentView selectDocumentView;

    public SelectDocumentModule(SelectDocumentContract.SelectDocumentView selectDocumentView) {
        this.selectDocumentView = selectDocumentView;
    }

    @Provides
    SelectDocumentContract.SelectDocumentView provideSelectDocumentView(){
        return this.selectDocumentView;
    }

    @Provides
    List<DocumentHistory> provideDocumentHistories(){
        // A new mutable list on each call, empty until `setDocumentHistories` replaces it or
        // `insertNewDocument` adds to it. `ArrayList` supports the `add(0, ...)` that insertion
        // needs.
        return new ArrayList<>();
    }

    @Provides
    CloudConvert provideCloudConvertService(Context context){
        // A new service instance per call; nothing here caches it.
        return new CloudConvertService(context);
    }
}
