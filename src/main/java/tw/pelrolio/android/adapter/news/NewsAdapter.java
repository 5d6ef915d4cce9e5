/*
 * Shows one card per news group, with its name, a more button and its items laid out inline.
 * setList replaces the groups. Each bind rebuilds the card's rows with NewsMoreAdapter.bind, so an
 * inline row looks and behaves like a row in the single-group list, and taps reach
 * NewsItemListener.
 */
package tw.pelrolio.android.adapter.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.News.NewsBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;

/**
 * 新闻总览：每组一行，组名、“更多”与组内的新闻
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.Holder> {
    private final Context context;
    private final NewsItemListener listener;
    private final List<NewsBean> list = new ArrayList<>();

    public NewsAdapter(@NonNull Context context, @NonNull NewsItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<NewsBean> beans) {
        list.clear();
        if (beans != null) {
            list.addAll(beans);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_news_group, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final NewsBean group = list.get(position);
        holder.tvGroupName.setText(group.groupName);
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the group's name and its own item list to the listener.
                listener.onMoreClick(group.groupName, group.tagInfoList);
            }
        });
        // Old rows are removed first because a recycled card still holds the previous group's
        // rows.
        holder.llItems.removeAllViews();
        for (NewsInfoBean bean : group.tagInfoList) {
            // Inflated against llItems for its layout params but not attached, then added
            // explicitly below.
            View row = LayoutInflater.from(context).inflate(R.layout.item_news, holder.llItems, false);
            NewsMoreAdapter.bind(row, bean, new NewsMoreAdapter.NewsMoreItemListener() {
                @Override
                public void onItemClick(NewsInfoBean bean) {
                    listener.onItemClick(bean);
                }
            });
            holder.llItems.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvGroupName;
        final TextView tvMore;
        final LinearLayout llItems;

        Holder(View itemView) {
            super(itemView);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
            tvMore = itemView.findViewById(R.id.tv_more);
            llItems = itemView.findViewById(R.id.ll_items);
        }
    }

    public interface NewsItemListener {
        void onItemClick(NewsInfoBean bean);

        /**
         * The list may be null, as the annotation allows.
         */
        void onMoreClick(String groupName, @Nullable List<NewsInfoBean> list);
    }
}
