/*
 * Lists the students for one homework. Each row is a HomeWorkStudentVH that is given the homework
 * id when it is created and the student's Data when it is bound, and that draws itself through
 * load. The adapter exposes the IAdapterData operations: append one item or many, replace the
 * list, clear it, and read the list back.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetHomeWorkStudentListResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.HomeWorkStudentVH;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomeWorkStudentFragment;
import com.solrolor.www.lib.widget.base.IAdapterData;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkStudentAdapter extends RecyclerView.Adapter<HomeWorkStudentVH> implements IAdapterData<GetHomeWorkStudentListResponse.Result.Data> {
    List<GetHomeWorkStudentListResponse.Result.Data> mModel=new ArrayList<>();
    Context mContext;
    HomeWorkStudentFragment.Type mType;
    String mHomeWorkId;
    /**
     * The type and homework id stay fixed for the adapter's lifetime. Every row holder receives
     * the same homework id.
     */
    public HomeWorkStudentAdapter(Context context, HomeWorkStudentFragment.Type type,String homeWorkId){
        mContext=context;
        mType=type;
        mHomeWorkId=homeWorkId;
    }

    @Override
    public HomeWorkStudentVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_homework_students, parent, false);
        return new HomeWorkStudentVH(contentView,mHomeWorkId);
    }

    @Override
    public void onBindViewHolder(HomeWorkStudentVH holder, final int position) {
        // The holder gets its model before load, and load reads it to fill the row.
        holder.model=mModel.get(position);
        holder.load(mContext);
    }

    @Override
    public int getItemCount() {
        return mModel.size();
    }

    @Override
    public void addData(List<GetHomeWorkStudentListResponse.Result.Data> data) {
        // Appends to the end of the current list and then refreshes every row.
        mModel.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void addData(GetHomeWorkStudentListResponse.Result.Data data) {
        mModel.add(data);
        notifyDataSetChanged();
    }

    @Override
    public void refresh(List<GetHomeWorkStudentListResponse.Result.Data> data) {
        if(data!=null){
            // Uses the caller's list as the backing list, so the adapter and caller share it. A
            // null argument keeps the current rows and only redraws them.
            mModel=data;
        }
        notifyDataSetChanged();

    }

    @Override
    public void clean() {
        // Empties the current backing list. If refresh installed a caller's list, that list is
        // emptied too.
        mModel.clear();
        notifyDataSetChanged();
    }

    @Override
    public List<GetHomeWorkStudentListResponse.Result.Data> getModels() {
        // Returns the live backing list, so changes made by callers reach the adapter without a
        // notify call.
        return mModel;
    }


}
