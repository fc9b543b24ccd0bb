/*
 * Callback receiving the parent, clicked view, item data and its position.
 */
package com.welranor.adapter.recyclerview.click;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {

    void onItemClick(ViewGroup parent, View view, T data, int position);
}
