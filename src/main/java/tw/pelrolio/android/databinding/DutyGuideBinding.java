/*
 * Binds a guide screen whose LinearLayout root holds three TextViews and an included title bar,
 * which has its own TitleBarBinding. The included binding is driven with this one: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to titleBar too. titleBar
 * is the one observed local field, id 0. When it reports fieldId 0, onTitleBarChanged sets dirty
 * bit 0, while invalidateAll sets bit 1 for a full rebind. executeBindings clears both bits and
 * then runs the title bar's pending bindings.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DutyGuideBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 5 matches the bindings array; the include inside slot 0, the root, is placed in
        // slot 4 using layout include_title_bar.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {4},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The three TextViews take slots 1 to 3, leaving slot 4 for the include.
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_content, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_object, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_title, 3);
    }
    // bit 0: titleBar changed; bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvObject;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;

    public DutyGuideBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, which onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[1];
        this.tvObject = (android.widget.TextView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[4];
        // Registers this binding as the container of titleBar.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included title bar too, so a full rebind also refreshes it; titleBar is
        // used without a null check, so the include must be present.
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
        // Pending work in the title bar counts as well, so a caller waiting on this binding also
        // waits for it.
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
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the title bar so both bindings follow one lifecycle.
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
     * Example: a change with fieldId 0 turns flags 0x0 into 0x1 and returns true; any other
     * fieldId leaves the flags unchanged and returns false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after this binding's flags are cleared and executes the title bar's own pending
        // bindings in the same pass.
        executeBindingsOn(titleBar);
    }
}
