/*
 * Binds the equipment tab layout to final view fields and forwards its rebind bookkeeping to an
 * included title bar binding. The constructor maps 12 slots from the inflated tree and casts each
 * one into a field. The mDirtyFlags mask then records whether a rebind is pending, and every
 * override that touches it also calls into the title bar.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

public class EquipmentTabBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new android.databinding.ViewDataBinding.IncludedLayouts(12);
        // The include of include_title_bar hangs under slot 0, the root. Its binding is stored in
        // slot 1, and the 12 here matches the slot count used by mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        // tv_camera and tv_complete go to slots 10 and 11. The constructor casts these to the
        // LinearLayout fields cameraLayout and completeLayout, so they are containers despite the
        // tv_ prefix on their ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_title, 2);
        sViewsWithIds.put(R.id.tv_task, 3);
        sViewsWithIds.put(R.id.tv_equipment, 4);
        sViewsWithIds.put(R.id.tv_done_equipment, 5);
        sViewsWithIds.put(R.id.v_cursor, 6);
        sViewsWithIds.put(R.id.m_tab_layout, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.tv_camera, 10);
        sViewsWithIds.put(R.id.tv_complete, 11);
    }
    // views
    @android.support.annotation.NonNull
    public final android.view.View lineTitle;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearLayout;
    @android.support.annotation.NonNull
    public final tw.pelrolio.android.view.TabLayout.MyTabLayout mTabLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout cameraLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout completeLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDoneEquipment;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvEquipment;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTask;
    @android.support.annotation.NonNull
    public final android.view.View vCursor;
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager viewPager;

    public EquipmentTabBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // A single observed local field, index 0, stands for the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.lineTitle = (android.view.View) bindings[2];
        this.linearLayout = (android.widget.LinearLayout) bindings[9];
        this.mTabLayout = (tw.pelrolio.android.view.TabLayout.MyTabLayout) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the binding tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Links the title bar binding to this one, so its rebind requests pass through this
        // binding.
        setContainedBinding(this.titleBar);
        this.cameraLayout = (android.widget.LinearLayout) bindings[10];
        this.completeLayout = (android.widget.LinearLayout) bindings[11];
        this.tvDoneEquipment = (android.widget.TextView) bindings[5];
        this.tvEquipment = (android.widget.TextView) bindings[4];
        this.tvTask = (android.widget.TextView) bindings[3];
        this.vCursor = (android.view.View) bindings[6];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[8];
        setRootTag(root);
        // Queues the initial bind and replaces the all-ones starting mask with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to exactly 0x2, dropping any pending 0x1. The title bar is
                // invalidated separately, and requestRebind schedules executeBindings.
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
        // The title bar is checked outside the lock, once this mask is found to be 0.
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
        // The title bar receives the same owner after the base class, so both bindings follow one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar; other ids return false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(tw.pelrolio.android.databinding.TitleBarBinding TitleBar, int fieldId) {
        // fieldId 0 means the whole title bar object changed. That case sets 0x1 and returns true,
        // and other ids return false.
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
        synchronized(this) {
            // The mask is read and zeroed in one locked step, so a bit set during the pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
