/*
 * Binds the report-responsibility screen: a title bar include, a two-choice RadioGroup, two text
 * rows, a reason EditText and a confirm button. The constructor fills nine slots with one
 * mapBindings pass and casts each into a public field. Refreshing, lifecycle and change handling
 * pass through a dirty-flag word under the object's lock. They are then handed on to the title bar
 * binding.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * 报事责任划分
 */
public class ReportResponsibleBinding extends ViewDataBinding {
    /**
     * Nine slots: root 0, title bar binding 1, and views 2 to 8 from sViewsWithIds.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(
            9);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The root (index 0) holds include_title_bar, and its binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1},
                new int[] {R.layout.include_title_bar});
        // Slot numbers must match the casts in the constructor; for example rg_report_responsible
        // at 2 becomes rgReportResponsible.
        sViewsWithIds.put(R.id.rg_report_responsible, 2);
        sViewsWithIds.put(R.id.rb_report_responsible_1, 3);
        sViewsWithIds.put(R.id.rb_report_responsible_2, 4);
        sViewsWithIds.put(R.id.tv_report_category, 5);
        sViewsWithIds.put(R.id.tv_dispatch_user, 6);
        sViewsWithIds.put(R.id.ed_report_del_reason, 7);
        sViewsWithIds.put(R.id.bt_repeat_ok, 8);
    }

    @NonNull
    public final Button btRepeatOk;
    @NonNull
    public final EditText edReportDelReason;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 is a title bar change and bit 0x2 is a full refresh. The initial -1 marks everything
     * pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RadioButton rbReportResponsible1;
    @NonNull
    public final RadioButton rbReportResponsible2;
    @NonNull
    public final RadioGroup rgReportResponsible;
    @NonNull
    public final TextView tvDispatchUser;
    @NonNull
    public final TextView tvReportCategory;

    public ReportResponsibleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field id, the title bar, matching the single case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btRepeatOk = (Button) bindings[8];
        this.edReportDelReason = (EditText) bindings[7];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.rbReportResponsible1 = (RadioButton) bindings[3];
        this.rbReportResponsible2 = (RadioButton) bindings[4];
        this.rgReportResponsible = (RadioGroup) bindings[2];
        this.tvDispatchUser = (TextView) bindings[6];
        this.tvReportCategory = (TextView) bindings[5];
        setRootTag(root);
        // Must follow the field assignments, since it calls titleBar.invalidateAll().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Plain assignment: 0x2 means refresh everything, so an earlier 0x1 bit is no
                    // longer needed.
                    mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding's own flags are already zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are kept; the result is true for any id.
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
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Field id 0 is the library's whole-object id. Only that id sets bit 0x1 and asks for a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under one lock, so a flag set by another thread mid-pass is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
