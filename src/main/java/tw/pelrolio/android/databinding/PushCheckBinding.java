/*
 * Binds a vertical LinearLayout that holds an included title bar, three information text views, an
 * info container, five image-and-text pairs and one button. The constructor maps seventeen slots,
 * attaches the title bar as a child binding and invalidates both. Flag handling follows one
 * pattern: invalidateAll writes 2, a title bar field change ORs in 1, and executeBindings clears
 * the flags under the lock before rebinding the child. hasPendingBindings and setLifecycleOwner
 * also consult or forward to titleBar.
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
import android.widget.TextView;

import tw.pelrolio.android.R;

public class PushCheckBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnPushCheck;
    @NonNull
    public final ImageView ivStep1;
    @NonNull
    public final ImageView ivStep2;
    @NonNull
    public final ImageView ivStep3;
    @NonNull
    public final ImageView ivStep4;
    @NonNull
    public final ImageView ivStep5;
    @NonNull
    public final LinearLayout layoutInfo;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView tvLoginUser;
    @NonNull
    public final TextView tvSeg1;
    @NonNull
    public final TextView tvSeg2;
    @NonNull
    public final TextView tvSeg3;
    @NonNull
    public final TextView tvSeg4;
    @NonNull
    public final TextView tvSeg5;
    @NonNull
    public final TextView tvSystemMode;
    @NonNull
    public final TextView tvSystemVersion;
    /**
     * Begins with all bits set so the binding looks pending even before its first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PushCheckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed field, localFieldId 0, for the included title bar.
        super(bindingComponent, root, 1);
        // There are 17 slots because the highest id-mapped slot is 16, btnPushCheck.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnPushCheck = (Button) bindings[16];
        // Steps and segment labels alternate: step N sits in slot 4 + 2N and its label in slot 5 +
        // 2N, so step 3 uses slots 10 and 11.
        this.ivStep1 = (ImageView) bindings[6];
        this.ivStep2 = (ImageView) bindings[8];
        this.ivStep3 = (ImageView) bindings[10];
        this.ivStep4 = (ImageView) bindings[12];
        this.ivStep5 = (ImageView) bindings[14];
        this.layoutInfo = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that the layout used to locate the root during mapping.
        this.mboundView0.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the child so it is rebound and observed as part of this binding.
        this.setContainedBinding(this.titleBar);
        this.tvLoginUser = (TextView) bindings[2];
        this.tvSeg1 = (TextView) bindings[7];
        this.tvSeg2 = (TextView) bindings[9];
        this.tvSeg3 = (TextView) bindings[11];
        this.tvSeg4 = (TextView) bindings[13];
        this.tvSeg5 = (TextView) bindings[15];
        this.tvSystemMode = (TextView) bindings[3];
        this.tvSystemVersion = (TextView) bindings[4];
        this.setRootTag(root);
        // Forces the first bind, which also invalidates titleBar through the override below.
        this.invalidateAll();
    }

    static {
        // The include lives in the root slot 0 and occupies slot 1, so the id-mapped views start
        // at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_user, 2);
        sViewsWithIds.put(R.id.tv_system_mode, 3);
        sViewsWithIds.put(R.id.tv_system_version, 4);
        sViewsWithIds.put(R.id.layout_info, 5);
        sViewsWithIds.put(R.id.iv_step1, 6);
        sViewsWithIds.put(R.id.tv_seg1, 7);
        sViewsWithIds.put(R.id.iv_step2, 8);
        sViewsWithIds.put(R.id.tv_seg2, 9);
        sViewsWithIds.put(R.id.iv_step3, 10);
        sViewsWithIds.put(R.id.tv_seg3, 11);
        sViewsWithIds.put(R.id.iv_step4, 12);
        sViewsWithIds.put(R.id.tv_seg4, 13);
        sViewsWithIds.put(R.id.iv_step5, 14);
        sViewsWithIds.put(R.id.tv_seg5, 15);
        sViewsWithIds.put(R.id.btn_push_check, 16);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, which also drops any pending bit 1, because a full
            // rebind covers it.
            this.mDirtyFlags = 2L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reached only when this level is clean; it reports whatever the child still has pending.
        return this.titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variables; every call returns true and changes nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The super call comes first so this binding's own owner is updated before the child
        // receives the same owner.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Routes changes of the title bar, the only tracked field, to the handler below.
                return this.onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Example: after invalidateAll the flags are 2; a title bar change makes them 3
                // until executeBindings resets them to 0.
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together under the lock means a change arriving right after
            // still leaves a nonzero flag.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Rebinds the included title bar; this level has no expressions of its own to apply.
        executeBindingsOn(this.titleBar);
    }
}
