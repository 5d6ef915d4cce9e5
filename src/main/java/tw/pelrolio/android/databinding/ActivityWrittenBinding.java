/*
 * Gives typed access to a form whose LinearLayout root holds a TextView, a RadioGroup with two
 * RadioButtons, a nested LinearLayout with two TextViews, an EditText, a Button and an included
 * title bar. The title bar's binding is the one observed local field. Instead of a switch per
 * child, onFieldChange turns the local field index straight into a dirty bit. Invalidation,
 * pending checks, the lifecycle owner and each binding pass all reach the child binding too.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Forwarding a work order: type, responsibility, new handler, remark.
 */
public class ActivityWrittenBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        // Unlike the other views, the include takes slot 1, directly after the root, so the views
        // with ids start at slot 2.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        // Ids map to slots 2 to 10. For example, rg_responsible at 3 becomes rgResponsible and
        // btn_relay at 10 becomes btnRelay.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_report_big_type, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rg_responsible, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_responsible1, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rb_responsible2, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_dispatch, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_dispatch_user, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_assistant_man, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.et_relay_remark, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_relay, 10);
    }
    // bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding toolbarLayout;
    @NonNull
    public final android.widget.TextView tvReportBigType;
    @NonNull
    public final android.widget.RadioGroup rgResponsible;
    @NonNull
    public final android.widget.RadioButton rbResponsible1;
    @NonNull
    public final android.widget.RadioButton rbResponsible2;
    @NonNull
    public final android.widget.LinearLayout llDispatch;
    @NonNull
    public final android.widget.TextView tvDispatchUser;
    @NonNull
    public final android.widget.TextView tvAssistantMan;
    @NonNull
    public final android.widget.EditText etRelayRemark;
    @NonNull
    public final android.widget.Button btnRelay;

    public ActivityWrittenBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the observed-field count. It bounds the range check in onFieldChange to index
        // 0.
        super(bindingComponent, root, 1);
        // Size 11: the root at 0, the include at 1, and nine views with ids at 2 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarLayout = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Links toolbarLayout to this binding as a child, so its binding work runs inside this
        // binding's passes.
        setContainedBinding(this.toolbarLayout);
        this.tvReportBigType = (android.widget.TextView) bindings[2];
        this.rgResponsible = (android.widget.RadioGroup) bindings[3];
        this.rbResponsible1 = (android.widget.RadioButton) bindings[4];
        this.rbResponsible2 = (android.widget.RadioButton) bindings[5];
        this.llDispatch = (android.widget.LinearLayout) bindings[6];
        this.tvDispatchUser = (android.widget.TextView) bindings[7];
        this.tvAssistantMan = (android.widget.TextView) bindings[8];
        this.etRelayRemark = (android.widget.EditText) bindings[9];
        this.btnRelay = (android.widget.Button) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, then invalidates the child as well before requesting a
                // rebind.
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child makes this binding report pending work as well.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar's binding observes on the same lifecycle owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only index 0 with fieldId 0. For localFieldId 0, 1L << 0 sets bit 0x1. Any index
        // outside 0 to 0, or any nonzero fieldId, returns false with the flags unchanged.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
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
            // Copy and reset happen under one lock, so bits set while the child is being bound
            // carry over to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings in this pass.
        executeBindingsOn(toolbarLayout);
    }
}
