/*
 * View of the data tab. The presenter pushes each report into it: operation daily, market
 * briefing, team members, health index and education daily. It also pushes the chosen date, the
 * campuses and the checked users. The presenter asks back through getMarketType and
 * getEducatioDailyType which variant of the market and education reports to load.
 */
package com.solrolor.hopeartsschool.ui.homedata.view;

import com.solrolor.hopeartsschool.data.model.response.GetAcademicResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHealthIndexResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingTeamEmpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetOperationDailyResponse;
import com.solrolor.hopeartsschool.ui.homedata.fragment.DataFragment;
import com.solrolor.www.lib.mvp.IBaseView;

import java.util.List;

public interface DataView extends IBaseView {
    void providerOperationDaily(GetOperationDailyResponse.OperationDaily response);

    void providerMarketInfo(GetMarketBriefingResponse.MarketBriefing response);

    void providerMarketUser(List<GetMarketBriefingTeamEmpResponse.ResultBean.DataBean> response);

    void providerBiHealth(GetHealthIndexResponse.BiHealth response);

    /**
     * Year and month arrive as separate strings.
     */
    void providerSelectDate(String year, String month);

    void providerCampusDate(List<String> campus);

    void providerEducationDaily(GetAcademicResponse.ResultBean response);

    /**
     * The checked user ids for the market report; the next method takes those for education.
     */
    void providerCheckUser(List<String> users);

    void providerEduCheckUser(List<String> users);

    DataFragment.MarketDailyType getMarketType();

    DataFragment.EducatioDailyType getEducatioDailyType();
}
