/*
 * Drives a lesson's attendance screen: loading its students, editing their attendance status,
 * recording a contact note and confirming attendance for a campus. Each method builds its params,
 * subscribes to the attendance repository and hands the disposable to add. Every observer closes
 * the progress dialog before the response is handled. Loading errors turn into empty pages, while
 * failures of the editing calls show the server's message or the exception's message as a toast.
 * confirmStudentClock joins its student list into one comma-separated string with listToString
 * before sending it.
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
import com.solrolor.hopeartsschool.ui.homepage.view.StudentAttendView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class StudentAttendPresenter extends BaseRxPresenter<StudentAttendView> {

    public void getStudentList(String lesson_id) {
        getView().showProgressingDialog(R.string.loading);
        GetStudentAttendParams params = new GetStudentAttendParams.Builder().setData(lesson_id).build();
        AttendRepository.getInstance().getStudentAttend(params)
                .subscribe(new RxNetworkResponseObserver<GetStudentAttendResponse>() {
                    @Override
                    protected void onResponseSuccess(GetStudentAttendResponse response) {
                        // Null or empty data shows the empty-data page. The header fields below
                        // are still set from the same result.
                        if (response.result.data == null || response.result.data.size() == 0){
                            getView().displayEmptyPage(Configer.emptyData);
                        }else{
                            String usable_num;
                            // A null or empty usable_num becomes "0" so it can be parsed.
                            // attend_num gets no default and is parsed as it arrives.
                            if (TextUtils.isEmpty(response.result.usable_num)){
                                usable_num = "0";
                            }else {
                                usable_num = response.result.usable_num;
                            }
                            getView().setStudentsAttendance(response.result.data,Integer.valueOf(response.result.attend_num),Integer.valueOf(usable_num));

                        }
                        getView().showTitle(response.result.goods_name);
                        getView().setLessonTime(response.result.open_date);
                        // Both flags arrive as strings and are parsed to integers before they
                        // reach showCommit.
                        getView().showCommit(Integer.valueOf(response.result.is_usable),Integer.valueOf(response.result.is_attendance));
                        getView().showTiaoChuStudent(response.result.list);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    // A transport failure shows the library's network-error page. A reply with a
                    // failing status shows the empty-data page instead, not an error.
                    @Override
                    public void onResponseFail(Exception e) {
                        getView().displayEmptyPage(EmptyPageLayout.libNetworkError);
                    }

                    @Override
                    public void onResponseStatusFail(String status, String code_msg, String code_user_msg, String result) {
                        getView().displayEmptyPage(EmptyPageLayout.libEmptyData);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }
                });

    }

    /**
     * list and clue_id go to the builder as lists. confirmStudentClock, by contrast, joins its
     * list into a string first.
     */
    public void editAttendance(List<String> list, String clock_status, String accounted_id, List<String> clue_id) {
        getView().showProgressingDialog(R.string.managing);
        EditAttendParams params = new EditAttendParams.Builder().setData(accounted_id,clock_status,list,clue_id).build();
        AttendRepository.getInstance().editAttend(params)
                .subscribe(new RxNetworkResponseObserver<EditAttendResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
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
                        // A delivered reply can still carry a false status. In that case the
                        // server's code_msg is shown, and setEditAttendance is not called.
                        if (newEditAttendanceResponse.isStatus()){
                            getView().setEditAttendance();
                        }else {
                            getView().showToastMsg(newEditAttendanceResponse.code_msg);
                        }
                    }

                    @Override
                    public void onResponseStatusFail(String status, String code_msg, String code_user_msg, String result) {
                        getView().showToastMsg(code_msg);
                    }
                });
    }

    /**
     * Sends a note linking contact_employee to student_id. The view hears of it only through
     * addNoteComplete when status is true; a failure gets only the base handling.
     */
    public void addEmployeeCallRecord(String student_id,String contact_employee) {
        AddNoteParams params = new AddNoteParams.Builder().setData(contact_employee,student_id).build();
        AttendRepository.getInstance().addNote(params)
                .subscribe(new RxNetworkResponseObserver<AddNoteResponse>() {
                    @Override
                    protected void onResponseSuccess(AddNoteResponse response) {
                        if(response.status){
                            getView().addNoteComplete();
                        }
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        super.onResponseFail(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }

        });
    }

    public void confirmStudentClock(List<String> list, String accounted_id,String campus_id,String confirm_employee) {
        getView().showProgressingDialog(R.string.managing);
        // accounted_id, campus_id and confirm_employee are sent as given. The student list is
        // flattened by listToString, so ["a","b"] is sent as "a,b".
        ConfirmAttendParams params = new ConfirmAttendParams.Builder().setData(accounted_id,campus_id,listToString(list),confirm_employee).build();
        AttendRepository.getInstance().confirmAttend(params)
                .subscribe(new RxNetworkResponseObserver<SyncAttendResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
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
                    public void onResponseSuccess(SyncAttendResponse response) {
                        // Here the result field is itself the success flag. When it is false,
                        // code_msg is shown instead of calling confirmSuccess.
                        if (response.result){
                            getView().confirmSuccess();
                        }else {
                            getView().showToastMsg(response.code_msg);
                        }
                    }

                    @Override
                    public void onResponseStatusFail(String status, String code_msg, String code_user_msg, String result) {
                        getView().showToastMsg(code_msg);
                    }
                });
    }

    /**
     * Joins items with commas and no spaces. For example, ["12","34"] builds "12,34," and cutting
     * the last character gives "12,34". An empty list returns "", and a null item is appended as
     * "null".
     */
    public String listToString(List<String> list) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            stringBuilder.append(list.get(i)).append(",");
        }
        // strip the trailing separator, if any
        if (stringBuilder.length() == 0) {
            return "";
        }
        return stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
    }
}
