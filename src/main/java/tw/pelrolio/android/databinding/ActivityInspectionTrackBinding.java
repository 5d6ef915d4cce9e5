/*
 * Holds five slots for a tracking layout: the root, an included title bar in slot 1, and a text
 * view, recycler view and tab layout in slots 2 to 4. With an empty id map, slots 2 to 4 come from
 * view tags that the constructor clears after casting. Invalidation, pending checks, lifecycle
 * owner and execution are forwarded to the title bar binding held in field b.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binding of layout activity_inspection_track.
 */
public class ActivityInspectionTrackBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Inside the root at slot 0, include_title_bar becomes slot 1, so bindings[1] holds a
        // TitleBarBinding.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        // Left empty, so slots 2 to 4 are located only through tags the layout sets on those
        // views.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleBarBinding b;
    @NonNull
    public final TextView c;
    @NonNull
    public final RecyclerView d;
    @NonNull
    public final TabLayout e;
    private long mDirtyFlags = -1;

    public ActivityInspectionTrackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Returns the five slots; only bindings[1] is an included binding.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.b = (TitleBarBinding) bindings[1];
        // Routes rebind requests from the included binding in b through this one.
        setContainedBinding(this.b);
        this.c = (TextView) bindings[2];
        // Clearing the tag once the view is in its field keeps the layout's tag off the view.
        this.c.setTag(null);
        this.d = (RecyclerView) bindings[3];
        this.d.setTag(null);
        this.e = (TabLayout) bindings[4];
        this.e.setTag(null);
        setRootTag(root);
        // Runs last because it calls into b, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting value with 1; executeBindings later resets it to 0.
            mDirtyFlags = 1L;
        }
        b.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in b alone makes this true.
        if (b.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every variable id gets true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        b.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed object can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before b runs, so an invalidation during executeBindingsOn stays pending for
            // the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(b);
    }
}
