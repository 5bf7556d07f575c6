/*
 * Lets the screen react to saving and to showing or hiding the default state. Four call methods
 * each receive the parent record.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.www.lib.mvp.IBaseView;

import java.util.List;

/**
 * View of CustomerRelationFragment, as its presenter drives it.
 */
public interface CustomerInfoView extends IBaseView {
    void saveSuccess();

    void showDefault();

    void hideDefault();

    void call(ClueDetailResponse.ResultBean.DataBean.ParentBean data);

    /**
     * Also receives the apply-state results for that parent.
     */
    void call2(List<GetApplyStateResponse.Result> result, ClueDetailResponse.ResultBean.DataBean.ParentBean data);

    void callDialout(ClueDetailResponse.ResultBean.DataBean.ParentBean data);

    /**
     * Also receives a message string.
     */
    void errorDialout(ClueDetailResponse.ResultBean.DataBean.ParentBean data, String msg);
}
