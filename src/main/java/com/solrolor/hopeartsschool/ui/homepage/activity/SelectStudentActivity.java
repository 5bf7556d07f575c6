/*
 * Drives attendance selection for one lesson. The launcher passes lesson data as extras;
 * onViewCreated reads them and asks the presenter for the student list. The presenter answers
 * through the StudentAttendView callbacks, which fill a fragment, the lesson time, the commit
 * button state and a horizontal row fed by showTiaoChuStudent. The fragment reports picks through
 * onStudentDate, which rebuilds the selected id lists, and tapping commit hands those ids back to
 * the caller as the activity result. A second path places phone calls to students and records
 * finished outgoing calls, through a TelephonyManager listener that is registered here and removed
 * in onDestroy.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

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
import butterknife.OnClick;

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
import com.solrolor.hopeartsschool.ui.homepage.presenter.StudentAttendPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.StudentAttendView;
import com.solrolor.hopeartsschool.ui.homepage.view.StudentsView;
import com.solrolor.hopeartsschool.utils.AppCallPhoneListener;
import com.solrolor.hopeartsschool.utils.UFragment;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.SimpleTipDialog;
import com.solrolor.hopeartsschool.widget.TitleBar;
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

public class SelectStudentActivity extends BaseActivity<StudentAttendView, StudentAttendPresenter> implements StudentAttendView, StudentsFragment.OnStudentDateListener, AppCallPhoneListener.CallPhoneListener {
    private CommonPopupWindow commonPopupWindow;
    private LessonFinishPopupWindow finishPopupWindow;
    StudentsView studentsView;
    @Bind(R.id.lessonTime)
    TextView lessonTime;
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
    private static final String GOOD_NAME = "goods_name";
    private static final String LESSONS_ID = "lessons_id";
    private static final String CLASS_DATE = "class_date";
    private static final String LESSON_NUM = "lesson_num";
    private static final String DATETIME = "datetime";
    private static final String CAMPUSID = "campus_id";
    private static final String CLASS_TYPE = "class_type";
    String goods_name;
    String lessons_id;
    String class_date;
    String lesson_num;
    private String campusId;
    StudentWorkTiaoChuAdapter studentTiaoChuAdapter;

    /**
     * Packs the five values under the key constants that onViewCreated reads back. The context is
     * cast to Activity, so callers must pass an Activity. The result comes back to it under
     * request code 7, from either onViewClicked or attendanceSuccess.
     */
    public static void startFrom(Context context, String goods_name, String lessons_id, String class_date, String lesson_num, String campusId) {
        Bundle bundle = new Bundle();
        bundle.putString(GOOD_NAME, goods_name);
        bundle.putString(LESSONS_ID, lessons_id);
        bundle.putString(CLASS_DATE, class_date);
        bundle.putString(LESSON_NUM, lesson_num);
        bundle.putString(CAMPUSID, campusId);
        LauncherManager.getLauncher().launchForResult((Activity) context, SelectStudentActivity.class, bundle, 7);
    }

    @Override
    protected StudentAttendPresenter createPresenterInstance() {
        return new StudentAttendPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workstudent_select;
    }

    int mCount = 0;
    /**
     * Selection state rebuilt by initStudentDate. All three lists stay null until the fragment
     * first reports a non-null list. After that, studentIds and clue_ids hold one entry per
     * selected student, in the same order.
     */
    private List<String> studentIds = null;
    private List<StudentModel> confirmList = null;
    private List<String> clue_ids = null;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The user is cached because callFinish needs its employee id to record a call; if the
        // user is null, that record is skipped.
        user = UserInfoManager.getUser();
        goods_name = getIntent().getStringExtra(GOOD_NAME);
        lessons_id = getIntent().getStringExtra(LESSONS_ID);
        class_date = getIntent().getStringExtra(CLASS_DATE);
        lesson_num = getIntent().getStringExtra(LESSON_NUM);
        campusId = getIntent().getStringExtra(CAMPUSID);
        // The row fed by showTiaoChuStudent scrolls horizontally; its adapter starts empty and is
        // filled later through refresh.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(visitActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        studentTiaochu.setLayoutManager(linearLayoutManager);
        studentTiaoChuAdapter = new StudentWorkTiaoChuAdapter(visitActivity());
        studentTiaochu.setAdapter(studentTiaoChuAdapter);
        // The first load and every retry from the empty page both go through setLesson, so they
        // trigger the same presenter request and the same callbacks.
        setLesson();
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                setLesson();
            }
        });
        // Content stays hidden until setStudentsAttendance shows it, so nothing is visible while
        // the request runs or after displayEmptyPage.
        rlContent.setVisibility(View.GONE);
        tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        appCallPhoneListener = new AppCallPhoneListener(this);
        // Listening for call-state changes lets AppCallPhoneListener report through callFinish
        // when a call started by callPhone ends; onDestroy unregisters it.
        tm.listen(appCallPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private TelephonyManager tm;
    private String studentId;
    private User user;

    private void setLesson() {
        _presenter.getStudentList(lessons_id);
    }

    @Override
    public void setStudentsAttendance(List<GetStudentAttendResponse.ResultBean.DataBean> studentAttendances, int attendance_num, int student_total_num) {
        // UFragment.getFragment places SelectStudentsFragment in the displayData container,
        // handing it the response rows and the current studentIds, which are null on the first
        // load. Swapping visibility here undoes what displayEmptyPage set.
        studentsView = UFragment.getFragment(getSupportFragmentManager(), R.id.displayData, SelectStudentsFragment.newInstance(studentAttendances, studentIds));
        // Only the total is kept; attendance_num is not stored.
        studentNum = student_total_num;
        emptyPage.setVisibility(View.GONE);
        rlContent.setVisibility(View.VISIBLE);
    }

    public int studentNum;

    @Override
    public void showTitle(String title) {
        titleBar.setCenterTitle(title);
        // The right button text is a fixed string. Every title bar click handler below is empty,
        // so title bar taps do nothing on this screen.
        titleBar.setRightTextButtonText("\u63d0\u4ea4");
        titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onBack(View v) {
            }

            @Override
            public void onRightTextButtonClick(View v) {
            }

            @Override
            public void onRightImgButton1Click(View v) {

            }

            @Override
            public void onRightImgButton2Click(View v) {
            }

            @Override
            public void onTitleIconClick(View v) {
            }
        });
    }

    @Override
    public void showCampusId(String campusId) {
        // Replaces the campus id taken from the launch extras with the one the presenter reports.
        this.campusId = campusId;
    }

    @Override
    public void setLessonTime(String lesson_open_date) {
        lessonTime.setText(lesson_open_date);
    }

    /**
     * Tracks whether showCommit left the commit button enabled. It is true after any is_usable
     * other than 2, and false for 2 and before the first call.
     */
    public boolean attendances = false;

    @Override
    public void showCommit(int is_usable, int is_attendances) {
        if (finishPopupWindow == null) {
            // The window is built once and reused. Its delegate reads studentIds and clue_ids when
            // it fires, not when it was built, so it sends whatever selection exists at that
            // moment, along with the chosen type and lessons_id.
            finishPopupWindow = new LessonFinishPopupWindow(visitActivity(), new LessonFinishPopupWindow.OnStudentAttendanceActionDelegate() {
                @Override
                public void commitStudentAttendance(int type) {
                    _presenter.editAttendance(studentIds, String.valueOf(type), lessons_id, clue_ids);
                }
            });
        }
        // is_usable 2 marks the lesson as closed to attendance. The button turns grey and this
        // listener replaces the one bound to onViewClicked, so from then on a tap only shows the
        // message. The else branch binds the button back to onViewClicked.
        if (is_usable == 2) {
            attendanceCommit.setBackgroundResource(R.color.color_d1d1d1);
            attendances = false;
            attendanceCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToastMsg("\u5f53\u524d\u8bfe\u7a0b\u65e0\u6cd5\u8fdb\u884c\u8003\u52e4\uff0c\u82e5\u64cd\u4f5c\u5176\u4ed6\u65e5\u671f\u8003\u52e4\u53ef\u53bb\u7231\u6821-\u4e1a\u52a1\u4e2d\u5fc3");
                }
            });
        } else {
            attendanceCommit.setBackgroundResource(R.drawable.attendance_commit_pressed_selector);
            attendances = true;
            attendanceCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClicked(v);
                }
            });
        }
    }

    @Override
    public void showTiaoChuStudent(List<GetStudentAttendResponse.ResultBean.ListBean> list) {
        // The row is hidden here and shown again when a later non-empty list refreshes the
        // adapter.
        if (list != null && list.size() != 0) {
            studentTiaochu.setVisibility(View.VISIBLE);
            studentTiaoChuAdapter.refresh(list);
        } else {
            studentTiaochu.setVisibility(View.GONE);
        }
    }

    @Override
    public void addNoteComplete() {

    }

    @Override
    public void setEditAttendance() {
        // Runs after the presenter accepts the attendance edit. It shows the success popup over
        // the content, then hands ThreadExecutor.startOnce, with argument 1L, a task that posts
        // attendanceSuccess back to the UI thread.
        showPopupWindow(visitActivity(), rlContent);
        ThreadExecutor.getInstance().startOnce(new Runnable() {
            @Override
            public void run() {
                ULog.d("\u5475\u5475\u54d2");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        attendanceSuccess();
                    }
                });
            }
        }, 1L);
    }

    private void showPopupWindow(Activity context, View showWindow) {
        // The popup and its dismiss listener are created once; the listener runs attendanceSuccess
        // whenever the popup is dismissed.
        if (commonPopupWindow == null) {
            commonPopupWindow = new CommonPopupWindow(context);
            commonPopupWindow.setOnCommonDialogDismissListener(new CommonPopupWindow.OnCommonDialogDismissListener() {
                @Override
                public void onDismiss() {
                    attendanceSuccess();
                }
            });
        }
        commonPopupWindow.setDisplayprompt("\u8003\u52e4\u6210\u529f");//设置显示的内容
        commonPopupWindow.showAtLocation(showWindow);
    }

    @Override
    public void confirmSuccess() {
        // Reloading through setLesson runs every presenter callback again, so
        // setStudentsAttendance rebuilds the fragment with the current selection.
        setLesson();
    }

    public void attendanceSuccess() {
        // commonPopupWindow is used without a null check, so callers must first have run
        // showPopupWindow; both callers in this class reach here only after it.
        commonPopupWindow.dismiss();
        Intent intent = new Intent();
        // This result intent carries no extras, unlike the commit path in onViewClicked, which
        // returns the ids under "date".
        setResult(RESULT_OK, intent);
        finish();
    }

    private void callPhone(StudentModel attendanceData) {
        // The confirmation dialog ignores outside touches and back presses, so only its two
        // buttons close it.
        SimpleTipDialog dialog = new SimpleTipDialog.Builder().attach(visitActivity()).layout(R.layout.dialog_simple_dianpin)
                .tipMsg("\u786e\u5b9a\u62e8\u6253\u7535\u8bdd\uff1f").leftButtonText("\u53d6\u6d88").rightButtonText("\u786e\u8ba4")
                .delegate(new SimpleTipDialog.SimpleCanceledDelegate() {
                    @Override
                    public void onLeftClick(DialogInterface d) {
                        d.dismiss();
                    }

                    @SuppressLint("MissingPermission")
                    @Override
                    public void onRightClick(DialogInterface d) {
                        d.dismiss();
                        // The call details are handed to the listener and studentId is saved
                        // before the dial intent starts, so when the call ends callFinish knows
                        // whose record to add.
                        setCallPhonePojo(new CallPhonePojo().setTask(getTaskCode())
                                .setCallIdTo(attendanceData.student_id).setCallNameTo(attendanceData.student_name)
                                .setCallNumberTo(attendanceData.getPhone_num()).setCallType("1"));
                        studentId = attendanceData.student_id;
                        // ACTION_CALL dials directly and needs the CALL_PHONE permission, which
                        // callStudent checks before this dialog can open.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + attendanceData.getPhone_num());
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public void onDismiss(DialogInterface d) {
                        super.onDismiss(d);
                    }
                }).canceledOnTouchOutSide(false).backPressDismissEnable(false).create();
        dialog.show();
    }

    public String getTaskCode() {
        // The code is a hash of the simple class name, so every instance of this activity gets the
        // same value; it tags each CallPhonePojo built in callPhone.
        String s = getClass().getSimpleName();
        ULog.i(s);
        return HString.makeMd5(s);
    }

    private void toCallPermission(StudentModel attendanceData) {
        // Requests CALL_PHONE only when it is missing. A grant continues to the confirmation
        // dialog; a denial shows a message that starts with the permission name.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{"android.permission.CALL_PHONE"},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        callPhone(attendanceData);
                    }

                    @Override
                    public void onDenied(String permission) {
                        showToastMsg(permission + "\u6ca1\u6709\u6743\u9650\uff0c\u9700\u8981\u7528\u6237\u5728\u8bbe\u7f6e\u4e2d\u6dfb\u52a0\u6743\u9650");
                    }
                });
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty type) {
        emptyPage.setVisibility(View.VISIBLE);
        // Only a network error or Configer.emptyData changes the empty page type, the latter with
        // a fixed message. Any other type only makes the page visible, keeping whatever type it
        // last had.
        if (type == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(type);
        } else
            if (type == Configer.emptyData) {
            emptyPage.setEmptyType(type, "\u6682\u65e0\u73ed\u7ea7\u6210\u5458");
        }
        rlContent.setVisibility(View.GONE);
    }

    @Override
    public void callFinish(CallPhonePojo pojo) {
        ULog.o(pojo);
        // A record is added only for calls the listener marks as not incoming, only after
        // callPhone has set studentId, and only when a user was loaded. studentId is never
        // cleared, so it keeps the last dialled student.
        if (!pojo.isCallIn() && !TextUtils.isEmpty(studentId) && user != null) {
            _presenter.addEmployeeCallRecord(studentId, user.getEmployee_id());
        }
    }

    private AppCallPhoneListener appCallPhoneListener;

    @Override
    public void setCallPhonePojo(CallPhonePojo pojo) {
        appCallPhoneListener.setCallPhonePojo(pojo);
    }

    @Override
    protected void onDestroy() {
        // Switching to LISTEN_NONE stops call-state callbacks once the activity is gone. The null
        // check covers an activity destroyed before onViewCreated registered the listener.
        if (appCallPhoneListener != null) {
            tm.listen(appCallPhoneListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    @OnClick(R.id.attendanceCommit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.attendanceCommit:
                Intent intent = new Intent();
                // The selected ids travel as a Serializable extra named date. studentIds is an
                // ArrayList once initStudentDate has run; before that it is null, and so is the
                // extra.
                intent.putExtra("date", (Serializable) studentIds);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onStudentDate(int count, List<StudentModel> list) {
        // The count argument is ignored; only the list drives the selection.
        initStudentDate(list);
    }

    @Override
    public void initStudentDate(List<StudentModel> list) {
        // A null list keeps the previous selection. Otherwise all three lists are emptied and
        // refilled, reusing the existing list objects rather than replacing them.
        if (list != null) {
            Iterator<StudentModel> iterator = list.iterator();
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
            while (iterator.hasNext()) {
                StudentModel student = iterator.next();
                // Only students whose status is the string "2" count as selected. For statuses
                // "2", "1", "2", the lists end up with the first and third students' ids, and
                // confirmList holds those same two students.
                if ("2".equals(student.getStatus())) {
                    confirmList.add(student);
                    studentIds.add(student.student_id);
                    clue_ids.add(student.clue_id);
                }
            }
        }
    }

    @Override
    public void callStudent(StudentModel data) {
        // With CALL_PHONE already granted, the confirmation dialog opens at once. Otherwise the
        // permission request runs first and opens the dialog only if the permission is granted.
        boolean hasPermission = PermissionsManager.getInstance().hasPermission(this, "android.permission.CALL_PHONE");
        if (!hasPermission) {
            toCallPermission(data);
        } else {
            callPhone(data);
        }
    }
}
