/*
 * Binds a layout whose root LinearLayout includes the title bar layout and holds eleven views
 * found by id, giving each a typed field. The constructor maps the view tree once into an array,
 * casts each slot into its field, links the title bar as a contained binding and then calls
 * invalidateAll. invalidateAll, hasPendingBindings, onTitleBarChanged and executeBindings all read
 * or write mDirtyFlags under the binding's own lock. Each rebind pass clears the flags and then
 * runs the title bar's pending bindings.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public class DepotBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots cover array indices 0 to 12: 0 is the root, 1 is the included title bar
        // and 2 to 12 are the views listed below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // The view at index 0 holds one include, the title bar layout, and its binding is placed
        // in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        // Maps each view id to the fixed array index the constructor reads it from; for example
        // tv_depot goes to 2, which becomes depotText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_depot, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_application, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_ascription, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_purpose, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_process, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_department, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ed_memo, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rl_view, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.bt_add, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_submit, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_short_mold, 12);
    }
    // bit 0: title bar changed, bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.Button addButton;
    @NonNull
    public final android.widget.Button shortMoldButton;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final android.widget.EditText memoEdit;
    /**
     * Holds the same EditText object as memoEdit, from index 8, rather than a view of its own.
     */
    public final android.widget.EditText memoLayout;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final TextView applicationText;
    @NonNull
    public final TextView ascriptionText;
    @NonNull
    public final TextView departmentText;
    @NonNull
    public final TextView depotText;
    @NonNull
    public final TextView processText;
    @NonNull
    public final TextView purposeText;

    public DepotBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observed local field, id 0, which onFieldChange treats
        // as the title bar.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and fills 13 entries by index from sIncludes and
        // sViewsWithIds. Each cast below throws ClassCastException if the layout puts another view
        // type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.addButton = (android.widget.Button) bindings[10];
        this.shortMoldButton = (android.widget.Button) bindings[12];
        this.submitButton = (android.widget.Button) bindings[11];
        this.memoEdit = (android.widget.EditText) bindings[8];
        this.memoLayout = this.memoEdit;
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Links the included binding to this one, so rebinds the title bar requests run through
        // this binding.
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, which leaves the root view's tag null.
        this.rootLayout.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[9];
        this.applicationText = (TextView) bindings[3];
        this.ascriptionText = (TextView) bindings[4];
        this.departmentText = (TextView) bindings[7];
        this.depotText = (TextView) bindings[2];
        this.processText = (TextView) bindings[6];
        this.purposeText = (TextView) bindings[5];
        // Stores this binding as the root view's tag so the binding can be found later from the
        // view.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated here as well, because executeBindings only forwards to it.
        titleBar.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar can be dirty while this binding's flags are 0, so both are checked.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included layout uses the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 sets bit 0 and returns true, which asks the base class to schedule a rebind. Any
     * other field id returns false.
     */
    private boolean onTitleBarChanged(tw.pelrolio.android.databinding.TitleBarBinding TitleBar, int fieldId) {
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
        // Reads and clears the flags in one locked step, so a flag set after the clear is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings. No view of this layout is set in this pass.
        executeBindingsOn(titleBar);
    }
}
