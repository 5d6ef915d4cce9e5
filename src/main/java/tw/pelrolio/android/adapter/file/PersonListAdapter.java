/*
 * Lists people by user name in one-line rows. The adapter keeps a copy of everyone in all and the
 * name-filtered subset in shown. setList copies the people in and resets the filter to the empty
 * keyword. Since contains("") is true, that shows every person whose name is not null. The
 * positions used by getItem and getPerson refer to shown, so they change whenever the filter
 * changes.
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

import tw.pelrolio.android.bean.Other.Person;

/** 选人员的列表；filter 按姓名过滤 */
public class PersonListAdapter extends BaseAdapter {
    private final Context context;
    private List<Person> all = new ArrayList<>();
    private final List<Person> shown = new ArrayList<>();

    public PersonListAdapter(Context context, List<Person> persons) {
        this.context = context;
        setList(persons);
    }

    public void setList(List<Person> persons) {
        // persons must be non-null, since copying a null list throws NullPointerException.
        all = new ArrayList<>(persons);
        filter("");
    }

    public void filter(String keyword) {
        shown.clear();
        for (Person person : all) {
            // A case-sensitive substring match. A person with a null name is never shown, not even
            // for the empty keyword.
            if (person.getUserName() != null && person.getUserName().contains(keyword)) {
                shown.add(person);
            }
        }
        notifyDataSetChanged();
    }

    public Person getPerson(int position) {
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
        // The position serves as the id, so a person's id changes with the filter.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is a TextView, which is why the cast below works.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(shown.get(position).getUserName());
        return convertView;
    }
}
