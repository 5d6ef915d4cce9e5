/*
 * Lists one group's news items, each showing its content as plain text and its issue date. bind is
 * static and package-visible so NewsAdapter can draw its inline rows the same way; setList
 * replaces the items.
 */
package tw.pelrolio.android.adapter.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.News.NewsInfoBean;

/**
 * 一组新闻的列表：正文开头与发布日期
 */
public class NewsMoreAdapter extends RecyclerView.Adapter<NewsMoreAdapter.Holder> {
    private final Context context;
    private final NewsMoreItemListener listener;
    private final List<NewsInfoBean> list = new ArrayList<>();

    public NewsMoreAdapter(@NonNull Context context, @NonNull NewsMoreItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setList(List<NewsInfoBean> beans) {
        list.clear();
        if (beans != null) {
            list.addAll(beans);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final NewsInfoBean bean = list.get(position);
        // Uses the shared row code, so this list and the group cards draw a row identically.
        bind(holder.itemView, bean, listener);
    }

    /** 一行新闻：正文（去掉 html）与日期，点击交给 listener */
    static void bind(View row, final NewsInfoBean bean, final NewsMoreItemListener listener) {
        // Null content shows as empty; otherwise the HTML markup is stripped to plain text and
        // trimmed, so "<p> Notice </p>" becomes "Notice".
        String content = bean.getContent() == null ? "" : Html.fromHtml(bean.getContent()).toString().trim();
        ((TextView) row.findViewById(R.id.tv_content)).setText(content);
        ((TextView) row.findViewById(R.id.tv_issue_date)).setText(bean.getIssueDate());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches nothing; bind looks the views up on the row each time.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    public interface NewsMoreItemListener {
        void onItemClick(NewsInfoBean bean);
    }
}
