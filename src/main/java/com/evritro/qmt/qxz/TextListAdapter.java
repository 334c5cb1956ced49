/*
 * Shows a list of strings in a RecyclerView, one row per string, using a row layout chosen by the
 * caller.
 */
package com.evritro.qmt.qxz;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

//一条文字一行的列表，行布局是一个 TextView（分享文案、通知）
public class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference: callers refill this same list and then call notifyDataSetChanged.
     */
    List<String> data;
    int layoutId;

    public TextListAdapter(List<String> data, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * The row layout's root view must be a TextView, or this cast fails.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
