/*
 * Holds typed references to fifteen views of one item layout plus its root, all found in a single
 * walk of the inflated tree when the binding is built. The constructor has the data binding base
 * class fill a sixteen-slot array, using sViewsWithIds to place each view id in its slot. It then
 * casts each slot into a public field. No variables or expressions are bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under the object's
 * lock.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_quality_list: direct references to the views the code uses, looked up once.
 */
public class ItemQualityListBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot; slot 0 is kept for the root, so the numbers start
        // at 1 and must stay below the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_plan_name, 1);
        sViewsWithIds.put(R.id.tv_task_no, 2);
        sViewsWithIds.put(R.id.tv_task_time, 3);
        sViewsWithIds.put(R.id.tv_task_user, 4);
        sViewsWithIds.put(R.id.ll_steps, 5);
        sViewsWithIds.put(R.id.tv_step_first, 6);
        sViewsWithIds.put(R.id.iv_rate_first, 7);
        sViewsWithIds.put(R.id.tv_step_second, 8);
        sViewsWithIds.put(R.id.iv_rate_second, 9);
        sViewsWithIds.put(R.id.tv_step_third, 10);
        sViewsWithIds.put(R.id.tv_score, 11);
        sViewsWithIds.put(R.id.ll_buttons, 12);
        sViewsWithIds.put(R.id.tv_press, 13);
        sViewsWithIds.put(R.id.tv_handover, 14);
        sViewsWithIds.put(R.id.tv_close, 15);
    }

    @NonNull
    public final android.widget.TextView n;
    @NonNull
    public final android.widget.TextView o;
    @NonNull
    public final android.widget.TextView m;
    @NonNull
    public final android.widget.TextView t;
    @NonNull
    public final android.widget.LinearLayout llSteps;
    @NonNull
    public final android.widget.TextView r;
    @NonNull
    public final android.widget.ImageView b;
    @NonNull
    public final android.widget.TextView q;
    @NonNull
    public final android.widget.ImageView a;
    @NonNull
    public final android.widget.TextView p;
    @NonNull
    public final android.widget.TextView e;
    @NonNull
    public final android.widget.LinearLayout llButtons;
    @NonNull
    public final android.widget.TextView s;
    @NonNull
    public final android.widget.TextView f;
    @NonNull
    public final android.widget.TextView g;

    public ItemQualityListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the array size: the root in slot 0 plus the fifteen mapped ids; a mapped id
        // missing from the tree leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // The casts follow the slots above: n gets the view with id tv_plan_name, e the one with
        // tv_score and g the one with tv_close. A view whose class does not match its cast throws
        // ClassCastException here.
        this.n = (android.widget.TextView) bindings[1];
        this.o = (android.widget.TextView) bindings[2];
        this.m = (android.widget.TextView) bindings[3];
        this.t = (android.widget.TextView) bindings[4];
        this.llSteps = (android.widget.LinearLayout) bindings[5];
        this.r = (android.widget.TextView) bindings[6];
        this.b = (android.widget.ImageView) bindings[7];
        this.q = (android.widget.TextView) bindings[8];
        this.a = (android.widget.ImageView) bindings[9];
        this.p = (android.widget.TextView) bindings[10];
        this.e = (android.widget.TextView) bindings[11];
        this.llButtons = (android.widget.LinearLayout) bindings[12];
        this.s = (android.widget.TextView) bindings[13];
        this.f = (android.widget.TextView) bindings[14];
        this.g = (android.widget.TextView) bindings[15];
        // Attaches this binding to the root view so the library can find it again from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with nothing bound, that pass only
        // clears the flag.
        invalidateAll();
    }

    /**
     * Setting the flag under the lock keeps it consistent with executeBindings, which reads and
     * clears it under the same lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    /**
     * Reports every variable id as handled without storing the value, so setting any variable
     * changes nothing on screen.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Returning false means no observed field ever marks this binding dirty; the constructor
     * registered zero observed fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the pass that requestRebind schedules; clearing the flag is its only effect, after
     * which hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set, so the binding counts as pending from the start; the
     * constructor's invalidateAll lowers it to 1 and executeBindings lowers it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
