/*
 * Renders filter chips whose items implement ICrmFilter and carry their own checked flag. Type
 * decides what a tap does: the Single modes clear every check before the tapped chip is checked,
 * the Multiple modes just toggle it, and the MoreAnd modes turn the last row into a "more" link
 * once setMore(true) has been called. Callers fill the list with setCrmFilterData or
 * setCrmDataAndAll, set the selection with setSelectId, setSelectIds or the clear methods, and
 * read it back with getSelectId or getSelectIds.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.entity.MarkerPojo;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CrmFilterAdapter extends BaseAdapter<CrmFilterAdapter.CrmFilterViewHolder, CrmFilterAdapter.ICrmFilter> {
    /**
     * The MoreAnd variants behave like their plain counterparts, except that the last item is
     * drawn as a more link while isMore is true.
     */
    public enum Type {Single, Multiple, MoreAndSingle, MoreAndMultiple};
    IMore iMore = null;
    Type type;
    /*是否已经多个过 true是*/
    private boolean isMore = false;
    SingleClick singleClick;
    public OnPositionClickListener onPositionClickListener;

    public CrmFilterAdapter(Context context, Type type) {
        super(context);
        this.type = type;
    }

    public CrmFilterAdapter(Context context, Type type, OnPositionClickListener onItemListener) {
        super(context);
        this.type = type;
        this.onPositionClickListener = onItemListener;
    }

    @Override
    protected void addViewHolderData(CrmFilterViewHolder holder, int position) {
        holder.model = mModel.get(position);
    }

    @Override
    @NonNull
    public CrmFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crm_filter, parent, false);
        return new CrmFilterViewHolder(contentView,this,type);
    }

    public void setiMore(IMore iMore) {
        this.iMore = iMore;
    }

    public void setSingleClick(SingleClick singleClick) {
        this.singleClick = singleClick;
    }

    /**
     * 清空所有选中, 选中全部
     */
    public void clearCheckNoAll() {
        // Items are matched by display name, so this checks the marker that setCrmDataAndAll
        // inserts and any other item with the same name. Every item must have a non-null name.
        for (ICrmFilter i:mModel) {
            if (i.getName().equals("全部"))
                i.setCheck(true);
            else i.setCheck(false);
        }
        notifyDataSetChanged();
    }

    /**
     * 清空所有选中, 选中"全部"无效
     */
    public void clearCheck() {
        for (ICrmFilter i:mModel) {
            i.setCheck(false);
        }
        notifyDataSetChanged();
    }

    /**
     * 清空所有数据
     */
    public void clear() {

        // Unlike the other mutators, this does not notify, so the view keeps its old rows until
        // the adapter is next notified.
        mModel.clear();
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    /**
     * 用点击对象替换原来对象
     * @param i 点击元素
     */
    public void moreTiHuan(ICrmFilter i) {
        // Example: with [A, B, C, more] and a clicked X whose name matches none of them, the loop
        // reaches n = 2 (size-2) and replaces C with X; if X's name equals B, B is replaced at n =
        // 1. With two or more items the last slot is never replaced. X keeps its own check state,
        // because only the old items were unchecked.
        for (ICrmFilter j: mModel
             ) {
            j.setCheck(false);
        }
        for (int n = 0; n < mModel.size(); n++) {
            if (mModel.get(n).getName().equals(i.getName()) || n == mModel.size()-2) {
                mModel.set(n, i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public List<ICrmFilter> getData() {
        return mModel;
    }


    /**
     * 手动设置选中id
     * @param id 选中id
     */
    public void setSelectId(String id) {
        for (ICrmFilter i : mModel
                ) {
            // A null id selects the items whose id is null, such as the marker from
            // setCrmDataAndAll. Every item with a matching id is checked, not only the first.
            if (id == null) {
                if (i.getId() == null)
                    i.setCheck(true);
                else i.setCheck(false);
                continue;
            }

            if (i.getId() != null && id.equals(i.getId())) {

                i.setCheck(true);
            } else {

                i.setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 手动设置选中id
     * @param id 选中id数组
     */
    public void setSelectIds(List<String> id) {
        // A null list leaves the selection and the view unchanged, while an empty list unchecks
        // every item. An item is checked when its id equals any entry, and a null entry matches a
        // null id.
        if (id != null) {
            for (ICrmFilter i : mModel
                    ) {
                i.setCheck(false);
                for (String m : id
                        ) {
                    if (m != null && i.getId() != null) {
                        if (m.equals(i.getId())) {

                            i.setCheck(true);
                            break;
                        }
                    } else {
                        if (m == null && i.getId() == null) {
                            i.setCheck(true);
                            break;
                        }
                    }
                }
            }

            notifyDataSetChanged();
        }
    }


    /**
     * 通过实体类手动获取选中item的id
     * @param iCrmFilters 实体类
     * @return 选中id
     */
    public static String getSelectId(List<ICrmFilter> iCrmFilters) {
        // Returns the id of the first checked item. A null result means either that nothing is
        // checked or that the checked item has a null id, as the marker does.
        if (iCrmFilters != null) {
            for (ICrmFilter i : iCrmFilters
                    ) {
                if (i.isCheck()) {

                    return i.getId();
                }
            }
        }
        return null;
    }

    /**
     * 通过实体类手动获取选中item的id
     * @param iCrmFilters 实体类
     * @return 选中id数组
     */
    public static List<String> getSelectIds(List<ICrmFilter> iCrmFilters) {
        List<String> list = new ArrayList<>();
        if (iCrmFilters != null) {
            for (ICrmFilter i : iCrmFilters
                    ) {
                if (i.isCheck()) {

                    list.add(i.getId());
                }
            }
        }
        // An empty result becomes null, so callers get null rather than an empty list. The list
        // may still hold null ids from checked items such as the marker.
        if (list.size() <= 0){
            list = null;
        }
        return list;
    }

    public void setCrmFilterData(Collection<? extends ICrmFilter> datas) {
        // Replaces the current items: mModel is emptied first, then the new items are appended
        // through addData.
        List<ICrmFilter> s = new ArrayList<>();
        mModel.clear();
        s.addAll(datas);
        addData(s);
    }

    public void setCrmDataAndAll(Collection<? extends ICrmFilter> datas) {
        List<ICrmFilter> s = new ArrayList<>();
        // Puts a checked marker named "全部" with a null id in front of the new items;
        // setSelectId(null), clearCheckNoAll and the null ids in getSelectId/getSelectIds results
        // all refer back to it. mModel is not cleared here, so any existing items stay ahead of
        // the marker.
        MarkerPojo markerPojo = new MarkerPojo().setName("全部").setId(null);
        markerPojo.setCheck(true);
        s.add(0, markerPojo);
        s.addAll(datas);
        addData(s);
    }


    class CrmFilterViewHolder extends BaseViewHolder<CrmFilterAdapter.ICrmFilter> {
        @Bind(R.id.displayData)
        TextView displayData;

        CrmFilterAdapter crmFilterAdapter;

        Type type;

        public CrmFilterViewHolder(View itemView, CrmFilterAdapter crmFilterAdapter, Type type) {
            super(itemView);
            this.crmFilterAdapter = crmFilterAdapter;
            this.type = type;
        }

        @Override
        public void load(final Context context) {
            // Reset to 11 on every bind, because a recycled holder may last have been the more
            // link, which uses size 14.
            displayData.setTextSize(11);

            // Example: with five items, type MoreAndSingle and isMore true, position 4 becomes the
            // more link while positions 0 to 3 stay chips. In Single or Multiple the last position
            // is an ordinary chip.
            if (getAdapterPosition() == mModel.size()-1
                    &&(type.equals(Type.MoreAndMultiple) || type.equals(Type.MoreAndSingle))
                    &&isMore ) {
                if (iMore != null) {
                    displayData.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                    displayData.setText(iMore.moreText() + " >");
                    displayData.setTextSize(14);
                    displayData.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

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
                        // Read before clearCheck, whose notify leaves the position unknown.
                        final int position = getAdapterPosition();
                        // In Single and MoreAndSingle, singleClick sees the model before the
                        // selection changes.
                        // clearCheck also unchecks the tapped chip, so the toggle below always
                        // leaves it checked. Tapping an already-checked chip keeps it checked.
                        switch (type) {
                            case Single: {
                                if (singleClick != null) {
                                    singleClick.click(model);
                                }
                                crmFilterAdapter.clearCheck();
                                break;
                            }
                            case MoreAndSingle: {
                                if (singleClick != null) {
                                    singleClick.click(model);
                                }
                                crmFilterAdapter.clearCheck();
                                break;
                            }
                            case Multiple: {
                                break;
                            }
                            case MoreAndMultiple: {

                            }
                        }

                        getPosition();
                        // In the Multiple modes nothing was cleared, so this flips only the tapped
                        // chip, a second tap unchecks it, and the other chips keep their state.
                        model.setCheck(!model.isCheck());
                        // Only this holder is restyled here. In the Single modes the other chips
                        // get their cleared look from the notify inside clearCheck.
                        check(context);
                        if (onPositionClickListener != null) {
                            onPositionClickListener.onItemClick(position);
                        }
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

    /**
     * 实体对象必须实现此接口
     */
    public interface ICrmFilter extends Serializable {
        /**
         * getId may return null; the selection helpers treat a null id as a real value that
         * matches a null entry.
         */
        public String getName();

        public String getId();

        public boolean isCheck();

        public void setCheck(boolean isCheck);
    }

    /**
     * 多个实体类必须实现
     */
    public interface IMore extends Serializable {
        public String moreText();
        public void moreOnClick();
    }

    /**
     * 选择操作
     */
    public interface SingleClick {
        /**
         * Called in Single and MoreAndSingle mode, with the tapped item.
         */
        public void click(Object object);
    }

    public interface OnPositionClickListener {
        public void onItemClick(int position);
    }
}
