/*
 * Flattens groups into one RecyclerView list in which each group is a header row, then its child
 * rows, then a footer row when hasFooter allows it. getItemCount and locate size each group with
 * the same formula. getItemViewType and onBindViewHolder use locate to map a flat position back to
 * a group and a child. Creating and binding go through chains of hooks that each forward to the
 * next, so a subclass may override any link; the create chains end in an exception and the bind
 * chains end in methods that do nothing.
 */
package tw.pelrolio.android.adapter.Base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 分组列表：每组依次为组头、子项、组尾（hasFooter 为 true 时）。
 * 各子类给这些钩子起了不同的名字（onCreateGroupViewHolder / inflateTitleViewHolder / onCreateHeaderViewHolder /
 * createGroupViewHolder ...），每组名字依次相传，子类覆写其中任何一个即可。
 *
 * @param <H> 组头的 ViewHolder
 * @param <C> 子项的 ViewHolder
 * @param <F> 组尾的 ViewHolder
 */
@SuppressWarnings("unchecked")
public abstract class BaseGroupAdapter<H extends RecyclerView.ViewHolder, C extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType and passed on to onCreateViewHolder;
     * GridSpanSizeLookup compares against TYPE_CHILD.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_CHILD = 2;

    protected abstract int getGroupCount();

    protected int getChildCount(int groupPosition) {
        return getChildrenCount(groupPosition);
    }

    protected int getChildrenCount(int groupPosition) {
        return 0;
    }

    protected boolean hasFooter(int groupPosition) {
        // Footers are on by default; returning false drops that group's footer row from both the
        // count and locate.
        return true;
    }

    protected boolean isGroupExpandable(int groupPosition) {
        return false;
    }

    protected boolean isSticky(int groupPosition) {
        return false;
    }

    // ---------------------------------------------------------------- 组头

    protected H onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return inflateTitleViewHolder(parent, viewType);
    }

    protected H inflateTitleViewHolder(ViewGroup parent, int viewType) {
        return onCreateHeaderViewHolder(parent, viewType);
    }

    protected H onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return createGroupViewHolder(parent, viewType);
    }

    protected H createGroupViewHolder(ViewGroup parent, int viewType) {
        // Every group has a header row, so this throws as soon as any group exists unless some
        // link of this chain is overridden.
        throw new IllegalStateException(getClass().getName() + " makes no group header view");
    }

    protected void onBindGroupView(RecyclerView.ViewHolder holder, int groupPosition) {
        // The cast is unchecked: the holder came from the header chain because onCreateViewHolder
        // routes TYPE_HEADER there, and RecyclerView reuses holders only within the same view
        // type.
        bindGroupViewHolder((H) holder, groupPosition);
    }

    protected void bindGroupViewHolder(H holder, int groupPosition) {
        onBindHeaderViewHolder(holder, groupPosition);
    }

    /**
     * End of the bind chain; without an override the header row keeps its inflated content.
     */
    protected void onBindHeaderViewHolder(H holder, int groupPosition) {
    }

    // ---------------------------------------------------------------- 子项

    protected C onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return inflateChildViewHolder(parent, viewType);
    }

    protected C inflateChildViewHolder(ViewGroup parent, int viewType) {
        return createChildGroupViewHolder(parent, viewType);
    }

    protected C createChildGroupViewHolder(ViewGroup parent, int viewType) {
        return createChildViewHolder(parent, viewType);
    }

    protected C createChildViewHolder(ViewGroup parent, int viewType) {
        // Thrown only when some group reports at least one child.
        throw new IllegalStateException(getClass().getName() + " makes no child view");
    }

    protected void onBindChildView(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        bindChildViewHolder((C) holder, groupPosition, childPosition);
    }

    protected void bindChildViewHolder(C holder, int groupPosition, int childPosition) {
        onBindChildViewHolder(holder, groupPosition, childPosition);
    }

    protected void onBindChildViewHolder(C holder, int groupPosition, int childPosition) {
    }

    // ---------------------------------------------------------------- 组尾

    protected F onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return inflateFootViewHolder(parent, viewType);
    }

    protected F inflateFootViewHolder(ViewGroup parent, int viewType) {
        return createFooterGroupViewHolder(parent, viewType);
    }

    protected F createFooterGroupViewHolder(ViewGroup parent, int viewType) {
        return createFooterViewHolder(parent, viewType);
    }

    protected F createFooterViewHolder(ViewGroup parent, int viewType) {
        // Thrown only when some group has a footer, which is the default.
        throw new IllegalStateException(getClass().getName() + " makes no group footer view");
    }

    protected void onBindFooterView(RecyclerView.ViewHolder holder, int groupPosition) {
        bindFootViewHolder((F) holder, groupPosition);
    }

    protected void bindFootViewHolder(F holder, int groupPosition) {
        bindFooterGroupViewHolder(holder, groupPosition);
    }

    protected void bindFooterGroupViewHolder(F holder, int groupPosition) {
        bindFooterViewHolder(holder, groupPosition);
    }

    protected void bindFooterViewHolder(F holder, int groupPosition) {
        onBindFooterViewHolder(holder, groupPosition);
    }

    protected void onBindFooterViewHolder(F holder, int groupPosition) {
    }

    // ---------------------------------------------------------------- 位置换算

    /** {组, 子项（组头 -1，组尾 -2）} */
    private int[] locate(int position) {
        // Example: group 0 has two children and a footer (size 4), and group 1 has no children and
        // no footer (size 1). Positions 0 to 3 give {0,-1}, {0,0}, {0,1} and {0,-2}, position 4
        // gives {1,-1}, and position 5 is past both groups and throws.
        int start = 0;
        int groups = getGroupCount();
        for (int g = 0; g < groups; g++) {
            int children = getChildCount(g);
            int size = 1 + children + (hasFooter(g) ? 1 : 0);
            if (position < start + size) {
                int offset = position - start;
                if (offset == 0) {
                    return new int[]{g, -1};
                }
                // Offsets 1 to children are child rows; a larger offset can only be the footer,
                // because without a footer the group size stops at children + 1.
                if (offset <= children) {
                    return new int[]{g, offset - 1};
                }
                return new int[]{g, -2};
            }
            start += size;
        }
        // Reached when the position is at or past the total row count.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int groups = getGroupCount();
        for (int g = 0; g < groups; g++) {
            count += 1 + getChildCount(g) + (hasFooter(g) ? 1 : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int child = locate(position)[1];
        // Each call walks the groups from the first one up to the group holding the position.
        return child == -1 ? TYPE_HEADER : child == -2 ? TYPE_FOOTER : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateGroupViewHolder(parent, viewType);
        }
        if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Index 1 holds the child index, or -1 for the header and -2 for the footer, as locate
        // returns it.
        int[] at = locate(position);
        if (at[1] == -1) {
            onBindGroupView(holder, at[0]);
        } else if (at[1] == -2) {
            onBindFooterView(holder, at[0]);
        } else {
            onBindChildView(holder, at[0], at[1]);
        }
    }
}
