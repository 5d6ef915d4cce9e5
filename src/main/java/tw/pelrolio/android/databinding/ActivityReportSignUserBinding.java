/*
 * Looks up, once, the views of a signing screen: a title bar include, a portrait section with a
 * title and a sign button, and a landscape section with a frame for the signing view and back,
 * clear and save buttons. Both sections exist in the same layout and are held at once. Showing one
 * or the other is left to outside code. The dirty-flag methods only schedule and clear passes and
 * forward them, with invalidation and the lifecycle owner, to the title bar binding.
 */
package tw.pelrolio.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Customer signature: a portrait prompt and a landscape signing pad.
 */
public class ActivityReportSignUserBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: 0 is the outer view, 1 is the title bar include, 2 to 4 are the
        // portrait views and 5 to 9 are the landscape views.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.layout_portrait, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_sign_title, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_sign, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.layout_landscape, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.fl_sign_container, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_back, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_clear, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_save, 9);
    }
    // bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding titleBar;
    /**
     * layoutPortrait and layoutLandscape are both held as LinearLayouts. This binding sets no
     * visibility on either.
     */
    @NonNull
    public final android.widget.LinearLayout layoutPortrait;
    @NonNull
    public final android.widget.TextView tvSignTitle;
    @NonNull
    public final android.widget.Button btnSign;
    @NonNull
    public final android.widget.LinearLayout layoutLandscape;
    /**
     * An empty FrameLayout container. Whatever draws the signature is added to it from outside.
     */
    @NonNull
    public final android.widget.FrameLayout flSignContainer;
    /**
     * btnBack, btnClear and btnSave get no listeners here. Click handling is attached through
     * these fields.
     */
    @NonNull
    public final android.widget.Button btnBack;
    @NonNull
    public final android.widget.Button btnClear;
    @NonNull
    public final android.widget.Button btnSave;

    /**
     * Every slot in the table must resolve to the cast type, or construction throws
     * ClassCastException.
     */
    public ActivityReportSignUserBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.layoutPortrait = (android.widget.LinearLayout) bindings[2];
        this.tvSignTitle = (android.widget.TextView) bindings[3];
        this.btnSign = (android.widget.Button) bindings[4];
        this.layoutLandscape = (android.widget.LinearLayout) bindings[5];
        this.flSignContainer = (android.widget.FrameLayout) bindings[6];
        this.btnBack = (android.widget.Button) bindings[7];
        this.btnClear = (android.widget.Button) bindings[8];
        this.btnSave = (android.widget.Button) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit above field bit 0, so a rebind request never collides with a
                // field change bit.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // For example, localFieldId 0 and fieldId 0 OR 0x1 into the flags and return true.
        // localFieldId 1 falls outside the range set by the count 1 and returns false.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed inside the lock, so hasPendingBindings reports false for this binding until a
            // new change or invalidation arrives.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
}
