/*
 * Holds direct references to the views of a course form screen (a save button, eight text views
 * and a linear root) and a nested title bar binding, all resolved once in the constructor from a
 * single walk of the view tree. The form binds no values of its own. Its dirty-flag bookkeeping
 * passes invalidation, pending-binding checks, lifecycle owner changes and rebinds down to the
 * nested title bar. Construction ends in invalidateAll, so the first executeBindings pass clears
 * the flags and runs the title bar's bindings.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class CourseFormBinding extends ViewDataBinding {
    /**
     * Says the root view (slot 0) holds one included layout, include_title_bar, whose binding is
     * placed in slot 1 of the 11-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 through 10 of the array that mapBindings fills; a view found in
     * neither this map nor the includes gets no slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSave;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView tvClasses;
    @NonNull
    public final TextView tvData;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPoint;
    @NonNull
    public final TextView tvSource;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserName;
    /**
     * Bit 0x1 records a change reported by the title bar and bit 0x2 is set only by invalidateAll;
     * zero means nothing is pending. It is read and written only under this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout root;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_point, 4);
        sViewsWithIds.put(R.id.tv_source, 5);
        sViewsWithIds.put(R.id.tv_user_name, 6);
        sViewsWithIds.put(R.id.tv_data, 7);
        sViewsWithIds.put(R.id.tv_classes, 8);
        sViewsWithIds.put(R.id.tv_start_time, 9);
        sViewsWithIds.put(R.id.bt_save, 10);
    }

    /**
     * The third super argument, 1, is the number of observed local fields, matching the single
     * title bar case handled in onFieldChange.
     */
    public CourseFormBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // The returned 11-element array is indexed by the slot numbers set up in the static block,
        // and each field below is cast from its slot. Slot numbers, array size and casts must
        // change together with the layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, CourseFormBinding.sIncludes, CourseFormBinding.sViewsWithIds);
        this.btnSave = (Button) bindings[10];
        (this.root = (LinearLayout) bindings[0]).setTag((Object) null);
        // The root's tag was cleared just above. Registering the title bar as a contained binding
        // is what routes its changes back here as local field 0 in onFieldChange.
        this.titleBar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.titleBar);
        this.tvClasses = (TextView) bindings[8];
        this.tvData = (TextView) bindings[7];
        this.tvName = (TextView) bindings[3];
        this.tvPoint = (TextView) bindings[4];
        this.tvSource = (TextView) bindings[5];
        this.tvStartTime = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[2];
        this.tvUserName = (TextView) bindings[6];
        // The root is tagged with this binding before invalidateAll, so the first rebind starts
        // with every field already assigned.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of OR-ing, so a pending 0x1 is absorbed. The title bar
     * is invalidated too, so its own pass also runs in full.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * True while this binding's flags are nonzero or the title bar reports pending work; the child
     * is asked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId and value.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Hands the same owner, null included, to the title bar after the base class has recorded it.
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title bar; every other id returns false, reporting no relevant change.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onTitleBarChange((TitleBarBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true, for example turning flags 0 into 1; any other
     * child field id is ignored.
     */
    private boolean onTitleBarChange(final TitleBarBinding titleBarBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock before any work, so a change that arrives mid-pass
     * sets fresh bits for the next pass. The only remaining step is running the title bar's
     * pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.executeBindingsOn(this.titleBar);
    }
}
