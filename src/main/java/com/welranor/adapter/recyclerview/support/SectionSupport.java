/*
 * Supplies section headers: their layout id, a title for each position and its data, and the
 * binding of that title onto a ViewHolder.
 */
package com.welranor.adapter.recyclerview.support;

import com.welranor.adapter.ViewHolder;

public interface SectionSupport<T> {

    /**
     * section的布局ID
     */
    int sectionHeaderLayoutId();

    String getTitle(int position, T data);

    /**
     * 设置Tag,比如添加点击事件，赋值等
     */
    void setTitle(ViewHolder holder, String title, T data);
}
