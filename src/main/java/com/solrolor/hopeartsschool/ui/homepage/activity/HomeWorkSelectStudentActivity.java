/*
 * Shows a lesson's student roster, lets the user check students, and returns their ids to the
 * caller as the activity result. startFrom packs the lesson details and the preselected ids into a
 * bundle and launches this screen for a result. onViewCreated reads them back, wires the views and
 * asks the presenter for the student list. The presenter's callbacks then switch between the
 * content area and the empty page. The commit button collects the checked ids from the embedded
 * SelectStudentsFragment. A phone-state listener is registered at creation and removed in
 * onDestroy, so a call placed from this screen can be logged when it ends.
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
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.hopeartsschool.entity.CallPhonePojo;
import com.solrolor.hopeartsschool.entity.StudentModel;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.StudentWorkTiaoChuAdapter;
import com.solrolor.hopeartsschool.ui.homepage.fragment.SelectStudentsFragment;
import com.solrolor.hopeartsschool.ui.homepage.fragment.StudentsFragment;
import com.solrolor.hopeartsschool.ui.homepage.presenter.HomeWorkSelectStuPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkSelectStuView;
import com.solrolor.hopeartsschool.ui.homepage.view.StudentsView;
import com.solrolor.hopeartsschool.utils.AppCallPhoneListener;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 欢喜作业的------选择学生
 */

public class HomeWorkSelectStudentActivity extends BaseActivity<HomeWorkSelectStuView, HomeWorkSelectStuPresenter> implements HomeWorkSelectStuView, StudentsFragment.OnStudentDateListener, AppCallPhoneListener.CallPhoneListener {

    /**
     * Bundle keys written by startFrom and read back in onViewCreated; both sides must use the
     * same constant for a value to survive the launch.
     */
    private static final String IDS = "ids";
    private static final String LESSONS_ID = "lessons_id";
    private static final String CLASS_DATE = "class_date";
    private static final String LESSON_NUM = "lesson_num";
    private static final String CAMPUSID = "campus_id";
    private static final String DATETIME = "datetime";
    private static final String CLASS_TYPE = "class_type";
    private static final String GOOD_NAME = "goods_name";

    /**
     * Launch arguments copied from the intent in onViewCreated; lessons_id is the only one sent
     * with each student-list request.
     */
    String goods_name;
    String lessons_id;
    String class_date;
    String lesson_num;
    /**
     * Starts as the launch value and is replaced whenever the presenter reports a campus through
     * showCampusId.
     */
    private String campusId;
    @Bind(R.id.lessonTime)
    TextView lessonTime;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    private CommonPopupWindow commonPopupWindow;
    private LessonFinishPopupWindow finishPopupWindow;
    /**
     * Replaced with a new instance on every setStudentsAttendance call, and null until the first
     * list arrives; the commit button reads checked students from the current instance.
     */
    private SelectStudentsFragment selectStudentsFragment;
    StudentsView studentsView;
    @Bind(R.id.studentTiaochu)
    RecyclerView studentTiaochu;
    StudentWorkTiaoChuAdapter studentTiaoChuAdapter;
    @Bind(R.id.attendanceCommit)
    TextView attendanceCommit;
    /**
     * Id of the student last dialled from the confirm dialog; callFinish attributes the call
     * record to it.
     */
    private String studentId;
    int mCount = 0;

    /**
     * initStudentDate fills these three lists with students whose status is "2". The commit click
     * also replaces studentIds with a fresh list of checked ids. The finish popup sends studentIds
     * and clue_ids to editAttendance.
     */
    private List<String> studentIds = null;
    private List<StudentModel> confirmList = null;
    private List<String> clue_ids = null;

    /**
     * Total student count taken from the most recent setStudentsAttendance call.
     */
    public int studentNum;
    public boolean attendances = false;
    /**
     * Preselected ids from the caller; they are passed unchanged to each new
     * SelectStudentsFragment.
     */
    private List<String> ids = null;


    /**
     * The listener is created with this activity as its callback, which leads to callFinish; tm
     * and the listener are registered together and unregistered in onDestroy.
     */
    private TelephonyManager tm;
    private AppCallPhoneListener appCallPhoneListener;
    private User user;


    /**
     * context must be an Activity, because it is cast for launchForResult, and the caller receives
     * request code 7 in its result callback. ids is stored as a Serializable, so the list passed
     * in must be a serializable implementation such as ArrayList.
     */
    public static void startFrom(Context context, String goods_name, String lessons_id, String class_date, String lesson_num, String campusId, List<String> ids) {
        Bundle bundle = new Bundle();
        bundle.putString(GOOD_NAME, goods_name);
        bundle.putString(LESSONS_ID, lessons_id);
        bundle.putString(CLASS_DATE, class_date);
        bundle.putString(LESSON_NUM, lesson_num);
        bundle.putString(CAMPUSID, campusId);
        bundle.putSerializable(IDS, (Serializable) ids);
        LauncherManager.getLauncher().launchForResult((Activity) context, HomeWorkSelectStudentActivity.class, bundle, 7);
    }

    @Override
    protected HomeWorkSelectStuPresenter createPresenterInstance() {
        return new HomeWorkSelectStuPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homeworkstudent_select;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        goods_name = getIntent().getStringExtra(GOOD_NAME);
        lessons_id = getIntent().getStringExtra(LESSONS_ID);
        class_date = getIntent().getStringExtra(CLASS_DATE);
        lesson_num = getIntent().getStringExtra(LESSON_NUM);
        campusId = getIntent().getStringExtra(CAMPUSID);
        // Unchecked cast back to List<String>; if the extra is absent, ids stays null and is
        // passed to the fragment as null.
        ids = (List<String>) getIntent().getSerializableExtra(IDS);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(visitActivity());
        // Horizontal orientation lays out the adjusted-student strip as a single scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        studentTiaochu.setLayoutManager(linearLayoutManager);
        studentTiaoChuAdapter = new StudentWorkTiaoChuAdapter(visitActivity());
        studentTiaochu.setAdapter(studentTiaoChuAdapter);
        // First load of the roster; a refresh from the empty page and confirmSuccess both reload
        // through this same call.
        setLesson();
        attendanceCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the student_id of every checked model in list order. For example, three
                // models with the first and third checked return two ids under the "date" extra,
                // and the screen finishes with RESULT_OK.
                Intent intent = new Intent();
                studentIds = new ArrayList();
                List<StudentModel> studentModels = selectStudentsFragment.getStudentModels();
                if (studentModels != null && !studentModels.isEmpty()) {
                    for (StudentModel studentModel : studentModels) {
                        if (studentModel.isChecked) {
                            studentIds.add(studentModel.student_id);
                        }
                    }
                }
                if (!studentIds.isEmpty()) {
                    intent.putExtra("date", (Serializable) studentIds);

                    setResult(RESULT_OK, intent);

                    finish();
                } else {
                    // Reached when the lesson has no students or none is checked; the screen stays.
                    showToastMsg("还没选择学员");
                }
            }
        });
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                setLesson();
            }
        });
        // Content starts hidden and only setStudentsAttendance shows it, so a failed first load
        // leaves only the empty page visible.
        rlContent.setVisibility(View.GONE);

        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        appCallPhoneListener = new AppCallPhoneListener(this);
        // Call-state changes go to appCallPhoneListener from here until onDestroy switches the
        // registration to LISTEN_NONE.
        tm.listen(appCallPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private void setLesson() {
        _presenter.getStudentList(lessons_id);
    }

    @Override
    public void setStudentsAttendance(List<GetStudentAttendResponse.ResultBean.DataBean> studentList, int attendance_num, int student_total_num) {
        // Builds the roster fragment from the delivered list together with the caller's
        // preselected ids, and keeps the result of UFragment.getFragment as studentsView.
        selectStudentsFragment = SelectStudentsFragment.newInstance(studentList, ids);
        studentsView = UFragment.getFragment(getSupportFragmentManager(), R.id.displayData, selectStudentsFragment);
        studentNum = student_total_num;
        // This method and displayEmptyPage both set the two visibilities, so each load ends with
        // one of the empty page or the content visible.
        emptyPage.setVisibility(View.GONE);
        rlContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTitle(String title) {
        titleBar.setCenterTitle(title);
    }

    @Override
    public void showCampusId(String cid) {
        campusId = cid;
    }


    //考勤成功返回此页面
    private void showPopupWindow(Activity activity, View view) {
        // The popup and its dismiss listener are created on first use and reused afterwards;
        // dismissing the popup runs attendanceSuccess, which closes the screen with RESULT_OK.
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
        commonPopupWindow.showAtLocation(view);
    }

    @Override
    public void setEditAttendance() {
        showPopupWindow(visitActivity(), rlContent);
        // The runnable runs on the executor's thread, so attendanceSuccess is posted back through
        // runOnUiThread because it touches the popup and the activity result.
        ThreadExecutor.getInstance().startOnce(new Runnable() {
            @Override
            public void run() {
                ULog.d("呵呵哒");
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
        // Reloads the roster after a confirmation so the list reflects the change.
        setLesson();
    }

    /**
     * Requires commonPopupWindow to exist, which showPopupWindow provides. The result intent is
     * empty, so on this path the caller gets RESULT_OK without a "date" extra.
     */
    public void attendanceSuccess() {
        commonPopupWindow.dismiss();
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Shows a confirm dialog that cannot be closed by touching outside it or by pressing back;
     * only the right button records the call details and dials.
     */
    private void callPhone(final StudentModel attendanceData) {
        SimpleTipDialog simpleTipDialog = new SimpleTipDialog.Builder().attach(visitActivity()).layout(R.layout.dialog_simple_dianpin).tipMsg("确定拨打电话？").leftButtonText("取消").rightButtonText("确认")
                .delegate(new SimpleTipDialog.SimpleCanceledDelegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    @SuppressLint("MissingPermission")
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                        //接听时长首先将对象储存下来，任务码，电话名字，号码，类型
                        setCallPhonePojo(new CallPhonePojo().setTask(getTaskCode())
                                .setCallIdTo(attendanceData.student_id)
                                .setCallNameTo(attendanceData.student_name)
                                .setCallNumberTo(attendanceData.getPhone_num())
                                .setCallType("1"));
                        // Kept so that callFinish can log the finished call against this student.
                        studentId = attendanceData.student_id;

                        // ACTION_CALL dials without the dialer's own confirmation and needs
                        // CALL_PHONE, which callStudent checks before this dialog is reached.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + attendanceData.getPhone_num());
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        super.onDismiss(dialog);
                    }
                }).canceledOnTouchOutSide(false).backPressDismissEnable(false).create();
        simpleTipDialog.show();
    }

    /**
     * Returns the MD5 of the class's simple name, so every call started from this screen carries
     * the same task code.
     */
    public String getTaskCode() {
        String name = getClass().getSimpleName();
        ULog.i(name);
        return HString.makeMd5(name);
    }

    /**
     * 动态获取权限，Android 6.0 新特性，一些保护权限，除了要在AndroidManifest中声明权限，还要使用如下代码动态获取
     */
    private void toCallPermission(final StudentModel attendanceData) {
        // The outcome arrives through PermissionsResultAction. A grant opens the same confirm
        // dialog that callStudent would show; a denial only shows a toast naming the permission.
        PermissionsManager.getInstance()
                .requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE},
                        new PermissionsResultAction() {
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


    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        emptyPage.setVisibility(View.VISIBLE);
        // Only the network-error type and Configer.emptyData change the page's type, and emptyData
        // adds its own message; any other value just makes the page visible with its previous
        // type.
        if (empty == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(empty);
        } else if (empty == Configer.emptyData) {
            emptyPage.setEmptyType(empty, "暂无班级成员");
        }
        rlContent.setVisibility(View.GONE);

    }

    @Override
    public void setLessonTime(String open_date) {
        lessonTime.setText(open_date);

    }


    @Override
    public void showCommit(int is_usable, int is_attendances) {
        // The popup is built once. Its action sends studentIds, the chosen type as a string, the
        // lesson id and clue_ids to editAttendance.
        if (finishPopupWindow == null) {
            finishPopupWindow = new LessonFinishPopupWindow(visitActivity(), new LessonFinishPopupWindow.OnStudentAttendanceActionDelegate() {
                @Override
                public void commitStudentAttendance(int type) {
                    _presenter.editAttendance(studentIds, String.valueOf(type), lessons_id, clue_ids);
                }
            });
        }
    }


    @Override
    public void showTiaoChuStudent(List<GetStudentAttendResponse.ResultBean.ListBean> adjustingList) {
        // A null or empty list hides the strip. A later non-empty list refreshes the adapter and
        // shows the strip again.
        if (adjustingList == null || adjustingList.size() == 0) {
            studentTiaochu.setVisibility(View.GONE);
        } else {
            studentTiaochu.setVisibility(View.VISIBLE);
            studentTiaoChuAdapter.refresh(adjustingList);
        }


    }

    @Override
    public void addNoteComplete() {

    }


    @Override
    public void callFinish(CallPhonePojo callPhonePojo) {
        //拨出的电话结束后记录通话
        ULog.o(callPhonePojo);
        // Only outgoing calls are recorded, and only when a student was dialled from this screen
        // and a user is logged in; the record pairs the student id with the user's employee id.
        if (!callPhonePojo.isCallIn() && !TextUtils.isEmpty(studentId) && user != null) {
            _presenter.addEmployeeCallRecord(studentId, user.getEmployee_id());
        }
    }

    @Override
    public void setCallPhonePojo(CallPhonePojo callPhonePojo) {
        // Hands the pending call details to the listener so they are available to callFinish when
        // the call ends.
        appCallPhoneListener.setCallPhonePojo(callPhonePojo);
    }

    @Override
    protected void onDestroy() {
        // Unregisters call-state updates before teardown, so the listener stops calling back into
        // this activity.
        if (appCallPhoneListener != null) {
            tm.listen(appCallPhoneListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    @Override
    public void onStudentDate(int count, List<StudentModel> list) {
        // Forwards the fragment's current list to initStudentDate, which rebuilds the status-based
        // lists.
        initStudentDate(list);
    }

    /**
     * 学员名单
     *
     * @param studentModels
     */
    @Override
    public void initStudentDate(List<StudentModel> studentModels) {
        // A null list leaves the previous contents untouched. Otherwise the three lists are
        // created once and then cleared, so they always reflect the last non-null list.
        if (studentModels != null) {
            Iterator<StudentModel> iter = studentModels.iterator();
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
                // For example, statuses "1", "2", "2" add two entries to each list in the same
                // order, which keeps studentIds, confirmList and clue_ids index-aligned.
                if ("2".equals(studentModel.getStatus())) {
                    confirmList.add(studentModel);
                    studentIds.add(studentModel.student_id);
                    clue_ids.add(studentModel.clue_id);

                }
            }
        }
    }


    /**
     * 拨打电话
     *
     * @param attendanceData
     */
    @Override
    public void callStudent(StudentModel attendanceData) {
        // When CALL_PHONE is already held, the runtime request is skipped and the confirm dialog
        // opens directly.
        boolean hasPermission = PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CALL_PHONE);
        if (!hasPermission) {
            toCallPermission(attendanceData);
        } else {
            callPhone(attendanceData);
        }

    }

}
