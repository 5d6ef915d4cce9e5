/*
 * Binds activity_line_room_inspection_guide. Six text views and an included title bar binding are
 * resolved once in the constructor and exposed as fields, and nothing in this class writes text
 * into them. Pending work is tracked in mDirtyFlags under the instance lock: bit 0 for the title
 * bar include and bit 1 for a full invalidation. invalidateAll sets the full bit and asks for a
 * rebind, onFieldChange marks the include bit, and executeBindings clears the flags and rebinds
 * the include. The include also shares this binding's invalidations, pending checks and lifecycle
 * owner.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for layout activity_line_room_inspection_guide.
 */
public class ActivityLineRoomInspectionGuideBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is the title bar include, and 2 to 7 are the six text
        // views in the order listed below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is mapped to the slot that the matching constructor cast reads. Reordering these
        // lines means changing the casts too.
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_standard_code, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_belong_profession, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_importance, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_standard_content, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_inspection_method, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_allow_deviation, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    @NonNull
    public final android.widget.TextView tvStandardCode;
    @NonNull
    public final android.widget.TextView tvBelongProfession;
    @NonNull
    public final android.widget.TextView tvImportance;
    @NonNull
    public final android.widget.TextView tvStandardContent;
    @NonNull
    public final android.widget.TextView tvInspectionMethod;
    @NonNull
    public final android.widget.TextView tvAllowDeviation;

    public ActivityLineRoomInspectionGuideBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar include, which is local field id 0.
        super(bindingComponent, root, 1);
        // The count of 8 matches the IncludedLayouts size. A smaller value would leave later slots
        // out of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Registering the include lets executeBindingsOn rebind it as part of this binding.
        setContainedBinding(this.titleBar);
        this.tvStandardCode = (android.widget.TextView) bindings[2];
        this.tvBelongProfession = (android.widget.TextView) bindings[3];
        this.tvImportance = (android.widget.TextView) bindings[4];
        this.tvStandardContent = (android.widget.TextView) bindings[5];
        this.tvInspectionMethod = (android.widget.TextView) bindings[6];
        this.tvAllowDeviation = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-invalidation bit and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, kept apart from bit 0, which onFieldChange uses for the title bar.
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
        // Pending work in the title bar also makes this binding report pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, so every id and value is accepted and simply ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include follows the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // an included binding changed: mark its bit when the whole object changed
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                    // Only id 0 with fieldId 0 gets here, so the shift always gives 0x1. A nonzero
                    // fieldId returns false and leaves the flags unchanged.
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
            // Snapshot and reset share the lock, so an invalidation that arrives while the include
            // is rebinding is kept.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The include is rebound on every pass, even when only this binding's bits were set.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
