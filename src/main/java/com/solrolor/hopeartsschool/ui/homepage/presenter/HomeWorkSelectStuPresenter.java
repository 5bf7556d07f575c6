/*
 * Drives a lesson's attendance screen: it loads the lesson's student roster, sets one attendance
 * status for a group of students, records a call note and confirms clock-in. Each public method
 * builds a params object with its Builder, calls a method on the AttendRepository singleton and
 * subscribes an RxNetworkResponseObserver whose callbacks update the HomeWorkSelectStuView. Every
 * subscription's Disposable goes to add(), inherited from BaseRxPresenter. The roster, edit and
 * confirm calls show a progress dialog first and dismiss it in onBeforeResponseOperation.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import android.text.TextUtils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.AddNoteParams;
import com.solrolor.hopeartsschool.data.model.params.ConfirmAttendParams;
import com.solrolor.hopeartsschool.data.model.params.EditAttendParams;
import com.solrolor.hopeartsschool.data.model.params.GetStudentAttendParams;
import com.solrolor.hopeartsschool.data.model.response.AddNoteResponse;
import com.solrolor.hopeartsschool.data.model.response.EditAttendResponse;
import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.hopeartsschool.data.model.response.SyncAttendResponse;
import com.solrolor.hopeartsschool.data.source.AttendRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkSelectStuView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeWorkSelectStuPresenter extends BaseRxPresenter<HomeWorkSelectStuView> {
    public void getStudentList(String lessonId) {
        getView().showProgressingDialog(R.string.loading);
        GetStudentAttendParams params = new GetStudentAttendParams.Builder()
                .setData(lessonId)
                .build();
        AttendRepository.getInstance().getStudents(params)
                .subscribe(new RxNetworkResponseObserver<GetStudentAttendResponse>() {
                    @Override
                    protected void onResponseSuccess(GetStudentAttendResponse getStudentAttendResponse) {
                        // A null or empty roster shows the empty page instead of the list, but the
                        // title, lesson time, commit state and showTiaoChuStudent list below are
                        // applied in both branches.
                        if (getStudentAttendResponse.result.data == null || getStudentAttendResponse.result.data.size() == 0) {
                            getView().displayEmptyPage(Configer.emptyData);
                        } else {
                            // A null or empty usable_num becomes "0" so Integer.valueOf gets a
                            // number, while attend_num is parsed exactly as the server sent it.
                            String usable_num = "0";
                            if (TextUtils.isEmpty(getStudentAttendResponse.result.usable_num)) {
                                usable_num = "0";
                            } else {
                                usable_num = getStudentAttendResponse.result.usable_num;
                            }
                            getView().setStudentsAttendance(getStudentAttendResponse.result.data, Integer.valueOf(getStudentAttendResponse.result
                                    .attend_num), Integer.valueOf(usable_num));
                        }
                        getView().showTitle(getStudentAttendResponse.result.goods_name);
                        getView().setLessonTime(getStudentAttendResponse.result.open_date);
                        // is_usable and is_attendance arrive as strings and are parsed to ints
                        // before showCommit receives them.
                        getView().showCommit(Integer.valueOf(getStudentAttendResponse.result.is_usable), Integer.valueOf(getStudentAttendResponse.result
                                .is_attendance));
                        getView().showTiaoChuStudent(getStudentAttendResponse.result.list);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        // A failed request shows the network-error page, while a server status
                        // failure shows the empty-data page instead.
                        getView().displayEmptyPage(EmptyPageLayout.libNetworkError);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msgCode, String code_user_msg, String msg) {
                        getView().displayEmptyPage(EmptyPageLayout.libEmptyData);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the presenter's add() so it is held with
                        // the presenter's other subscriptions.
                        add(d);
                    }
                });

    }

    /**
     * Sends one status for every id in studentIds of the lesson, together with clue_id, in a
     * single request; success calls setEditAttendance and anything else ends in a toast.
     */
    public void editAttendance(List<String> studentIds, String status, String lessonId, List<String> clue_id) {
        getView().showProgressingDialog(R.string.managing);
        EditAttendParams params = new EditAttendParams.Builder()
                .setData(lessonId, status, studentIds, clue_id)
                .build();
        AttendRepository.getInstance().editAttend(params).subscribe(new RxNetworkResponseObserver<EditAttendResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onResponseFail(Exception e) {
                getView().showToastMsg(e.getMessage());
            }

            @Override
            public void onResponseSuccess(EditAttendResponse newEditAttendanceResponse) {
                // A response can reach onResponseSuccess with a false isStatus(); that case toasts
                // the server's code_msg and leaves the view unchanged.
                if (newEditAttendanceResponse.isStatus()) {
                    getView().setEditAttendance();
                } else {
                    getView().showToastMsg(newEditAttendanceResponse.code_msg);
                }
            }

            @Override
            public void onResponseStatusFail(String code, String msgCode, String code_user_msg, String msg) {
                // Status failures toast msgCode rather than code_user_msg or msg.
                getView().showToastMsg(msgCode);
            }
        });
    }

    /**
     * No progress dialog is shown before this call; the view hears back only when status is true,
     * and a false status produces no callback.
     */
    public void addEmployeeCallRecord(String studentId, String employee_id) {
        AddNoteParams params = new AddNoteParams.Builder()
                .setData(employee_id, studentId)
                .build();
        AttendRepository.getInstance().addNote(params).subscribe(new RxNetworkResponseObserver<AddNoteResponse>() {
            @Override
            protected void onResponseSuccess(AddNoteResponse addNoteResponse) {
                if (addNoteResponse.status) {
                    getView().addNoteComplete();
                }
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onResponseFail(Exception e) {
                // Hands the failure to the base observer with nothing added for the view.
                super.onResponseFail(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }

    /**
     * Student ids are joined into one comma-separated string by listToString before sending, so
     * studentIds must hold at least one id.
     */
    public void confirmStudentClock(List<String> studentIds, String lessonId, String campus_id, String employee_id) {
        getView().showProgressingDialog(R.string.managing);
        ConfirmAttendParams params = new ConfirmAttendParams.Builder()
                .setData(lessonId, campus_id, listToString(studentIds), employee_id)
                .build();
        AttendRepository.getInstance().confirmAttend(params).subscribe(new RxNetworkResponseObserver<SyncAttendResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onResponseFail(Exception e) {
                getView().showToastMsg(e.getMessage());
            }

            @Override
            public void onResponseSuccess(SyncAttendResponse newEditAttendanceResponse) {
                // Success here is read from the boolean result field, whereas editAttendance
                // checks isStatus().
                if (newEditAttendanceResponse.result) {
                    getView().confirmSuccess();
                } else {
                    getView().showToastMsg(newEditAttendanceResponse.code_msg);
                }
            }

            @Override
            public void onResponseStatusFail(String code, String msgCode, String code_user_msg, String msg) {
                // As in editAttendance, a status failure toasts msgCode.
                getView().showToastMsg(msgCode);
            }
        });
    }

    /**
     * Joins the items with commas.
     */
    public String listToString(List<String> list) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            result.append(list.get(i)).append(",");
        }
        // Each item is followed by a comma and the last character is then cut off: ["a","b"]
        // builds "a,b," and returns "a,b". An empty list leaves length 0, and substring(0, -1)
        // throws StringIndexOutOfBoundsException.
        return result.toString().substring(0, result.toString().length() - 1);
    }
}
