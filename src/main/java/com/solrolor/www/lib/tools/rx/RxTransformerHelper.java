/*
 * Gives callers one transformer to pass to compose, so a chain runs its upstream on the io pool
 * and hands each item on to the main thread.
 */
package com.solrolor.www.lib.tools.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxTransformerHelper {

    /**
     * Subscribes upstream on Schedulers.io() and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> ioToUI() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn sets where the upstream subscription runs, while observeOn only
                // moves the emissions that come after it.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
