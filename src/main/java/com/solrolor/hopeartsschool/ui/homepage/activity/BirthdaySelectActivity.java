/*
 * Lets the user either pick one time code from a grouped list or choose a date range, and hands
 * the choice back to the caller through setResult. startFrom packs the caller's options into
 * extras, and onViewCreated reads them, pre-marks the item whose id matches the passed code, and
 * fills the adapter with the groups. Tapping an item returns TYPE_CODE true with the item's name
 * and id. Picking a range in DateSelectDialogActivity forwards that dialog's result with TYPE_CODE
 * false. The right text button clears the selections and keeps this screen open.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.BirthdaySelectAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.BirthdaySelectPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.BirthdaySelectView;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class BirthdaySelectActivity extends BaseActivity<BirthdaySelectView, BirthdaySelectPresenter>
        implements BirthdaySelectView {

    /**
     * Request code for the date-range dialog; onActivityResult only reacts to this value.
     */
    private static final int REQUEST_DATASELECT = 0x1;
    /**
     * Key of the flag that tells the caller what was chosen: true for a list item, false for a
     * date range.
     */
    public static final String TYPE_CODE = "type_code";
    public static final String CODE_NAME = "code_name";
    public static final String CODE = "code";
    private static final String START = "start";
    private static final String END = "end";

    /**
     * These three are filled from the launch extras in onViewCreated.
     */
    String itemId = null;
    String start = null;
    String end = null;

    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.recyclerTime)
    RecyclerView recyclerTime;
    @Bind(R.id.inivTime)
    ItemNameInfoView inivTime;
    BirthdaySelectAdapter adapter;

    private StudentConditionResponse.ResultBean resultBean;
    /**
     * Defaults to true when the extra is missing, which means list-item mode.
     */
    boolean typeCode;

    /**
     * context is cast to Activity, so it must be one. The serializable key "result" must match the
     * one read in onViewCreated.
     */
    public static void startFrom(Context context, int requestCode,
                                 StudentConditionResponse.ResultBean result, boolean typeCode, String code, String start, String end) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(TYPE_CODE, typeCode);
        bundle.putString(CODE, code);
        bundle.putString(START, start);
        bundle.putString(END, end);
        bundle.putSerializable("result", result);
        LauncherManager.getLauncher().launchForResult((Activity) context, BirthdaySelectActivity.class, bundle, requestCode);
    }

    /**
     * The last item tapped, kept so that its select flag can be cleared when another item is
     * tapped.
     */
    StudentConditionResponse.ResultBean.TimecodeBean.ItemBean mTemp;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        //出生年选择日期；
        typeCode = getIntent().getBooleanExtra(TYPE_CODE, true);
        itemId = getIntent().getStringExtra(CODE);
        start = getIntent().getStringExtra(START);
        end = getIntent().getStringExtra(END);
        resultBean = (StudentConditionResponse.ResultBean) getIntent().getSerializableExtra("result");

        // The empty page starts hidden. This screen always shows the list it was given.
        emptyPage.setVisibility(View.GONE);
        adapter = new BirthdaySelectAdapter(visitActivity(), new BaseViewHolder.OnItemListener<StudentConditionResponse.ResultBean.TimecodeBean.ItemBean>() {
            @Override
            public void onClick(View v, StudentConditionResponse.ResultBean.TimecodeBean.ItemBean data, int position) {
                if (mTemp != null) {
                    mTemp.select = false;
                }
                mTemp = data;
                mTemp.select = true;

                // The reply carries TYPE_CODE true with the item's name under CODE_NAME and its id
                // under CODE, and then the screen closes.
                Intent intent = new Intent();
                intent.putExtra(TYPE_CODE, true);
                intent.putExtra(CODE_NAME, data.name);
                intent.putExtra(CODE, data.id);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerTime.setLayoutManager(new LinearLayoutManager(visitActivity()));
        recyclerTime.setAdapter(adapter);

        inivTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateSelectDialogActivity.startFrom(visitActivity(), REQUEST_DATASELECT);
            }
        });

        // In range mode the caller's range is shown as "start至end". A missing extra is
        // concatenated as the text "null".
        if (!typeCode){
            inivTime.setTextValue(start+"至"+end);
        }

        Date date = new Date();
        // The hint uses today's date, in yyyy-MM-dd form, as both ends of the range.
        inivTime.setTextHint(DateUtil.getStringByFormat(date,"yyyy-MM-dd") +"至"+ DateUtil.getStringByFormat(date,"yyyy-MM-dd"));

        // Marks only the first item whose id equals itemId. The temp flag breaks the outer loop as
        // well as the inner one. If nothing matches, nothing is marked.
        if (typeCode) {
            boolean temp = false;
            for (StudentConditionResponse.ResultBean.TimecodeBean r : resultBean.timecode) {
                for (StudentConditionResponse.ResultBean.TimecodeBean.ItemBean i : r.item) {
                    if (i.id.equals(itemId)) {
                        i.select = true;
                        temp = true;
                        break;
                    }
                }
                if (temp) {
                    break;
                }
            }
        }

        // The adapter receives the groups, not a flat list of items. resultBean must have been
        // passed, or this dereference fails.
        adapter.refresh(resultBean.timecode);

    }

    @Override
    protected BirthdaySelectPresenter createPresenterInstance() {
        return new BirthdaySelectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_birthday_select;
    }

    /**
     * The right text button acts as reset.
     */
    @Override
    public void onRightTextButtonClick(View view) {
        super.onRightTextButtonClick(view);
        //重置
        reset();
    }

    /**
     * Clears the range text and the select flag of every item in every group that the adapter
     * holds. notifyDataSetChanged then redraws the list, because the flags were changed in place.
     */
    private void reset() {
        inivTime.setTextValue("");
        List<StudentConditionResponse.ResultBean.TimecodeBean> items = adapter.getModels();
        for (StudentConditionResponse.ResultBean.TimecodeBean r : items) {
            Iterator<StudentConditionResponse.ResultBean.TimecodeBean.ItemBean> iterator = r.item.iterator();
            while (iterator.hasNext()) {
                iterator.next().select = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled dialog leaves this screen open and unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_DATASELECT:
                // The dialog's own result intent is reused. Its extras pass through, and TYPE_CODE
                // false marks the reply as a date range.
                data.putExtra(TYPE_CODE, false);
                setResult(RESULT_OK, data);
                finish();
                break;
            default:
                break;
        }
    }

}
