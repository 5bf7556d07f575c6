/*
 * Shows a list of ICrmFilter entries as chips, and each entry's checked state sets the chip's
 * background and text colour. The Type passed to the constructor decides what a tap does: the
 * single modes clear every check before toggling the tapped entry, and the multiple modes toggle
 * only that entry. The More modes can also turn the last row into a link backed by IMore. Callers
 * load entries with setCrmFilterData, preset the selection with setSelectId, setSelectIds or
 * clearCheckNoAll, and read it back with the static getSelectId and getSelectIds.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BiDataFilterAdapter extends BaseAdapter<BiDataFilterAdapter.CrmFilterViewHolder,BiDataFilterAdapter.ICrmFilter>{

    /**
     * Supplies the text and click action for the last row when isMore is set in a More type; while
     * it is null that row gets no link styling or listener.
     */
    IMore iMore =  null;
    private boolean isMore = false;

    public void setiMore(IMore iMore) {
        this.iMore = iMore;
    }

    public void setSingleClick(SingleClick singleClick) {
        this.singleClick = singleClick;
    }

    SingleClick singleClick;

    /**
     * Checks only the entries named "全部" and unchecks the rest; getName must be non-null for every
     * entry.
     */
    public void clearCheckNoAll(){
        for (ICrmFilter i:mModel){
            if (i.getName().equals("全部")){
                i.setCheck(true);
            }else {
                i.setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    public void clearCheck() {
        for (ICrmFilter i : mModel) {
            i.setCheck(false);
        }
        notifyDataSetChanged();
    }

    public void clear(){
        // Empties the list without notifying, so the list is not redrawn until something else
        // calls notify.
        mModel.clear();
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    Type type;

    public BiDataFilterAdapter(Context mContext,Type type) {
        super(mContext);
        this.type = type;
    }
    @Override
    protected void addViewHolderData(CrmFilterViewHolder holder, int position) {
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public BiDataFilterAdapter.CrmFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crm_filter,parent,false);
        return new CrmFilterViewHolder(contentView,this,type);
    }
    /**
     * Unchecks every entry, then puts i in place of the first entry with the same name, or at
     * index size - 2 (just before the last row) if that index is reached first. Example: with 5
     * entries and no name match, index 3 is replaced. With fewer than 2 entries and no match,
     * nothing is replaced. i keeps whatever check state it carries.
     */
    public void moreTiHuan(ICrmFilter i){
        for (ICrmFilter m:mModel){
            m.setCheck(false);
        }
            for (int n = 0; n < mModel.size(); n++) {
                if (mModel.get(n).getName().equals(i.getName()) || n == mModel.size() - 2) {
                    mModel.set(n, i);
                    break;
                }
            }
        notifyDataSetChanged();
    }

    public interface IMore extends Serializable {
        public String moreText();

        public void moreOnClick();
    }

    /**
     * Inner class, so it reads the adapter's mModel, isMore, iMore and singleClick directly; model
     * is set per position by addViewHolderData.
     */
    class CrmFilterViewHolder extends BaseViewHolder<ICrmFilter> {

        BiDataFilterAdapter crmFilterAdapter;

        public CrmFilterViewHolder(View itemView, BiDataFilterAdapter crmFilterAdapter,Type type) {
            super(itemView);
            this.crmFilterAdapter = crmFilterAdapter;
            this.type = type;
        }

        @Bind(R.id.displayData)
        TextView displayData;
        Type type;

        @Override
        public void load(Context context) {
            // Reset on every bind because a recycled holder may have been enlarged to 14 for the
            // more row.
            displayData.setTextSize(11f);
            // Only the last position becomes the more row, and only for MoreAndMultiple or
            // MoreAndSingle with isMore true.
            if (getAdapterPosition() == mModel.size()-1 && (type.equals(Type.MoreAndMultiple) || type.equals(Type.MoreAndSingle)) && isMore){
                if (iMore != null) {
                    displayData.setTextColor(ContextCompat.getColor(context,R.color.theme_color));
                    displayData.setText(iMore.moreText() + " >");
                    displayData.setTextSize(14f);
                    displayData.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            iMore.moreOnClick();
                        }
                    });
                }
            } else {
                displayData.setText(model.getName());
                check(context);
                displayData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single has no break, so after singleClick (which sees the entry's old
                        // check state) it also runs the MoreAndSingle branch and clears every
                        // check. Multiple and MoreAndMultiple match no case.
                        switch (type) {
                            case Single:
                                if (singleClick != null){
                                    singleClick.click(model);
                                }
                            case MoreAndSingle:
                                crmFilterAdapter.clearCheck();
                                break;
                        }
                        // In the single modes clearCheck has just set this entry to false, so the
                        // toggle always leaves it checked: tapping a checked entry keeps it, and
                        // tapping another moves the selection. In the multiple modes it simply
                        // flips.
                        model.setCheck(!model.isCheck());
                        check(context);
                    }
                });
            }
        }

        private void check(Context context) {
            if (model.isCheck()) {
                displayData.setBackgroundResource(R.drawable.crm_filter_bg_down);
                displayData.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                displayData.setBackgroundResource(R.drawable.crm_filter_bg_up);
                displayData.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            }
        }
    }

    public List<BiDataFilterAdapter.ICrmFilter> getData(){
        return mModel;
    }



    /**
     * A null id checks the entries whose id is null; otherwise every entry with an equal id is
     * checked, and all others are unchecked.
     */
    public void setSelectId(String id) {
        for (ICrmFilter i : mModel) {
            if (id == null) {
                if (i.getId() == null) {
                    i.setCheck(true);
                } else {
                    i.setCheck(false);
                }
                continue;
            } else {
                if (i.getId() != null && id.equals(i.getId())) {
                    i.setCheck(true);
                } else {
                    i.setCheck(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A null list changes nothing and does not notify, while an empty list unchecks everything. A
     * null element checks every entry with a non-null id, and entries whose id is null are never
     * checked here.
     */
    public void setSelectIds(List<String> id) {
        if (id != null) {
            for (ICrmFilter i : mModel) {
                i.setCheck(false);
                for (String m : id) {
                    if (m != null && i.getId() != null) {
                        if (m.equals(i.getId())) {
                            i.setCheck(true);
                            break;
                        }
                    } else if (m == null && i.getId() != null) {
                        i.setCheck(true);
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the id of the first checked entry, or null when none is checked or the list is null;
     * a checked entry with a null id also yields null.
     */
    public static String getSelectId(List<ICrmFilter> iCrmFilters) {
        if (iCrmFilters != null) {
            for (ICrmFilter i : iCrmFilters) {
                if (i.isCheck()) {
                    return i.getId();
                }
            }
        }
        return null;
    }

    /**
     * Returns null rather than an empty list when nothing is checked, and the result may contain
     * null ids.
     */
    public static List<String> getSelectIds(List<ICrmFilter> iCrmFilters) {
        List<String> list = new ArrayList<>();
        if (iCrmFilters != null) {
            for (ICrmFilter i : iCrmFilters) {
                if (i.isCheck()) {
                    list.add(i.getId());
                }
            }
        }
        return list.size() > 0 ? list : null;
    }

    /**
     * mModel is cleared before data is copied, so passing the adapter's own getData() list leaves
     * it empty.
     */
    public void setCrmFilterData(Collection<? extends  BiDataFilterAdapter.ICrmFilter> data){
        List<BiDataFilterAdapter.ICrmFilter> s = new ArrayList<>();
        mModel.clear();
        s.addAll(data);
        addData(s);
    }


    public interface SingleClick {
        void click(Object model);
    }

    public enum Type{
        Single,Multiple,MoreAndSingle,MoreAndMultiple
    }

    public interface ICrmFilter extends Serializable {
        public String getId();

        public String getName();

        public boolean isCheck();

        public void setCheck(boolean isCheck);
    }
}
