package com.zenvafen.cameratranslator.selectdocument.di;

import com.zenvafen.cameratranslator.application.di.DaggerScope;
import com.zenvafen.cameratranslator.selectdocument.SelectDocumentFragment;
import com.zenvafen.cameratranslator.selectdocument.vp.SelectDocumentPresenter;

import dagger.Subcomponent;

/**
 * The document screen's graph: the fragment with its adapter, and its presenter.
 */
@DaggerScope.ActivityScope
@Subcomponent(modules = SelectDocumentModule.class)
public interface SelectDocumentComponent {

    void inject(SelectDocumentFragment selectDocumentFragment);

    SelectDocumentPresenter presenter();
}
