/*
 * Drives a paged list screen with an empty-page fallback, tracking whether the current request is
 * a refresh or a load-more. Subclasses implement request(page) and the inner observer, which
 * reports totals, page size and data through setTotal, setResponseSize and setData. The observer
 * then decides whether the view shows data, an empty page, an error page or an end-of-list log
 * entry. After each response the page counter advances.
 */
package com.solrolor.www.lib.mvp.impl;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.data.model.SModel;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.check.UObCheck;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.net.CustomarilyException;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.tools.rx.BaseRxNetworkResponseObserver;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public abstract class BaseRecycleEmptypagePresenter<V extends BaseRecycleEmptypageView<T>, T extends SModel> extends BaseRxPresenter<V>
{
    /**
     * True while the latest request came from refreshLast or onRefreshErrorPage; makeCurrentPage
     * resets it to false after each response.
     */
    private boolean isRefreshLast = true;

    protected int currentPage = 1;
    protected int pageSize = 10;

    /**
     * Null until set; onResponse fails its null checks if a subclass never supplies total, size or
     * data.
     */
    private Integer responseSize = null;
    private Integer mTotal = null;
    private List<T> data = null;

    protected void setTotal(int total)
    {
        this.mTotal = total;
    }

    protected void setResponseSize(int responseSize)
    {
        this.responseSize = responseSize;
    }

    public void setData(List<T> data)
    {
        this.data = data;
    }

    protected abstract class LoadRxNetworkResponseObserver<T extends SModel> extends BaseRxNetworkResponseObserver<T>
    {

        @Override
        public void onBeforeResponseOperation()
        {
            getView().dismissProgressDialog();
            getView().loadMoreCompleted();
            getView().refreshCompleted();
            // Clears the previous size, so a response that never calls setResponseSize counts as
            // empty.
            responseSize = 0;
        }

        @Override
        public void onResponseFail(Exception e)
        {
            // Only a refresh shows an error page; other exception types, and any failure while
            // loading more, leave the list as it is.
            if (isRefreshLast)
            {
                if (e instanceof CustomarilyException)
                {
                    getView().displayEmptyPage(EmptyPageLayout.libPageError);
                }
                else if (e instanceof NetWorkException)
                {
                    onLoadFail((NetWorkException) e);
                }
            }
        }

        protected void onEnd()
        {
            ULog.i(getView().visitActivity().getString(R.string.libLodingFinish));
        }

        @Override
        public void onNextFinally()
        {
            makeCurrentPage(responseSize);
        }

        /**
         * Total zero or size zero on a refresh shows the empty page; size zero on load-more logs
         * the end; otherwise the data is appended or replaces the list, depending on
         * isRefreshLast.
         */
        @Override
        public void onResponse(T t)
        {
            onInit(t);
            UObCheck.checkNotNull(mTotal, getView().visitActivity().getString(R.string.libEmptyAllCountNotEmpty));
            if (mTotal.equals(0))
            {
                if (isRefreshLast)
                {
                    onEmpty();
                }
            }
            else
            {
                UObCheck.checkNotNull(responseSize, getView().visitActivity().getString(R.string.libEmptyNowCountNotEmpty));
                if (responseSize == 0)
                {
                    if (isRefreshLast)
                    {
                        onEmpty();
                    }
                    else
                    {
                        onEnd();
                    }
                }
                else
                {
                    UObCheck.checkNotNull(data, getView().visitActivity().getString(R.string.libEmptyDataNotEmpty));
                    getView().setData(data, isRefreshLast);
                }
            }
        }

        protected abstract void onLoadFail(NetWorkException netWorkException);

        protected abstract void onEmpty();

        protected abstract void onInit(T responseModel);
    }

    protected abstract void request(int page);

    /**
     * Example: a refresh that returns 10 items sets currentPage to 2; loadMore then requests page
     * 2 and, afterwards, currentPage becomes 3. A refresh with 0 items leaves currentPage
     * unchanged.
     */
    private void makeCurrentPage(int commentSize)
    {
        if (isRefreshLast)
        {
            if (commentSize != 0)
            {
                currentPage = 2;
            }
        }
        else
        {
            currentPage++;
        }
        this.isRefreshLast = false;
    }

    public void refreshLast()
    {
        this.isRefreshLast = true;
        request(1);
    }

    /**
     * Requests the stored page rather than computing it, so it relies on makeCurrentPage having
     * run for the previous response.
     */
    public void loadMore()
    {
        this.isRefreshLast = false;
        request(currentPage);
    }

    /**
     * Same as refreshLast, but it first shows the loading dialog; onBeforeResponseOperation
     * dismisses that dialog.
     */
    public void onRefreshErrorPage()
    {
        this.isRefreshLast = true;
        getView().showProgressingDialog(R.string.libLoding);
        request(1);
    }

}
