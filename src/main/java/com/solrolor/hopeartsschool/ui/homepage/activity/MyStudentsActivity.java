/*
 * Shows the signed-in employee's student list, with a letter sidebar for jumping through it, and
 * reloads the list through the presenter, which answers in initStudents. The search text and
 * filter values live in fields and are sent again on every reload, whether it follows a search
 * result, a filter result or an upload. A student can be called from a list row. The path is
 * permission check, then a confirm dialog, then handing call details to AppCallPhoneListener and
 * starting ACTION_CALL. The listener is registered with TelephonyManager in initView and removed
 * in onDestroy. It reports back through callFinish, which records outgoing calls.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.entity.CallPhonePojo;
import com.solrolor.hopeartsschool.entity.MyStudentEntity;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;
import com.solrolor.hopeartsschool.ui.homepage.adapter.MyStudentsAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.MyStudentsPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.MyStudentsView;
import com.solrolor.hopeartsschool.utils.AppCallPhoneListener;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.LetterListView;
import com.solrolor.hopeartsschool.widget.SimpleTipDialog;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.permissions.PermissionsManager;
import com.solrolor.www.lib.tools.permissions.PermissionsResultAction;

import java.util.ArrayList;
import java.util.List;

public class MyStudentsActivity extends BaseActivity<MyStudentsView, MyStudentsPresenter> implements MyStudentsView, AdapterView.OnItemClickListener, MyStudentsAdapter.PhoneCallBack, AppCallPhoneListener.CallPhoneListener {

    /**
     * The filter values stay null until a filter result arrives, and each later reload sends
     * whatever they hold at that moment.
     */
    private String classId;
    private String birthdayId;
    private String statusId;
    private String startTime;
    private String endTime;

    private String birthdayName;
    /**
     * Passed to the filter screen and replaced by the type_code extra it returns, defaulting to
     * true.
     */
    boolean typeCode = true;


    @Bind(R.id.search)
    TextView search;
    @Bind(R.id.lv_student)
    ListView lvStudent;
    @Bind(R.id.lv_letter)
    LetterListView lvLetter;
    @Bind(R.id.tvLetter)
    TextView tvLetter;
    /**
     * Created on the first initStudents call, so it is null until the first list arrives.
     */
    private MyStudentsAdapter adapter;
    private OverlayRunnable overlayRunnable;
    private Handler handler;

    /**
     * Given to the adapter. Each action opens the art or cut screen for the row's student id.
     */
    MyStudentsAdapter.ArtCtrlClickListener artCtrlClickListener = new MyStudentsAdapter.ArtCtrlClickListener() {
        @Override
        public void uploadArt(MyStudentEntity data) {
            ArtUploadActivity.startFrom(visitActivity(), ArtCollectionActivity.ArtCollectionEnum.art.getValue(), data.getId(), 0);
        }

        @Override
        public void uploadCut(MyStudentEntity data, int count) {
            // count is the number of cuts the student already has. Uploads are allowed only below
            // 15, so at 14 the upload screen opens with count 14, and at 15 a limit toast is shown
            // instead.
            if (count < 15)
                ArtUploadActivity.startFrom(visitActivity(), ArtCollectionActivity.ArtCollectionEnum.cut.getValue(), data.getId(), count);
            else {
                showToastMsg("最多只能上传15张剪影");
            }
        }

        @Override
        public void showArt(MyStudentEntity data, int count) {
            // A count of zero shows a "no works" toast instead of opening an empty screen. showCut
            // below follows the same rule.
            if (count > 0)
                ArtCommentActivity.startFrom(visitActivity(), ArtCollectionActivity.ArtCollectionEnum.art.getValue(), data.getId());
            else
                showToastMsg("该学员无作品");
        }

        @Override
        public void showCut(MyStudentEntity data, int count) {
            if (count > 0)
                ArtCollectionActivity.startFrom(visitActivity(), ArtCollectionActivity.ArtCollectionEnum.cut.getValue(), data.getId());
            else
                showToastMsg("该学员无剪影");
        }
    };
    private User user;
    private TelephonyManager tm;
    private AppCallPhoneListener appCallPhoneListener;
    /**
     * Set only when the user confirms a call, so callFinish knows which student was dialed.
     */
    private String studentId;

    public static void startFrom(Context context) {
        LauncherManager launcherManager = LauncherManager.getLauncher();
        // The context is cast to Activity, so callers must pass an Activity.
        launcherManager.launch((Activity) context, MyStudentsActivity.class);
    }

    @Override
    protected MyStudentsPresenter createPresenterInstance() {
        return new MyStudentsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_students;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Resets the filter screen's state, including the static class and status lists that
        // onActivityResult reads later.
        MyStudentFilterActivity.cleanData();
        user = UserInfoManager.getUser();
        search.setHint(R.string.student_hint);
        // The first load sends empty strings for status, search, class, birthday and both times.
        _presenter.getStudentList(user.getEmployee_id(), "", "", "", "", "", "");
        initView();
    }

    private void initView() {
        handler = new Handler();
        overlayRunnable = new OverlayRunnable();
        lvLetter.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                try {
                    // hmAlpha maps a letter to the first list position under it. Letters with no
                    // students are ignored. If the adapter is still null before the first list
                    // arrives, the exception is caught and the touch does nothing.
                    if (adapter.hmAlpha.get(s) != null) {
                        int position = adapter.hmAlpha.get(s);
                        lvStudent.setSelection(position);
                        tvLetter.setText(adapter.sections[position]);
                        tvLetter.setVisibility(View.VISIBLE);
                        // The pending hide is cancelled before it is re-posted, so the overlay
                        // disappears 1.5 s after the last letter touched, not the first.
                        handler.removeCallbacks(overlayRunnable);
                        handler.postDelayed(overlayRunnable, 1500);// 延迟1.5秒后执行，让overlay为不可见
                    }
                } catch (Exception e) {
                }
            }
        });
        tm = (TelephonyManager) this.getSystemService(Service.TELEPHONY_SERVICE);
        appCallPhoneListener = new AppCallPhoneListener(this);
        // From here on, call-state changes reach AppCallPhoneListener, which calls back into
        // callFinish.
        tm.listen(appCallPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void initStudents(List<MyStudentEntity> studentEntities) {
        // Later calls skip this setup and only swap the data.
        if (adapter == null) {
            adapter = new MyStudentsAdapter(visitActivity(), this);
            adapter.setArtCtrlClickListener(artCtrlClickListener);
            lvStudent.setAdapter(adapter);
            lvStudent.setOnItemClickListener(this);
        }
        // A null result is turned into an empty list, so the rows from an earlier search are
        // cleared rather than left showing.
        if (studentEntities == null)
            adapter.refreshData(new ArrayList<MyStudentEntity>());
        else
            adapter.refreshData(studentEntities);
    }

    @Override
    public void uploadSucess() {
        // Reloads with the current search text and filters so the new upload counts show up.
        _presenter.getStudentList(user.getEmployee_id(), statusId, search.getText().toString(), classId, birthdayId, startTime, endTime);
    }

    @Override
    public void addNoteComplete() {

    }

    private class OverlayRunnable implements Runnable {
        public void run() {
            // tvLetter is null once unbind has run, which the delayed post can outlast.
            if (tvLetter != null)
                tvLetter.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.search_layout)
    public void onViewClicked() {
        // The current text is passed in. The result comes back in onActivityResult under the
        // SEARCH request code.
        SearchActivity.startFrom(visitActivity(), search.getText().toString());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        UUi.becomeNormal(visitActivity());
    }

    @Override
    public void callStudent(final MyStudentEntity data) {
        // Both branches end in callPhone. Without permission, the dialog only appears after the
        // user grants it.
        boolean hasPermission = PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CALL_PHONE);
        if (!hasPermission) {
            toCallPermission(data);
        } else {
            callPhone(data);
        }
    }

    private void toCallPermission(final MyStudentEntity myStudentEntity) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                callPhone(myStudentEntity);
            }

            @Override
            public void onDenied(String permission) {
                // The denied permission's name is put in front of the toast text.
                showToastMsg(permission + "没有权限，需要用户在设置中添加权限");
            }
        });
    }

    private void callPhone(final MyStudentEntity myStudentEntity) {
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

                    @Override
                    @SuppressLint("MissingPermission")
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                        // The call details go to the listener before dialing, so the pojo is in
                        // place when the call ends.
                        setCallPhonePojo(new CallPhonePojo().setTask(getTaskCode())
                                .setCallIdTo(myStudentEntity.getId())
                                .setCallNameTo(myStudentEntity.getName())
                                .setCallNumberTo(myStudentEntity.getPhone())
                                .setCallType("1"));
                        // Remembered for callFinish, which needs the id once the call ends.
                        studentId = myStudentEntity.getId();
                        // ACTION_CALL dials immediately without a dialer confirmation, which is
                        // why CALL_PHONE is checked first and the dialog asks the user.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + myStudentEntity.getPhone());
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

    @Override
    public void callFinish(CallPhonePojo callPhonePojo) {
        ULog.o(callPhonePojo);
        // A call record is saved only for calls that were not incoming, after a student was dialed
        // from here, and while a user is loaded.
        if (!callPhonePojo.isCallIn() && !TextUtils.isEmpty(studentId) && user != null) {
            _presenter.addEmployeeCallRecord(studentId, user.getEmployee_id());
        }
    }

    @Override
    public void setCallPhonePojo(CallPhonePojo callPhonePojo) {
        appCallPhoneListener.setCallPhonePojo(callPhonePojo);
    }

    /**
     * The task code is the MD5 of the class's simple name, so it is the same for every call made
     * from this screen.
     */
    public String getTaskCode() {
        String simpleName = this.getClass().getSimpleName();
        ULog.i(simpleName);
        return HString.makeMd5(simpleName);
    }

    @Override
    public void onRightImgButton1Click(View view) {
        super.onRightImgButton1Click(view);
        // The current filters are passed in so the filter screen opens with the selections already
        // in force.
        MyStudentFilterActivity.startFrom(visitActivity(), classId, statusId, birthdayName, typeCode, birthdayId, startTime, endTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search result reloads with the new search text and the filters in force.
        if (requestCode == Constants.RequestCode.SEARCH && resultCode == Constants.RequestCode.SEARCH) {
            // The search text arrives in the search_result extra and also replaces the text shown
            // in the search field.
            String searchResult = data.getStringExtra("search_result");
            search.setText(searchResult);
            _presenter.getStudentList(user.getEmployee_id(), statusId, searchResult, classId, birthdayId, startTime, endTime);
        } else if (requestCode == Constants.RequestCode.FILTER && resultCode == Activity.RESULT_OK) {
            // Class and status come from the filter screen's static lists, not from the result
            // intent.
            classId = CrmFilterAdapter.getSelectId(MyStudentFilterActivity.classList);
            statusId = CrmFilterAdapter.getSelectId(MyStudentFilterActivity.statusList);
            // Without an intent, the birthday, time and type values keep their earlier values
            // while class and status are still refreshed.
            if (data!=null) {
                typeCode = data.getBooleanExtra("type_code", true);
                birthdayId = data.getStringExtra("code");
                birthdayName = data.getStringExtra("birthday_name");
                startTime = data.getStringExtra("start");
                endTime = data.getStringExtra("end");
            }
            _presenter.getStudentList(user.getEmployee_id(), statusId, search.getText().toString(), classId, birthdayId, startTime, endTime);
        }
    }

    @Override
    protected void onDestroy() {
        // LISTEN_NONE stops call-state callbacks. The null check covers a destroy that happens
        // before initView has run.
        if (appCallPhoneListener != null)
            tm.listen(appCallPhoneListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }
}
