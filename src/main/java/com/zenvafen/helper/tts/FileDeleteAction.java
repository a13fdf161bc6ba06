/*
 * An RxJava Action that deletes the file given at construction each time it runs.
 */
package com.zenvafen.helper.tts;

import io.reactivex.functions.Action;

import java.io.File;

class FileDeleteAction implements Action {

    final File file;

    FileDeleteAction(File file) {
        this.file = file;
    }

    @Override
    public void run() throws Exception {
        file.delete();

    }
}
