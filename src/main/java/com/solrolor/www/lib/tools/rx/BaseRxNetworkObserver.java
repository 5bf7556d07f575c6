/*
 * Abstract RxJava observer that turns any stream error into a log entry, usually a toast, and a
 * NetWorkException passed to onResponseFail. onError is final: it walks the cause chain, calls
 * onBeforeResponseOperation, then chooses the message by exception type. Messages are string
 * resources read once, when each observer is built. Subclasses still supply onSubscribe, onNext,
 * onBeforeResponseOperation and onResponseFail.
 */
package com.solrolor.www.lib.tools.rx;

import com.google.gson.JsonSyntaxException;
import com.solrolor.www.lib.R;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.tools.HNetwork;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.net.NetWorkException;

import io.reactivex.Observer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 网络请求观察者基类，统一处理请求错误
 */
public abstract class BaseRxNetworkObserver<T> implements Observer<T> {
    public static final String TAG = BaseRxNetworkObserver.class.getSimpleName();
    /**
     * These fields are read from the application context at construction, so the application
     * instance must exist before any observer is created.
     */
    protected String networkMsg = SApplication.getAppContext()
            .getString(R.string.libNetFailCheck);
    protected String networkNoMsg = SApplication.getAppContext().getString(
            R.string.libNetNotNetCheck);
    protected String networkTimeOutMsg = SApplication.getAppContext()
            .getString(R.string.libNetTimeOutCheck);
    protected String networkErrorMsg = SApplication.getAppContext().getString(R.string.libNetErrorCheck);
    protected String networkSuccessMsg = SApplication.getAppContext().getString(R.string.libNetSuccessCheck);
    protected String networkJsonErrorMsg = SApplication
            .getAppContext().getString(R.string.libNetJsonErrorCheck);

    @Override
    final public void onError(Throwable e) {

        try {
            Throwable throwable = e;
            // After the loop, throwable is the root cause and e is the exception directly wrapping
            // it, or the original when there is no cause; for A caused by B caused by C, the
            // checks below see B.
            while (throwable.getCause() != null) {
                e = throwable;
                throwable = throwable.getCause();
            }
            // Runs before any failure callback, matching the order used in onNext of the response
            // subclass.
            onBeforeResponseOperation();
            if (e instanceof ConnectException) {
                ULog.d(networkMsg);
                TipToast.shortTip(networkMsg);
                this.onResponseFail(new NetWorkException(networkMsg));
            } else if (e instanceof SocketTimeoutException) {
                ULog.d(networkTimeOutMsg);
                TipToast.shortTip(networkTimeOutMsg);
                this.onResponseFail(new NetWorkException(networkTimeOutMsg));
            } else if (e instanceof JsonSyntaxException) {
                ULog.e(e, networkJsonErrorMsg);
                this.onResponseFail(new NetWorkException(networkJsonErrorMsg));
            } else if (e instanceof HttpException) {
                // The HTTP status code is appended to the error message, and that combined text is
                // both toasted and passed on.
                int code = ((HttpException) e).code();
                String msg = HString.concatObject(" ", networkErrorMsg, "code:", code);
                ULog.e(e, msg);
                TipToast.shortTip(msg);
                this.onResponseFail(new NetWorkException(msg));
            } else if (e instanceof UnknownHostException) {
                ULog.e(e, networkErrorMsg);
                // When a network is available, the failed host lookup's own message is shown;
                // otherwise the no-network message is used.
                if (HNetwork.checkNetwork()) {
                    TipToast.shortTip(e.getMessage());
                    this.onResponseFail(new NetWorkException(e.getMessage()));
                } else {
                    TipToast.shortTip(networkNoMsg);
                    this.onResponseFail(new NetWorkException(networkNoMsg));
                }
            } else {
                ULog.e(e, networkErrorMsg);
                TipToast.shortTip(e.getMessage());
                this.onResponseFail(new NetWorkException(e.getMessage()));
            }

        } catch (Exception ex) {
            // Anything thrown while handling, including from the subclass hooks, is only logged,
            // so onError itself does not rethrow.
            ULog.e(ex, ex.getMessage());
        }
    }

    @Override
    public void onComplete() {
        // Completion only logs; subclasses get no completion callback beyond overriding this.
        ULog.is(TAG, "onCompleted");
    }

    /**
     * Hook called first in onError and before onResponse in the response subclass.
     */
    protected abstract void onBeforeResponseOperation();

    /**
     * Receives a NetWorkException from onError or a CustomarilyException from the response
     * subclass.
     */
    public abstract void onResponseFail(Exception ex);

}
