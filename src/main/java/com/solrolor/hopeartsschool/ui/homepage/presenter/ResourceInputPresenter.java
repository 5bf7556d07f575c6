/*
 * Loads the four option lists a clue entry form needs, and saves the form either as a new clue or
 * as an edit of an existing one, all through the ClueRepository singleton. Each loader builds a
 * parameter object with no fields set, subscribes, and hands the response to one matching init
 * method on the view; none of the loaders opens a dialog. submit and edit open a progress dialog
 * and send every form field. They close the dialog in onBeforeResponseOperation, and only when the
 * reply's status is true do they show a toast and call submitSuccess.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.AddClueParams;
import com.solrolor.hopeartsschool.data.model.params.EditClueParams;
import com.solrolor.hopeartsschool.data.model.params.GetChannelParams;
import com.solrolor.hopeartsschool.data.model.params.GetClassParams;
import com.solrolor.hopeartsschool.data.model.params.GetGradesParams;
import com.solrolor.hopeartsschool.data.model.params.GetRelationParams;
import com.solrolor.hopeartsschool.data.model.response.AddClueResponse;
import com.solrolor.hopeartsschool.data.model.response.EditClueResponse;
import com.solrolor.hopeartsschool.data.model.response.GetChannelResponse;
import com.solrolor.hopeartsschool.data.model.response.GetClassResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGradesResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRelationResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.ResourceInputView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class ResourceInputPresenter extends BaseRxPresenter<ResourceInputView>{
    /**
     * Requests the relation options with no filter values set on the builder; the response goes
     * straight to initRelation without any check.
     */
    public void getRelation() {
        GetRelationParams params = new GetRelationParams.Builder()
                .build();
        ClueRepository.getInstance().getRelation(params)
                .subscribe(new RxNetworkResponseObserver<GetRelationResponse>() {
                    @Override
                    protected void onResponseSuccess(GetRelationResponse response) {
                        getView().initRelation(response);
                    }

                    // Left empty because getRelation opens no dialog, so there is nothing to close
                    // before the result is handled; the other three loaders have the same empty
                    // hook for the same reason.
                    @Override
                    protected void onBeforeResponseOperation() {

                    }

                    // The subscription is handed to add so the presenter tracks it with its other
                    // subscriptions; every observer in this presenter does the same.
                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }
    /**
     * Same pattern as getRelation, for the grade options, ending in initGrades.
     */
    public void getGrades() {
        GetGradesParams params = new GetGradesParams.Builder()
                .build();
        ClueRepository.getInstance().getGrades(params)
                .subscribe(new RxNetworkResponseObserver<GetGradesResponse>() {
                    @Override
                    protected void onResponseSuccess(GetGradesResponse response) {
                        getView().initGrades(response);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }

    /**
     * Same pattern, for the class options. getClass(params) here is the repository's own method
     * taking GetClassParams, not Object.getClass(), which takes no arguments.
     */
    public void getSchoolClass() {
        GetClassParams params = new GetClassParams.Builder()
                .build();
        ClueRepository.getInstance().getClass(params)
                .subscribe(new RxNetworkResponseObserver<GetClassResponse>() {
                    @Override
                    protected void onResponseSuccess(GetClassResponse response) {
                        getView().initClass(response);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }

    /**
     * Same pattern, for the channel options, ending in initChannel.
     */
    public void getChannel() {
        GetChannelParams params = new GetChannelParams.Builder()
                .build();
        ClueRepository.getInstance().getChannel(params)
                .subscribe(new RxNetworkResponseObserver<GetChannelResponse>() {
                    @Override
                    protected void onResponseSuccess(GetChannelResponse response) {
                        getView().initChannel(response);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }
    /**
     * Saves a new clue. All fourteen values are Strings passed by position to
     * AddClueParams.Builder.setData, so their order here must match setData's order exactly;
     * swapping two of them still compiles but sends each value under the wrong field.
     */
    public void submit(String employee_id, String student_name, String school_id, String sex,
                       String birthday, String parent, String channel,
                       String province_id, String city_id, String district_id, String community_id,
                       String address, String grade_id, String class_id){
        // The dialog opens before the request so it shows while the call is in flight;
        // onBeforeResponseOperation below closes it.
        getView().showProgressingDialog("保存中...");
        AddClueParams params = new AddClueParams.Builder().setData(employee_id, student_name, school_id, sex,
                 birthday,  parent,  channel,
                 province_id,  city_id,  district_id,  community_id,
                 address,  grade_id,  class_id)
                .build();
        ClueRepository.getInstance().addClue(params)
                .subscribe(new RxNetworkResponseObserver<AddClueResponse>() {
                    @Override
                    protected void onResponseSuccess(AddClueResponse response) {
                        // A reply with status false stops here with no toast and no submitSuccess
                        // call, so the form stays as it is; the dialog has still been closed by
                        // the hook.
                        if(response.status){
                            getView().showToastMsg("保存完成");
                            // false tells the view the save created a new clue; edit passes true
                            // to the same callback.
                            getView().submitSuccess(false);
                        }
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }

    /**
     * Same flow as submit but for an existing clue. id, second in the list, names the record,
     * which makes fifteen positional Strings that must line up with
     * EditClueParams.Builder.setData.
     */
    public void edit(String employee_id,String id, String student_name, String school_id, String sex,
                     String birthday, String parent, String channel,
                     String province_id, String city_id, String district_id, String community_id,
                     String address, String grade_id, String class_id){
        getView().showProgressingDialog("保存中...");
        EditClueParams params = new EditClueParams.Builder().setData( employee_id, id, student_name, school_id, sex,
         birthday,  parent,  channel,
         province_id,  city_id,  district_id,  community_id,
         address,  grade_id,  class_id)
                .build();
        ClueRepository.getInstance().editClue(params)
                .subscribe(new RxNetworkResponseObserver<EditClueResponse>() {
                    @Override
                    protected void onResponseSuccess(EditClueResponse response) {
                        if(response.status){
                            getView().showToastMsg("保存完成");
                            // true marks the completed save as an edit rather than a new entry.
                            getView().submitSuccess(true);
                        }
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }
}
