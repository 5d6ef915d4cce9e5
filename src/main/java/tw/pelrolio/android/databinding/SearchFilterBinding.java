/*
 * Binds the search filter form under an included title bar. The form has a task number field,
 * user, roles and start/end time texts, two radio groups with four state and four type buttons, a
 * type row split over two layouts, and a search button. Every view is found once at construction
 * from a table of 22 slots and kept in a public final field for screen code to read and wire up.
 * No variables are bound, so mDirtyFlags only tracks the title bar's whole-object change (bit 0)
 * and invalidateAll (bit 1). executeBindings just runs the title bar's pending bindings.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.MyRadioGroup;

public class SearchFilterBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts viewIncludes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // There are 22 slots: 0 is the root, 1 the title bar binding, and 2 to 21 the views listed
        // below.
        viewIncludes = new IncludedLayouts(22);
        viewIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIds = new SparseIntArray();
        // Radio buttons directly follow their group's slot: state buttons 9 to 12 come after the
        // state group at 8, and type buttons 15 and 16 come after the type group at 14.
        viewIds.put(R.id.main_content, 2);
        viewIds.put(R.id.ed_task_no, 3);
        viewIds.put(R.id.tv_user, 4);
        viewIds.put(R.id.tv_roles, 5);
        viewIds.put(R.id.tv_start_time, 6);
        viewIds.put(R.id.tv_end_time, 7);
        viewIds.put(R.id.rg_state, 8);
        viewIds.put(R.id.state_1, 9);
        viewIds.put(R.id.state_2, 10);
        viewIds.put(R.id.state_3, 11);
        viewIds.put(R.id.state_4, 12);
        viewIds.put(R.id.ll_type, 13);
        viewIds.put(R.id.rg_type, 14);
        viewIds.put(R.id.type_1, 15);
        viewIds.put(R.id.type_2, 16);
        // The second type row (slot 17) comes before type buttons 3 and 4 (slots 18 and 19), which
        // the constructor casts to RadioButton.
        viewIds.put(R.id.ll_type_2, 17);
        viewIds.put(R.id.type_3, 18);
        viewIds.put(R.id.type_4, 19);
        viewIds.put(R.id.view_type, 20);
        viewIds.put(R.id.bt_search, 21);
    }

    @NonNull
    public final RadioButton type1Button;
    @NonNull
    public final RadioButton type2Button;
    @NonNull
    public final RadioButton type3Button;
    @NonNull
    public final RadioButton type4Button;
    @NonNull
    public final RadioButton state1Button;
    @NonNull
    public final RadioButton state2Button;
    @NonNull
    public final RadioButton state3Button;
    @NonNull
    public final RadioButton state4Button;
    @NonNull
    public final LinearLayout typeLayout;
    @NonNull
    public final LinearLayout typeLayout2;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView rolesText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView userText;
    @NonNull
    public final View typeView;
    @NonNull
    public final Button searchButton;
    @NonNull
    public final EditText taskNoEdit;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final MyRadioGroup stateGroup;
    @NonNull
    public final MyRadioGroup typeGroup;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SearchFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observed local field, id 0, which is the title bar.
        super(bindingComponent, root, 1);
        // Each cast below must match the view type at that slot in the layout; a mismatch throws
        // ClassCastException here, at construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, viewIncludes, viewIds);
        this.searchButton = (Button) bindings[21];
        this.taskNoEdit = (EditText) bindings[3];
        this.typeLayout = (LinearLayout) bindings[13];
        this.typeLayout2 = (LinearLayout) bindings[17];
        this.mainContent = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of the title bar binding, so the title bar's rebind
        // requests go through this binding.
        this.setContainedBinding(this.titleBar);
        this.stateGroup = (MyRadioGroup) bindings[8];
        this.typeGroup = (MyRadioGroup) bindings[14];
        this.state1Button = (RadioButton) bindings[9];
        this.state2Button = (RadioButton) bindings[10];
        this.state3Button = (RadioButton) bindings[11];
        this.state4Button = (RadioButton) bindings[12];
        this.endTimeText = (TextView) bindings[7];
        this.rolesText = (TextView) bindings[5];
        this.startTimeText = (TextView) bindings[6];
        this.userText = (TextView) bindings[4];
        this.type1Button = (RadioButton) bindings[15];
        this.type2Button = (RadioButton) bindings[16];
        this.type3Button = (RadioButton) bindings[18];
        this.type4Button = (RadioButton) bindings[19];
        // Slot 20 is read as a plain View, so any view class at that slot fits the cast.
        this.typeView = (View) bindings[20];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit; bit 0 stays reserved for title bar changes.
            this.mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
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
                // Example: with a pending invalidate (0x2) this gives 0x3, and executeBindings
                // later reads 0x3 and resets the flags to 0.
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
            this.mDirtyFlags = 0;
        }
        // Runs the title bar binding's pending work as part of this pass.
        executeBindingsOn(titleBar);

    }

}
