/*
 * Long-press callback receiving the parent, pressed view, item data and position, and returning a
 * boolean.
 */
package com.welranor.adapter.recyclerview.click;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemLongClickListener<T> {

    boolean onItemLongClick(ViewGroup parent, View view, T data, int position);
}
