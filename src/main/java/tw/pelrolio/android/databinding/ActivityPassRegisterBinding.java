/*
 * Holds direct references to the views of layout activity_pass_register and keeps the included
 * title bar binding in step with this one. The constructor walks the view tree once with
 * mapBindings and casts each slot of the result into its field. After handling this binding's own
 * dirty flags, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * the same call on to the title bar. No layout variables are bound, so a binding pass only runs
 * the title bar's bindings.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for layout activity_pass_register.
 */
public class ActivityPassRegisterBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all: the root at 0, the title bar include at 1 and the ten views with
        // ids at 2 to 11. This count must match the 12 passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        // Tells mapBindings that the root view (slot 0) holds one include, include_title_bar, and
        // that its binding goes into slot 1.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        // Maps each view id to its slot in the bindings array. The constructor's casts read these
        // same slots, so a slot moved here must be moved there as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.recycler_view, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rg_contraband, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_select_deal_user, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_submit, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_room_sign, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_name, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_amount, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_unit, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_cust_name, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_room_sign, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Although it is annotated nullable, every method below uses it without a null check, so the
     * layout must always contain the title bar include.
     */
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding toolbarLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RadioGroup rgContraband;
    @NonNull
    public final android.widget.TextView tvSelectDealUser;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.EditText etRoomSign;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etAmount;
    @NonNull
    public final android.widget.EditText etUnit;
    @NonNull
    public final android.widget.TextView tvCustName;
    @NonNull
    public final android.widget.TextView tvRoomSign;

    public ActivityPassRegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable local fields. Here that is only the title bar at local
        // field id 0, which is why onFieldChange accepts ids below 1.
        super(bindingComponent, root, 1);
        // Returns an array indexed by slot. Each cast below assumes its slot holds the listed view
        // type.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root view carried; setRootTag then attaches this binding to the root
        // so it can be found from the view.
        this.mboundView0.setTag(null);
        this.toolbarLayout = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Links the title bar binding to this one so that its rebind requests run through this
        // binding.
        setContainedBinding(this.toolbarLayout);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rgContraband = (android.widget.RadioGroup) bindings[3];
        this.tvSelectDealUser = (android.widget.TextView) bindings[4];
        this.btnSubmit = (android.widget.Button) bindings[5];
        this.etRoomSign = (android.widget.EditText) bindings[6];
        this.etName = (android.widget.EditText) bindings[7];
        this.etAmount = (android.widget.EditText) bindings[8];
        this.etUnit = (android.widget.EditText) bindings[9];
        this.tvCustName = (android.widget.TextView) bindings[10];
        this.tvRoomSign = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full rebind and bit 0 belongs to the title bar field.
                // Because this is a plain assignment, it also drops any field bit that was already
                // set.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated before requestRebind, so both are dirty when the scheduled
        // pass runs.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, under the lock; the title bar is asked
            // only when they are zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: any variableId is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner, null included, to the title bar so that both follow one lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // an included binding changed: mark its bit when the whole object changed
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                    // Example: localFieldId 0 gives 1L << 0 = 0x1, ORed into the bits already set.
                    // Any other id, or a nonzero fieldId, falls through and returns false.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings; nothing in this layout itself has an expression
        // to evaluate.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
