/*
 * RecyclerView adapter that shows one row per DescInfoItemBeen from a list owned by the caller. It
 * reads that list directly, so getItemCount and onBindViewHolder always reflect its current
 * contents; after changing the list, the caller must call notifyDataSetChanged. Each row shows a
 * 1-based position, phone, status, time, money and a portrait loaded with Glide.
 */
package com.evritro.qmt.qxz.desc;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evritro.qmt.R;
import com.evritro.qmt.application.MyApplication;
import com.evritro.qmt.entity.been.DescInfoItemBeen;

import java.util.List;

public class DescInfoRecordAdapter extends RecyclerView.Adapter<DescInfoRecordAdapter.ViewHolder> {
    Context context;
    List<DescInfoItemBeen> data;

    public DescInfoRecordAdapter(Context context, List<DescInfoItemBeen> data) {
        this.context = context;
        // Stored by reference, not copied; DescInfoActivity clears and refills this same list.
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view_root = LayoutInflater.from(context).inflate(R.layout.item_desc_info, parent, false);
        return new ViewHolder(view_root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DescInfoItemBeen been = data.get(position);
        // Numbering starts at 1, so position 0 shows "1".
        holder.tvPosition.setText(String.valueOf(position + 1));
        holder.tvPhone.setText(been.getPhone());
        holder.tvState.setText(been.getStatus());
        // One specific status text gets one color and every other status gets another; both
        // branches set a color because holders are recycled.
        if (been.getStatus().equals("尚未提现")) {
            holder.tvState.setTextColor(Color.parseColor("#f78311"));
        } else {
            holder.tvState.setTextColor(Color.parseColor("#646464"));
        }
        holder.tvTime.setText(been.getTime());
        // The currency sign is put in front of whatever text getMoney yields.
        holder.tvMoney.setText("￥" + been.getMoney());
        // The separator shows on every row except the last: with three items, positions 0 and 1
        // show it and position 2 hides it. Both branches are needed because a recycled holder
        // keeps its last visibility.
        if (position != data.size() - 1) {
            holder.viewLIne.setVisibility(View.VISIBLE);
        } else {
            holder.viewLIne.setVisibility(View.GONE);
        }
        // Glide loads the portrait with the app-wide circle options, and loading into a recycled
        // holder replaces its earlier request.
        Glide.with(context).load(been.getPortrait()).apply(MyApplication.getInstance().getCircleOptions()).into(holder.ivHead);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.view_line)
        View viewLIne;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fields are bound once per inflated row, so onBindViewHolder can use them directly on
            // every rebind.
            ButterKnife.bind(this, itemView);
        }
    }
}
