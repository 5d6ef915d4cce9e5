/*
 * Gives the camera-choice screen typed access to its four buttons. The constructor has the
 * data-binding base class walk the inflated view tree once. It takes the buttons out of the
 * returned array by the slots set in the static table, then points the alias fields at those same
 * objects. The layout has no variables or observed fields, so the dirty flag only records whether
 * a rebind was requested, and executeBindings just clears it.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/select_camera_new: direct references to the views the code uses, looked up once.
 * The screens name some views in several ways; each such name refers to the same view.
 */
public class SelectCameraBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root, so btn_album, for example, lands in slot 2 and becomes btnAlbum.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_camera, 1);
        sViewsWithIds.put(R.id.btn_album, 2);
        sViewsWithIds.put(R.id.btn_extra_option, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
    }

    @NonNull
    public final android.widget.Button btnCamera;
    @NonNull
    public final android.widget.Button btnAlbum;
    @NonNull
    public final android.widget.Button btnExtraOption;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnTakePhoto;
    @NonNull
    public final android.widget.Button cameraButton;
    @NonNull
    public final android.widget.Button btnSelectPhoto;
    @NonNull
    public final android.widget.Button albumButton;
    @NonNull
    public final android.widget.Button cancelButton;

    public SelectCameraBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields: nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        // 5 is the array size: the root in slot 0 plus the four mapped buttons in slots 1 to 4; a
        // button of another type makes its cast below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.btnCamera = (android.widget.Button) bindings[1];
        this.btnAlbum = (android.widget.Button) bindings[2];
        this.btnExtraOption = (android.widget.Button) bindings[3];
        this.btnCancel = (android.widget.Button) bindings[4];
        // The aliases must come after the casts above, because they copy references that are only
        // set there.
        this.btnTakePhoto = this.btnCamera;
        this.cameraButton = this.btnCamera;
        this.btnSelectPhoto = this.btnAlbum;
        this.albumButton = this.btnAlbum;
        this.cancelButton = this.btnCancel;
        // Stores this binding on the root view's tag so that it can be found again from the view.
        setRootTag(root);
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
     * Starts with every bit set; the constructor's invalidateAll call then narrows it to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
