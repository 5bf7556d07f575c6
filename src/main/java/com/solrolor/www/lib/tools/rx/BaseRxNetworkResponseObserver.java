/*
 * Adds a final onNext for SModel results. It runs onBeforeResponseOperation, then hands the result
 * to onResponse. Any exception from onResponse is logged, toasted and sent to onResponseFail as a
 * CustomarilyException. onNextFinally then runs on both success and failure.
 */
package com.solrolor.www.lib.tools.rx;

import com.solrolor.www.lib.data.model.SModel;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.net.CustomarilyException;

/**
 * 发布说明：自定义网络观察者
 */
public abstract class BaseRxNetworkResponseObserver<T extends SModel> extends BaseRxNetworkObserver<T> {

    @Override
    final public void onNext(T result) {
        onBeforeResponseOperation();
        try {
            onResponse(result);
        } catch (Exception e) {
            ULog.e(e, e.getMessage());
            ULog.e(e);
            TipToast.shortTip(e.getMessage());
            this.onResponseFail(new CustomarilyException(e.getMessage()));
        }finally {
            onNextFinally();
        }
    }

    /**
     * Empty by default; override for cleanup needed after every result.
     */
    protected void onNextFinally(){

    }
    public abstract void onResponse(T result);
}
