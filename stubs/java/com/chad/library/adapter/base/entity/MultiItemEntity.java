// Stands for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library), not served by a registry:
// the item of a BaseMultiItemQuickAdapter names its own view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
