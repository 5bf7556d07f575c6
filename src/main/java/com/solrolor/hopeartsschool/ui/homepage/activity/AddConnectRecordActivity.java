/*
 * Screen that builds one contact record for the item whose id arrives in the launch bundle and
 * hands it to the presenter to save. On creation it asks the presenter for call statuses,
 * campuses, targets, classifications and courses. These come back through the init* callbacks,
 * which only store the lists. Tapping a field opens a one-wheel picker over its list, and the
 * choice writes a name and an id into that ItemNameInfoView. The next-contact date comes from a
 * date picker and the audition lesson from another activity's result. The title bar's right button
 * sends all of it to addRecord, and submitSuccess closes the screen.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionLessonResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCallStatusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCampusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetClassificationResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCourseResponse;
import com.solrolor.hopeartsschool.data.model.response.GetTargetResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.AddConnectRecordPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.AddConnectRecordView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;
import com.solrolor.hopeartsschool.widget.pickerview.TimePickerView;
import com.solrolor.hopeartsschool.widget.popupwindow.CommonSingleWheelPickerPopupWindow;
import com.solrolor.www.lib.listener.OnOnceClickListener;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.log.ULog;

import java.util.Date;
import java.util.List;

public class AddConnectRecordActivity extends BaseActivity<AddConnectRecordView, AddConnectRecordPresenter> implements
        AddConnectRecordView {

    /**
     * The context is cast to Activity, so callers must pass an Activity. The id is stored under
     * "id", which onViewCreated reads back.
     */
    public static void startFrom(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        LauncherManager.getLauncher().launch((Activity) context, AddConnectRecordActivity.class, bundle);
    }

    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_content_hint)
    TextView tvContentHint;
    @Bind(R.id.it_connect_status)
    ItemNameInfoView itConnectStatus;
    @Bind(R.id.it_study_status)
    ItemNameInfoView itStudyStatus;
    @Bind(R.id.it_category)
    ItemNameInfoView itCategory;
    @Bind(R.id.it_intent_school)
    ItemNameInfoView itIntentSchool;
    @Bind(R.id.it_intent_course)
    ItemNameInfoView itIntentCourse;
    @Bind(R.id.it_audition_class)
    ItemNameInfoView itAuditionClass;
    @Bind(R.id.it_next_connect)
    ItemNameInfoView itNextConnect;
    @Bind(R.id.it_target)
    ItemNameInfoView itTarget;

    /**
     * Read once in onViewCreated. Its employee id goes into the classification, course and
     * addRecord requests.
     */
    private User user;
    private String id;

    /**
     * These lists stay null until the matching presenter callback runs. The click handlers test
     * for null to tell the user the data has not arrived yet.
     */
    private List<GetCallStatusResponse.ResultBean.DataBean> callStatusList;

    private List<GetCampusResponse.ResultBean.DataBean> campusList;

    private List<GetCourseResponse.ResultBean.DataBean> courseList;
    private List<GetClassificationResponse.ResultBean.DataBean> classificationList;
    private List<GetTargetResponse.ResultBean.DataBean> targetList;
    /**
     * Created in initTimerView, which runs before the click listener that calls show() is
     * attached.
     */
    private TimePickerView pvTime;

    /**
     * Null until a date is picked. It is then sent to addRecord as a "yyyy-MM-dd HH:mm:ss" string.
     */
    private String connectTime;

    /**
     * Null until an audition lesson comes back through onActivityResult. It is passed to addRecord
     * as-is.
     */
    private String lessonId;


    @Override protected int getLayoutId() {
        return R.layout.activity_add_connect_record;
    }

    @Override protected AddConnectRecordPresenter createPresenterInstance() {
        return new AddConnectRecordPresenter();
    }

    @Override protected void onViewCreated() {
        super.onViewCreated();
        user=UserInfoManager.getUser();
        // Assumes the launch bundle exists, which startFrom guarantees by always putting "id".
        id = getIntent().getExtras().getString("id");
        // The loads are only started here. The screen relies on the init* callbacks to fill the
        // lists later, and on the null checks for taps that come first.
        _presenter.getCallStatus();
        _presenter.getCampus();
        _presenter.getTarget();
        _presenter.getClassification(user.getEmployee_id());
        _presenter.getCourse(user.getEmployee_id(),null);
        initView();
    }

    private void initView() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                // The hint counts down from 220 characters. For example, 20 typed characters give
                // "最多可输入200个字".
                int len = s.toString().length();
                tvContentHint.setText("最多可输入"+(220-len)+"个字");
            }
        });


        itCategory.setOnClickListener(new OnOnceClickListener() {
            @Override public void onOnceClick(View view) {
                // A null list means the load never reported back. A loaded but empty list passes
                // this check and gets the "暂无数据" toast in setPopupWindow instead.
                if(classificationList==null){
                    showToastMsg("数据没有获取成功");
                }else{
                    setPopupWindow(PopEnum.ResourceCategory1,classificationList,itCategory);
                }
            }
        });
        itIntentCourse.setOnClickListener(new OnOnceClickListener() {
            @Override public void onOnceClick(View view) {
                if(courseList==null){
                    showToastMsg("数据没有获取成功");
                }else{
                    setPopupWindow(PopEnum.IntentCourse,courseList,itIntentCourse);
                }
            }
        });


        itConnectStatus.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(callStatusList==null){
                    showToastMsg("数据没有获取成功");
                }else{
                    setPopupWindow(PopEnum.CallStatus,callStatusList,itConnectStatus);
                }
            }
        });
        itIntentSchool.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(campusList==null){
                    showToastMsg("数据没有获取成功");
                }else{
                    setPopupWindow(PopEnum.IntentSchool,campusList,itIntentSchool);
                }
            }
        });

        // The chosen lesson returns in onActivityResult, which fills this field and lessonId.
        itAuditionClass.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AuditionClassActivity.startFrom(visitActivity());
            }
        });
        // Must run before the next-contact listener can fire, or pvTime.show() would hit a null
        // picker.
        initTimerView();
        itNextConnect.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pvTime.show();
            }
        });
        itTarget.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(targetList==null){
                    showToastMsg("数据没有获取成功");
                }else{
                    setPopupWindow(PopEnum.Target,targetList,itTarget);
                }
            }
        });
    }

    public void initTimerView() {
        pvTime = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(DateUtil.getDateByOffset(new Date(), 11, 1));
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override public void onTimeSelect(Date date) {
                // The field shows only the day. connectTime keeps a full date-time string from the
                // same Date for submission.
                itNextConnect.setTextValue(DateUtil.getStringByFormat(date, "yyyy-MM-dd"));
                connectTime = DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss");
                ULog.d(connectTime);
            }
        });
    }


    /**
     * Chooses how setPopupWindow casts the picked item and which fields it copies into the view.
     */
    enum PopEnum {
        CallStatus, StudyStatus, ResourceCategory1, ResourceCategory2, IntentSchool, IntentCourse, Target
    }

    /**
     * v must be an ItemNameInfoView, because every case casts it to one. A null or empty channels
     * list shows a toast and opens no picker.
     */
    public void setPopupWindow(final PopEnum popEnum, final List channels,final View v) {
        if (channels == null || channels.size() == 0) {
            showToastMsg("暂无数据");
            return;
        }
        CommonSingleWheelPickerPopupWindow popupWindow = new CommonSingleWheelPickerPopupWindow(this, channels,
                new CommonSingleWheelPickerPopupWindow.OnSingleWheelPickerSelectDelegate() {
                    @Override public void onSelected(Object data) {
                        // popEnum must match the element type of channels. For example, passing
                        // courseList with CallStatus would fail at the cast in that case.
                        switch (popEnum) {
                            case CallStatus:
                                // getData's unchecked cast is only checked on assignment here. A
                                // mismatched element therefore throws a ClassCastException at this
                                // line.
                                GetCallStatusResponse.ResultBean.DataBean callStatus = getData(data);
                                ((ItemNameInfoView)v).setTextValue(callStatus.name);
                                ((ItemNameInfoView)v).setSelectId(callStatus.id);
                                break;
                            case StudyStatus:

                                break;
                            case ResourceCategory1:
                                GetClassificationResponse.ResultBean.DataBean classification = getData(data);
                                ((ItemNameInfoView)v).setTextValue(classification.name);
                                ((ItemNameInfoView)v).setSelectId(classification.id);
                                break;
                            case ResourceCategory2:

                                break;
                            case IntentSchool:

                                GetCampusResponse.ResultBean.DataBean campus = getData(data);
                                ((ItemNameInfoView)v).setTextValue(campus.name);
                                ((ItemNameInfoView)v).setSelectId(campus.id);
                                break;
                            case IntentCourse:
                                GetCourseResponse.ResultBean.DataBean course = (GetCourseResponse.ResultBean.DataBean) getData(data);
                                ((ItemNameInfoView)v).setTextValue(course.name);
                                ((ItemNameInfoView)v).setSelectId(course.id);
                                break;
                            case Target:
                                GetTargetResponse.ResultBean.DataBean target = (GetTargetResponse.ResultBean.DataBean) getData(data);
                                ((ItemNameInfoView)v).setTextValue(target.name);
                                ((ItemNameInfoView)v).setSelectId(target.id);
                                break;
                        }
                    }
                });
        // Presumably shows the picker's left wheel. The next line sizes its text from the
        // textSize16 dimension.
        popupWindow.setLeftVisibility();
        popupWindow.setLeftWheelPickerTextSize(R.dimen.textSize16);
        // The popup is anchored to the title bar's window and placed at the bottom of the screen
        // with no offset.
        popupWindow.showAtLocation(titleBar, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Because of type erasure, this cast performs no check inside the method. The caller's
     * assignment target decides the type and is where a wrong type fails.
     */
    private <T> T getData(Object o) {
        return (T)o;
    }

    /**
     * Each init* callback replaces the stored list wholesale. A later delivery overwrites an
     * earlier one.
     */
    @Override public void initCallStatus(List<GetCallStatusResponse.ResultBean.DataBean> callStatus) {
        this.callStatusList = callStatus;
    }

    @Override public void initTarget(List<GetTargetResponse.ResultBean.DataBean> targets) {
        this.targetList=targets;
    }

    @Override public void initCampus(List<GetCampusResponse.ResultBean.DataBean> campusList) {
        this.campusList = campusList;
    }

    /**
     * Closing the screen is the only reaction to a successful save.
     */
    @Override public void submitSuccess() {
        finish();
    }

    @Override public void initCourse(List<GetCourseResponse.ResultBean.DataBean> data) {
        this.courseList = data;
    }

    @Override public void initClassification(List<GetClassificationResponse.ResultBean.DataBean> data) {
        this.classificationList = data;
    }

    @Override public void onRightTextButtonClick(View view) {
        super.onRightTextButtonClick(view);
        // Fields the user never touched still go through. connectTime and lessonId are null in
        // that case, and the item views pass whatever getSelectId holds for no selection.
        _presenter.addRecord(user.getEmployee_id(),id,itConnectStatus.getSelectId(),etContent.getText().toString(),itTarget.getSelectId(),connectTime,itCategory.getSelectId(),itIntentSchool.getSelectId(),itIntentCourse.getSelectId(),lessonId);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are both compared with AUDITION_LESSON, so only a return with
        // that exact result code updates the field.
        if(requestCode==Constants.RequestCode.AUDITION_LESSON){
            if(resultCode==Constants.RequestCode.AUDITION_LESSON){

                // Assumes data is non-null and carries a Serializable "result" of the audition
                // lesson type. A missing extra leaves result null, and the next lines would then
                // fail on it.
                GetAuditionLessonResponse.ResultBean.DataBean result= (GetAuditionLessonResponse.ResultBean.DataBean) data.getSerializableExtra("result");
                String name = data.getStringExtra("name");
                // The name and lesson number are joined with no separator. For example, name
                // "Piano" and lesson_num 3 show as "Piano3".
                itAuditionClass.setTextValue(name+result.lesson_num);
                lessonId=result.id;
            }
        }
    }
}
