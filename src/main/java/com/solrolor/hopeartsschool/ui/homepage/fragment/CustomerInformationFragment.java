/*
 * Shows a clue's customer details (channel, address, school, grade and class) in five text views,
 * and shows "无" for any part that is missing. The data arrives as a serialized argument through
 * newInstance and is read back in onViewCreated before the first fill. refresh later swaps in new
 * data and fills the views again. initDatas dereferences both the bound views and the data object,
 * so it can only work once the view exists and data is set.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.ui.base.BaseFragment;
import com.solrolor.hopeartsschool.ui.homepage.presenter.CustomerInformationPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.CustomerInformationView;
import com.solrolor.hopeartsschool.widget.ItemNameTextView;
import com.solrolor.www.lib.tools.check.Predictor;
import com.solrolor.www.lib.tools.log.ULog;

/**
 * 客户信息页面
 */
public class CustomerInformationFragment extends BaseFragment<CustomerInformationView, CustomerInformationPresenter> implements CustomerInformationView {
    @Bind(R.id.it_channel)
    ItemNameTextView itChannel;
    @Bind(R.id.it_address)
    ItemNameTextView itAddress;
    @Bind(R.id.it_school)
    ItemNameTextView itSchool;
    @Bind(R.id.it_grade)
    ItemNameTextView itGrade;
    @Bind(R.id.it_class)
    ItemNameTextView itClass;


    /**
     * Data currently shown; set from the arguments in onViewCreated or replaced by refresh.
     */
    private ClueDetailResponse.ResultBean.DataBean result;

    /**
     * Stores the data under the "result" key that onViewCreated reads back, so the bean must be
     * Serializable.
     */
    public static CustomerInformationFragment newInstance(ClueDetailResponse.ResultBean.DataBean result) {
        CustomerInformationFragment fragment = new CustomerInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", result);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CustomerInformationPresenter createPresenterInstance() {
        return new CustomerInformationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_information;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            result = (ClueDetailResponse.ResultBean.DataBean) getArguments().getSerializable("result");
        }
        // Fills the views right after the arguments are read; when there are no arguments, result
        // keeps whatever value it already had.
        initDatas();
    }

    // 渠道、地址（省市区街道拼接）、学校、年级、班级，为空时显示“无”
    private void initDatas() {
        StringBuilder channel = new StringBuilder();
        if (Predictor.isNotEmpty(result.channel)) {
            channel.append(result.channel.name);
        } else {
            channel.append("无");
        }
        itChannel.setText(channel.toString());

        StringBuilder address = new StringBuilder();
        // The address joins the province, city, district and community names with no separator,
        // and skips any part that is null or has an empty name. For example, names A, null, C and
        // D give "ACD". Only when no part contributes does the text fall back to "无".
        if (((result.province != null && !TextUtils.isEmpty(result.province.name))
                || (result.city != null && !TextUtils.isEmpty(result.city.name))
                || (result.district != null && !TextUtils.isEmpty(result.district.name))
                || (result.community != null) && !TextUtils.isEmpty(result.community.name))) {
            address.append(result.province != null && !TextUtils.isEmpty(result.province.name) ? result.province.name : "")
                    .append(result.city != null && !TextUtils.isEmpty(result.city.name) ? result.city.name : "")
                    .append(result.district != null && !TextUtils.isEmpty(result.district.name) ? result.district.name : "")
                    .append(result.community != null && !TextUtils.isEmpty(result.community.name) ? result.community.name : "");
        } else {
            address.append("无");
        }
        itAddress.setText(address.toString());
        // School, grade and class each show their name, or "无" when the object is null or its name
        // is empty.
        itSchool.setText(result.school != null && !TextUtils.isEmpty(result.school.name) ? result.school.name : "无");
        itGrade.setText(result.grade != null && !TextUtils.isEmpty(result.grade.name) ? result.grade.name : "无");
        itClass.setText(result.classX != null && !TextUtils.isEmpty(result.classX.name) ? result.classX.name : "无");
    }


    /**
     * Replaces the data and fills the views again. Any exception thrown while filling, for example
     * before the views exist, is caught and only logged at debug level, so the call never fails
     * its caller.
     */
    public void refresh(ClueDetailResponse.ResultBean.DataBean data) {
        result = data;
        try {
            initDatas();
        } catch (Exception e) {
            ULog.d("CustomerInfomationFgFragment 等待初始化");
        }
    }
}
