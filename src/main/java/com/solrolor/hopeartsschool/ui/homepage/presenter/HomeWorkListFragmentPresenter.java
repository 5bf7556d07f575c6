/*
 * Pages through the homework list for a fragment, with pull-to-refresh and load-more sharing one
 * request path. refreshLast and loadMore set isRefreshLast and call request. Its observer reports
 * data or an empty page, stops the refresh and load-more indicators, and finally calls
 * makeCurrentPage to advance the page counter. A CommentEvent posted on RxBus makes the view
 * refresh itself.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworksParams;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworksResponse;
import com.solrolor.hopeartsschool.data.source.HomeWorkRepository;
import com.solrolor.hopeartsschool.event.CommentEvent;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkListFragmentView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class HomeWorkListFragmentPresenter extends BaseRxPresenter<HomeWorkListFragmentView> {

    /**
     * True while the in-flight request is a refresh. makeCurrentPage clears it after every
     * response, so refreshLast must set it again before each request.
     */
    protected boolean isRefreshLast = true;
    protected int currentPage = 1;
    protected int pageSize = 10;
    protected int responseSize;

    @Override
    protected void registerObservers() {
        super.registerObservers();
        add(RxBus.register(CommentEvent.class, new Consumer<CommentEvent>() {
            @Override
            public void accept(CommentEvent updateUserEvent) throws Exception {
                getView().refreshVIew();
            }
        }));
    }

    /**
     * The currentPage parameter shadows the field: refreshLast passes 1, and loadMore passes the
     * field's value.
     */
    protected void request(String employee_id, String merchant_id, int currentPage) {
        getView().showProgressingDialog();
        GetHomeworksParams params = new GetHomeworksParams.Builder().pageInfo(currentPage, pageSize).setData(merchant_id, AppEnvironmentFactory.getAppModel().getPacKey(), employee_id, getView().getType().getN()).build();
        HomeWorkRepository.getInstance().getHomeworks(params).subscribe(new RxNetworkResponseObserver<GetHomeworksResponse>() {
            @Override
            protected void onResponseSuccess(GetHomeworksResponse responseEntity) {

                // A total of 0 and an empty data list are handled alike. On a refresh the
                // empty-data page appears, while on a load-more the list already shown stays as it
                // is.
                if (responseEntity.result.total == 0) {
                    if (isRefreshLast) {
                        getView().displayEmptyPage(Configer.emptyData);
                    }
                } else if (responseEntity.result.data == null || responseEntity.result.data.size() == 0) {
                    if (isRefreshLast) {
                        getView().displayEmptyPage(Configer.emptyData);
                    }
                } else {
                    getView().setData(responseEntity.result.data, isRefreshLast);
                }
                responseSize = responseEntity.result.data == null ? 0 : responseEntity.result.data.size();

            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
                getView().loadMoreCompleted();
                getView().refreshCompleted();
                // Only onResponseSuccess gives responseSize the page's item count. This hook
                // resets it to 0, which is what makeCurrentPage receives when no count has been
                // set.
                responseSize = 0;
            }

            @Override
            public void onResponseFail(Exception e) {
                super.onResponseFail(e);
                getView().displayEmptyPage(Configer.networkError);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            protected void onNextFinally() {
                makeCurrentPage(responseSize);
            }
        });
    }

    /**
     * After a refresh, the counter moves to 2 only if the first page had items, so the next
     * loadMore fetches page 2; an empty refresh leaves it unchanged. After a load-more it always
     * increments, so loading pages 2 and then 3 leaves it at 4.
     */
    private void makeCurrentPage(int commentSize) {
        if (isRefreshLast) {
            if (commentSize != 0) {
                currentPage = 2;
            }
        } else {
            currentPage += 1;
        }
        isRefreshLast = false;
    }

    public void refreshLast(String employee_id, String merchant_id) {
        isRefreshLast = true;
        request(employee_id, merchant_id, 1);
    }

    public void loadMore(String employee_id, String merchant_id) {
        isRefreshLast = false;
        request(employee_id, merchant_id, currentPage);
    }

    public void del(String homework_id) {
    }
}
