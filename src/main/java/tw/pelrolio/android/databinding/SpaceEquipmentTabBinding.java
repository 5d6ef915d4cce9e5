/*
 * Binds the space equipment tab layout to final view fields and forwards rebind bookkeeping to an
 * included title bar binding. The constructor maps 13 slots and casts each into a field. The
 * mDirtyFlags mask, guarded by synchronized(this), records pending work. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also reach into the title bar
 * binding.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

public class SpaceEquipmentTabBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // The title bar include sits under the root in slot 0, and its binding goes to slot 1. The
        // size 13 matches the slot count passed to mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        // Slots 2 to 12 come from view ids. For example, tv_space goes to slot 4, cast to the
        // TextView tvSpace, while tv_camera and tv_complete in slots 11 and 12 become the
        // LinearLayout fields cameraLayout and completeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_title, 2);
        sViewsWithIds.put(R.id.tv_task, 3);
        sViewsWithIds.put(R.id.tv_space, 4);
        sViewsWithIds.put(R.id.tv_equipment, 5);
        sViewsWithIds.put(R.id.tv_done_equipment, 6);
        sViewsWithIds.put(R.id.v_cursor, 7);
        sViewsWithIds.put(R.id.my_tab, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.tv_camera, 11);
        sViewsWithIds.put(R.id.tv_complete, 12);
    }
    // views
    @android.support.annotation.NonNull
    public final android.view.View lineTitle;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    @android.support.annotation.NonNull
    public final android.support.design.widget.TabLayout myTab;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout cameraLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout completeLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDoneEquipment;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvEquipment;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSpace;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTask;
    @android.support.annotation.NonNull
    public final android.view.View vCursor;
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager viewPager;

    public SpaceEquipmentTabBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed local field: index 0, the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.lineTitle = (android.view.View) bindings[2];
        this.linearLayout = (android.widget.LinearLayout) bindings[10];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag through which mapBindings found the root.
        this.rootLayout.setTag(null);
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Makes this binding the container of the title bar binding, routing the title bar's
        // rebind requests through it.
        setContainedBinding(this.titleBar);
        this.myTab = (android.support.design.widget.TabLayout) bindings[8];
        this.cameraLayout = (android.widget.LinearLayout) bindings[11];
        this.completeLayout = (android.widget.LinearLayout) bindings[12];
        this.tvDoneEquipment = (android.widget.TextView) bindings[6];
        this.tvEquipment = (android.widget.TextView) bindings[5];
        this.tvSpace = (android.widget.TextView) bindings[4];
        this.tvTask = (android.widget.TextView) bindings[3];
        this.vCursor = (android.view.View) bindings[7];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[9];
        setRootTag(root);
        // Starts the first bind; afterwards the mask holds 0x2 instead of all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing it in discards a pending 0x1 bit. The title bar
                // is invalidated directly, and the bind itself is deferred by requestRebind.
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
        // Pending work in the title bar counts even when this mask is 0.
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
        // The title bar follows the same lifecycle owner as this binding.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((tw.pelrolio.android.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(tw.pelrolio.android.databinding.TitleBarBinding TitleBar, int fieldId) {
        // fieldId 0 signals a whole-object change. It alone sets bit 0x1 and returns true; any
        // other property id returns false.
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
            // Reading and zeroing the mask in one locked step keeps a bit set during this pass for
            // the next one.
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
