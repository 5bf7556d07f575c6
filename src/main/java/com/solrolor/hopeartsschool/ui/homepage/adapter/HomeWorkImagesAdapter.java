/*
 * Manages a grid of homework attachments, both images and videos, that ends in an "add" tile.
 * mModel always starts with one ADD entry. addData inserts new items before the last entry, and
 * videoAddFirst then moves every video to the front, so the order is videos, then images, then the
 * add tile. The add tile opens a camera/album dialog that calls back into the hosting
 * HomeWorkEditView. A tap on a media tile either opens a full preview or goes to MyClickListener,
 * depending on mShowImage. getItemCount shows at most 9 entries.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.HomeWorkImagesVH;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkEditView;
import com.solrolor.www.lib.data.model.SelectModel;
import com.solrolor.www.lib.tools.storage.StorageType;
import com.solrolor.www.lib.tools.storage.UStorage;
import com.solrolor.www.lib.widget.base.IAdapterData;
import com.solrolor.www.lib.widget.dialog.BaseNoticeWindow;
import com.solrolor.www.lib.widget.dialog.SelectDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeWorkImagesAdapter extends RecyclerView.Adapter<HomeWorkImagesVH> implements IAdapterData<HomeWorkImagesAdapter.ImagesHomeWork> {
    public static final int REQUEST_CODE = 17;
    /**
     * One grid entry. src holds the image path and videosrc holds the video path; the preview
     * reads one or the other depending on type. netType defaults to false and candelete defaults
     * to true.
     */
    public static class ImagesHomeWork{
        String src;
        public String videosrc;
        public Type type;
        String duration;
        String durationTime;
        boolean netType=false;
        boolean candelete=true;
        public ImagesHomeWork(String src,Type type) {
            this.type=Type.NOMERA;
            this.src = src;
            this.type = type;
        }

        public ImagesHomeWork(String src,  Type type,boolean netType,boolean candelete) {
            this.type=Type.NOMERA;
            this.src = src;
            this.type = type;
            this.netType=netType;
            this.candelete=candelete;
        }

        public boolean isCandelete() {
            return candelete;
        }

        public void setCandelete(boolean candelete) {
            this.candelete = candelete;
        }

        public boolean isNetType() {
            return netType;
        }

        public void setNetType(boolean netType) {
            this.netType = netType;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }

        public String getVideosrc() {
            return videosrc;
        }

        public void setVideosrc(String videosrc) {
            this.videosrc = videosrc;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getDurationTime() {
            return durationTime;
        }

        public void setDurationTime(String durationTime) {
            this.durationTime = durationTime;
        }
    }

    public enum Type{
        /**
         * 增加按钮样式
         */
        ADD,
        /**
         * 正常图片
         */
        NOMERA,
        /**
         * A video entry. The preview uses videosrc for it, and videoAddFirst keeps all video
         * entries ahead of images.
         */
        VIDEO
    }
    List<ImagesHomeWork> mModel=new ArrayList<>();
    Context mContext;
    boolean mShowImage=true;
    List<SelectModel> list=new ArrayList<>();
    int layoutId=R.layout.item_homework_image;
    /**
     * The most videos that can be attached. Once this many VIDEO entries exist, the album picker
     * only offers images.
     */
    int selectVideo = 3;

    public HomeWorkImagesAdapter(Context context){
        this(context,true);

    }

    /**
     * Takes effect only for view holders created after the call, so it must be called before the
     * RecyclerView first inflates rows.
     */
    public void setLayoutId(int id) {
        this.layoutId = id;
    }

    /**
     * Starts the list with the ADD placeholder that every later insert keeps at the end. The
     * dialog options use ids 0 (camera) and 1 (album), and the click handler below checks for
     * exactly those ids.
     */
    public HomeWorkImagesAdapter(Context context,boolean showImage){
        mContext=context;
        mModel.add(new ImagesHomeWork(null,Type.ADD));
        mShowImage=showImage;
        SelectModel camera = new SelectModel(0, "相机");
        SelectModel photo = new SelectModel(1, "从相册选择");
        list.add(camera);
        list.add(photo);
    }

    @Override
    public HomeWorkImagesVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new HomeWorkImagesVH(contentView);
    }

    @Override
    public void onBindViewHolder(HomeWorkImagesVH holder, final int position) {
        holder.model=mModel.get(position);
        holder.load(mContext);

        holder.homeworkAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown on the decor view of mContext, which is cast to Activity.
                // The adapter therefore needs an Activity context.
                SelectDialog<SelectModel> chooseDialog = new SelectDialog.Builder<>(mContext)
                        .setDataList(list)
                        .setButtonColor(ContextCompat.getColor(mContext,R.color.colorPrimary))
                        .setButtonSize(14)
                        .setLastButtonSize(14)
                        .setTitleText("图片选择")
                        .build();
                chooseDialog.setButtonListener(new BaseNoticeWindow.OnButtonListener() {
                    @Override
                    public void onSureListener(View v, SelectModel data) {

                        if(data.getId()==0){
                            if(mContext instanceof HomeWorkEditView){
                                ((HomeWorkEditView) mContext).photo();
                            }
                        }

                        // The album path needs a host that implements HomeWorkEditView. With any
                        // other context, a tap on the album option does nothing.
                        if(data.getId()==1){
                            if(mContext instanceof HomeWorkEditView){
                                /**
                                 * 已选视频数达到 selectVideo 时只支持图片,否则图片和视频都支持
                                 */

                                int mimeType= PictureMimeType.ofAll();
                                // Counts the videos, stopping at selectVideo. With 1 video, k is
                                // 1, both images and videos stay allowed, and 2 more videos may be
                                // picked. With 3 videos, k reaches 3, only images are offered, and
                                // 0 more videos may be picked.
                                int k=0;
                                for (ImagesHomeWork m:mModel) {
                                    if(m.type.equals(Type.VIDEO)){
                                        k++;
                                        if(k==selectVideo){
                                            mimeType= PictureMimeType.ofImage();
                                            break;
                                        }
                                    }
                                }

                                ((HomeWorkEditView) mContext).takePhotoLib(10-mModel.size(),mimeType,selectVideo-k);
                            }
                        }
                    }

                    @Override
                    public void onDiscardListener(View v) {

                    }

                    @Override
                    public void onDismissListener(View v, int nType) {

                    }
                });
                chooseDialog.show(((Activity) mContext).getWindow().getDecorView());

            }
        });

        holder.homeWorkDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 9-entry cap in getItemCount can hide a removal. With 10 entries (9 media
                // plus ADD), only 9 are shown before and after removing one, so the whole list is
                // refreshed. In every other case the removal is animated, and the following rows
                // are rebound so their listeners pick up shifted positions.
                int countBefore = getItemCount();
                mModel.remove(position);
                if (countBefore == getItemCount()) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, mModel.size());
                }
            }
        });



        // The add tile handles its own click through homeworkAdd. Clearing the listener here stops
        // a recycled holder from keeping a preview listener on the add tile.
        if(holder.model.getType().equals(Type.ADD)){
            holder.itemView.setOnClickListener(null);
        }else {
            if(mShowImage){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview list is built from media entries only, in mModel order.
                        // Because the ADD entry sits after all media when it was added by the
                        // constructor or by refresh, the adapter position also indexes this list.
                        List<LocalMedia> selectList=new ArrayList<>();
                        for (ImagesHomeWork m:mModel) {

                            if(m.getType().equals(Type.NOMERA)){
                                LocalMedia localMedia=new LocalMedia();
                                localMedia.setPictureType("image");
                                localMedia.setPath(m.getSrc());
                                selectList.add(localMedia);
                            }else if(m.getType().equals(Type.VIDEO)){
                                LocalMedia localMedia=new LocalMedia();
                                localMedia.setPictureType("video");
                                localMedia.setPath(m.getVideosrc());
                                selectList.add(localMedia);
                            }
                        }
                        PictureSelector.create((Activity) mContext)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, UStorage.getDirectoryByDirType(StorageType.TYPE_IMAGE), selectList);
                    }
                });
            }else {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(myClickListener!=null){
                            myClickListener.onClick(v);
                        }

                    }
                });

            }
        }
    }


    MyClickListener myClickListener=null;

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public List<ImagesHomeWork> getModel() {
        return mModel;
    }

    @Override
    public int getItemCount() {
        // Shows at most 9 entries. Once there are 9 media items plus ADD, the add tile is the 10th
        // entry and is no longer shown.
        return mModel.size()<=9? mModel.size(): 9;
    }

    @Override
    public void addData(List<ImagesHomeWork> data) {
        // Inserting at size minus 1 keeps the ADD entry last. This relies on mModel still holding
        // that entry.
        mModel.addAll(mModel.size()-1,data);
        videoAddFirst();
        notifyDataSetChanged();
    }

    @Override
    public void addData(ImagesHomeWork data) {
        mModel.add(mModel.size()-1,data);
        videoAddFirst();
        notifyDataSetChanged();
    }

    @Override
    public void refresh(List<ImagesHomeWork> data) {
        if(data!=null){
            // Takes the caller's list itself and appends an ADD entry to it, so the caller's list
            // changes as well. A null argument keeps the current items and only reorders them.
            mModel=data;
            mModel.add(new ImagesHomeWork(null,Type.ADD));
        }
        videoAddFirst();
        notifyDataSetChanged();
    }

    public void refreshAll(List<ImagesHomeWork> data){
        if(data!=null){
            // Unlike refresh, this adds no ADD entry. The list is shown exactly as given, apart
            // from moving videos to the front.
            mModel=data;
        }
        videoAddFirst();
        notifyDataSetChanged();
    }

    /**
     * 视频置于第一个位置
     */
    public void videoAddFirst(){
        // Removes the videos through the iterator, which avoids a concurrent-modification error,
        // and then puts them back at index 0 in their original order. For example, [imgA, vidB,
        // imgC, vidD, ADD] becomes [vidB, vidD, imgA, imgC, ADD].
        List<ImagesHomeWork> newItem=new ArrayList<>();
        Iterator<ImagesHomeWork> it=mModel.iterator();
        while (it.hasNext()){
            ImagesHomeWork m=it.next();
            if(m.type.equals(Type.VIDEO)){
                it.remove();
                newItem.add(m);
            }
        }
        mModel.addAll(0,newItem);
    }


    @Override
    public void clean() {
        // Removes every entry, including the ADD placeholder.
        mModel.clear();
        notifyDataSetChanged();
    }

    @Override
    public List<ImagesHomeWork> getModels() {
        // Returns the live list, ADD entry included, so callers see and share the adapter's own
        // state.
        return mModel;
    }

    public interface MyClickListener{
        void onClick(View view);
    }
}
