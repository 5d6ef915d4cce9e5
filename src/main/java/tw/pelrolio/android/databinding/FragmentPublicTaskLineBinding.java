/*
 * Gives the public task-line screen its two lists, rvLine and rvPoint, and a no-content include
 * for each, found in one mapBindings pass over five slots. After lookup the constructor copies
 * these four references into twelve more final fields, three per object, without any further
 * lookup. Both includes are child bindings: invalidation, pending checks, lifecycle owner and
 * binding execution reach the line include first and the point include second. The mask uses 0x1
 * and 0x2 for the two includes and 0x4 for a full rebind.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/fragment_public_task_line: direct references to the views the code uses, looked up once.
 * The screens name some views in several ways; each such name refers to the same view.
 */
public class FragmentPublicTaskLineBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // Two copies of include_no_content in the root take slots 1 and 2; the RecyclerViews
        // follow in slots 3 and 4.
        sIncludes.setIncludes(0,
            new String[] {"include_no_content", "include_no_content"},
            new int[] {1, 2},
            new int[] {R.layout.include_no_content, R.layout.include_no_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_line, 3);
        sViewsWithIds.put(R.id.rv_point, 4);
    }

    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding lineEmpty;
    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding pointEmpty;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvLine;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPoint;
    @NonNull
    public final tw.pelrolio.android.databinding.NoContentBinding noContentLines;
    @NonNull
    public final tw.pelrolio.android.databinding.NoContentBinding noContentFirst;
    @NonNull
    public final tw.pelrolio.android.databinding.NoContentBinding lineEmptyView;
    @NonNull
    public final tw.pelrolio.android.databinding.NoContentBinding noContentPoints;
    @NonNull
    public final tw.pelrolio.android.databinding.NoContentBinding noContentSecond;
    @NonNull
    public final tw.pelrolio.android.databinding.NoContentBinding pointEmptyView;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvLines;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvFirst;
    @NonNull
    public final android.support.v7.widget.RecyclerView lineRecyclerView;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPoints;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSecond;
    @NonNull
    public final android.support.v7.widget.RecyclerView pointRecyclerView;

    public FragmentPublicTaskLineBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observed local fields, one per include.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.lineEmpty = (tw.pelrolio.android.databinding.NoContentBinding) bindings[1];
        setContainedBinding(this.lineEmpty);
        this.pointEmpty = (tw.pelrolio.android.databinding.NoContentBinding) bindings[2];
        setContainedBinding(this.pointEmpty);
        this.rvLine = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rvPoint = (android.support.v7.widget.RecyclerView) bindings[4];
        // Each alias gets the reference already cast above, so it needs no lookup of its own and
        // must stay after the assignment it copies.
        this.noContentLines = this.lineEmpty;
        this.noContentFirst = this.lineEmpty;
        this.lineEmptyView = this.lineEmpty;
        this.noContentPoints = this.pointEmpty;
        this.noContentSecond = this.pointEmpty;
        this.pointEmptyView = this.pointEmpty;
        this.rvLines = this.rvLine;
        this.rvFirst = this.rvLine;
        this.lineRecyclerView = this.rvLine;
        this.rvPoints = this.rvPoint;
        this.rvSecond = this.rvPoint;
        this.pointRecyclerView = this.rvPoint;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sits above the two field bits 0x1 and 0x2 and marks a full rebind; assigning it
            // drops any pending field bits.
            mDirtyFlags = 0x4L;
        }
        lineEmpty.invalidateAll();
        pointEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either include still pending keeps this binding pending, checked line first, then point.
        if (lineEmpty.hasPendingBindings()) {
            return true;
        }
        if (pointEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.lineEmpty.setLifecycleOwner(lifecycleOwner);
        this.pointEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 1 with fieldId 0 are accepted: field 1 gives 1L << 1 = 0x2, so both
        // includes reporting make 0x3. Ids 2 and up return false.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in the same order they were invalidated.
        executeBindingsOn(lineEmpty);
        executeBindingsOn(pointEmpty);
    }

    /**
     * All bits set until the constructor's invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
