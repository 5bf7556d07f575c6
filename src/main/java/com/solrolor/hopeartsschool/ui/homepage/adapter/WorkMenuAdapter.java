/*
 * Builds the work menu as a mixed list of section titles and menu entries, using the multi-item
 * adapter from the BaseRecyclerViewAdapterHelper library. The constructor links each view type to
 * a layout. convert fills a row by its type, and tapping an entry sends its alias to intentEvent,
 * which opens the matching screen. The alias does two jobs: it names the entry's mipmap icon and
 * it picks the screen to open.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.MenuItem;
import com.solrolor.hopeartsschool.data.model.response.MenuTitle;
import com.solrolor.hopeartsschool.ui.homepage.activity.AttendanceActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ClassSwitchRecordActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkListActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MissedLessonListActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MyStudentsActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceInputActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceManageActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ReturnPremiumActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SwitchSchoolActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.TerminateClassActivity;
import com.solrolor.hopeartsschool.utils.ResourceParser;

import java.util.List;

/**
 * Each item reports its type through MultiItemEntity, and the base adapter uses that type to
 * choose the layout registered for it.
 */
public class WorkMenuAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity , BaseViewHolder> {

    /**
     * View type for section headers; items of this type are cast to MenuTitle when bound.
     */
    public static final int TYPE_LEVEL_0 = 0 ;

    /**
     * View type for tappable entries; items of this type are cast to MenuItem when bound.
     */
    public static final int TYPE_LEVEL_1 = 1 ;

    /**
     * Every type the data can report must be registered here, because convert only binds the two
     * registered types.
     */
    public WorkMenuAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0 , R.layout.item_menu_title);
        addItemType(TYPE_LEVEL_1 , R.layout.item_menu_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The cast that follows depends on each entity's reported type agreeing with its class:
        // type 0 must be a MenuTitle and type 1 a MenuItem.
        switch (helper.getItemViewType()){
            case TYPE_LEVEL_0 :
                // Hides the divider above the very first header, so the list starts without a
                // leading line while later headers are separated from the section before them.
                helper.setVisible(R.id.devider_view , helper.getAdapterPosition() != 0);
                MenuTitle menuTitle = (MenuTitle) item;
                helper.setText(R.id.tv_menu_title , menuTitle.title);
                break;
            case TYPE_LEVEL_1 :
                final MenuItem menuItem = (MenuItem) item;
                helper.setText(R.id.tv_menu_name , menuItem.name);
                ImageView ivIcon = helper.getView(R.id.iv_menu_icon);
                // The icon is found by resource name built from the alias. For example, alias
                // "homework" looks up "icon_menu_homework", so adding a menu entry needs a mipmap
                // with that name.
                ivIcon.setImageResource(ResourceParser.getMipmapId(mContext , "icon_menu_"+menuItem.alias));
                // The click listener is set again on every bind, so a recycled row always launches
                // the screen of the item it shows now.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intentEvent(menuItem.alias);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 做一系列的页面跳转
     */
    private void intentEvent(String alias) {
        // Matches the alias exactly, including case; it comes from the MenuItem data, so an entry
        // only does something when its alias appears below.
        switch (alias) {
            case "entry_thread":
                // Starts the input screen with null as its second argument.
                ResourceInputActivity.startFrom(mContext, null);
                break;
            case "my_thread":
                ResourceManageActivity.startFrom(mContext);
                break;
            case "attendance":
                // This screen is the only one here that is started with an extra string argument.
                AttendanceActivity.startFrom(mContext, "1");
                break;
            case "my_students":
                MyStudentsActivity.startFrom(mContext);
                break;
            case "makeup_missedlesson":
                MissedLessonListActivity.startFrom(mContext);
                break;
            case "switch_lesson":
                ClassSwitchRecordActivity.startFrom(mContext);
                break;
            case "homework":
                HomeWorkListActivity.startFrom(mContext);
                break;
            case "enter_return_premium":
                ReturnPremiumActivity.startFrom(mContext);
                break;
            case "enter_transfer_school":
                SwitchSchoolActivity.startFrom(mContext);
                break;
            case "entry_suspend_classes":
                TerminateClassActivity.startFrom(mContext);
                break;
            // An alias that is not listed is ignored, so a menu entry whose alias has no case here
            // shows but does nothing when tapped.
            default:
                break;
        }
    }

}
