package com.solrolor.www.lib.mvp;

import android.support.annotation.NonNull;

import com.solrolor.www.lib.mvp.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter that holds its Rx subscriptions and disposes them all when the view detaches.
 * Subclasses subscribe to RxBus events in registerObservers, which runs when the view attaches.
 */
public abstract class BaseRxPresenter<V extends IBaseView> extends BasePresenter<V> implements IRxPresenter {

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(@NonNull V view) {
        super.attachView(view);
        registerObservers();
    }

    /**
     * Subscribes the presenter's event observers; add() each subscription so detach ends it.
     */
    protected void registerObservers() {
    }

    @Override
    public void detachView() {
        super.detachView();
        unsubscribe();
    }

    @Override
    public void add(Disposable subscription) {
        disposables.add(subscription);
    }

    @Override
    public void addAll(Disposable... subscriptions) {
        disposables.addAll(subscriptions);
    }

    @Override
    public void remove(Disposable subscription) {
        disposables.remove(subscription);
    }

    /**
     * Disposes every held subscription; later add() calls are held again.
     */
    @Override
    public void unsubscribe() {
        disposables.clear();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
