package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetAreaResponse;
import com.solrolor.www.lib.mvp.IBaseView;

import java.util.List;

/**
 * View of CitySelectActivity, as its presenter drives it.
 */
public interface CitySelectView extends IBaseView {
    void initCities(List<GetAreaResponse.ResultBean.Province> datas);
}
