/*
 * Listens on RxBus for UpdateUserEvent and tells the MineView to reload user info each time one
 * arrives.
 */
package com.solrolor.hopeartsschool.ui.mine.presenter;

import com.solrolor.hopeartsschool.event.UpdateUserEvent;
import com.solrolor.hopeartsschool.ui.mine.view.MineView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.functions.Consumer;

public class MinePresenter extends BaseRxPresenter<MineView> {

    /**
     * 注册一些 RxBus 事件监听
     */
    @Override
    protected void registerObservers() {
        // super runs first so the base registrations stay in place. The subscription RxBus returns
        // is passed to add, so the presenter holds it.
        super.registerObservers();
        add(RxBus.register(UpdateUserEvent.class, new Consumer<UpdateUserEvent>() {
            @Override
            public void accept(UpdateUserEvent updateUserEvent) throws Exception {
                getView().updateUserInfo();
            }
        }));
    }
}
