package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class StandardNumberBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sparseIds;
    /**
     * Starts at -1 and is set to 2 by invalidateAll at the end of the constructor; later access
     * holds this object's lock.
     */
    private long dirtyFlags;
    @NonNull
    public final ImageView checkedNumberImage;
    @NonNull
    public final ImageView plusPointsItemImage;
    @NonNull
    public final ImageView plusPointsScoresImage;
    @NonNull
    public final ImageView standardNumberImage;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final TextView tvSecondCount;
    @NonNull
    public final TextView tvThirdCount;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final TextView tvFirstCount;

    public StandardNumberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 counts one observed local field, the title bar.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Eleven slots: root 0, title bar 1, and the sparseIds entries 2 to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includes, sparseIds);
        this.checkedNumberImage = (ImageView) bindings[4];
        this.plusPointsItemImage = (ImageView) bindings[6];
        this.plusPointsScoresImage = (ImageView) bindings[8];
        this.standardNumberImage = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar as a contained binding, so its rebind requests route through
        // this one.
        setContainedBinding(this.titleBar);
        // From id rl_view, slot 10.
        this.rvItems = (RecyclerView) bindings[10];
        // The count fields do not follow their ids: tv_checked_num fills tvSecondCount,
        // tv_plus_points_item fills tvThirdCount, and tv_plus_points_scores fills tvValue.
        this.tvSecondCount = (TextView) bindings[5];
        this.tvThirdCount = (TextView) bindings[7];
        this.tvValue = (TextView) bindings[9];
        // From id tv_standard_num, slot 3.
        this.tvFirstCount = (TextView) bindings[3];
        setRootTag(root);
        // Must follow the assignments, since it calls into titleBar.
        invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(11);
        String[] layoutNames = new String[]{"include_title_bar"};
        // The one include under the root (index 0) fills slot 1 from layout include_title_bar.
        includes.setIncludes(0, layoutNames, new int[]{1}, new int[]{R.layout.include_title_bar});
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.im_standard_number, 2);
        sparseIds.put(R.id.tv_standard_num, 3);
        sparseIds.put(R.id.im_checked_number, 4);
        sparseIds.put(R.id.tv_checked_num, 5);
        sparseIds.put(R.id.im_plus_points_item, 6);
        sparseIds.put(R.id.tv_plus_points_item, 7);
        sparseIds.put(R.id.im_plus_points_scores, 8);
        sparseIds.put(R.id.tv_plus_points_scores, 9);
        // Image and text ids alternate, so images take even slots 2 to 8 and texts odd slots 3 to
        // 9.
        sparseIds.put(R.id.rl_view, 10);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with the full-invalidate value, so a pending title bar bit is
            // absorbed.
            this.dirtyFlags = 2;
        }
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
        // A zero mask here does not rule out pending work in the include.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the include uses the same owner.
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
        if (fieldId == 0) {
            synchronized (this) {
                // Value 1 flags a title bar change; returning true has the base class schedule a
                // rebind.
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
            dirtyFlags = this.dirtyFlags;
            // Snapshotting and clearing under the lock keeps a change made during the rebind for
            // the next pass.
            this.dirtyFlags = 0;
        }
        // Only the title bar's pending bindings run; this layout has none of its own.
        executeBindingsOn(this.titleBar);
    }
}
