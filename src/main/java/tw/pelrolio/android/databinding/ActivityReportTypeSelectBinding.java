/*
 * Holds a title bar include, a recycler view and a no-content include, resolved once in the
 * constructor. A dirty-flag word tracks whether a pass is due. Each method acts on that word and
 * then on both included bindings, title bar first, so invalidation, pending checks, lifecycle
 * owner and binding passes reach all three together.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Report type choice: a list of types.
 */
public class ActivityReportTypeSelectBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots, and the includes are not adjacent: 1 is the title bar, 2 is the
        // recycler view and 3 is the no-content view. The arrays in setIncludes therefore list
        // slots 1 and 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar", "include_no_content"},
            new int[] {1, 3},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar, tw.pelrolio.android.R.layout.include_no_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.recycler_view, 2);
    }
    // bit 2: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding noContent;

    public ActivityReportTypeSelectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 gives local fields 0 and 1, one per included binding, and places the
        // full-rebind bit at 1 << 2 = 0x4.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.noContent = (tw.pelrolio.android.databinding.NoContentBinding) bindings[3];
        setContainedBinding(this.noContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits just above the two field bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        noContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, localFieldId 1 with fieldId 0 ORs 0x2 into the flags and returns true.
        // localFieldId 2, or fieldId 5, returns false and changes nothing.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        // Runs after the title bar's pass, in the same order used by invalidateAll and
        // setLifecycleOwner.
        executeBindingsOn(noContent);
    }
}
