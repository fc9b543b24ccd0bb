/*
 * Shows a row of text tabs from HomeMenuViewPage entries, drawing the entry whose isSlesct() is
 * true as selected and larger. Selection lives in the list itself, so the caller flips the flags
 * and notifies the adapter to restyle the tabs. One shared listener handles every tab and reads
 * the tapped position from the view tag.
 */
package com.garsaria.prl_app.adapter.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsaria.prl_app.R;
import com.garsaria.prl_app.modes.home.HomeMenuViewPage;

import java.util.List;

public class HomeMenuTebAdapter extends RecyclerView.Adapter<HomeMenuTebAdapter.HomeMenuTebViewHoder> {
    private List<HomeMenuViewPage> homeMenuViewPages;

    public HomeMenuTebAdapter(List<HomeMenuViewPage> homeMenuViewPages) {
        this.homeMenuViewPages = homeMenuViewPages;
    }

    public class HomeMenuTebViewHoder extends RecyclerView.ViewHolder {

        TextView title;

        public HomeMenuTebViewHoder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_zxfb);
        }
    }

    @NonNull
    @Override
    public HomeMenuTebViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeMenuTebViewHoder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMenuTebViewHoder holder, int position) {
        holder.title.setText(homeMenuViewPages.get(position).getName());

        // Selection is applied both as the view's selected state and as a size change: 18 for the
        // selected tab and 14 otherwise, in sp, since setTextSize(float) uses that unit.
        holder.title.setSelected(homeMenuViewPages.get(position).isSlesct());

        holder.title.setTextSize(homeMenuViewPages.get(position).isSlesct() ? 18 : 14);

        // The tag carries the position so the one shared listener knows which tab was tapped.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return homeMenuViewPages.size();
    }

    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
