// Stand-in for BaseRecyclerViewAdapterHelper's com.chad.library.adapter.base.entity.MultiItemEntity
// (the vendor library is not available here): an item that names its row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
