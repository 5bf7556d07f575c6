/*
 * Moves students from one class to another. getClassStudents loads a lesson's students for the
 * view, and addSwitch submits the chosen students along with the origin and target ids. Both calls
 * open a progress dialog, which their observers close before the response is handled, and both
 * hand their disposable to add. Only successful replies reach the view; a null result or a false
 * status leads to no view call from this class.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.AddSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.ClassStudentsParams;
import com.solrolor.hopeartsschool.data.model.response.AddSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentsResponse;
import com.solrolor.hopeartsschool.data.source.ClassswitchRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.SwitchClassView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SwitchClassPresenter extends BaseRxPresenter<SwitchClassView> {

    public void getClassStudents(String lesson_id) {
        getView().showProgressingDialog(R.string.loading);
        ClassStudentsParams params=new ClassStudentsParams.Builder().setData(lesson_id).build();
        ClassswitchRepository.getInstance().classStudents(params).subscribe(new RxNetworkResponseObserver<ClassStudentsResponse>() {
            @Override
            protected void onResponseSuccess(ClassStudentsResponse response) {
                // A null result is ignored, so the view keeps whatever it showed before.
                if (response.result!=null){
                    getView().initStudent(response.result);
                }
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                add(disposable);
            }
        });

    }

    public void addSwitch(String employee_id, List<String> students_id, String origin_id, String target_id) {
        getView().showProgressingDialog(R.string.managing);
        // The acting employee_id and the students_id list go to the builder together with the two
        // ids.
        AddSwitchParams params=new AddSwitchParams.Builder().setData(employee_id,students_id,origin_id,target_id).build();
        ClassswitchRepository.getInstance().addSwitch(params).subscribe(new RxNetworkResponseObserver<AddSwitchResponse>() {
            @Override
            protected void onResponseSuccess(AddSwitchResponse response) {
                // addComplete runs only when status is true. A false status ends with the dialog
                // closed and nothing else.
                if (response.status){
                    getView().addComplete();
                }
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                add(disposable);
            }
        });
    }
}
