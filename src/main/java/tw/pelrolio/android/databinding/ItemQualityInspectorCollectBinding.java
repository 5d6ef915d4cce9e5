/*
 * Stores the root and six child views of one quality inspector collect item, a LinearLayout and
 * five TextViews, as fields filled once by slot at construction. With an empty id table the
 * children are not matched by id; each is untagged right after being stored. setRootTag then
 * attaches this binding to the root, and invalidateAll queues a first pass in which
 * executeBindings only clears the dirty flag under the instance lock.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binding of layout item_quality_inspector_collect.
 */
public class ItemQualityInspectorCollectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    private long mDirtyFlags = -1;

    public ItemQualityInspectorCollectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 for the root and 1 to 6 for the fields a to f.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.a = (LinearLayout) bindings[1];
        this.a.setTag(null);
        this.b = (TextView) bindings[2];
        this.b.setTag(null);
        this.c = (TextView) bindings[3];
        this.c.setTag(null);
        this.d = (TextView) bindings[4];
        this.d.setTag(null);
        this.e = (TextView) bindings[5];
        this.e.setTag(null);
        this.f = (TextView) bindings[6];
        this.f.setTag(null);
        setRootTag(root);
        // All casts have finished by now, so the rebind requested here finds every field already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for any field id, since the super call registered zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Leaves hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
