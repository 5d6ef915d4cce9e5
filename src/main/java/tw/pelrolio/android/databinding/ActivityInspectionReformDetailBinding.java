/*
 * Holds nineteen slots for a detail layout: the root, two buttons, an included title bar at slot
 * 3, a linear layout and fourteen text views. The id map is empty, so every slot except the
 * include is located through the tags the layout places on those views, and the constructor clears
 * each tag after casting. Fields a to r take slots 1 to 18 in order, with c holding the included
 * binding, and the dirty-flag methods forward invalidation, pending checks, lifecycle owner and
 * execution to c.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binding of layout activity_inspection_reform_detail.
 */
public class ActivityInspectionReformDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nineteen slots, with the include at slot 3 between the buttons in slots 1 and 2 and the
        // linear layout in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{3}, new int[]{R.layout.include_title_bar});
        // Left empty: no view is found by id, so slots 1, 2 and 4 to 18 come from view tags alone.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Button a;
    @NonNull
    public final Button b;
    @NonNull
    public final TitleBarBinding c;
    @NonNull
    public final LinearLayout d;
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
    @NonNull
    public final TextView l;
    @NonNull
    public final TextView m;
    @NonNull
    public final TextView n;
    @NonNull
    public final TextView o;
    @NonNull
    public final TextView p;
    @NonNull
    public final TextView q;
    @NonNull
    public final TextView r;
    private long mDirtyFlags = -1;

    public ActivityInspectionReformDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one local field slot in the base class.
        super(bindingComponent, root, 1);
        // Returns the nineteen slots; only bindings[3] is an included binding, every other entry
        // is a view.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.a = (Button) bindings[1];
        // Each tagged view has its tag cleared once it is in its field, so the layout's tag no
        // longer sits on the view.
        this.a.setTag(null);
        this.b = (Button) bindings[2];
        this.b.setTag(null);
        this.c = (TitleBarBinding) bindings[3];
        // Routes rebind requests from the included binding in c through this one.
        setContainedBinding(this.c);
        this.d = (LinearLayout) bindings[4];
        this.d.setTag(null);
        this.e = (TextView) bindings[5];
        this.e.setTag(null);
        this.f = (TextView) bindings[6];
        this.f.setTag(null);
        this.g = (TextView) bindings[7];
        this.g.setTag(null);
        this.h = (TextView) bindings[8];
        this.h.setTag(null);
        this.i = (TextView) bindings[9];
        this.i.setTag(null);
        this.j = (TextView) bindings[10];
        this.j.setTag(null);
        this.k = (TextView) bindings[11];
        this.k.setTag(null);
        this.l = (TextView) bindings[12];
        this.l.setTag(null);
        this.m = (TextView) bindings[13];
        this.m.setTag(null);
        this.n = (TextView) bindings[14];
        this.n.setTag(null);
        this.o = (TextView) bindings[15];
        this.o.setTag(null);
        this.p = (TextView) bindings[16];
        this.p.setTag(null);
        this.q = (TextView) bindings[17];
        this.q.setTag(null);
        this.r = (TextView) bindings[18];
        // Slot 18 is the last; the array size and the count passed to mapBindings must both stay
        // 19 while it is used.
        this.r.setTag(null);
        setRootTag(root);
        // Runs last because it calls into c, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The included binding keeps its own flags, so it is invalidated separately before the
        // rebind is scheduled.
        c.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in c alone makes this true.
        if (c.hasPendingBindings()) {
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
        // Passes the owner on so observers in the included layout follow the same lifecycle.
        c.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed object can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the include runs, so an invalidation during executeBindingsOn stays
            // pending for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(c);
    }
}
