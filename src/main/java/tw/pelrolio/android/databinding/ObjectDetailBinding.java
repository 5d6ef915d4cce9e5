/*
 * Binds the object-detail layout: a root LinearLayout holding an included title bar and eighteen
 * views found by id, each kept in a final field. The constructor resolves every view into a
 * 20-slot array using the static include and id tables. It casts each slot into its field, links
 * the title bar as a contained binding and marks everything dirty. The long dirtyFlags, guarded by
 * synchronizing on this, is the only mutable state. invalidateAll, the title bar change handler
 * and executeBindings set or clear it, and hasPendingBindings reads it together with the title
 * bar's own state. Rebinding only forwards to the title bar, since no values are bound here.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ObjectDetailBinding extends ViewDataBinding {
    /**
     * Declares one include inside slot 0, the root, which places the include_title_bar layout in
     * slot 1; the 20 is the size of the slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(20);
    /**
     * Maps each view id to its slot in the binding array; slots 2 to 19 are taken here, so with
     * the root and the title bar all 20 slots are filled.
     */
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_object_name, 2);
        viewIds.put(R.id.tv_duty_unit, 3);
        viewIds.put(R.id.tv_reform_unit, 4);
        viewIds.put(R.id.tv_question_type, 5);
        viewIds.put(R.id.tv_remark, 6);
        viewIds.put(R.id.ed_follow, 7);
        viewIds.put(R.id.btn_camera, 8);
        viewIds.put(R.id.tv_plan_data, 9);
        viewIds.put(R.id.tv_complete_time, 10);
        viewIds.put(R.id.tv_complete_explain, 11);
        viewIds.put(R.id.tv_degree, 12);
        viewIds.put(R.id.ll_time, 13);
        viewIds.put(R.id.tv_check_time, 14);
        viewIds.put(R.id.view_time, 15);
        viewIds.put(R.id.rv_pic, 16);
        viewIds.put(R.id.ll_save, 17);
        viewIds.put(R.id.btn_qualified, 18);
        viewIds.put(R.id.btn_again, 19);
    }

    @NonNull
    public final Button btnAgain;
    @NonNull
    public final Button btnCamera;
    @NonNull
    public final Button btnQualified;
    @NonNull
    public final TextView followText;
    @NonNull
    public final LinearLayout saveLayout;
    @NonNull
    public final LinearLayout timeLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final RecyclerView picList;
    @NonNull
    public final TextView checkTimeText;
    @NonNull
    public final TextView completeExplainText;
    @NonNull
    public final TextView completeTimeText;
    @NonNull
    public final TextView degreeText;
    @NonNull
    public final TextView dutyUnitText;
    @NonNull
    public final TextView objectNameText;
    @NonNull
    public final TextView planDataText;
    @NonNull
    public final TextView questionTypeText;
    @NonNull
    public final TextView reformUnitText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final View timeView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit set of pending work: 0x1 means the title bar reported a change, 0x2 is set by
     * invalidateAll; it starts at -1, every bit set, so a new binding reports pending work until
     * its first executeBindings.
     */
    private long dirtyFlags = -1;

    public ObjectDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 is the number of local field ids this binding observes; the title bar is the only
        // one, handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and returns one object per slot: the root view at 0, the
        // title bar binding at 1, and each mapped view at the slot viewIds gave its id; every cast
        // below must match the widget type at its slot or construction fails with a
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, includes, viewIds);
        this.btnAgain = (Button) bindings[19];
        this.btnCamera = (Button) bindings[8];
        this.btnQualified = (Button) bindings[18];
        this.followText = (TextView) bindings[7];
        this.saveLayout = (LinearLayout) bindings[17];
        this.timeLayout = (LinearLayout) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root has already been resolved from the array, so its tag is reset to null.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.titleBar);
        this.picList = (RecyclerView) bindings[16];
        this.checkTimeText = (TextView) bindings[14];
        this.completeExplainText = (TextView) bindings[11];
        this.completeTimeText = (TextView) bindings[10];
        this.degreeText = (TextView) bindings[12];
        this.dutyUnitText = (TextView) bindings[3];
        this.objectNameText = (TextView) bindings[2];
        this.planDataText = (TextView) bindings[9];
        this.questionTypeText = (TextView) bindings[5];
        this.reformUnitText = (TextView) bindings[4];
        this.remarkText = (TextView) bindings[6];
        this.timeView = (View) bindings[15];
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, because it dereferences titleBar and schedules
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 is the full-refresh bit, so a pending 0x1 is dropped,
            // e.g. 0x3 becomes 0x2, which is still nonzero and keeps hasPendingBindings true.
            dirtyFlags = 0x2L;
        }
        // The title bar is invalidated too, because its views belong to this layout and are
        // refreshed through executeBindingsOn.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBarChanged(TitleBarBinding TitleBarBinding, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                // Sets 0x1 on top of whatever is pending, so an earlier 0x2 from invalidateAll
                // survives as 0x3.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
