/*
 * Binds the acceptance detail layout to public view fields and keeps the included title bar
 * binding in step with it. The constructor runs mapBindings once over the inflated tree, filling
 * 21 slots, and casts each slot into a final field. After that the only state is the mDirtyFlags
 * bit mask. invalidateAll and onFieldChange set bits in it and executeBindings clears them, and
 * each of these passes the same work on to the title bar binding.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

public class AcceptanceDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * The include table is sized for the same 21 slots passed to mapBindings. The view in slot 0,
     * the root, holds an include of include_title_bar, and that include's binding is stored in
     * slot 1.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new android.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        // These views are reached by id instead of by binding tag, and each maps to a fixed slot.
        // For example, the view with id tv_equipment_num goes to slot 2, which the constructor
        // casts to the TextView tvEquipmentNum. A slot here and the index the constructor reads
        // must change together; otherwise a field gets the wrong view or the cast throws
        // ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_equipment_num, 2);
        sViewsWithIds.put(R.id.rv_line, 3);
        sViewsWithIds.put(R.id.sw, 4);
        sViewsWithIds.put(R.id.et_note, 5);
        sViewsWithIds.put(R.id.ll_done_user, 6);
        sViewsWithIds.put(R.id.tv_done_user, 7);
        sViewsWithIds.put(R.id.textView3, 8);
        sViewsWithIds.put(R.id.rg_conclusion, 9);
        sViewsWithIds.put(R.id.rb_conclusion_true, 10);
        sViewsWithIds.put(R.id.rb_conclusion_false, 11);
        sViewsWithIds.put(R.id.rb_service, 12);
        sViewsWithIds.put(R.id.tv_state, 13);
        sViewsWithIds.put(R.id.rv_main, 14);
        sViewsWithIds.put(R.id.ll_menu, 15);
        sViewsWithIds.put(R.id.tv_camera, 16);
        sViewsWithIds.put(R.id.tv_video, 17);
        sViewsWithIds.put(R.id.tv_report, 18);
        sViewsWithIds.put(R.id.tv_complete, 19);
        sViewsWithIds.put(R.id.tv_acceptance, 20);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.EditText etNote;
    /**
     * This is a binding object, not a view. It is filled from slot 1, and invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings all call into it.
     */
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llDoneUser;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llMenu;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton rbConclusionFalse;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton rbConclusionTrue;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton rbService;
    @android.support.annotation.NonNull
    public final android.widget.RadioGroup rgConclusion;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvLine;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvMain;
    @android.support.annotation.NonNull
    public final android.widget.ToggleButton sw;
    @android.support.annotation.NonNull
    public final android.widget.TextView textView3;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvAcceptance;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout tvCamera;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout tvComplete;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDoneUser;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvEquipmentNum;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout tvReport;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvState;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout tvVideo;

    public AcceptanceDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 is the count of observed local fields. Local field 0 is the title bar, as
        // onFieldChange handles it.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.etNote = (android.widget.EditText) bindings[5];
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Makes this binding the container of the title bar binding, so rebind requests raised
        // inside the title bar are routed through this one.
        setContainedBinding(this.titleBar);
        this.llDoneUser = (android.widget.LinearLayout) bindings[6];
        this.llMenu = (android.widget.LinearLayout) bindings[15];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root was located by its binding tag. Clearing the tag leaves no layout metadata on
        // the view.
        this.rootLayout.setTag(null);
        this.rbConclusionFalse = (android.widget.RadioButton) bindings[11];
        this.rbConclusionTrue = (android.widget.RadioButton) bindings[10];
        this.rbService = (android.widget.RadioButton) bindings[12];
        this.rgConclusion = (android.widget.RadioGroup) bindings[9];
        this.rvLine = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rvMain = (android.support.v7.widget.RecyclerView) bindings[14];
        this.sw = (android.widget.ToggleButton) bindings[4];
        this.textView3 = (android.widget.TextView) bindings[8];
        this.tvAcceptance = (android.widget.TextView) bindings[20];
        this.tvCamera = (android.widget.LinearLayout) bindings[16];
        this.tvComplete = (android.widget.LinearLayout) bindings[19];
        this.tvDoneUser = (android.widget.TextView) bindings[7];
        this.tvEquipmentNum = (android.widget.TextView) bindings[2];
        this.tvReport = (android.widget.LinearLayout) bindings[18];
        this.tvState = (android.widget.TextView) bindings[13];
        this.tvVideo = (android.widget.LinearLayout) bindings[17];
        setRootTag(root);
        // Schedules the first bind. This replaces the all-ones starting mask with 0x2.
        invalidateAll();
    }

    /**
     * Assigns 0x2, the catch-all bit in the flag mapping, rather than OR-ing it in, so a pending
     * 0x1 title bar bit is dropped. The title bar is invalidated separately so its own bindings
     * rerun, and requestRebind defers the actual work to executeBindings.
     */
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

    /**
     * This layout declares no variables. The id and value go unused, and the result is true for
     * every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(tw.pelrolio.android.databinding.TitleBarBinding TitleBar, int fieldId) {
        // fieldId 0 is the data binding id for a change to the whole object. Only that case sets
        // bit 0x1 and returns true to ask for a rebind; a change to a single property returns
        // false.
        if (fieldId == 0) {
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
        // Swaps the mask for 0 under the same lock the setters use. A change that arrives during
        // this pass therefore sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the pass only runs the title bar's
        // pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
