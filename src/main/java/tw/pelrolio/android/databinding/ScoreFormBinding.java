package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.MyRadioGroup;

public class ScoreFormBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sparseIds;
    /**
     * Only touched under synchronized(this), apart from the first assignment in the constructor.
     */
    private long dirtyFlags;
    @NonNull
    public final EditText edContent;
    @NonNull
    public final EditText edRequire;
    @NonNull
    public final TextView edScore;
    @NonNull
    public final EditText edSite;
    @NonNull
    public final LinearLayout selectLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final MyRadioGroup rgState;
    @NonNull
    public final RecyclerView rvImages;
    @NonNull
    public final LinearLayout viewLayout;
    @NonNull
    public final RadioButton rbState1;
    @NonNull
    public final RadioButton rbState2;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvUpdate;

    public ScoreFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the title bar, id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Nineteen slots: root 0, title bar 1, and the seventeen ids in sparseIds at 2 to 18.
        Object[] bindings = mapBindings(bindingComponent, root, 19, includes, sparseIds);
        this.edContent = (EditText) bindings[6];
        this.edRequire = (EditText) bindings[12];
        // Slot 7 comes from id ed_score and is typed as a TextView, not an EditText.
        this.edScore = (TextView) bindings[7];
        this.edSite = (EditText) bindings[5];
        this.selectLayout = (LinearLayout) bindings[15];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this the containing binding of the title bar, so rebind requests from the include
        // go through it.
        setContainedBinding(this.titleBar);
        // The custom group from id rg_state; its buttons state_1 and state_2 are slots 10 and 11.
        this.rgState = (MyRadioGroup) bindings[9];
        // From id rl_picture, slot 14.
        this.rvImages = (RecyclerView) bindings[14];
        // The LinearLayout for id rl_view is slot 2, and for ll_select slot 15.
        this.viewLayout = (LinearLayout) bindings[2];
        this.rbState1 = (RadioButton) bindings[10];
        this.rbState2 = (RadioButton) bindings[11];
        this.tvContent = (TextView) bindings[4];
        this.tvDate = (TextView) bindings[13];
        this.tvDelete = (TextView) bindings[18];
        this.tvSave = (TextView) bindings[16];
        this.tvTitle = (TextView) bindings[3];
        this.tvType = (TextView) bindings[8];
        this.tvUpdate = (TextView) bindings[17];
        setRootTag(root);
        // Stays last, because it dereferences titleBar, which is assigned above.
        invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(19);
        String[] layoutNames = new String[]{"include_title_bar"};
        // Slot 1, under the root at index 0, is filled from layout include_title_bar.
        includes.setIncludes(0, layoutNames, new int[]{1}, new int[]{R.layout.include_title_bar});
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.rl_view, 2);
        sparseIds.put(R.id.tv_title, 3);
        sparseIds.put(R.id.tv_content, 4);
        sparseIds.put(R.id.ed_site, 5);
        sparseIds.put(R.id.ed_content, 6);
        sparseIds.put(R.id.ed_score, 7);
        sparseIds.put(R.id.tv_type, 8);
        sparseIds.put(R.id.rg_state, 9);
        sparseIds.put(R.id.state_1, 10);
        sparseIds.put(R.id.state_2, 11);
        sparseIds.put(R.id.ed_require, 12);
        sparseIds.put(R.id.tv_date, 13);
        sparseIds.put(R.id.rl_picture, 14);
        sparseIds.put(R.id.ll_select, 15);
        sparseIds.put(R.id.tv_save, 16);
        sparseIds.put(R.id.tv_update, 17);
        // Every slot from 2 to 18 has exactly one entry, and each cast in the constructor depends
        // on it.
        sparseIds.put(R.id.tv_delete, 18);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is set to 2 rather than ORed, so any earlier title bar bit is dropped.
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts even when this mask is clear.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Answers true for any id and keeps nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes with the same owner.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Value 1 records a title bar change; the true return asks the base class to
                // rebind.
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Read and reset together under the lock, so changes made during the rebind are not
            // wiped.
            this.dirtyFlags = 0;
        }
        // The rebind consists only of running the title bar's pending bindings.
        executeBindingsOn(this.titleBar);
    }
}
