/*
 * Looks up once a button row with camera, video and album buttons and a file list, and publishes
 * them under their id-based names plus extra alias fields. Nothing is bound or observed.
 * invalidateAll sets one dirty bit, hasPendingBindings reports it, and executeBindings only clears
 * it.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/fragment_vacant_camera: direct references to the views the code uses, looked up once.
 * The screens name some views in several ways; each such name refers to the same view.
 */
public class FragmentVacantCameraBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five ids fill slots 1 to 5 of the six-slot array, with slot 0 holding the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_buttons, 1);
        sViewsWithIds.put(R.id.btn_camera, 2);
        sViewsWithIds.put(R.id.btn_video, 3);
        sViewsWithIds.put(R.id.btn_album, 4);
        sViewsWithIds.put(R.id.rv_files, 5);
    }

    @NonNull
    public final android.widget.LinearLayout llButtons;
    @NonNull
    public final android.widget.Button btnCamera;
    @NonNull
    public final android.widget.Button btnVideo;
    @NonNull
    public final android.widget.Button btnAlbum;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvFiles;
    @NonNull
    public final android.widget.Button btnPhoto;
    @NonNull
    public final android.widget.Button btnUpload;
    @NonNull
    public final android.widget.Button btnRecord;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    public FragmentVacantCameraBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // After mapping, the root in slot 0 has its layout tag cleared, and it gets no field of
        // its own.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.llButtons = (android.widget.LinearLayout) bindings[1];
        this.btnCamera = (android.widget.Button) bindings[2];
        this.btnVideo = (android.widget.Button) bindings[3];
        this.btnAlbum = (android.widget.Button) bindings[4];
        this.rvFiles = (android.support.v7.widget.RecyclerView) bindings[5];
        // The aliases share one object, so a click listener set through btnPhoto or btnUpload
        // replaces one set through btnCamera. The same holds for btnRecord and btnVideo.
        this.btnPhoto = this.btnCamera;
        this.btnUpload = this.btnCamera;
        this.btnRecord = this.btnVideo;
        // An adapter or layout manager set through recyclerView is the one rvFiles uses, since
        // both fields hold the same list.
        this.recyclerView = this.rvFiles;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used here and means a full rebind was requested; it stays set
            // until executeBindings.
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
        // Any id is accepted and its value is dropped, since no field holds a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change reports a need to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the flag under the lock is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor's invalidateAll overwrites this all-ones start value, because field
     * initializers run before the constructor body.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
