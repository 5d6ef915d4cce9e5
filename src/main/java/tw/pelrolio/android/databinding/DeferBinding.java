/*
 * Gives callers direct typed access to the views of a deferral form: labels, two text inputs, an
 * hour field, a number field, an OK button and an included title bar. The static tables give each
 * view a fixed slot. The constructor has mapBindings fill a 12-slot array from the inflated tree,
 * casts each slot into its field and then requests a full bind. One dirty-flag word, guarded by
 * the object's monitor, records a title-bar change or a full refresh. executeBindings clears that
 * word and hands the work to the title bar binding.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class DeferBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 12 is one slot per bound view: slot 0 is the root, slot 1 the included title bar,
        // and slots 2 to 11 the id'd views listed below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        // The view in slot 0 contains one include_title_bar whose binding object, not a plain
        // view, is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        // Maps layout ids to array slots so mapBindings can place views that have an id but no
        // binding expression; for example ed_defer_hour lands in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_title, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_content, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ed_content, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_defer_hour, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ed_defer_hour, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_defer_time, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_defer_time, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_help_sum, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ed_help_num, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_ok, 11);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnOk;
    @android.support.annotation.NonNull
    public final android.widget.EditText edContent;
    @android.support.annotation.NonNull
    public final android.widget.TextView edDeferHour;
    @android.support.annotation.NonNull
    public final android.widget.EditText edHelpNum;
    @android.support.annotation.Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llDeferHour;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llDeferTime;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llHelpSum;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvContent;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDeferTime;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;

    public DeferBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The last argument 1 is the number of observed local fields; the only one is the title
        // bar, numbered 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree once; if a view's class no longer matches its cast below,
        // construction fails with ClassCastException, so layout and field types must change
        // together.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnOk = (android.widget.Button) bindings[11];
        this.edContent = (android.widget.EditText) bindings[4];
        this.edDeferHour = (android.widget.TextView) bindings[6];
        this.edHelpNum = (android.widget.EditText) bindings[10];
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Makes this binding the title bar binding's container, so the child's rebinds run as part
        // of this parent's passes.
        setContainedBinding(this.titleBar);
        this.llDeferHour = (android.widget.LinearLayout) bindings[5];
        this.llDeferTime = (android.widget.LinearLayout) bindings[7];
        this.llHelpSum = (android.widget.LinearLayout) bindings[9];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings used to find the root, before setRootTag stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[3];
        this.tvDeferTime = (android.widget.TextView) bindings[8];
        this.tvTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x2 and asks for the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 title-bar bit is dropped; the title
                // bar is invalidated directly just below, so its change is still bound.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included title bar.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChange((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChange(tw.pelrolio.android.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true so the base class schedules a rebind; other
            // field ids leave the flags alone.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the writers' lock means a change that arrives while the title
        // bar is binding sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout binds no values of its own, so the pass consists of running the title bar's
        // pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
