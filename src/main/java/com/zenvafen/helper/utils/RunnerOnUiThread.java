package com.zenvafen.helper.utils;

/**
 * A view that can run work on its UI thread.
 */
public interface RunnerOnUiThread {

    void runOnUiThread(Runnable runnable);
}
