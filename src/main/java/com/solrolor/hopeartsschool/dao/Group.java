package com.solrolor.hopeartsschool.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrolor.hopeartsschool.data.model.response.GetGroupListResponse;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.Property;

@SuppressWarnings("ALL")
@Entity
public class Group implements Parcelable {
    @NotNull
    @Id
    @Property(nameInDb = "ID")
    public String id;
    @Property(nameInDb = "MERCHANT_ID")
    public String merchant_id;
    @Property(nameInDb = "GROUP_NAME")
    public String group_name;
    @Property(nameInDb = "TYPE")
    public String type;
    @Property(nameInDb = "IS_USABLE")
    public String is_usable;
    @Property(nameInDb = "IS_DELETE")
    public String is_delete;
    @Property(nameInDb = "MODIFIER_ID")
    public String modifier_id ;
    @Property(nameInDb = "CREATOR_ID")
    public String creator_id;
    @Property(nameInDb = "MODIFIED")
    public String modified ;
    @Property(nameInDb = "GROUP_AVATAR")
    public String group_avatar ;
    @Property(nameInDb = "CREATED")
    public String created ;
    @Property(nameInDb = "IS_ENFORCE")
    public String is_enforce ;

    public Group(String id, String group_name, String group_avatar) {
        this.id = id;
        this.group_name = group_name;
        this.group_avatar = group_avatar;
    }

    public Group(GetGroupListResponse.ResultBean resultBean){
        this.id = resultBean.id;
        this.merchant_id = resultBean.merchant_id;
        this.group_name = resultBean.group_name;
        this.type = resultBean.type;
        this.is_usable = resultBean.is_usable;
        this.is_delete = resultBean.is_delete;
        this.modifier_id = resultBean.modifier_id;
        this.creator_id = resultBean.creator_id;
        this.modified = resultBean.modified;
        this.group_avatar = resultBean.group_avatar;
        this.created = resultBean.created;
        this.is_enforce = resultBean.is_enforce;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.merchant_id);
        dest.writeString(this.group_name);
        dest.writeString(this.type);
        dest.writeString(this.is_usable);
        dest.writeString(this.is_delete);
        dest.writeString(this.modifier_id);
        dest.writeString(this.creator_id);
        dest.writeString(this.modified);
        dest.writeString(this.group_avatar);
        dest.writeString(this.created);
        dest.writeString(this.is_enforce);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchant_id() {
        return this.merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getGroup_name() {
        return this.group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_usable() {
        return this.is_usable;
    }

    public void setIs_usable(String is_usable) {
        this.is_usable = is_usable;
    }

    public String getIs_delete() {
        return this.is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getModifier_id() {
        return this.modifier_id;
    }

    public void setModifier_id(String modifier_id) {
        this.modifier_id = modifier_id;
    }

    public String getCreator_id() {
        return this.creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getModified() {
        return this.modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getGroup_avatar() {
        return this.group_avatar;
    }

    public void setGroup_avatar(String group_avatar) {
        this.group_avatar = group_avatar;
    }

    public String getIs_enforce() {
        return this.is_enforce;
    }

    public void setIs_enforce(String is_enforce) {
        this.is_enforce = is_enforce;
    }

    public Group(Parcel in) {
        this.id = in.readString();
        this.merchant_id = in.readString();
        this.group_name = in.readString();
        this.type = in.readString();
        this.is_usable = in.readString();
        this.is_delete = in.readString();
        this.modifier_id = in.readString();
        this.creator_id = in.readString();
        this.modified = in.readString();
        this.group_avatar = in.readString();
        this.created = in.readString();
        this.is_enforce = in.readString();
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel source) {
            return new Group(source);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    @Generated(hash = 755307329)
    public Group(String id, String merchant_id, String group_name, String type, String is_usable, String is_delete,
            String modifier_id, String creator_id, String modified, String group_avatar, String created,
            String is_enforce) {
        this.id = id;
        this.merchant_id = merchant_id;
        this.group_name = group_name;
        this.type = type;
        this.is_usable = is_usable;
        this.is_delete = is_delete;
        this.modifier_id = modifier_id;
        this.creator_id = creator_id;
        this.modified = modified;
        this.group_avatar = group_avatar;
        this.created = created;
        this.is_enforce = is_enforce;
    }

    @Generated(hash = 853528177)
    public Group() {
    }

    public String getCreated() {
        return this.created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
