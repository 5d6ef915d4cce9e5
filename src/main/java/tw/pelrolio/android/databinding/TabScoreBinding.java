/*
 * Binds a scoring screen with tabs under an included title bar. The screen has a tab layout with
 * three badge texts, a check-point summary with must-check and other-check texts, a score row, a
 * view pager and a save button. All views are found once at construction from 14 slots and held in
 * public final fields. No variables are bound, so mDirtyFlags tracks only a whole-object title bar
 * change (bit 0) and invalidateAll (bit 1). executeBindings clears the flags and runs the title
 * bar's pending bindings.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class TabScoreBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts viewIncludes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // There are 14 slots: 0 is the root, 1 the title bar, and 2 to 13 the views below.
        viewIncludes = new IncludedLayouts(14);
        viewIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.m_tab_layout, 2);
        // Badge texts take slots 3 to 5, directly after the tab layout at 2.
        viewIds.put(R.id.tv_badge_1, 3);
        viewIds.put(R.id.tv_badge_2, 4);
        viewIds.put(R.id.tv_badge_3, 5);
        viewIds.put(R.id.ll_view, 6);
        viewIds.put(R.id.ll_must_check, 7);
        viewIds.put(R.id.tv_must_check_point, 8);
        viewIds.put(R.id.tv_other_check_point, 9);
        viewIds.put(R.id.ll_score, 10);
        viewIds.put(R.id.tv_Score, 11);
        // The pager (slot 12) and the save button (slot 13) come after the score row, whose text
        // is slot 11.
        viewIds.put(R.id.m_view_pager, 12);
        viewIds.put(R.id.bt_save, 13);
    }

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LinearLayout mustCheckLayout;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final LinearLayout scoreLayout;
    @NonNull
    public final TextView badge1Text;
    @NonNull
    public final TextView badge2Text;
    @NonNull
    public final TextView badge3Text;
    @NonNull
    public final TextView mustCheckPointText;
    @NonNull
    public final TextView otherCheckPointText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout viewLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TabScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observed local field, id 0, which is the title bar.
        super(bindingComponent, root, 1);
        // Each cast below must match the view type at that slot in the layout; a mismatch throws
        // ClassCastException at construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, viewIncludes, viewIds);
        this.saveButton = (Button) bindings[13];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of the title bar binding, so the title bar's rebind
        // requests go through this binding.
        this.setContainedBinding(this.titleBar);
        this.mustCheckLayout = (LinearLayout) bindings[7];
        this.scoreLayout = (LinearLayout) bindings[10];
        this.viewLayout = (LinearLayout) bindings[6];
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.rootLayout.setTag(null);
        this.badge1Text = (TextView) bindings[3];
        this.badge2Text = (TextView) bindings[4];
        this.badge3Text = (TextView) bindings[5];
        this.mustCheckPointText = (TextView) bindings[8];
        this.otherCheckPointText = (TextView) bindings[9];
        this.scoreText = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit; bit 0 is left for onTitleBarChanged.
            this.mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        // Pending work in the title bar binding also counts as pending here.
        if (titleBar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; the method returns true for any variableId and ignores the value.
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

    // field id 0 means the whole included binding changed
    private boolean onTitleBarChanged(TitleBarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Example: with 0x2 already pending this gives 0x3, and both bits are cleared
                // together in executeBindings.
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The read and the reset share one lock, so a flag set while the pass runs is kept for
            // the next pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);

    }

}
