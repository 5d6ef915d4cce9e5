package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class CheckItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sparseIds;
    /**
     * Set to -1 in the constructor, then narrowed to 2 by invalidateAll; after that, guarded by
     * this object's lock.
     */
    private long dirtyFlags;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView checkItemText;
    @NonNull
    public final TextView checkMethodText;
    @NonNull
    public final TextView checkSceneText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView samplingStandardText;
    @NonNull
    public final TextView scoreStandardText;
    @NonNull
    public final TextView standardScoreText;

    public CheckItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Eleven slots: the root at 0, the title bar at 1, and the sparseIds entries at 2 to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includes, sparseIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the included binding to this one, so its rebind requests are routed through here.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, before setRootTag stores this binding
        // on it.
        this.rootLayout.setTag(null);
        // The RecyclerView comes from id rl_view, slot 10.
        this.itemList = (RecyclerView) bindings[10];
        this.checkItemText = (TextView) bindings[2];
        this.checkMethodText = (TextView) bindings[5];
        this.checkSceneText = (TextView) bindings[4];
        this.contentText = (TextView) bindings[3];
        this.remarkText = (TextView) bindings[9];
        this.samplingStandardText = (TextView) bindings[6];
        this.scoreStandardText = (TextView) bindings[7];
        this.standardScoreText = (TextView) bindings[8];
        setRootTag(root);
        // Runs last because it calls into titleBar, which must already be assigned.
        invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(11);
        String[] layoutNames = new String[]{"include_title_bar"};
        // Slot 1, under the root at index 0, is filled by inflating layout include_title_bar.
        includes.setIncludes(0, layoutNames, new int[]{1}, new int[]{R.layout.include_title_bar});
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.tv_check_item, 2);
        sparseIds.put(R.id.tv_content, 3);
        sparseIds.put(R.id.tv_check_scene, 4);
        sparseIds.put(R.id.tv_check_method, 5);
        sparseIds.put(R.id.tv_sampling_standard, 6);
        sparseIds.put(R.id.tv_score_standard, 7);
        sparseIds.put(R.id.tv_standard_score, 8);
        sparseIds.put(R.id.tv_remark, 9);
        sparseIds.put(R.id.rl_view, 10);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The include keeps its own flags, so resetting this mask alone would not rebind it.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Work may be pending only in the title bar while this mask is zero.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include observing under the same owner as this binding.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 counts; any other id reports no change and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and reset in one locked step, so a flag set during the rebind
            // survives to the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings; this layout has none of its own.
        executeBindingsOn(this.titleBar);
    }
}
