/*
 * Backs a list of selectable rows: it holds the source items, a filtered view of them and a
 * caller-supplied selection list, and draws each row either from the String itself or from field
 * values read by reflection. setData stores the lists and resets the filter. The field-name
 * setters shape how rows render but do not trigger a redraw. getView renders text, status and hint
 * and marks selection with an icon; its click handlers edit the selection list in place and
 * redraw. filter narrows the visible rows by substring.
 */
package com.taltarix.baseview.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltarix.baseview.R;
import com.taltarix.baseview.databinding.ItemBaseSelectBinding;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据选择器适配器<br/>
 * 用于{@link com.taltarix.baseview.dialog.SelectDialog SelectDialog}中设置列表<br/>
 * 完成数据源的加载、过滤、选中等功能
 */

public class SelectAdapter<H> extends BaseAdapter {
    /**
     * Used to inflate rows, read colours and drawables, and convert dp sizes.
     */
    private final Context context;
    /**
     * Rows currently shown; this is the same list as allItems until filter replaces it with a new,
     * narrowed list.
     */
    private List<H> items;
    /**
     * Unfiltered source that filter always searches, so one search never narrows the result of the
     * previous one.
     */
    private List<H> allItems;
    /**
     * This is the caller's own list when one was given, so items that row clicks add or remove are
     * seen by the caller. Membership tests use equals through contains.
     */
    private List<H> selected;
    /**
     * Comma-separated field names whose values are joined with no separator to form a row's text;
     * read both when drawing and when filtering non-String items.
     */
    private String displayFields;
    /**
     * Comma-separated status field names; used only when the value holds a comma, and positions 0
     * to 3 have fixed roles in getView.
     */
    private String statusFields;
    private String hintField;
    /**
     * Chooses whether a row click toggles that item (multi) or replaces the whole selection
     * (single).
     */
    private boolean multiSelect;

    /**
     * 根据Item的类型实例化一个适配器
     *
     * @param context  上下文
     * @param items    数据源
     * @param selected 已选中的数据集合
     */
    public SelectAdapter(Context context, List<H> items, List<H> selected) {
        this.context = context;
        this.multiSelect = false;
        setData(items, selected);
    }

    public void setMultiSelect(boolean multiSelect) {
        // Redraws at once so rows already on screen pick up the new click behaviour.
        this.multiSelect = multiSelect;
        notifyDataSetChanged();
    }

    /**
     * 设置数据源<br/>
     * 设置后自动清空过滤条件
     *
     * @param items    数据源
     * @param selected 已选中的数据集合
     */
    public void setData(List<H> items, List<H> selected) {
        // Null lists become empty lists, so getView and filter never deal with null.
        this.items = items == null ? new ArrayList<H>() : items;
        // Sharing one reference means any earlier filter is dropped.
        this.allItems = this.items;
        this.selected = selected == null ? new ArrayList<H>() : selected;
        notifyDataSetChanged();
    }

    /**
     * 设置Item的显示字段，多个字段由逗号（,）分隔
     * @param displayFields 显示字段
     */
    public void setDisplayFields(String displayFields) {
        // None of the field setters redraw, so they must be set before the adapter is attached or
        // be followed by a refresh.
        this.displayFields = displayFields;
    }

    /**
     * 设置Item的状态字段<br/>
     * 该字段由逗号（,）分隔，字段顺序不变<br/>
     * 若设置该值，则列表显示方式变为复杂方式
     * @param statusFields 状态字段
     */
    public void setStatusFields(String statusFields) {
        this.statusFields = statusFields;
    }

    /**
     * 设置标签字段<br/>
     * 设置该字段后，Item下方显示标签字段
     * @param hintField 标签字段
     */
    public void setHintField(String hintField) {
        this.hintField = hintField;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public H getItem(int i) {
        return items == null ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // A new row inflates the layout and keeps its binding in the view tag; a recycled row
        // takes the binding back from its tag.
        if (view == null) {
            holder = new ViewHolder();
            holder.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_base_select, null, false);
            view = holder.binding.getRoot();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Reads from items, not allItems, so positions follow the filtered list.
        final H item = items.get(i);
        if (item != null) {
            // A String item is its own text; display, status and hint fields apply only to other
            // types.
            if (item instanceof String) {
                holder.binding.tvText.setText((String) item);
            } else {
                String text = "";
                // For example, displayFields "name,code" with values "Car" and "7" gives the text
                // "Car7".
                String[] fields = displayFields.split(",");
                for (String field : fields) {
                    text += getFieldValue(item, field);
                }
                String report = "";
                String location = "";
                // At least two status fields are needed: a single name with no comma keeps the
                // plain layout, with no bold text and no report line.
                if (!isBlank(statusFields) && statusFields.contains(",")) {
                    holder.binding.tvReport.setVisibility(View.VISIBLE);
                    holder.binding.tvText.setTextColor(ContextCompat.getColor(context, R.color.blue_10));
                    holder.binding.tvText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    String[] status = statusFields.split(",");
                    // Only positions 0 to 3 are read; any further names fall through the switch.
                    for (int j = 0; j < status.length; j++) {
                        switch (j) {
                            case 0:
                                // A value of "1" gives the online label; anything else, including
                                // "" for a missing field or "null" for a null value, gives the
                                // offline label.
                                text += "(" + (getFieldValue(item, status[j]).equals("1") ? "在线" : "离线") + ")";
                                break;
                            case 1:
                                String loc1 = getFieldValue(item, status[j]);
                                // getFieldValue turns a null field into the text "null", so that
                                // text is skipped just like an empty value.
                                if (!loc1.equals("null") && !loc1.equals("")) {
                                    report += loc1 + "，";
                                }
                                break;
                            case 2:
                                report += "在办工单：" + getFieldValue(item, status[j]);
                                break;
                            case 3:
                                location = getFieldValue(item, status[j]);
                                holder.binding.tvLocation.setVisibility(!location.equals("null") && !location.equals("") ? View.VISIBLE : View.GONE);
                                break;
                        }
                    }
                }
                holder.binding.tvText.setText(text);
                holder.binding.tvReport.setText(report);
                holder.binding.tvLocation.setText(location);
                // With no hintField set, getFieldValue returns "", so the hint below is cleared.
                String hintValue = getFieldValue(item, hintField);
                // The hint is wrapped in '#', so "A" becomes "#A#". An empty or null value clears
                // the hint.
                holder.binding.tvHint.setText(TextUtils.isEmpty(hintValue) || hintValue.equals("null") ? "" : "#" + hintValue + "#");
            }

            // Both modes show the same select or unselect icon; only the click handler differs.
            if (multiSelect) {
                final Drawable drawable;
                drawable = selected.contains(item) ? ContextCompat.getDrawable(context, R.mipmap.select) : ContextCompat.getDrawable(context, R.mipmap.unselect);
                // A 26dp square, e.g. 52 px at density 2.0.
                drawable.setBounds(0, 0, dp2px(context, 26), dp2px(context, 26));
                holder.binding.tvText.setCompoundDrawables(null, null, drawable, null);

                // Toggles the item, so a second click restores the earlier state.
                holder.binding.tvText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CrashTrail.getInstance().onClickEventEnter(view, SelectAdapter.class);
                        if (selected.contains(item)) {
                            selected.remove(item);
                        } else {
                            selected.add(item);
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                Drawable drawable = selected.contains(item) ? ContextCompat.getDrawable(context, R.mipmap.select) : ContextCompat.getDrawable(context, R.mipmap.unselect);
                drawable.setBounds(0, 0, dp2px(context, 26), dp2px(context, 26));
                holder.binding.tvText.setCompoundDrawables(null, null, drawable, null);
                holder.binding.tvText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CrashTrail.getInstance().onClickEventEnter(view, SelectAdapter.class);
                        // Clearing first keeps at most one item selected in single mode.
                        selected.clear();
                        selected.add(item);
                        notifyDataSetChanged();
                    }
                });
            }
        }

        return view;
    }

    /**
     * 过滤数据
     *
     * @param text 包含的固定值
     */
    public void filter(String text) {
        // Null or empty text restores the full list; any other text keeps the items whose text
        // contains it, with case counted.
        if ((text == null) || ("".equals(text)) || (text.length() == 0)) {
            items = allItems;
        } else {
            List<H> temp = new ArrayList<>();
            for (H item : allItems) {
                if (item instanceof String) {
                    if (((String)item).contains(text))
                        temp.add(item);
                } else {
                    // A non-String item is matched on the joined values of its display fields, as
                    // shown in the row.
                    String display = "";
                    String[] fields = displayFields == null ? new String[0] : displayFields.split(",");
                    for (String field : fields) {
                        display += getFieldValue(item, field);
                    }
                    if (display.contains(text))
                        temp.add(item);
                }
            }
            // Only items is replaced; allItems stays untouched for the next search.
            items = temp;
        }
        notifyDataSetChanged();
    }

    /**
     * 获取添加的集合
     *
     * @return 已选中集合
     */
    public List<H> getSelected() {
        // The same list object that row clicks edit, not a snapshot.
        return selected;
    }

    /**
     * Looks up a field by reflection on the item's own class, so inherited fields are not found. A
     * missing field or a blank name yields "", a null value yields the text "null", and any other
     * value yields its toString.
     */
    private <T> String getFieldValue(T t, String field) {
        String value = "";
        if (t != null && !TextUtils.isEmpty(field)) {

            try {
                Field tfield = t.getClass().getDeclaredField(field);
                tfield.setAccessible(true);
                Object object = tfield.get(t);
                value = object != null ? object.toString() : "null";
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 26dp at density 1.5 gives 39.0 +
     * 0.5, which becomes 39.
     */
    public static int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Null, whitespace-only text and the text "null" after trimming all count as blank, e.g. "
     * null " returns true.
     */
    public static boolean isBlank(String str) {
        if (str != null) {
            String strTrim = str.trim();
            if ((!strTrim.equals("")) && (strTrim.length() > 0) && (!strTrim.equals("null"))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stored in each row's tag so a recycled row reuses its binding instead of finding its views
     * again.
     */
    class ViewHolder {
        public ItemBaseSelectBinding binding;
    }
}
