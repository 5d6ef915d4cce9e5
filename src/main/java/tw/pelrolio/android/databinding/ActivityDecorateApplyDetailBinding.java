/*
 * Gives typed access to a detail screen of a title-bar include and thirteen text views, each
 * located once by mapBindings from the static slot tables and copied into final fields by the
 * constructor. Nothing is bound by expression, so the flag field declared at the end only records
 * whether a pass is owed. onFieldChange sets its bits, invalidateAll and executeBindings reset
 * them, and each pass just runs the title bar's pending bindings.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for layout activity_decorate_apply_details.
 */
public class ActivityDecorateApplyDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root LinearLayout, 1 the title bar, and 2 to 14 the text views.
        // The count must equal the 15 given to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's slot matches a constructor read. For example, tv_cust_phone in slot 2 becomes
        // tvCustPhone, and tv_decorate_arrears in slot 14 becomes tvDecorateArrears.
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_cust_phone, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_cust_name, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_room_sign, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_passes_num, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_decorate_content, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_apply_date, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_start_date, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_end_date, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_builder, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_liable_man, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_liable_phone, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_decorate_cost, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_decorate_arrears, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding includeToolbar;
    @NonNull
    public final android.widget.TextView tvCustPhone;
    @NonNull
    public final android.widget.TextView tvCustName;
    @NonNull
    public final android.widget.TextView tvRoomSign;
    @NonNull
    public final android.widget.TextView tvPassesNum;
    @NonNull
    public final android.widget.TextView tvDecorateContent;
    @NonNull
    public final android.widget.TextView tvApplyDate;
    @NonNull
    public final android.widget.TextView tvStartDate;
    @NonNull
    public final android.widget.TextView tvEndDate;
    @NonNull
    public final android.widget.TextView tvBuilder;
    @NonNull
    public final android.widget.TextView tvLiableMan;
    @NonNull
    public final android.widget.TextView tvLiablePhone;
    @NonNull
    public final android.widget.TextView tvDecorateCost;
    @NonNull
    public final android.widget.TextView tvDecorateArrears;

    public ActivityDecorateApplyDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves the one local field observer whose id 0 onFieldChange accepts.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag, read by mapBindings, is cleared; setRootTag below then links the
        // root to this binding so it can be found from the view.
        this.mboundView0.setTag(null);
        this.includeToolbar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Registers the title bar as contained in this binding, whose executeBindings runs the
        // include's pass.
        setContainedBinding(this.includeToolbar);
        this.tvCustPhone = (android.widget.TextView) bindings[2];
        this.tvCustName = (android.widget.TextView) bindings[3];
        this.tvRoomSign = (android.widget.TextView) bindings[4];
        this.tvPassesNum = (android.widget.TextView) bindings[5];
        this.tvDecorateContent = (android.widget.TextView) bindings[6];
        this.tvApplyDate = (android.widget.TextView) bindings[7];
        this.tvStartDate = (android.widget.TextView) bindings[8];
        this.tvEndDate = (android.widget.TextView) bindings[9];
        this.tvBuilder = (android.widget.TextView) bindings[10];
        this.tvLiableMan = (android.widget.TextView) bindings[11];
        this.tvLiablePhone = (android.widget.TextView) bindings[12];
        this.tvDecorateCost = (android.widget.TextView) bindings[13];
        this.tvDecorateArrears = (android.widget.TextView) bindings[14];
        setRootTag(root);
        // The flags field is declared last but already holds all ones here, because field
        // initializers run before this body; this call narrows it to 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, one past the single local field bit.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so hasPendingBindings stays true until its own pass has
        // run.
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
        // Asked after the lock is released; work pending only in the include still makes the
        // result true.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // an included binding changed: mark its bit when the whole object changed
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                    // With flags of 0x2, local field 0 with field id 0 gives 0x2 | 0x1 = 0x3;
                    // field id 1 leaves 0x2 and returns false.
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
            // Reset under the lock before the include runs, so a change reported during its pass
            // sets a new bit and stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
