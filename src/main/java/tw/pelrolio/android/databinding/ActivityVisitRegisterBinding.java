/*
 * Gives typed access to the views of a registration-style screen: a LinearLayout root holding a
 * submit Button, six TextViews and an included title bar. The included title bar has its own
 * binding, observed as local field 0. When it reports a whole-object change, bit 0x1 of
 * mDirtyFlags is set, and invalidateAll instead sets only bit 0x2. Each lifecycle-owner change,
 * invalidation, pending check and binding pass reaches that child as well, which keeps both
 * bindings in step.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityVisitRegisterBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include_title_bar layout hangs off the root at slot 0 and takes slot 8, the slot
        // after the seven views with ids.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {8},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        // Each id's value is its slot in the mapped array. For example, btn_submit at 1 becomes
        // btnSubmit and tv_time at 7 becomes tvTime.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_submit, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_bespeak_object, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_bespeak_user, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_mobile, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_room_sign, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_state, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_time, 7);
    }
    // bit 0: includeToolbar changed; bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.TextView tvBespeakObject;
    @NonNull
    public final android.widget.TextView tvBespeakUser;
    @NonNull
    public final android.widget.TextView tvMobile;
    @NonNull
    public final android.widget.TextView tvRoomSign;
    @NonNull
    public final android.widget.TextView tvState;
    @NonNull
    public final android.widget.TextView tvTime;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding includeToolbar;

    public ActivityVisitRegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title-bar binding, which matches the single case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Size 9: the root at 0, seven views with ids at 1 to 7, and the include at 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnSubmit = (android.widget.Button) bindings[1];
        this.tvBespeakObject = (android.widget.TextView) bindings[2];
        this.tvBespeakUser = (android.widget.TextView) bindings[3];
        this.tvMobile = (android.widget.TextView) bindings[4];
        this.tvRoomSign = (android.widget.TextView) bindings[5];
        this.tvState = (android.widget.TextView) bindings[6];
        this.tvTime = (android.widget.TextView) bindings[7];
        this.includeToolbar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[8];
        // Links includeToolbar to this binding as a child, so its binding work runs inside this
        // binding's passes.
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops any partial bits in favor of the full-rebind bit alone. The child is then
                // invalidated too, and a single rebind is requested for both.
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so any id returns true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same owner, so both bindings follow one lifecycle.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onIncludeToolbarChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeToolbarChanged(tw.pelrolio.android.databinding.TitleBarBinding IncludeToolbar, int fieldId) {
        switch (fieldId) {
            // A fieldId of 0 sets bit 0x1 and returns true. Any other field id returns false with
            // the flags unchanged.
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
            // Reading and zeroing happen under one lock, so bits set by a change during the pass
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Binds the child's pending work in the same pass.
        executeBindingsOn(includeToolbar);
    }
}
