/*
 * Shows a slide-in screen of filter choices: resource, channel and status groups, plus try and
 * leader groups when type is "12". Each group is a three-column grid backed by its own
 * CrmFilterAdapter. A caller opens it with startFrom and passes the current selections in the
 * bundle. onViewCreated reads them, builds the adapters, and either fills the grids from static
 * lists saved by an earlier confirm or asks the presenter for options, which arrive in
 * initConditions. Confirm copies each adapter's data into the static lists and returns RESULT_OK,
 * and cleanData empties that shared state.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.SearchConditionResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.CrmFilterPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.CrmFilterView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.io.Serializable;
import java.util.List;

public class CrmFilterActivity extends BaseActivity<CrmFilterView, CrmFilterPresenter> implements CrmFilterView {

    // Filter options kept between launches until cleanData() is called
    public static List<CrmFilterAdapter.ICrmFilter> resourceList = null;
    public static List<CrmFilterAdapter.ICrmFilter> channelList = null;
    public static List<CrmFilterAdapter.ICrmFilter> statusList = null;

    /**
     * These two are written only when type is "12", so for other types they stay null or keep
     * whatever an earlier type "12" confirm left.
     */
    public static List<CrmFilterAdapter.ICrmFilter> filterTryList = null;
    public static List<CrmFilterAdapter.ICrmFilter> leaderList = null;

    /**
     * Each flag is true when the matching option list has six or more entries, which turns on the
     * adapter's extra more item; for example, 6 channels gives true and 5 gives false.
     */
    private boolean leaderMore = false, channelMore = false;

    @Bind(R.id.rv_resource)
    RecyclerView rvResource;
    @Bind(R.id.rv_channel)
    RecyclerView rvChannel;
    @Bind(R.id.rv_status)
    RecyclerView rvStatus;

    @Bind(R.id.rv_try)
    RecyclerView rvTry;
    @Bind(R.id.rv_leader)
    RecyclerView rvLeader;

    @Bind(R.id.confirmFilter)
    TextView confirmFilter;
    @Bind(R.id.resetFilter)
    TextView resetFilter;
    @Bind(R.id.layout_root)
    LinearLayout layoutRoot;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.ll_filter_try)
    LinearLayout llFilterTry;
    @Bind(R.id.ll_leader)
    LinearLayout llLeader;

    /**
     * Clearing all five lists makes the next launch load options from the presenter again, because
     * initView fetches only when every list is null.
     */
    public static void cleanData() {
        resourceList = null;
        channelList = null;
        statusList = null;
        filterTryList = null;
        leaderList = null;
    }

    public static final int SELECT_FUZEREN = 0x21;
    /**
     * Taken from UserInfoManager when the screen starts; if it is null, no options are requested
     * and the grids start empty.
     */
    private User user;
    /**
     * Chooses which groups exist. "12" shows and wires the try and leader grids, "7" hides them,
     * and any other value leaves their visibility as the layout declares it and creates no
     * adapters for them.
     */
    private String type;
    private String resource, status, filterTry;
    /**
     * Selections passed in by the caller. They are applied only on the cached path, to pre-check
     * options: the single-choice groups use one id string and the multi-choice groups a list of
     * ids.
     */
    private List<String> channels, leaders;

    private CrmFilterAdapter resourceAdapter, channelAdapter, statusAdapter, tryAdapter, leaderAdapter;

    @Override
    protected CrmFilterPresenter createPresenterInstance() {
        return new CrmFilterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crm_filter;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        user = UserInfoManager.getUser();
        // initIntentDatas must run before initView, because initView branches on type and reads
        // the caller's selections.
        initIntentDatas();
        initView();
    }

    public static void startFrom(Context context, String type, String title, String resource, List<String> channel, String status, String filterTry, List<String> leader) {
        // Dims the calling screen to half brightness before launching. The context must be an
        // Activity, or the casts here throw ClassCastException.
        UUi.becomeDark((Activity) context, 0.5f);

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("title", title);
        bundle.putString("filter_resource", resource);
        bundle.putSerializable("filter_channel",(Serializable) channel);
        bundle.putString("filter_status", status);
        bundle.putString("filter_try", filterTry);
        bundle.putSerializable("filter_leader", (Serializable) leader);
        // Launching with the FILTER request code lets the caller match the RESULT_OK that confirm
        // sets.
        LauncherManager.getLauncher().launchForResult((Activity) context, CrmFilterActivity.class, bundle, Constants.RequestCode.FILTER);

        ((Activity) context).overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }

    private void initIntentDatas() {
        // Expects the bundle built by startFrom; every value below is read from it by the same
        // keys.
        Bundle bundle = getIntent().getExtras();

        type = bundle.getString("type");
        String title = bundle.getString("title");
        titleName.setText(title + "筛选条件:");

        resource = bundle.getString("filter_resource");
        channels = bundle.getStringArrayList("filter_channel");
        status = bundle.getString("filter_status");
        filterTry = bundle.getString("filter_try");
        leaders = bundle.getStringArrayList("filter_leader");
    }

    private void initView() {
        if ("12".equals(type)) {
            llFilterTry.setVisibility(View.VISIBLE);
            llLeader.setVisibility(View.VISIBLE);
        } else if ("7".equals(type)) {
            llFilterTry.setVisibility(View.GONE);
            llLeader.setVisibility(View.GONE);
        }

        // Each RecyclerView gets its own layout manager instance, because a LayoutManager can be
        // attached to only one RecyclerView at a time.
        GridLayoutManager layoutManager1 = new GridLayoutManager(visitActivity(), 3);
        GridLayoutManager layoutManager2 = new GridLayoutManager(visitActivity(), 3);
        GridLayoutManager layoutManager3 = new GridLayoutManager(visitActivity(), 3);
        rvResource.setLayoutManager(layoutManager1);
        rvChannel.setLayoutManager(layoutManager2);
        rvStatus.setLayoutManager(layoutManager3);

        if ("12".equals(type)) {
            GridLayoutManager layoutManager4 = new GridLayoutManager(visitActivity(), 3);
            GridLayoutManager layoutManager5 = new GridLayoutManager(visitActivity(), 3);
            rvTry.setLayoutManager(layoutManager4);
            rvLeader.setLayoutManager(layoutManager5);
        }
        // A tap on the root layout closes the screen the same way back does, without setting a
        // result.
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Single adapters allow one choice. MoreAndMultiple adapters allow several and add a more
        // entry whose label comes from the IMore given to setiMore.
        resourceAdapter = new CrmFilterAdapter(visitActivity()
                , CrmFilterAdapter.Type.Single);
        channelAdapter = new CrmFilterAdapter(visitActivity()
                , CrmFilterAdapter.Type.MoreAndMultiple);
        channelAdapter.setiMore(new CrmFilterAdapter.IMore() {
            @Override
            public String moreText() {
                return "全部渠道";
            }

            @Override
            public void moreOnClick() {

            }
        });

        statusAdapter = new CrmFilterAdapter(visitActivity()
                , CrmFilterAdapter.Type.Single);

        rvResource.setAdapter(resourceAdapter);
        rvChannel.setAdapter(channelAdapter);
        rvStatus.setAdapter(statusAdapter);

        if ("12".equals(type)) {
            tryAdapter = new CrmFilterAdapter(visitActivity()
                    , CrmFilterAdapter.Type.Single);
            leaderAdapter = new CrmFilterAdapter(visitActivity()
                    , CrmFilterAdapter.Type.MoreAndMultiple);
            leaderAdapter.setiMore(new CrmFilterAdapter.IMore() {
                @Override
                public String moreText() {
                    return "全部负责人";
                }

                @Override
                public void moreOnClick() {
                }
            });

            rvTry.setAdapter(tryAdapter);
            rvLeader.setAdapter(leaderAdapter);
        }


        resetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset changes only the checks held in the adapters. Nothing is saved until
                // confirm, so pressing back after a reset leaves the static lists as they were.
                resourceAdapter.clearCheckNoAll();
                channelAdapter.clearCheckNoAll();
                statusAdapter.clearCheckNoAll();

                channelAdapter.clearCheck();
                if ("12".equals(type)) {
                    tryAdapter.clearCheckNoAll();
                    leaderAdapter.clearCheck();
                }
            }
        });
        confirmFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the adapters' data lists, which carry the checked state. The caller reads
                // these static fields after RESULT_OK, because setResult here sends no intent.
                resourceList = resourceAdapter.getData();
                channelList = channelAdapter.getData();
                statusList = statusAdapter.getData();
                if ("12".equals(type)) {
                    filterTryList = tryAdapter.getData();
                    leaderList = leaderAdapter.getData();
                }

                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
            }
        });

        // When all five lists are null, nothing has been confirmed since the last cleanData, so
        // options come from the presenter and later land in initConditions.
        if (resourceList == null &&
                channelList == null &&
                statusList == null &&
                filterTryList == null &&
                leaderList == null) {
            if (user != null) {
                _presenter.getFilter(user.getEmployee_id(), type);
            }
        } else {
            // On the cached path, the stored lists are put back and the more flag is recomputed
            // from their size, just as initConditions computes it for fresh data.
            resourceAdapter.setCrmFilterData(resourceList);
            channelAdapter.setCrmFilterData(channelList);
            channelMore = channelList != null && channelList.size() >= 6;
            channelAdapter.setMore(channelMore);
            statusAdapter.setCrmFilterData(statusList);

            // The selections are applied after the data is set, so the ids from the caller refer
            // to the options just loaded.
            resourceAdapter.setSelectId(resource);
            channelAdapter.setSelectIds(channels);
            statusAdapter.setSelectId(status);

            if ("12".equals(type)) {
                tryAdapter.setCrmFilterData(filterTryList);
                leaderAdapter.setCrmFilterData(leaderList);
                leaderMore = leaderList != null && leaderList.size() >= 6;
                leaderAdapter.setMore(leaderMore);

                tryAdapter.setSelectId(filterTry);
                leaderAdapter.setSelectIds(leaders);
            }
        }
    }

    @Override
    public void initConditions(SearchConditionResponse.ResultBean resultBean) {
        channelMore = false;
        leaderMore = false;

        resourceAdapter.setCrmDataAndAll(resultBean.classification);
        channelAdapter.setCrmFilterData(resultBean.channel);
        if (resultBean.channel != null && resultBean.channel.size() >= 6) {
            channelMore = true;
            channelAdapter.setMore(channelMore);
        }
        statusAdapter.setCrmDataAndAll(resultBean.status);
        if ("12".equals(type)) {
            tryAdapter.setCrmDataAndAll(resultBean.hear);

            leaderAdapter.setCrmFilterData(resultBean.liabler);
            if (resultBean.liabler != null && resultBean.liabler.size() >= 6) {
                leaderMore = true;
                leaderAdapter.setMore(leaderMore);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
