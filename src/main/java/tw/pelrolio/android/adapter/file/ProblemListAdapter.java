/*
 * Keeps a full copy of the problem list and a filtered subset of it. filter rebuilds the subset
 * with a substring match on getMajor and refreshes the list. Every position-based method,
 * getProblem included, reads the filtered subset, and each row is the stock one-line text item
 * showing getMajor.
 */
package tw.pelrolio.android.adapter.file;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Other.Problem;

/** 选问题类型的列表；filter 按类型名过滤 */
public class ProblemListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * setList replaces this with a fresh copy each time, so later changes to the caller's list do
     * not show here.
     */
    private List<Problem> all = new ArrayList<>();
    private final List<Problem> shown = new ArrayList<>();

    public ProblemListAdapter(Context context, List<Problem> problems) {
        this.context = context;
        setList(problems);
    }

    public void setList(List<Problem> problems) {
        all = new ArrayList<>(problems);
        filter("");
    }

    public void filter(String keyword) {
        shown.clear();
        for (Problem problem : all) {
            // An empty keyword matches every problem whose major is non-null, and a problem with a
            // null major is never shown. keyword itself must not be null, because String.contains
            // throws on null.
            if (problem.getMajor() != null && problem.getMajor().contains(keyword)) {
                shown.add(problem);
            }
        }
        notifyDataSetChanged();
    }

    public Problem getProblem(int position) {
        return shown.get(position);
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Object getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which is why convertView can be cast
            // straight to TextView below.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(shown.get(position).getMajor());
        return convertView;
    }
}
