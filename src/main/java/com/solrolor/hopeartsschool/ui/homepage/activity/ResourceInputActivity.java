/*
 * Screen for entering a new customer record or editing an existing one, chosen by whether a detail
 * object came in the launch extras. On creation it asks the presenter for relation, grade, class
 * and channel lists; they come back through the init callbacks and feed wheel pickers opened by
 * setPopupWindow. School and address come back from child screens through onActivityResult. Each
 * picker stores a display text and a selected id on its row. The confirm dialog reads those ids,
 * the birthday string, the parent rows and the four address ids to call submit or edit, and
 * submitSuccess closes the screen.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.exception.CRMInfoException;
import com.solrolor.hopeartsschool.data.model.params.SexModel;
import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.GetChannelResponse;
import com.solrolor.hopeartsschool.data.model.response.GetClassResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGradesResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRelationResponse;
import com.solrolor.hopeartsschool.entity.AttendSchoolEntity;
import com.solrolor.hopeartsschool.entity.Parent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ResourceInputPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ResourceInputView;
import com.solrolor.hopeartsschool.utils.CommonUtils;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.ItemNameInfo2ValueView;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;
import com.solrolor.hopeartsschool.widget.SimpleTipDialog;
import com.solrolor.hopeartsschool.widget.pickerview.TimePickerView;
import com.solrolor.hopeartsschool.widget.popupwindow.CommonSingleWheelPickerPopupWindow;
import com.solrolor.www.lib.tools.UTime;
import com.solrolor.www.lib.tools.check.Predictor;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.log.ULog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ResourceInputActivity extends BaseActivity<ResourceInputView, ResourceInputPresenter> implements ResourceInputView {
    @Bind(R.id.name)
    ItemNameInfoView name;
    @Bind(R.id.sex)
    ItemNameInfoView sexN;
    @Bind(R.id.birthday)
    ItemNameInfoView birthday;
    @Bind(R.id.attend_school)
    ItemNameInfoView attendSchool;
    @Bind(R.id.parentAddBtn)
    TextView parentAddBtn;
    @Bind(R.id.parentAdd)
    LinearLayout parentAdd;
    @Bind(R.id.schoolGrade)
    ItemNameInfoView schoolGrade;
    @Bind(R.id.schoolClass)
    ItemNameInfoView schoolClass;
    @Bind(R.id.more)
    TextView more;
    @Bind(R.id.channel)
    ItemNameInfoView channel;
    @Bind(R.id.moreInfo)
    LinearLayout moreInfo;
    @Bind(R.id.address)
    ItemNameInfoView address;
    /**
     * Created in initViews; initCustomerInfo skips the birthday prefill while it is still null, so
     * initViews must run first.
     */
    private TimePickerView pvTime;
    /**
     * Birthday string sent to the presenter: a picked date is stored as yyyy-MM-dd HH:mm:ss, while
     * a prefilled one keeps the detail object's string unchanged until the user picks again.
     */
    private String birthdayText;
    private User user;
    private AttendSchoolEntity schoolInfo;
    /**
     * True shows the extra-info section and hides the More button; edit mode starts with it true.
     */
    private boolean moreAble = false;
    /**
     * Inflated parent rows in display order. getParentList reads them in this order, and the
     * list's size drives which delete and add buttons are shown.
     */
    private List<View> parent;
    /**
     * Each lookup response stays null until its presenter callback runs; pickers that need it show
     * a toast instead of opening while it is null.
     */
    private GetRelationResponse relationResponse = null;
    private GetGradesResponse gradesResponse = null;
    private GetChannelResponse channelResponse = null;
    private GetClassResponse classResponse = null;
    /**
     * Detail of the record being edited, or null for a new entry; it decides submit versus edit
     * and the screen title.
     */
    private ClueDetailResponse.ResultBean.DataBean dataBean;
    /**
     * Row count at which the add button is hidden.
     */
    private int maxParent = 3;
    private List<String> parent_del = new ArrayList<String>();
    /**
     * Address part names from the city picker, joined without separators into the address row.
     */
    private String[] selectCity = {"", "", "", ""};
    /**
     * Address ids by index: 0 province, 1 city, 2 district, 3 community, as filled by
     * initCustomerInfo and passed to submit or edit in that order.
     */
    private String[] selectId = {"", "", "", ""};
    /**
     * Built on the first confirm click and reused after that.
     */
    private SimpleTipDialog simpleTipDialog;

    @Override
    protected ResourceInputPresenter createPresenterInstance() {
        return new ResourceInputPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resource_input;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        CommonUtils.setEditTextInhibitInputSpeChat(name.getValue());
        // A non-null detail puts the screen in edit mode with the extra section already expanded;
        // null means a new entry.
        dataBean = (ClueDetailResponse.ResultBean.DataBean) getIntent().getExtras().getSerializable("result");
        if (dataBean != null) {
            moreAble = true;
            titleBar.setCenterTitle(getResources().getString(R.string.resource_edit));
        } else {
            moreAble = false;
            titleBar.setCenterTitle(getResources().getString(R.string.resource_input));
        }
        user = UserInfoManager.getUser();
        // These calls only start loading. Results arrive later through initRelation, initGrades,
        // initClass and initChannel, so the pickers can be tapped before the data is there.
        _presenter.getRelation();
        _presenter.getGrades();
        _presenter.getSchoolClass();
        _presenter.getChannel();
        // initViews must come before initCustomerInfo because it creates the parent list and the
        // date picker that the prefill uses.
        initViews();
        if (dataBean != null) {
            initCustomerInfo();
        }
    }

    private void initViews() {
        sexN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sex options are built on each click, with ids 1 and 2 matching the ids that
                // initCustomerInfo maps back to labels.
                List<SexModel> sexs = new ArrayList<SexModel>();
                sexs.add(new SexModel("1", "男"));
                sexs.add(new SexModel("2", "女"));
                setPopupWindow(PopEnum.Sex, sexs, sexN);
            }
        });

        // For a new entry this adds one empty parent row; for an edit the rows come later from
        // initCustomerInfo.
        initAddParents();
        showMore();
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreAble = !moreAble;
                showMore();
            }
        });
        pvTime = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        // The wheel's starting date comes from DateUtil.getDateByOffset applied to today; when
        // editing, initCustomerInfo replaces it with the saved birthday.
        pvTime.setTime(DateUtil.getDateByOffset(new Date(), 11, 1));
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A date later than DateUtil.getFirstTimeOfDay() is refused with a toast and
                // leaves the birthday unchanged.
                if (date.getTime() > DateUtil.getFirstTimeOfDay()) {
                    showToastMsg("日期不能超过当前时间");
                } else {
                    // The row shows only the date, while the submitted string also carries the
                    // picked date's time of day.
                    birthday.setTextValue(DateUtil.getStringByFormat(date, "yyyy-MM-dd"));
                    birthdayText = DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss");
                    ULog.d(birthdayText);
                }
            }
        });

        birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });
        attendSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen school is read back in onActivityResult under SELECT_SCHOOL.
                SelectSchoolActivity.startFrom(visitActivity());
            }
        });
        schoolGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Grade and class pickers use the cached responses; null means the presenter has
                // not delivered that list yet.
                if (gradesResponse == null) {
                    showToastMsg("数据没有获取成功");
                    return;
                }
                setPopupWindow(PopEnum.Grade, gradesResponse.result.data, schoolGrade);
            }
        });
        schoolClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (classResponse == null) {
                    showToastMsg("数据没有获取成功");
                    return;
                }
                setPopupWindow(PopEnum.CLASS, classResponse.result.data, schoolClass);
            }
        });
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected address names and ids are read back in onActivityResult under
                // SELECT_CITY.
                CitySelectActivity.startFrom(visitActivity());
            }
        });
    }

    /**
     * Copies the edited record into the rows, setting both display text and select id, so an
     * unchanged field is resubmitted with its original id. A field with empty text or an empty id
     * is left blank.
     */
    private void initCustomerInfo() {
        if (!TextUtils.isEmpty(dataBean.student_name)) {
            name.setTextValue(dataBean.student_name);
        }
        // Any non-empty sex id is kept; if it is neither 1 nor 2 the row gets no label but still
        // submits that id.
        if (!TextUtils.isEmpty(dataBean.sex.id)) {
            if ("1".equals(dataBean.sex.id)) {
                sexN.setTextValue("男");
            } else if ("2".equals(dataBean.sex.id)) {
                sexN.setTextValue("女");
            }
            sexN.setSelectId(dataBean.sex.id);
        }
        if (!TextUtils.isEmpty(dataBean.birthday)) {
            if (pvTime != null) {
                // The saved birthday is parsed as yyyy-MM-dd to position the wheel, while
                // birthdayText keeps the saved string as given.
                pvTime.setTime(UTime.getDateFromFormatString(dataBean.birthday, "yyyy-MM-dd"));
                birthday.setTextValue(dataBean.birthday);
                birthdayText = dataBean.birthday;
            }
        }
        if (!TextUtils.isEmpty(dataBean.school.id)) {
            attendSchool.setTextValue(dataBean.school.name);
            attendSchool.setSelectId(dataBean.school.id);
        }
        // Each saved parent gets its own row through addParentView. The cap is checked only after
        // each add, so more than maxParent saved parents are all shown, with the add button
        // hidden.
        if (Predictor.isNotEmpty(dataBean.parent)) {
            for (ClueDetailResponse.ResultBean.DataBean.ParentBean parentBean : dataBean.parent) {
                addParentView(parentBean);
            }
        }
        if (Predictor.isNotEmpty(dataBean.channel)) {
            channel.setTextValue(dataBean.channel.name);
            channel.setSelectId(dataBean.channel.id);
        }
        // Address ids are copied only when the address text is non-empty; an empty id leaves its
        // slot as the initial empty string.
        if (!TextUtils.isEmpty(dataBean.address)) {
            address.setTextValue(dataBean.address);
            if (!TextUtils.isEmpty(dataBean.province.id)) {
                selectId[0] = dataBean.province.id;
            }
            if (!TextUtils.isEmpty(dataBean.city.id)) {
                selectId[1] = dataBean.city.id;
            }
            if (!TextUtils.isEmpty(dataBean.district.id)) {
                selectId[2] = dataBean.district.id;
            }
            if (!TextUtils.isEmpty(dataBean.community.id)) {
                selectId[3] = dataBean.community.id;
            }

        }
        if (!TextUtils.isEmpty(dataBean.grade.id)) {
            schoolGrade.setSelectId(dataBean.grade.id);
            schoolGrade.setTextValue(dataBean.grade.name);
        }
        if (!TextUtils.isEmpty(dataBean.classX.id)) {
            schoolClass.setSelectId(dataBean.classX.id);
            schoolClass.setTextValue(dataBean.classX.name);
        }
    }

    @Override
    public void onRightTextButtonClick(View view) {
        super.onRightTextButtonClick(view);
        // The dialog is built once, but its callback reads the rows each time it fires, so later
        // edits are still picked up.
        if (simpleTipDialog == null) {
            simpleTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg("确认添加客户信息？")
                    .rightButtonText("确认")
                    .leftButtonText("取消")
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {

                            try {
                                // No detail object means a new record; otherwise the record id
                                // goes to edit. Both calls take the same fields in the same order,
                                // with the parent list serialised to JSON by Gson.
                                if (dataBean == null) {
                                    _presenter.submit(user.getEmployee_id(), name.getTextValue(),
                                            attendSchool.getSelectId(), sexN.getSelectId(),
                                            birthdayText, new Gson().toJson(getParentList()), channel.getSelectId(),
                                            selectId[0], selectId[1],
                                            selectId[2], selectId[3], address.getTextValue(), schoolGrade.getSelectId(),
                                            schoolClass.getSelectId());
                                } else {
                                    _presenter.edit(user.getEmployee_id(), dataBean.id, name.getTextValue(),
                                            attendSchool.getSelectId(), sexN.getSelectId(),
                                            birthdayText, new Gson().toJson(getParentList()), channel.getSelectId(),
                                            selectId[0], selectId[1],
                                            selectId[2], selectId[3], address.getTextValue(), schoolGrade.getSelectId(),
                                            schoolClass.getSelectId());
                                }
                            } catch (CRMInfoException e) {
                                // A CRMInfoException from getParentList or from the presenter call
                                // is shown as a toast, and the screen stays open.
                                showToastMsg(e.getMessage());
                                return;
                            }
                        }
                    }).create();
        }
        simpleTipDialog.show();


    }

    /**
     * Opens this screen for a result under EDIT_RESOURCE. The context must be an Activity because
     * of the cast, and a null dataBean opens the screen in new-entry mode.
     */
    public static void startFrom(Context context, ClueDetailResponse.ResultBean.DataBean dataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", dataBean);
        LauncherManager.getLauncher().launchForResult((Activity) context, ResourceInputActivity.class, bundle, Constants.RequestCode.EDIT_RESOURCE);
    }

    /**
     * The parent list is created here, so addParentView must not run before this method.
     */
    private void initAddParents() {
        parent = new ArrayList<>();
        parentAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                addParentView(null);
            }
        });
        if (dataBean == null) {
            addParentView(null);
        }
    }

    /**
     * Inflates one parent row, fills it from parentBean when one is given, and wires its relation
     * picker and delete button.
     */
    private void addParentView(ClueDetailResponse.ResultBean.DataBean.ParentBean parentBean) {
        final View view = LayoutInflater.from(visitActivity()).inflate(R.layout.include_crm_parent_info, null);
        final ItemNameInfoView relation = (ItemNameInfoView) view.findViewById(R.id.parentGuanxi);
        final ItemNameInfoView name = (ItemNameInfoView) view.findViewById(R.id.parentName);
        ItemNameInfoView phone = (ItemNameInfoView) view.findViewById(R.id.parentPhone);
        // Only the parent name gets the same input filter as the student name; the phone field
        // does not.
        CommonUtils.setEditTextInhibitInputSpeChat(name.getValue());
        if (parentBean != null) {
            name.setTextValue(parentBean.name);
            phone.setTextValue(parentBean.phone);
            relation.setTextValue(parentBean.relation);
            relation.setSelectId(parentBean.relation_id);
        }
        relation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (relationResponse == null) {
                    showToastMsg("数据没有获取成功");
                    return;
                }
                // Relation options are the response's result list itself, unlike grades and
                // classes, which use result.data.
                setPopupWindow(PopEnum.Relation, relationResponse.result, relation);
            }
        });
        final View parentDelete = view.findViewById(R.id.paraentDelete);
        // A row added while the list is empty gets no delete button, so the first row cannot be
        // removed; for a new entry row 1 has no delete, and rows 2 and 3 do.
        if (parent.size() == 0) {
            parentDelete.setVisibility(View.GONE);
        } else {
            parentDelete.setVisibility(View.VISIBLE);
        }
        parentDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removes the row from both the layout and the list, so getParentList no longer
                // reads it.
                parentAdd.removeView(view);
                parent.remove(view);
                if (name.getTempId() != null) {
                    parent_del.add(name.getTempId());
                }

                // Example: with three rows the add button is hidden; deleting one leaves two,
                // below maxParent 3, so the button shows again.
                if (parent.size() < maxParent) {
                    parentAddBtn.setVisibility(View.VISIBLE);
                }

            }
        });
        parent.add(view);
        parentAdd.addView(view);
        // Hides the add button once the row count reaches maxParent.
        if (parent.size() >= maxParent) {
            parentAddBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one Parent per row, in display order, from the name text, the phone text and the
     * relation select id. Returns null only when the row list was never created; with no rows it
     * returns an empty list.
     */
    private List<Parent> getParentList() throws CRMInfoException {
        List<Parent> list = null;
        if (parent != null) {
            list = new ArrayList<>();
            for (int i = 0; i < parent.size(); i++) {
                ItemNameInfoView relation = (ItemNameInfoView) parent.get(i).findViewById(R.id.parentGuanxi);
                ItemNameInfoView name = (ItemNameInfoView) parent.get(i).findViewById(R.id.parentName);
                ItemNameInfoView phone = (ItemNameInfoView) parent.get(i).findViewById(R.id.parentPhone);
                Parent mParent = new Parent(name.getTextValue(), phone.getTextValue(), relation.getSelectId());
                list.add(mParent);
            }
        }
        return list;

    }

    /**
     * The More button is hidden whenever the section is open, so the section cannot be collapsed
     * again from this screen.
     */
    private void showMore() {
        if (moreAble) {
            more.setVisibility(View.GONE);
            moreInfo.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.VISIBLE);
            moreInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void initRelation(GetRelationResponse relationResponse) {
        this.relationResponse = relationResponse;
    }

    @Override
    public void initGrades(GetGradesResponse getGradesResponse) {
        gradesResponse = getGradesResponse;
    }

    @Override
    public void initClass(GetClassResponse getClassResponse) {
        classResponse = getClassResponse;
    }

    /**
     * The channel row gets its click handler only here, so no channel picker is wired until the
     * channel data arrives.
     */
    @Override
    public void initChannel(GetChannelResponse getChannelResponse) {
        channelResponse = getChannelResponse;
        channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<GetChannelResponse.ResultBean.DataBean> channel_source = new ArrayList<GetChannelResponse.ResultBean.DataBean>();
                for (int i = 0; i < channelResponse.result.data.size(); i++) {
                    // Only entries with an empty pid are offered; for example, from three entries
                    // with pids empty, empty and non-empty, two are listed.
                    if (TextUtils.isEmpty(channelResponse.result.data.get(i).pid)) {
                        channel_source.add(channelResponse.result.data.get(i));
                    }
                }
                setPopupWindow(PopEnum.Channel1, channel_source, channel);
            }
        });
    }


    @Override
    public void submitSuccess(boolean isEdit) {

        // The result code is set only for an edit, and it reuses the EDIT_RESOURCE constant that
        // startFrom passes as the request code.
        if (isEdit) {
            setResult(Constants.RequestCode.EDIT_RESOURCE);
        }
        finish();
    }

    /**
     * Selects how a picked item is cast and which row methods receive it.
     */
    enum PopEnum {
        Sex,
        Relation,
        Grade,
        CLASS,
        Channel1,
        Channel2
    }

    /**
     * Opens a single-wheel picker, shown at the bottom relative to the title bar, and writes the
     * choice into v. The list's element type must match popEnum, and v must be an
     * ItemNameInfoView, or an ItemNameInfo2ValueView for Channel2, or the casts in onSelected
     * fail. A null or empty list shows a toast instead.
     */
    public void setPopupWindow(final PopEnum popEnum, List channels, final View v) {
        if (channels == null || channels.size() == 0) {
            showToastMsg("暂无数据");
            return;
        }
        CommonSingleWheelPickerPopupWindow mLoadTypeWheelPickerPopupWindow = new CommonSingleWheelPickerPopupWindow(this, channels,
                new CommonSingleWheelPickerPopupWindow.OnSingleWheelPickerSelectDelegate() {
                    @Override
                    public void onSelected(Object data) {
                        switch (popEnum) {
                            case Sex:
                                // getData is an unchecked cast, so a type mismatch surfaces as a
                                // ClassCastException at this assignment.
                                SexModel sex = getData(data);
                                ((ItemNameInfoView) v).setTextValue(sex.name);
                                ((ItemNameInfoView) v).setSelectId(sex.id);
                                break;
                            case Grade:
                                GetGradesResponse.ResultBean.DataBean grade = getData(data);
                                ((ItemNameInfoView) v).setTextValue(grade.name);
                                ((ItemNameInfoView) v).setSelectId(grade.id);
                                break;
                            case CLASS:
                                GetClassResponse.ResultBean.DataBean classBean = getData(data);
                                ((ItemNameInfoView) v).setTextValue(classBean.name);
                                ((ItemNameInfoView) v).setSelectId(classBean.id);
                                break;
                            case Relation:
                                GetRelationResponse.ResultBean relation = getData(data);

                                ((ItemNameInfoView) v).setTextValue(relation.name);
                                ((ItemNameInfoView) v).setSelectId(relation.id);
                                break;
                            case Channel1:
                                GetChannelResponse.ResultBean.DataBean channel = getData(data);
                                ((ItemNameInfoView) v).setTextValue(channel.name);
                                ((ItemNameInfoView) v).setSelectId(channel.id);
                                break;
                            case Channel2:
                                GetChannelResponse.ResultBean.DataBean channel2 = getData(data);
                                ((ItemNameInfo2ValueView) v).setValue2(channel2.name);
                                ((ItemNameInfo2ValueView) v).setTemp2(channel2.id);
                                break;
                            default:
                                break;
                        }

                    }
                });

        mLoadTypeWheelPickerPopupWindow.setLeftVisibility();
        mLoadTypeWheelPickerPopupWindow.setLeftWheelPickerTextSize(R.dimen.textSize16);
        mLoadTypeWheelPickerPopupWindow.showAtLocation(titleBar, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Unchecked generic cast whose type comes from the assignment target, so no check happens
     * inside this method.
     */
    private <T> T getData(Object o) {
        return (T) o;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Child screens report success by returning their request code as the result code; any
        // other combination is ignored.
        if (requestCode == Constants.RequestCode.SELECT_CITY && resultCode == Constants.RequestCode.SELECT_CITY) {
            // Both arrays are replaced whole, so the ids prefilled by initCustomerInfo are
            // overwritten by the new selection.
            selectCity = data.getStringArrayExtra("address");
            selectId = data.getStringArrayExtra("city_id");
            if (Predictor.isNotEmpty(selectCity)) {
                StringBuilder builder = new StringBuilder();
                // Names are joined with no separator; for example, parts A, B, C and D give ABCD.
                for (String s : selectCity) {
                    builder.append(s);
                }
                address.setTextValue(builder.toString());
            }
        } else if (requestCode == Constants.RequestCode.SELECT_SCHOOL && resultCode == Constants.RequestCode.SELECT_SCHOOL) {
            // A null school leaves the previous selection in place.
            schoolInfo = (AttendSchoolEntity) data.getSerializableExtra("selected_school");
            if (schoolInfo != null) {
                attendSchool.setTextValue(schoolInfo.getName());
                attendSchool.setSelectId(schoolInfo.getId());
            }
        }

    }
}
