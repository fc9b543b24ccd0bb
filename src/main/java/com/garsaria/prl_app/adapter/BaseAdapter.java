package com.garsaria.prl_app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: subclasses create their holders in onCreate, pick one of
 * two row types with setItemViewType, and bind each row with its data in onBind.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view types handed to onCreate: 1 when setItemViewType returns true, 2
     * otherwise.
     */
    private static final int TYPE_FIRST = 1;
    private static final int TYPE_SECOND = 2;

    private final List<T> mDatas = new ArrayList<>();

    /**
     * The rows shown; add to or clear this list, then notify the adapter.
     */
    public List<T> getData() {
        return mDatas;
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    /**
     * Row type at an adapter position: true for the first type, false for the second.
     */
    public abstract boolean setItemViewType(int position);

    public abstract void onBind(RecyclerView.ViewHolder holder, int RealPosition, T data);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemCount is mDatas.size(), so every position indexes mDatas directly, and onBind's
        // RealPosition is that same position.
        onBind(holder, position, mDatas.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return setItemViewType(position) ? TYPE_FIRST : TYPE_SECOND;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * A bare subclass, since RecyclerView.ViewHolder itself is abstract.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
