/*
 * Gathers the root and ten child views of one quality inspector item (two images, a LinearLayout
 * and seven TextViews) into fields read once when the binding is built. The id table stays empty,
 * so no slot is filled by id lookup, and the constructor clears each view's tag as it stores it.
 * After setRootTag attaches this binding to the root, invalidateAll marks it dirty;
 * executeBindings resets that flag under the instance lock and touches no views.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binding of layout item_quality_inspector.
 */
public class ItemQualityInspectorBinding extends ViewDataBinding {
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
    public final ImageView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final LinearLayout c;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;
    @NonNull
    public final TextView j;
    @NonNull
    public final TextView k;
    private long mDirtyFlags = -1;

    public ItemQualityInspectorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root at 0 and ten children in 1 to 10, read in order below.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.a = (ImageView) bindings[1];
        this.a.setTag(null);
        this.b = (ImageView) bindings[2];
        this.b.setTag(null);
        this.c = (LinearLayout) bindings[3];
        this.c.setTag(null);
        this.e = (TextView) bindings[4];
        this.e.setTag(null);
        this.f = (TextView) bindings[5];
        this.f.setTag(null);
        this.g = (TextView) bindings[6];
        this.g.setTag(null);
        this.h = (TextView) bindings[7];
        this.h.setTag(null);
        this.i = (TextView) bindings[8];
        this.i.setTag(null);
        this.j = (TextView) bindings[9];
        this.j.setTag(null);
        this.k = (TextView) bindings[10];
        this.k.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is requested.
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
            // Any nonzero value counts as pending, whether the initial all-ones value or the
            // single bit set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id; no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so the result is false for every input.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
