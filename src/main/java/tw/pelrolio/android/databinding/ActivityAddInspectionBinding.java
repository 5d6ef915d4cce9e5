/*
 * Holds typed references to the views of one layout, found in a single walk of the inflated tree,
 * and drives the included title bar's binding together with its own. The constructor fills 16
 * binding slots, registers the title bar as a child and calls invalidateAll, which marks this
 * binding dirty and schedules a rebind. executeBindings then clears the dirty state and runs the
 * title bar's pending bindings. This class binds no expressions itself, so every pass does only
 * that forwarding. The only mutable state is mDirtyFlags, guarded by synchronized(this).
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binding of layout activity_add_inspection.
 */
public class ActivityAddInspectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 16 must equal the count passed to mapBindings: slot 0 is the root, slot 1 the
        // title bar, and slots 2 to 15 the views mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The title bar is included inside the root view (slot 0) and its binding is stored at
        // slot 1. The tag name, slot and layout resource must therefore stay at matching positions
        // in the three arrays.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        // Maps each view id to the bindings slot its view is placed in. The slot numbers here must
        // match the indexes the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_project_name, 2);
        sViewsWithIds.put(R.id.tv_task_level, 3);
        sViewsWithIds.put(R.id.tv_check_role, 4);
        sViewsWithIds.put(R.id.iv_check_role_clear, 5);
        sViewsWithIds.put(R.id.iv_check_role_more, 6);
        sViewsWithIds.put(R.id.tv_liable_user, 7);
        sViewsWithIds.put(R.id.iv_liable_user_clear, 8);
        sViewsWithIds.put(R.id.iv_liable_user_more, 9);
        sViewsWithIds.put(R.id.tv_rate, 10);
        sViewsWithIds.put(R.id.rg_scan, 11);
        sViewsWithIds.put(R.id.rg_picture, 12);
        sViewsWithIds.put(R.id.rg_matter, 13);
        sViewsWithIds.put(R.id.rg_incident, 14);
        sViewsWithIds.put(R.id.btn_save, 15);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleBarBinding includeToolbar;
    @NonNull
    public final TextView tvProjectName;
    @NonNull
    public final TextView tvTaskLevel;
    @NonNull
    public final TextView tvCheckRole;
    @NonNull
    public final ImageView ivCheckRoleClear;
    @NonNull
    public final ImageView ivCheckRoleMore;
    @NonNull
    public final TextView tvLiableUser;
    @NonNull
    public final ImageView ivLiableUserClear;
    @NonNull
    public final ImageView ivLiableUserMore;
    @NonNull
    public final TextView tvRate;
    @NonNull
    public final RadioGroup rgScan;
    @NonNull
    public final RadioGroup rgPicture;
    @NonNull
    public final RadioGroup rgMatter;
    @NonNull
    public final RadioGroup rgIncident;
    @NonNull
    public final Button btnSave;
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces that with 1. Any
     * nonzero value means a pass is pending, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public ActivityAddInspectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields the base class tracks for this binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag was needed only to locate it during mapBindings; clearing it leaves the
        // tag free for other code.
        this.mboundView0.setTag(null);
        this.includeToolbar = (TitleBarBinding) bindings[1];
        // Registers the include as a child, so its rebind requests are routed through this binding
        // instead of running on their own.
        setContainedBinding(this.includeToolbar);
        this.tvProjectName = (TextView) bindings[2];
        this.tvTaskLevel = (TextView) bindings[3];
        this.tvCheckRole = (TextView) bindings[4];
        this.ivCheckRoleClear = (ImageView) bindings[5];
        this.ivCheckRoleMore = (ImageView) bindings[6];
        this.tvLiableUser = (TextView) bindings[7];
        this.ivLiableUserClear = (ImageView) bindings[8];
        this.ivLiableUserMore = (ImageView) bindings[9];
        this.tvRate = (TextView) bindings[10];
        this.rgScan = (RadioGroup) bindings[11];
        this.rgPicture = (RadioGroup) bindings[12];
        this.rgMatter = (RadioGroup) bindings[13];
        this.rgIncident = (RadioGroup) bindings[14];
        this.btnSave = (Button) bindings[15];
        // Stores this binding on the root view so it can be fetched back from that view later.
        setRootTag(root);
        // This must come after every field is set, because it touches includeToolbar and schedules
        // the first executeBindings.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then invalidates the title bar, so both report pending work
     * until the scheduled pass. requestRebind only schedules executeBindings; it does not run it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding's flags are nonzero or the title bar has pending work of its
     * own. The child check runs outside this lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and reports true for every id, so no variable is ever rejected here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the same owner to the title bar, so its lifecycle-aware bindings follow this screen's
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No field change ever marks this binding dirty. Updates reach it only through invalidateAll
     * or the title bar's own binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags before the title bar binds, so a change raised during that work sets them
     * again and is not lost. It then runs the title bar's pending bindings in the same pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
}
