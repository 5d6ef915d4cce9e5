/*
 * Looks up the views of the download screen once, through mapBindings in the constructor, and
 * binds its title bar and no-content includes as child bindings. toolbarLayout, noContentLayout
 * and rvDownload are assigned from titleBar, noContent and recyclerView, so each pair of names
 * refers to the same object. invalidateAll and onFieldChange set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings clears them and rebinds the two includes.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/layout_download: direct references to the views the code uses, looked up once.
 * The screens name some views in several ways; each such name refers to the same view.
 */
public class ActivityDownloadBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 slots: root 0, the includes 1 and 2, and recyclerView 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar", "include_no_content"},
            new int[] {1, 2},
            new int[] {R.layout.include_title_bar, R.layout.include_no_content});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list has an id entry; the includes are placed by sIncludes.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding noContent;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final tw.pelrolio.android.databinding.TitleBarBinding toolbarLayout;
    @NonNull
    public final tw.pelrolio.android.databinding.NoContentBinding noContentLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDownload;

    public ActivityDownloadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields, one per include, matching the localFieldId < 2 check in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Fills the four slots in one walk of the tree; the casts below depend on the slot numbers
        // in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Linking titleBar as a child lets its rebinds run within this binding's passes.
        setContainedBinding(this.titleBar);
        this.noContent = (tw.pelrolio.android.databinding.NoContentBinding) bindings[2];
        setContainedBinding(this.noContent);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        // Aliases are assigned after the slots are cast, so they pick up the same objects rather
        // than separate views or bindings.
        this.toolbarLayout = this.titleBar;
        this.noContentLayout = this.noContent;
        this.rvDownload = this.recyclerView;
        // Associates this binding with the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, clear of include bits 0 and 1.
            mDirtyFlags = 0x4L;
        }
        // Only titleBar and noContent are invalidated; the alias fields point to them, so nothing
        // is done twice.
        titleBar.invalidateAll();
        noContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits come first; the includes are asked only when none is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to both includes so they observe under this binding's lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        this.noContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A whole-object change to noContent (localFieldId 1, fieldId 0) sets 0x2; any other
        // combination marks nothing and returns false.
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
        // Flags are cleared under the lock before the includes are rebound, so a change marked
        // during the rebind waits for the next pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(noContent);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
