/*
 * Looks up the views of the space search screen once, in the constructor, and keeps them as typed
 * final fields together with the included title bar binding. No variables are bound, so
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each combine a
 * lock-guarded dirty mask with a forwarded call to titleBar. Bit 0 of the mask records a title bar
 * change and bit 1 a full invalidation.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/activity_space_search: direct references to the views the code uses, looked up once.
 */
public class ActivitySpaceSearchBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root at 0, the title bar include at 1, and the four id views at 2 to 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These indexes must agree with the casts in the constructor; for example, slot 2 is cast
        // to Button.
        sViewsWithIds.put(R.id.btn_search, 2);
        sViewsWithIds.put(R.id.et_space_name, 3);
        sViewsWithIds.put(R.id.et_space_number, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    @NonNull
    public final android.widget.Button btnSearch;
    @NonNull
    public final android.widget.EditText etSpaceName;
    @NonNull
    public final android.widget.EditText etSpaceNumber;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;

    public ActivitySpaceSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar include, which is why onFieldChange accepts only
        // localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.btnSearch = (android.widget.Button) bindings[2];
        this.etSpaceName = (android.widget.EditText) bindings[3];
        this.etSpaceNumber = (android.widget.EditText) bindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        setRootTag(root);
        // Comes after every field assignment, because it calls titleBar.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 and clears bit 0, so only the full-invalidation bit remains until the
            // next executeBindings.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is answered with true and nothing is
        // stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldId 0 and fieldId 0 the mask gains 1L << 0 = 0x1. Any other pair returns
        // false.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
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
            // Clearing before executeBindingsOn means a change the title bar reports while
            // rebinding is kept for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
