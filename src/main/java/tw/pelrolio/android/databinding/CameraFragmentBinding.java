/*
 * Finds a fragment layout's two buttons and its RecyclerView once through mapBindings and exposes
 * each under several public names. After the three casts from slots 1 to 3, nine alias fields are
 * assigned the same objects: five names reach the photo button, four the video button and three
 * the list. The layout has no variables, so mDirtyFlags only tracks whether a rebind is pending.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/fragment_inspection_plan_camera: direct references to the views the code uses, looked up once.
 * The screens name some views in several ways; each such name refers to the same view.
 */
public class CameraFragmentBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbers 1 to 3 are array slots. The root occupies slot 0, which makes the size 4.
        sViewsWithIds.put(R.id.btn_photo, 1);
        sViewsWithIds.put(R.id.btn_video, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @NonNull
    public final android.widget.Button btnPhoto;
    @NonNull
    public final android.widget.Button btnVideo;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * This field and the ones after it are never looked up. Each holds an object from one of the
     * three fields above.
     */
    @NonNull
    public final android.widget.Button btnTakePhoto;
    @NonNull
    public final android.widget.Button photoButton;
    @NonNull
    public final android.widget.Button btnPicture;
    @NonNull
    public final android.widget.Button uploadButton;
    @NonNull
    public final android.widget.Button btnTakeVideo;
    @NonNull
    public final android.widget.Button btnRecordVideo;
    @NonNull
    public final android.widget.Button recordButton;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvFiles;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvFileType;

    public CameraFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers the root plus three views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.btnPhoto = (android.widget.Button) bindings[1];
        this.btnVideo = (android.widget.Button) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        // Because these names share one object, settings made through any of them replace one
        // another. A click listener set on uploadButton replaces the one set on btnPhoto, since a
        // View keeps a single OnClickListener. Each alias must follow the field it copies.
        this.btnTakePhoto = this.btnPhoto;
        this.photoButton = this.btnPhoto;
        this.btnPicture = this.btnPhoto;
        this.uploadButton = this.btnPhoto;
        this.btnTakeVideo = this.btnVideo;
        this.btnRecordVideo = this.btnVideo;
        this.recordButton = this.btnVideo;
        // rvFiles and rvFileType share one RecyclerView, so setting an adapter through either
        // replaces the adapter set through the other.
        this.rvFiles = this.recyclerView;
        this.rvFileType = this.recyclerView;
        setRootTag(root);
        // Sets the flag to 1, so the binding reports pending work until executeBindings runs.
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
        // True for every variable id, with nothing stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared, and no view is touched.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
