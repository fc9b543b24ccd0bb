package com.welranor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The holder of a row of the recycler-view adapters of this package.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Needed because RecyclerView.ViewHolder is abstract; it adds nothing else.
     */
    public ViewHolder(View itemView) {
        super(itemView);
    }
}
