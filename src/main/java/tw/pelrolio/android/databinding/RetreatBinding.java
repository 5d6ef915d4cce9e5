/*
 * Exposes the views of a retreat form: a title separator line, a text input, a button and an
 * included title bar. Each of these is reachable under two field names that refer to the same
 * object. mapBindings fills a five-slot array in one tree walk, and the constructor casts the
 * slots and copies three of them into the alias fields. A dirty-flag word under the object's
 * monitor tracks pending work, and each rebind clears it and runs the title bar's pending
 * bindings.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.Nullable;
import android.view.View;

public class RetreatBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the title bar include, 2 the separator line, 3 the input
        // and 4 the button.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The title bar include inside the slot-0 root is bound into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.line_title, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ed_report_retreat, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_retreat, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnRetreat;
    /**
     * Refers to the same Button as btnRetreat, so a listener set through either name acts on one
     * view.
     */
    public final android.widget.Button btnSubmit;
    @android.support.annotation.NonNull
    public final android.widget.EditText edReportRetreat;
    /**
     * Refers to the same EditText as edReportRetreat.
     */
    public final android.widget.EditText etContent;
    @android.support.annotation.Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    /**
     * Refers to the same TitleBarBinding as titleBar.
     */
    public final tw.pelrolio.android.databinding.TitleBarBinding includeTitle;
    @android.support.annotation.NonNull
    public final android.view.View lineTitle;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;

    public RetreatBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field, the title bar, as local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnRetreat = (android.widget.Button) bindings[4];
        // The alias is assigned only after btnRetreat is cast, so both hold the slot-4 view.
        this.btnSubmit = this.btnRetreat;
        this.edReportRetreat = (android.widget.EditText) bindings[3];
        this.etContent = this.edReportRetreat;
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        this.includeTitle = this.titleBar;
        // Registered once through titleBar; the includeTitle alias needs no separate registration
        // because it is the same object.
        setContainedBinding(this.titleBar);
        this.lineTitle = (android.view.View) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings read for the root, before setRootTag stores this binding
        // there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start flags with 0x2 and asks for the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while this binding's flags are nonzero or the title bar has work of its own.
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
        // Forwards the owner to the included title bar.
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
            // Field id 0 sets bit 0x1 and returns true to request a rebind; other ids are ignored.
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
        synchronized(this) {
            // Read and reset under one lock, so a change during the title bar's bind is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the title bar has bindings; the separator, input and button carry none.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
