/*
 * Gives the code for layout activity_decorate_pass typed references to its views, found in one
 * walk of the inflated tree, and binds the title bar and no-content includes as child bindings.
 * The static tables tell mapBindings which slot each include or view fills. The constructor casts
 * those slots into fields, links the includes as children and calls invalidateAll. After that,
 * invalidateAll, onFieldChange and executeBindings share mDirtyFlags under the object's lock: the
 * first two set bits and ask for a rebind, and executeBindings clears them and passes the work
 * down to both includes, which are the only parts with anything to bind.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for layout activity_decorate_pass.
 */
public class ActivityDecoratePassBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 is the slot count: slot 0 is the root, 1 and 2 are the includes, and 3 to 21 are the
        // views with ids. It must match the size passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
        // Registers the two includes under slot 0, the root. The three arrays run in the same
        // order: their names, the slots their bindings fill, and the layouts inflated for them.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar", "include_no_content"},
            new int[] {1, 2},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar, tw.pelrolio.android.R.layout.include_no_content});
        // Maps each view id the code reads to the slot its field is cast from; for example
        // tab_layout fills slot 3, which the constructor turns into tabLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.tab_layout, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.recycler_view, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.refresh, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_select, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.bt_select, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_look, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_state, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_phone, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_view, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_content, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ll_clean, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.im_state, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_name, 15);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_number, 16);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_start, 17);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_end, 18);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_status, 19);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_sum, 20);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_user_name, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Child binding for the title bar include; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings below each forward to it.
     */
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding includeToolbar;
    @Nullable
    public final tw.pelrolio.android.databinding.NoContentBinding includeNoContent;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refresh;
    @NonNull
    public final android.widget.TextView tvSelect;
    @NonNull
    public final android.widget.Button btSelect;
    @NonNull
    public final android.widget.LinearLayout llLook;
    @NonNull
    public final android.widget.TextView tvState;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.LinearLayout llView;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llClean;
    @NonNull
    public final android.widget.ImageView imState;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNumber;
    @NonNull
    public final android.widget.TextView tvStart;
    @NonNull
    public final android.widget.TextView tvEnd;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvSum;
    @NonNull
    public final android.widget.TextView tvUserName;

    public ActivityDecoratePassBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observed local fields, one per include, which is why onFieldChange
        // accepts only localFieldId 0 and 1.
        super(bindingComponent, root, 2);
        // Walks the view tree under root once and returns 22 slots filled according to sIncludes
        // and sViewsWithIds; every cast below reads the slot those tables gave the view.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root carries a tag that marks it for mapBindings; clearing it once the view is found
        // leaves the tag free.
        this.mboundView0.setTag(null);
        this.includeToolbar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Makes includeToolbar a child of this binding, so its rebinds run as part of this
        // binding's passes.
        setContainedBinding(this.includeToolbar);
        this.includeNoContent = (tw.pelrolio.android.databinding.NoContentBinding) bindings[2];
        setContainedBinding(this.includeNoContent);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[3];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[5];
        this.tvSelect = (android.widget.TextView) bindings[6];
        this.btSelect = (android.widget.Button) bindings[7];
        this.llLook = (android.widget.LinearLayout) bindings[8];
        this.tvState = (android.widget.TextView) bindings[9];
        this.tvPhone = (android.widget.TextView) bindings[10];
        this.llView = (android.widget.LinearLayout) bindings[11];
        this.llContent = (android.widget.LinearLayout) bindings[12];
        this.llClean = (android.widget.LinearLayout) bindings[13];
        this.imState = (android.widget.ImageView) bindings[14];
        this.tvName = (android.widget.TextView) bindings[15];
        this.tvNumber = (android.widget.TextView) bindings[16];
        this.tvStart = (android.widget.TextView) bindings[17];
        this.tvEnd = (android.widget.TextView) bindings[18];
        this.tvStatus = (android.widget.TextView) bindings[19];
        this.tvSum = (android.widget.TextView) bindings[20];
        this.tvUserName = (android.widget.TextView) bindings[21];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the full-rebind bit and schedules a pass, so the includes are bound even if no
        // value ever changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, above bits 0 and 1, which onFieldChange uses for the includes, so
                // a full rebind is kept apart from a single include's change.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so their own pending state is set and
        // executeBindingsOn has work to redo in them.
        includeToolbar.invalidateAll();
        includeNoContent.invalidateAll();
        // Schedules executeBindings rather than running it at once, so several invalidations fold
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, whether the full rebind or one include's change, counts as pending; the
            // children are asked only when no bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeNoContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: every id is accepted and reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both includes, so anything they observe follows this binding's
        // lifecycle.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeNoContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // an included binding changed: mark its bit when the whole object changed
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            synchronized(this) {
                    // localFieldId 1 gives 1L << 1 = 0x2; if the full-rebind bit 0x4 is still set,
                    // the flags become 0x6.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step keeps any change marked while the
        // includes rebind for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the includes are rebound; nothing is written to this layout's own views here.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeNoContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
