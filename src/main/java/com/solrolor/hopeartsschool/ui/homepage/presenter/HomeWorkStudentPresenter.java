/*
 * Loads the students of one homework for a given page type through the HomeWorkRepository
 * singleton and refreshes the view each time a CommentEvent is posted on RxBus. The RxBus
 * registration and the network subscription both go to add(). A null result shows the empty page,
 * and for the Tijiao type the list is filtered before it reaches the view.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetHomeWorkStudentListParams;
import com.solrolor.hopeartsschool.data.model.response.GetHomeWorkStudentListResponse;
import com.solrolor.hopeartsschool.data.source.HomeWorkRepository;
import com.solrolor.hopeartsschool.event.CommentEvent;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomeWorkStudentFragment;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkStudentView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.rx.RxBus;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkStudentPresenter extends BaseRxPresenter<HomeWorkStudentView> {

    /**
     * 注册管理的事件
     */
    @Override
    protected void registerObservers() {
        // The base registrations stay in place and the CommentEvent subscription is added
        // alongside them.
        super.registerObservers();
        //监控 点评 事件，刷新页面
        add(RxBus.register(CommentEvent.class, new Consumer<CommentEvent>() {
            @Override
            public void accept(CommentEvent updateUserEvent) throws Exception {
                // Any CommentEvent triggers a refresh whatever its contents.
                getView().refreshVIew();
            }
        }));
    }

    /**
     * 请求获取 学生作业列表 数据
     *
     * @param type 哪个页面
     */
    public void onLoadStudents(HomeWorkStudentFragment.Type type, String homeWorkId, String eid, String merchant_id) {
        getView().showProgressingDialog();

        // type.getN() supplies the page-type value sent with eid, homeWorkId and merchant_id.
        GetHomeWorkStudentListParams params = new GetHomeWorkStudentListParams.Builder()
                .getData(eid, homeWorkId, type.getN(), merchant_id)
                .build();
        HomeWorkRepository.getInstance().getHomeWorkStudentList(params).subscribe(
                new RxNetworkResponseObserver<GetHomeWorkStudentListResponse>() {
                    @Override
                    protected void onResponseSuccess(GetHomeWorkStudentListResponse getHomeWorkStudentListResponse) {
                        // Only a null result shows the empty page; an empty data list is still
                        // passed to setStudents.
                        if (getHomeWorkStudentListResponse.result == null) {
                            getView().displayEmptyPage(EmptyPageLayout.libEmptyData);
                        } else {
                            switch (type) {
                                // For Tijiao, entries whose statusX is "1" are dropped; "1".equals
                                // keeps entries with a null statusX, so statuses ["1","0",null]
                                // keep the last two.
                                case Tijiao:
                                    //提交
                                    List<GetHomeWorkStudentListResponse.Result.Data> list = new ArrayList<>();
                                    for (GetHomeWorkStudentListResponse.Result.Data data : getHomeWorkStudentListResponse.result.data) {
                                        if (!"1".equals(data.statusX)) {
                                            list.add(data);
                                        }
                                    }
                                    getView().setStudents(list);
                                    break;
                                // Every other type shows the server list unfiltered.
                                default:
                                    getView().setStudents(getHomeWorkStudentListResponse.result.data);
                                    break;
                            }
                        }

                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        // The base failure handling runs first, then the network-error page is
                        // shown.
                        super.onResponseFail(e);
                        getView().displayEmptyPage(EmptyPageLayout.libNetworkError);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                }
        );
    }

}
