/*
 * An ExpandableListView with only the two standard constructors, plus an abstract adapter base.
 * The adapter's final getChildrenCount and getChildView forward to getRealChildrenCount and
 * getRealChildView, and those forward by default to getAnimatedChildrenCount and
 * getAnimatedChildView. A subclass overrides either level, and overriding the real methods skips
 * the animated ones.
 */
package tw.pelrolio.android.adapter.Base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 可展开的列表，配 AnimatedBaseExpandableAdapter 使用
 */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 子项由 getRealChildrenCount / getRealChildView 给出；有的子类把它们叫作
     * getAnimatedChildrenCount / getAnimatedChildView，覆写哪一组都可以。
     */
    public abstract static class AnimatedBaseExpandableAdapter extends BaseExpandableListAdapter {

        public int getRealChildrenCount(int groupPosition) {
            return getAnimatedChildrenCount(groupPosition);
        }

        public int getAnimatedChildrenCount(int groupPosition) {
            // The default is zero children, so an adapter that overrides neither count method
            // shows groups that never have children.
            return 0;
        }

        public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return getAnimatedChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        public View getAnimatedChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Reached only when a count method reports children but neither view method is
            // overridden.
            throw new IllegalStateException(getClass().getName() + " makes no child view");
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }
    }
}
