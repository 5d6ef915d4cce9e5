/*
 * Gives the quality-plus-point screen typed references to its count text, score text and
 * RecyclerView, located once by mapBindings over four slots. It has no includes and observes no
 * fields, so invalidateAll sets the single bit 0x1 and requests a rebind, hasPendingBindings only
 * checks that bit, and executeBindings clears it without setting any view.
 */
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

/**
 * Binding of layout fragment_quality_plus_point.
 */
public class FragmentQualityPlusPointBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so no include table is built.
        sIncludes = null;
        // Slots 1 to 3 go to the ids below; slot 0 is the root, giving the 4 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.count_text, 1);
        sViewsWithIds.put(R.id.score_text, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * -1 sets all 64 bits, making the binding pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentQualityPlusPointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, so onFieldChange has nothing to match.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countText = (TextView) bindings[1];
        this.scoreText = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        // Runs after every field is set, since it starts the first rebind pass.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
