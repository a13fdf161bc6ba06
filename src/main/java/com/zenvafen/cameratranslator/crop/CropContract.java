package com.zenvafen.cameratranslator.crop;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface CropContract {

    interface CropView extends MvpView {
    }
}
