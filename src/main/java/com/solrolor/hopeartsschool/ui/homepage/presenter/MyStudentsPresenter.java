/*
 * Loads an employee's students and turns the grouped response into one flat list for the view,
 * records a call note for a student, and listens for upload-success events. getStudentList opens a
 * loading dialog that its observer closes, then flattens each group's items into MyStudentEntity
 * objects. registerObservers subscribes to UploadSucessEvent on RxBus and adds that subscription
 * to the presenter's disposables. While that subscription lasts, the view is told of uploads
 * posted from elsewhere.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.AddNoteParams;
import com.solrolor.hopeartsschool.data.model.params.GetStudentListParams;
import com.solrolor.hopeartsschool.data.model.response.AddNoteResponse;
import com.solrolor.hopeartsschool.data.model.response.GetStudentListResponse;
import com.solrolor.hopeartsschool.data.source.AttendRepository;
import com.solrolor.hopeartsschool.data.source.StudentRepository;
import com.solrolor.hopeartsschool.entity.MyStudentEntity;
import com.solrolor.hopeartsschool.event.UploadSucessEvent;
import com.solrolor.hopeartsschool.ui.homepage.view.MyStudentsView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.check.Predictor;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyStudentsPresenter extends BaseRxPresenter<MyStudentsView> {
    @Override
    protected void registerObservers() {
        super.registerObservers();
        // Each UploadSucessEvent posted on the bus calls the view's uploadSucess; the event's own
        // content is not read.
        add(RxBus.register(UploadSucessEvent.class, new Consumer<UploadSucessEvent>() {
            @Override
            public void accept(UploadSucessEvent uploadSucessEvent) throws Exception {
                getView().uploadSucess();
            }
        }));
    }

    public void getStudentList(String employee_id, String class_type, String name, String
            goods_id, String filter_classmate, String start_time, String end_time) {
        getView().showProgressingDialog(R.string.loading);
        GetStudentListParams params = new GetStudentListParams.Builder()
                .setData(employee_id, class_type, name, goods_id, filter_classmate, start_time, end_time).build();
        StudentRepository.getInstance().getStudentList(params).subscribe(new RxNetworkResponseObserver<GetStudentListResponse>() {
            @Override
            protected void onResponseSuccess(GetStudentListResponse getStudentListResponse) {
                // The list starts empty and is always passed to initStudents, so a response with
                // no groups or no items yields an empty list rather than a skipped call.
                List<MyStudentEntity> list = new ArrayList<>();
                if (Predictor.isNotEmpty(getStudentListResponse.result.data)) {
                    // Each group carries an initial and its items; each item becomes one entity
                    // tagged with its group's initial. For group A with two items and group B with
                    // one, the list holds three entities in response order, the first two with A's
                    // initial.
                    for (GetStudentListResponse.ResultBean.DataBean dataBean : getStudentListResponse.result.data) {
                        // Groups that Predictor.isNotEmpty rejects are skipped without adding
                        // anything.
                        if (Predictor.isNotEmpty(dataBean.item)) {
                            for (GetStudentListResponse.ResultBean.DataBean.ItemBean item : dataBean.item) {
                                list.add(new MyStudentEntity(
                                        item.id, dataBean.initial, item.name, item.avatar, item.birthday,
                                        item.num, item.phone, item.goods, item.works_count, item.silhouette_count
                                ));
                            }
                        }
                    }
                }
                getView().initStudents(list);
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                MyStudentsPresenter.this.add(d);
            }
        });
    }

    public void addEmployeeCallRecord(String id, String employee_id) {
        // The builder receives employee_id first and the student id second, the reverse of this
        // method's parameter order.
        AddNoteParams params = new AddNoteParams.Builder().setData(employee_id, id).build();
        AttendRepository.getInstance().addNote(params).subscribe(new RxNetworkResponseObserver<AddNoteResponse>() {
            @Override
            protected void onResponseSuccess(AddNoteResponse addNoteResponse) {
                // Only a true status reports the note as added; a false status does nothing
                // further.
                if (addNoteResponse.status)
                    getView().addNoteComplete();
            }

            @Override
            protected void onBeforeResponseOperation() {
                // This method opens no dialog, so the dismiss here closes whatever progress dialog
                // the view is showing.
                getView().dismissProgressDialog();
            }

            @Override
            public void onResponseFail(Exception e) {
                // Failure handling is passed to the base observer unchanged.
                super.onResponseFail(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                MyStudentsPresenter.this.add(d);
            }
        });
    }
}
