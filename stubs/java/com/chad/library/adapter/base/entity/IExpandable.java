// Stand-in for BaseRecyclerViewAdapterHelper's com.chad.library.adapter.base.entity.IExpandable
// (the vendor library is not available here): an item with sub-items that expandAll shows under it.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
