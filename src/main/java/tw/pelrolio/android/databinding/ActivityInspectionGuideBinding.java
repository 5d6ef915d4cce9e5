/*
 * Holds direct references to the views of an inspection-guide layout, found in a single pass over
 * the inflated tree, plus the binding of one included title bar. The static tables tell the base
 * class which slot of a ten-entry array each view or include lands in, and the constructor casts
 * each slot into its field. No variables or observed fields are bound, so the dirty-flag methods
 * only keep a one-bit marker and forward invalidation, pending checks, lifecycle owner and
 * execution to the title bar binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Binding of layout activity_inspection_plan_object_guide.
 */
public class ActivityInspectionGuideBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size, 10, must equal the count passed to mapBindings: slot 0 is the root, slot 1 the
        // include, and slots 2 to 9 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Inside the view at slot 0, layout include_title_bar goes to slot 1, so bindings[1] comes
        // back as a TitleBarBinding rather than a View.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id names the slot its view is stored in; a changed slot here must be matched by the
        // cast in the constructor.
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_number, 3);
        sViewsWithIds.put(R.id.tv_major, 4);
        sViewsWithIds.put(R.id.tv_category, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.tv_means, 7);
        sViewsWithIds.put(R.id.rv_files, 8);
        sViewsWithIds.put(R.id.rv_images, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TitleBarBinding includeToolbar;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvMajor;
    @NonNull
    public final TextView tvCategory;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvMeans;
    @NonNull
    public final RecyclerView rvFiles;
    @NonNull
    public final RecyclerView rvImages;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public ActivityInspectionGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one local field slot for observed objects in the base class.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout gave the root, which mapBindings used to find it.
        this.mboundView0.setTag(null);
        this.includeToolbar = (TitleBarBinding) bindings[1];
        // Links the title bar binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.includeToolbar);
        this.tvStatus = (TextView) bindings[2];
        this.tvNumber = (TextView) bindings[3];
        this.tvMajor = (TextView) bindings[4];
        this.tvCategory = (TextView) bindings[5];
        this.tvContent = (TextView) bindings[6];
        this.tvMeans = (TextView) bindings[7];
        this.rvFiles = (RecyclerView) bindings[8];
        this.rvImages = (RecyclerView) bindings[9];
        setRootTag(root);
        // Must come after every field is set, because invalidateAll calls into includeToolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar alone makes this true, even when this binding's own flag
        // is 0.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the include runs, so an invalidateAll arriving during
            // executeBindingsOn sets a fresh 1 that a later pass picks up.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
}
