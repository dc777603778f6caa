/*
 * Runs a callback on RxJava's IO scheduler or on the Android main thread by emitting the task
 * itself through a one-item Observable and invoking it in the subscriber, optionally after a
 * delay.
 */
package com.norretor.caika.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换
 */
public class RxTask {

    public static void doInIOThread(IOTask task) {
        Observable.just(task)
                .observeOn(Schedulers.io())
                .subscribe(t -> t.doInIOThread());
    }

    public static void doInUIThread(UITask task) {
        Observable.just(task)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> t.doInUIThread());
    }

    public static void doInUIThreadDelay(UITask task, long delay, TimeUnit unit) {
        // The delayed emission is timed on the main-thread scheduler, so the task already runs
        // there without a separate observeOn.
        Observable.just(task)
                .delay(delay, unit, AndroidSchedulers.mainThread())
                .subscribe(t -> t.doInUIThread());
    }

    public interface IOTask {
        void doInIOThread();
    }

    public interface UITask {
        void doInUIThread();
    }
}
