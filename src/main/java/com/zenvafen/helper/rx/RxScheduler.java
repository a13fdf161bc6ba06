package com.zenvafen.helper.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The schedulers the helpers run their work on.
 */
public class RxScheduler {

    /** Android's main thread. */
    public Scheduler android() {
        return AndroidSchedulers.mainThread();
    }
}
