/*
 * Fetches schools, optionally filtered by name, and flattens the grouped reply into one list for
 * the view. getSchool opens a progress dialog, builds the query and subscribes. The observer
 * closes the dialog before the response is handled and hands its disposable to add.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import android.text.TextUtils;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetSchoolParams;
import com.solrolor.hopeartsschool.data.model.response.GetSchoolResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.entity.AttendSchoolEntity;
import com.solrolor.hopeartsschool.ui.homepage.view.SelectSchoolView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.check.Predictor;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SelectSchoolPresenter extends BaseRxPresenter<SelectSchoolView> {

    public void getSchool(String sch_name) {
        getView().showProgressingDialog("加载中");
        GetSchoolParams.Builder builder = new GetSchoolParams.Builder();
        // A null or empty name leaves the builder without data, so the query goes out unfiltered.
        if (!TextUtils.isEmpty(sch_name)) {
            builder.setData(sch_name);
        }
        ClueRepository.getInstance().getSchool(builder.build())
                .subscribe(new RxNetworkResponseObserver<GetSchoolResponse>() {
                    @Override
                    protected void onResponseSuccess(GetSchoolResponse response) {
                        // Starts empty, so initSchool still receives an empty list when there are
                        // no groups or the groups have no items.
                        List<AttendSchoolEntity> entities = new ArrayList<>();
                        if (Predictor.isNotEmpty(response.result.data)) {
                            for (GetSchoolResponse.ResultBean.DataBean dataBean : response.result.data) {
                                if (Predictor.isNotEmpty(dataBean.item)) {
                                    for (GetSchoolResponse.ResultBean.DataBean.ItemBean itemBean : dataBean.item) {
                                        // Every item becomes one entity with its own name and id
                                        // plus its group's initial, in response order. For
                                        // example, groups holding 2 and 3 items yield 5 entities,
                                        // and the first 2 share the first group's initial.
                                        entities.add(new AttendSchoolEntity(itemBean.name, itemBean.id,dataBean.initial));
                                    }
                                }
                            }
                        }
                        getView().initSchool(entities);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }
                });
    }

}
