/*
 * Gives direct references to the views of a form with a submit button, two amount inputs and
 * twelve text views, plus a title bar brought in as a nested binding. The static tables tell
 * mapBindings which of 17 array slots each view fills, and the constructor casts each slot into a
 * field. One dirty-flag word links the methods: invalidateAll sets the full-rebind bit,
 * onFieldChange sets bit 0 through onLayoutTitleChanged when the title bar changes as a whole,
 * hasPendingBindings reads the word, and executeBindings clears it and then runs the title bar's
 * own pending bindings.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityResolutionBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: root 0, the fifteen id'd views 1 to 15, and the title bar include at
        // 16, after every id'd view.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        // The include lives inside the root (index 0) and fills slot 16 with include_title_bar.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {16},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        // Slot numbers follow this list, e.g. btn_submit to 1 and tv_way to 15; the constructor's
        // casts must use the same numbers or a cast will fail.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_submit, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ed_amount, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ed_new_amount, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_end_time, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_fee_amount, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_fee_date, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_fee_object, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_new_end_time, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_new_ought_time, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_new_start_time, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_new_user, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_ought_time, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_start_time, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_user, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_way, 15);
    }
    // bit 0: layoutTitle changed; bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.EditText edAmount;
    @NonNull
    public final android.widget.EditText edNewAmount;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvFeeAmount;
    @NonNull
    public final android.widget.TextView tvFeeDate;
    @NonNull
    public final android.widget.TextView tvFeeObject;
    @NonNull
    public final android.widget.TextView tvNewEndTime;
    @NonNull
    public final android.widget.TextView tvNewOughtTime;
    @NonNull
    public final android.widget.TextView tvNewStartTime;
    @NonNull
    public final android.widget.TextView tvNewUser;
    @NonNull
    public final android.widget.TextView tvOughtTime;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvUser;
    @NonNull
    public final android.widget.TextView tvWay;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding layoutTitle;

    public ActivityResolutionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field id, 0, is kept for the title bar; onFieldChange dispatches only that id.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once the slots are filled; setRootTag below then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.btnSubmit = (android.widget.Button) bindings[1];
        this.edAmount = (android.widget.EditText) bindings[2];
        this.edNewAmount = (android.widget.EditText) bindings[3];
        this.tvEndTime = (android.widget.TextView) bindings[4];
        this.tvFeeAmount = (android.widget.TextView) bindings[5];
        this.tvFeeDate = (android.widget.TextView) bindings[6];
        this.tvFeeObject = (android.widget.TextView) bindings[7];
        this.tvNewEndTime = (android.widget.TextView) bindings[8];
        this.tvNewOughtTime = (android.widget.TextView) bindings[9];
        this.tvNewStartTime = (android.widget.TextView) bindings[10];
        this.tvNewUser = (android.widget.TextView) bindings[11];
        this.tvOughtTime = (android.widget.TextView) bindings[12];
        this.tvStartTime = (android.widget.TextView) bindings[13];
        this.tvUser = (android.widget.TextView) bindings[14];
        this.tvWay = (android.widget.TextView) bindings[15];
        // Slot 16 holds the nested binding object rather than a view, hence the TitleBarBinding
        // cast.
        this.layoutTitle = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[16];
        // Links the title bar binding to this one so it is handled as its child.
        setContainedBinding(this.layoutTitle);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first bind, including the title bar's.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The word is replaced rather than OR-ed: a pending title-bar bit 0 is dropped,
                // since the full-rebind bit 1 covers it.
                mDirtyFlags = 0x2L;
        }
        // The title bar holds its own flags, so it is invalidated separately before the rebind is
        // requested.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left here, or any pending work in the title bar, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; any variable id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the title bar so it observes with the same lifecycle.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the title bar; any other id returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onLayoutTitleChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLayoutTitleChanged(tw.pelrolio.android.databinding.TitleBarBinding LayoutTitle, int fieldId) {
        // Only fieldId 0, the whole-object change, sets bit 0x1 and returns true; a change to a
        // single field of the title bar falls through to false.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under the lock, so a flag set during the pass is not lost but
            // waits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions are bound in this layout, so the pass only runs the title bar's pending
        // bindings.
        executeBindingsOn(layoutTitle);
    }
}
