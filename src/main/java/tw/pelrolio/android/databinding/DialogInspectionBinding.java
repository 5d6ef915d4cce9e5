/*
 * Holds references to five views of dialog_inspection: a title, a divider line, two option texts
 * and a cancel text, found in one mapBindings pass. The screens that show this dialog use many
 * other names for the same views. The constructor assigns each of those names the same object as
 * the matching real field, so every alias shares state with its source view. No variables are
 * bound; the remaining methods only maintain the pending-rebind flag.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/dialog_inspection: direct references to the views the code uses, looked up once.
 * The screens name some views in several ways; each such name refers to the same view.
 */
public class DialogInspectionBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only these five ids are looked up; every other public field is an alias and adds no
        // slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.title_divider, 2);
        sViewsWithIds.put(R.id.tv_first, 3);
        sViewsWithIds.put(R.id.tv_second, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }

    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View titleDivider;
    @NonNull
    public final android.widget.TextView tvFirst;
    @NonNull
    public final android.widget.TextView tvSecond;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvNormal;
    @NonNull
    public final android.widget.TextView firstOption;
    @NonNull
    public final android.widget.TextView firstOptionText;
    @NonNull
    public final android.widget.TextView tvDownload;
    @NonNull
    public final android.widget.TextView btnDownload;
    @NonNull
    public final android.widget.TextView inspectionBtOne;
    @NonNull
    public final android.widget.TextView normalOption;
    @NonNull
    public final android.widget.TextView tvOption1;
    @NonNull
    public final android.widget.TextView topOptionText;
    @NonNull
    public final android.widget.TextView tvClock;
    @NonNull
    public final android.widget.TextView tvNormalSpace;
    @NonNull
    public final android.widget.TextView tvProblem;
    @NonNull
    public final android.widget.TextView secondOption;
    @NonNull
    public final android.widget.TextView secondOptionText;
    @NonNull
    public final android.widget.TextView tvUpload;
    @NonNull
    public final android.widget.TextView btnUpload;
    @NonNull
    public final android.widget.TextView inspectionBtTwo;
    @NonNull
    public final android.widget.TextView problemOption;
    @NonNull
    public final android.widget.TextView tvOption2;
    @NonNull
    public final android.widget.TextView bottomOptionText;
    @NonNull
    public final android.widget.TextView tvProblemSpace;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public final android.widget.TextView tvOrgName;
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.TextView cancelText;
    @NonNull
    public final android.view.View viewDivider;
    @NonNull
    public final android.view.View viewTitleLine;

    public DialogInspectionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus five mapped ids. The aliases below need no slots, so adding one
        // does not change this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Each cast assumes the layout's view at that id is a TextView, or a plain View for the
        // divider.
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.titleDivider = (android.view.View) bindings[2];
        this.tvFirst = (android.widget.TextView) bindings[3];
        this.tvSecond = (android.widget.TextView) bindings[4];
        this.tvCancel = (android.widget.TextView) bindings[5];
        // These 11 names all refer to tvFirst; for example, text set through tvClock is the text
        // shown through tvNormal. btnDownload is a TextView reference, so only TextView methods
        // apply through it.
        this.tvNormal = this.tvFirst;
        this.firstOption = this.tvFirst;
        this.firstOptionText = this.tvFirst;
        this.tvDownload = this.tvFirst;
        this.btnDownload = this.tvFirst;
        this.inspectionBtOne = this.tvFirst;
        this.normalOption = this.tvFirst;
        this.tvOption1 = this.tvFirst;
        this.topOptionText = this.tvFirst;
        this.tvClock = this.tvFirst;
        this.tvNormalSpace = this.tvFirst;
        // These 10 names all refer to tvSecond, so a click listener set through btnUpload replaces
        // one set through tvProblem.
        this.tvProblem = this.tvSecond;
        this.secondOption = this.tvSecond;
        this.secondOptionText = this.tvSecond;
        this.tvUpload = this.tvSecond;
        this.btnUpload = this.tvSecond;
        this.inspectionBtTwo = this.tvSecond;
        this.problemOption = this.tvSecond;
        this.tvOption2 = this.tvSecond;
        this.bottomOptionText = this.tvSecond;
        this.tvProblemSpace = this.tvSecond;
        // titleText, title, tvType and tvOrgName are the one title view; whichever name is written
        // last decides the shown text.
        this.titleText = this.tvTitle;
        this.title = this.tvTitle;
        this.tvType = this.tvTitle;
        this.tvOrgName = this.tvTitle;
        // The three cancel names and the two divider names below share the tvCancel and
        // titleDivider objects.
        this.cancelButton = this.tvCancel;
        this.btnCancel = this.tvCancel;
        this.cancelText = this.tvCancel;
        this.viewDivider = this.titleDivider;
        this.viewTitleLine = this.titleDivider;
        setRootTag(root);
        // Runs after every real field and alias is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set initially so the binding counts as pending from creation; accessed only under
     * the lock on this.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
