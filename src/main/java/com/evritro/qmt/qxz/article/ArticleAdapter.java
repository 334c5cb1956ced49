/*
 * Shows articles as rows with a title and a thumbnail loaded by Glide, and reports a tapped row's
 * position to a listener. The list is the caller's own instance, so the caller changes it and must
 * notify the adapter afterwards.
 */
package com.evritro.qmt.qxz.article;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evritro.qmt.R;
import com.evritro.qmt.callback.OnItemClickListener;
import com.evritro.qmt.entity.been.ArticleBeen;

import java.util.List;

//文章列表：显示传入的列表，调用方改动后需 notify
public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ViewHolder> {
    Context context;
    List<ArticleBeen> data;
    OnItemClickListener listener;

    public ArticleAdapter(Context context, List<ArticleBeen> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Must be set before any row is tapped, since the row click handler calls it directly.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view_root = LayoutInflater.from(context).inflate(R.layout.item_article, parent, false);
        return new ViewHolder(view_root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ArticleBeen been = data.get(position);
        holder.tvTitle.setText(been.getTitle());
        // Each bind starts a new load into the recycled ImageView, replacing the one from the
        // row's previous article.
        Glide.with(context).load(been.getThumb()).into(holder.ivThumb);
        //点击条目
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position from bind time; after the list changes the adapter must be
                // notified so rows rebind with current positions.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivThumb;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ivThumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
        }
    }
}
