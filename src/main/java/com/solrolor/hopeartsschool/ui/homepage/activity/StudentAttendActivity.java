/*
 * Shows one lesson's attendance roster and lets staff mark the selected students as attended or
 * absent. startFrom passes the lesson extras, and onViewCreated reads them and asks the presenter
 * for the student list. Presenter callbacks then fill the roster fragment, the horizontal strip,
 * the counter and the bottom bar. StudentsFragment reports each selection change through
 * onStudentDate, which rebuilds the id lists and mCount. The submit and absence clicks open
 * LessonFinishPopupWindow, whose commit sends those lists to editAttendance. On success a popup
 * shows and the activity finishes with RESULT_OK. Calling a student needs the CALL_PHONE
 * permission and a confirm dialog, and a telephony listener logs the call after it ends.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.hopeartsschool.entity.CallPhonePojo;
import com.solrolor.hopeartsschool.entity.StudentModel;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.StudentTiaoChuAdapter;
import com.solrolor.hopeartsschool.ui.homepage.fragment.StudentsFragment;
import com.solrolor.hopeartsschool.ui.homepage.presenter.StudentAttendPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.StudentAttendView;
import com.solrolor.hopeartsschool.ui.homepage.view.StudentsView;
import com.solrolor.hopeartsschool.utils.AppCallPhoneListener;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.UFragment;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.SimpleTipDialog;
import com.solrolor.hopeartsschool.widget.popupwindow.LessonFinishPopupWindow;
import com.solrolor.www.lib.app.ThreadExecutor;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.permissions.PermissionsManager;
import com.solrolor.www.lib.tools.permissions.PermissionsResultAction;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.popup.CommonPopupWindow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description:课程考勤详情
 */
public class StudentAttendActivity extends BaseActivity<StudentAttendView, StudentAttendPresenter> implements StudentAttendView, StudentsFragment.OnStudentDateListener, AppCallPhoneListener.CallPhoneListener {

    /**
     * Total roster size from the presenter; it is the denominator shown in the selection counter.
     */
    public int studentNum;
    @Bind(R.id.lessonTime)
    TextView lessonTime;
    @Bind(R.id.attendanceCount)
    TextView attendanceCount;
    @Bind(R.id.displayData)
    FrameLayout displayData;
    @Bind(R.id.bottomNavBar)
    LinearLayout bottomNavBar;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.attendanceCommit)
    TextView attendanceCommit;
    @Bind(R.id.studentTiaochu)
    RecyclerView studentTiaochu;
    @Bind(R.id.gundongTip)
    TextView gundongTip;
    @Bind(R.id.tv_truancy)
    TextView tvTruncy;

    private static final String DATETIME = "datetime";
    private static final String CLASS_TYPE = "class_type";
    private CommonPopupWindow commonPopupWindow;
    private LessonFinishPopupWindow finishPopupWindow;
    private User user;
    private String studentId;
    private AppCallPhoneListener appCallPhoneListener;
    private TelephonyManager tm;

    private static final String GOOD_NAME = "goods_name";
    private static final String LESSONS_ID = "lessons_id";
    private static final String CLASS_DATE = "class_date";
    private static final String LESSON_NUM = "lesson_num";

    String goods_name;
    String lessons_id;
    String class_date;
    String lesson_num;
    /**
     * Number of currently selected students; while it is 0, onViewClicked opens no popup.
     */
    int mCount = 0;

    /**
     * These three lists are null until the first initStudentDate call, then hold one entry per
     * selected student in the same order.
     */
    private List<String> studentIds = null;
    private List<StudentModel> confirmList = null;
    private List<String> clue_ids = null;
    StudentTiaoChuAdapter studentTiaoChuAdapter;

    StudentsView studentsView;

    /**
     * True only while showCommit last received an is_usable other than 2; onStudentDate reads it
     * before restoring the submit background.
     */
    public boolean attendances = false;
    private static final String CAMPUSID = "campus_id";
    private String campusId;

    /**
     * context is cast to Activity, so callers must pass an Activity; the result returns under
     * Constants.RequestCode.STUDENT_ATTEND.
     */
    public static void startFrom(Context context, String goods_name, String lessons_id, String class_date, String lesson_num, String campusId) {

        Bundle bundle = new Bundle();

        // These literal keys must match the constants read back in onViewCreated.
        bundle.putString("goods_name", goods_name);
        bundle.putString("lessons_id", lessons_id);
        bundle.putString("class_date", class_date);
        bundle.putString("lesson_num", lesson_num);
        bundle.putString("campus_id", campusId);

        LauncherManager.getLauncher().launchForResult((Activity) context, StudentAttendActivity.class, bundle, Constants.RequestCode.STUDENT_ATTEND);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        // user may be null; callFinish checks it before logging a call.
        user = UserInfoManager.getUser();
        goods_name = getIntent().getStringExtra(GOOD_NAME);
        lessons_id = getIntent().getStringExtra(LESSONS_ID);
        class_date = getIntent().getStringExtra(CLASS_DATE);
        lesson_num = getIntent().getStringExtra(LESSON_NUM);
        campusId = getIntent().getStringExtra(CAMPUSID);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(visitActivity());

        // Horizontal orientation lays the studentTiaochu strip out as a single scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        studentTiaochu.setLayoutManager(linearLayoutManager);
        studentTiaoChuAdapter = new StudentTiaoChuAdapter(visitActivity());
        studentTiaochu.setAdapter(studentTiaoChuAdapter);

        // The first load starts here; confirmSuccess and the empty page's refresh call the same
        // method again.
        setLesson();

        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                setLesson();
            }
        });
        // The bottom bar and content stay hidden until setStudentsAttendance or showCommit reveals
        // them.
        bottomNavBar.setVisibility(View.GONE);
        rlContent.setVisibility(View.GONE);

        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        appCallPhoneListener = new AppCallPhoneListener(this);
        // Call-state events go to appCallPhoneListener, which calls back into callFinish;
        // onDestroy unregisters it.
        tm.listen(appCallPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    @Override
    protected StudentAttendPresenter createPresenterInstance() {
        return new StudentAttendPresenter();
    }

    private void setLesson() {
        _presenter.getStudentList(lessons_id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_attend;
    }

    @Override
    public void setStudentsAttendance(List<GetStudentAttendResponse.ResultBean.DataBean> studentAttendances, int attendance_num, int student_total_num) {

        // UFragment.getFragment is given a StudentsFragment built from this list for displayData,
        // and its StudentsView result is kept in studentsView.
        studentsView = UFragment.getFragment(getSupportFragmentManager(), R.id.displayData, StudentsFragment.newInstance(studentAttendances));


        studentNum = student_total_num;
        emptyPage.setVisibility(View.GONE);
        // The counter restarts at zero on each load; with 12 students it reads "已选择: 0/12".
        setAttendanceCount(0);

        bottomNavBar.setVisibility(View.VISIBLE);
        rlContent.setVisibility(View.VISIBLE);
    }

    /**
     * @param count //已选中学员数量
     */
    public void setAttendanceCount(int count) {
        mCount = count;
        // For example, count 3 with studentNum 12 shows "已选择: 3/12".
        attendanceCount.setText("已选择: " + count + "/" + studentNum);
    }

    @Override
    public void showTitle(String title) {
        titleBar.setCenterTitle(title);
    }

    @Override
    public void showCampusId(String cid) {
        // This overwrites the campus id that came in through the launch extras.
        campusId = cid;
    }


    /**
     * 展示考勤成功弹框
     */
    private void showPopupWindow(Activity activity, View parent) {

        // The popup is built once; its dismiss listener calls attendanceSuccess, so closing it
        // also finishes the activity.
        if (commonPopupWindow == null) {
            commonPopupWindow = new CommonPopupWindow(activity);
            commonPopupWindow.setOnCommonDialogDismissListener(new CommonPopupWindow.OnCommonDialogDismissListener() {
                @Override
                public void onDismiss() {
                    attendanceSuccess();
                }
            });
        }

        commonPopupWindow.setDisplayprompt("考勤成功");
        commonPopupWindow.showAtLocation(parent);
    }

    @Override
    public void setEditAttendance() {

        // This shows the success popup, then schedules attendanceSuccess through ThreadExecutor.
        showPopupWindow(visitActivity(), rlContent);

        ThreadExecutor.getInstance().startOnce(new Runnable() {
            @Override
            public void run() {
                ULog.d("呵呵哒");
                // attendanceSuccess dismisses a popup and finishes the activity, so it is posted
                // back to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        attendanceSuccess();
                    }
                });
            }
        }, 1);
    }

    @Override
    public void confirmSuccess() {
        // A confirmed change reloads the whole roster from the presenter.
        setLesson();
    }

    public void attendanceSuccess() {
        // commonPopupWindow is created in showPopupWindow, which setEditAttendance calls before
        // this can run.
        commonPopupWindow.dismiss();
        Intent intent = new Intent();
        // The caller receives RESULT_OK with an empty Intent, and no data is attached.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 拨打电话
     */
    private void callPhone(final StudentModel attendanceData) {
        // The dial only starts after the user presses the right button, and the dialog cannot be
        // dismissed by touching outside or by pressing back.
        SimpleTipDialog simpleTipDialog = new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .layout(R.layout.dialog_simple_dianpin)
                .tipMsg("确定拨打电话？")
                .leftButtonText("取消")
                .rightButtonText("确认")
                .delegate(new SimpleTipDialog.SimpleCanceledDelegate() {

                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @SuppressLint("MissingPermission")
                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                        // The call record is handed to the listener before dialing so it is
                        // already there when the call state changes.
                        setCallPhonePojo(new CallPhonePojo().setTask(getTaskCode())
                                .setCallIdTo(attendanceData.student_id)
                                .setCallNameTo(attendanceData.student_name)
                                .setCallNumberTo(attendanceData.getPhone_num())
                                .setCallType("1"));
                        // studentId is what callFinish later uses to log the call for this
                        // student.
                        studentId = attendanceData.student_id;
                        // ACTION_CALL dials without further confirmation and needs CALL_PHONE,
                        // which callStudent checks or requests first.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + attendanceData.getPhone_num());
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        super.onDismiss(dialog);
                    }
                })
                .canceledOnTouchOutSide(false)
                .backPressDismissEnable(false)
                .create();
        simpleTipDialog.show();
    }

    /**
     * This returns the MD5 of the simple class name, so every call from this activity yields the
     * same task code.
     */
    public String getTaskCode() {
        String name = getClass().getSimpleName();
        ULog.i(name);
        return HString.makeMd5(name);
    }

    /**
     * On grant the confirm dialog opens; on denial a toast names the missing permission.
     */
    private void toCallPermission(final StudentModel attendanceData) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                callPhone(attendanceData);
            }

            @Override
            public void onDenied(String permission) {
                showToastMsg(permission + "没有权限，需要用户在设置中添加权限");
            }
        });
    }

    /**
     * A network error keeps the layout's default message, and emptyData gets a custom text. Any
     * other value only makes the page visible with its previous type.
     */
    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {

        emptyPage.setVisibility(View.VISIBLE);
        if (empty == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(empty);
        } else if (empty == Configer.emptyData) {
            emptyPage.setEmptyType(empty, "暂无班级成员");
        }

        bottomNavBar.setVisibility(View.GONE);
        rlContent.setVisibility(View.GONE);

    }

    //设置课程上课时间
    @Override
    public void setLessonTime(String open_date) {
        lessonTime.setText(open_date);
    }

    //根据条件判断是否能够进行考勤
    @Override
    public void showCommit(int is_usable, int is_attendances) {

        if (finishPopupWindow == null) {
            // The popup is built once, and its commit reads studentIds and clue_ids as they are at
            // the moment of the click, together with the type it reports.
            finishPopupWindow = new LessonFinishPopupWindow(visitActivity(), new LessonFinishPopupWindow.OnStudentAttendanceActionDelegate() {
                @Override
                public void commitStudentAttendance(int type) {
                    _presenter.editAttendance(studentIds, String.valueOf(type), lessons_id, clue_ids);
                }
            });
        }

        if (is_usable == 2) {//2-不能进行考勤
            attendanceCommit.setBackgroundResource(R.color.color_d1d1d1);
            this.attendances = false;
            // These listeners replace the ones set when the views were bound, so the clicks no
            // longer reach onViewClicked.
            attendanceCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToastMsg("当前课程无法进行考勤，若操作其他日期考勤可去爱校-业务中心");
                }
            });
            tvTruncy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToastMsg("当前课程无法进行考勤，若操作其他日期考勤可去爱校-业务中心");
                }
            });
        } else {
            attendanceCommit.setBackgroundResource(R.drawable.attendance_commit_pressed_selector);
            this.attendances = true;
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClicked(v);
                }
            };
            attendanceCommit.setOnClickListener(clickListener);
            tvTruncy.setOnClickListener(clickListener);

        }

        if (is_attendances == 2) {
            bottomNavBar.setVisibility(View.GONE);
        } else {
            bottomNavBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTiaoChuStudent(List<GetStudentAttendResponse.ResultBean.ListBean> list) {

        // A null or empty list hides the strip. A non-empty list refreshes the adapter and
        // shows the strip.
        if (list == null || list.size() == 0) {
            studentTiaochu.setVisibility(View.GONE);
        } else {
            studentTiaochu.setVisibility(View.VISIBLE);
            studentTiaoChuAdapter.refresh(list);
        }
    }

    @Override
    public void addNoteComplete() {

    }

    /**
     * Incoming calls are ignored, and an outgoing call is logged only when both a student and a
     * logged-in user are known.
     */
    @Override
    public void callFinish(CallPhonePojo callPhonePojo) {
        ULog.o(callPhonePojo);
        if (callPhonePojo.isCallIn())
            return;
        //呼叫结束后记录通话纪录，需要用户登录状态,且学生id必须有
        if (!TextUtils.isEmpty(studentId) && user != null) {
            _presenter.addEmployeeCallRecord(studentId, user.getEmployee_id());
        }
    }

    @Override
    public void setCallPhonePojo(CallPhonePojo callPhonePojo) {
        // The pojo is kept in the listener, which passes it back through callFinish when the call
        // ends.
        appCallPhoneListener.setCallPhonePojo(callPhonePojo);
    }

    @Override
    protected void onDestroy() {
        if (appCallPhoneListener != null) {
            // LISTEN_NONE detaches the listener registered in onViewCreated.
            tm.listen(appCallPhoneListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    /**
     * finishPopupWindow is created in showCommit, so these clicks rely on showCommit having run.
     * Each button passes the same count with a different second argument to display.
     */
    @OnClick({R.id.attendanceCommit, R.id.tv_truancy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.attendanceCommit://考勤

                // Nothing happens with no selection or while the popup is already open, so
                // repeated taps do not stack popups.
                if (mCount != 0 && !finishPopupWindow.isShowing()) {
                    finishPopupWindow.display(mCount, 2);
                    finishPopupWindow.showAtLocation(attendanceCommit, Gravity.CENTER, 0, 0);
                }

                break;
            case R.id.tv_truancy://缺勤
                if (mCount != 0 && !finishPopupWindow.isShowing()) {
                    finishPopupWindow.display(mCount, 3);
                    finishPopupWindow.showAtLocation(tvTruncy, Gravity.CENTER, 0, 0);
                }

                break;
        }
    }

    /**
     * The fragment calls this on every selection change. The ids are rebuilt before the counter
     * updates, and the submit background is restored only while attendance is usable.
     */
    @Override
    public void onStudentDate(int count, List<StudentModel> studentModels) {

        initStudentDate(studentModels);
        setAttendanceCount(count);
        if (attendances) {
            attendanceCommit.setBackgroundResource(R.drawable.attendance_commit_pressed_selector);
        }
    }

    /**
     * A null list leaves the previous ids unchanged. Otherwise only models with status "2" are
     * kept. For example, statuses "2","1","2" give two entries in each list, in the same order.
     */
    @Override
    public void initStudentDate(List<StudentModel> studentModels) {
        if (studentModels != null) {
            Iterator<StudentModel> iter = studentModels.iterator();

            // The lists are reused and cleared rather than replaced, so stale entries from the
            // previous selection never survive.
            if (studentIds == null) {
                studentIds = new ArrayList<>();
            } else {
                studentIds.clear();
            }
            if (confirmList == null) {
                confirmList = new ArrayList<>();
            } else {
                confirmList.clear();
            }
            if (clue_ids == null) {
                clue_ids = new ArrayList<>();
            } else {
                clue_ids.clear();
            }
            while (iter.hasNext()) {
                StudentModel studentModel = iter.next();
                if ("2".equals(studentModel.getStatus())) {
                    confirmList.add(studentModel);
                    studentIds.add(studentModel.student_id);
                    clue_ids.add(studentModel.clue_id);
                }
            }
        }
    }

    /**
     * The permission is checked first; without it the request runs, and callPhone runs only once
     * it is granted.
     */
    @Override
    public void callStudent(StudentModel attendanceData) {

        boolean permission = PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CALL_PHONE);

        if (!permission) {
            toCallPermission(attendanceData);
        } else {
            callPhone(attendanceData);
        }
    }
}
