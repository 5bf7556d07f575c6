/*
 * Paged list presenter for one user's system messages, built on the empty-page recycler base
 * class. Each page request first clears the pushed-message counter and broadcasts a MessageEvent.
 * It then fetches that page and reports the page size, the items and the total back to the base
 * class. setUser_id must be called before the first request, because every request reads the id.
 */
package com.solrolor.hopeartsschool.ui.message.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.model.params.GetSystemMessageParams;
import com.solrolor.hopeartsschool.data.model.response.GetSystemMessageResponse;
import com.solrolor.hopeartsschool.data.source.RongImRepository;
import com.solrolor.hopeartsschool.event.MessageEvent;
import com.solrolor.hopeartsschool.ui.message.view.SystemMessageView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;

public class SystemMessagePresenter extends BaseRecycleEmptypagePresenter<SystemMessageView, GetSystemMessageResponse.ResultBean.DataBean> {

    private String user_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    protected void request(int currentPage) {
        // Resetting pushNum and posting a MessageEvent lets listeners such as ImPresenter refresh
        // their unread indicator. This runs on every page load, not only on the first one.
        MessageEvent.pushNum = 0;
        RxBus.post(new MessageEvent());
        GetSystemMessageParams getSystemMessageParams = new GetSystemMessageParams.Builder().
                setData(user_id,
                        AppEnvironmentFactory.getAppModel().getPushKey(), String.valueOf(currentPage), String.valueOf(Constants.DEFAULT_PAGE_SIZE))
                .build();
        RongImRepository.getInstance().getSystemMessage(getSystemMessageParams).subscribe(new LoadRxNetworkResponseObserver<GetSystemMessageResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            protected void onLoadFail(NetWorkException e) {
                // A network failure and an empty result both show the empty page; they differ only
                // in which Configer state is passed.
                getView().displayEmptyPage(Configer.networkError);
            }

            @Override
            protected void onEmpty() {
                getView().displayEmptyPage(Configer.emptyData);
            }

            @Override
            protected void onInit(GetSystemMessageResponse response) {
                // When data is null, the response size is recorded as 0 and no items are set, but
                // total is still parsed from result.total. A null response or a null result leaves
                // size, data and total untouched.
                if (response != null && response.result != null) {
                    if (response.result.data != null) {
                        setResponseSize(response.result.data.size());
                        setData(response.result.data);
                    } else {
                        setResponseSize(0);
                    }
                    setTotal(Integer.valueOf(response.result.total));
                }
            }
        });
    }

    public void deleteMessage(String messageId, int pos) {
        getView().deleteMessage(pos);
    }
}
