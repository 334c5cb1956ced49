package com.evritro.qmt.qxz.article;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.evritro.qmt.callback.OnItemClickListener;
import com.evritro.qmt.entity.been.ArticleBeen;

import java.util.List;

//SKELETON
public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArticleAdapter(Context context, List<ArticleBeen> data) {}
    public void setOnItemClickListener(OnItemClickListener listener) {}
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return null; }
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
    public int getItemCount() { return 0; }
}
