/*
 * Presenter contract for adding and removing RxJava Disposables, with an unsubscribe call.
 */
package com.solrolor.www.lib.mvp;

import io.reactivex.disposables.Disposable;

public interface IRxPresenter {

    void add(Disposable subscription);

    void addAll(Disposable... subscriptions);

    void remove(Disposable subscription);

    void unsubscribe();

}
