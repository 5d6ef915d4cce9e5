/*
 * Holds the views of a question-detail layout, found once through a twelve-slot mapping: an
 * included title bar, six text views, an image view, a button, an edit text and a recycler view.
 * The dirty mask uses two bits: bit 1 for a full invalidation from invalidateAll and bit 0 for a
 * whole-object change at local id 0 reported through onFieldChange. executeBindings reads and
 * clears the mask under the lock and then runs the title bar's bindings; no view in this layout
 * receives a bound value here.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for layout activity_inspection_question_detail.
 */
public class ActivityInspectionQuestionDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots, matching the count passed to mapBindings and the highest index, 11, in the
        // id map.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        // Inside the root at slot 0, layout include_title_bar is placed at slot 1, so bindings[1]
        // holds a TitleBarBinding.
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {tw.pelrolio.android.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_duty_unit, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_reform_unit, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_question_type, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_cause, 5);
        // The constructor casts slot 6 to ImageView, not Button, so the view with this id must be
        // an ImageView or a subclass.
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_add_image, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.btn_submit, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ed_query, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.rv_images, 9);
        // Slots 10 and 11 are the last two; a new view would take slot 12 and raise both counts to
        // 13.
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_object_name, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.tv_complete_time, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final tw.pelrolio.android.databinding.TitleBarBinding includeToolbar;
    @NonNull
    public final android.widget.TextView tvDutyUnit;
    @NonNull
    public final android.widget.TextView tvReformUnit;
    @NonNull
    public final android.widget.TextView tvQuestionType;
    @NonNull
    public final android.widget.TextView tvCause;
    @NonNull
    public final android.widget.ImageView btnAddImage;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.EditText edQuery;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvImages;
    @NonNull
    public final android.widget.TextView tvObjectName;
    @NonNull
    public final android.widget.TextView tvCompleteTime;

    public ActivityInspectionQuestionDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one local field slot, which is why onFieldChange accepts only localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout gave the root, which mapBindings used to find it.
        this.mboundView0.setTag(null);
        this.includeToolbar = (tw.pelrolio.android.databinding.TitleBarBinding) bindings[1];
        // Routes rebind requests from the title bar binding through this one.
        setContainedBinding(this.includeToolbar);
        this.tvDutyUnit = (android.widget.TextView) bindings[2];
        this.tvReformUnit = (android.widget.TextView) bindings[3];
        this.tvQuestionType = (android.widget.TextView) bindings[4];
        this.tvCause = (android.widget.TextView) bindings[5];
        this.btnAddImage = (android.widget.ImageView) bindings[6];
        this.btnSubmit = (android.widget.Button) bindings[7];
        // Slot 8 is cast to EditText, so the view with id ed_query must be an EditText or a
        // subclass.
        this.edQuery = (android.widget.EditText) bindings[8];
        this.rvImages = (android.support.v7.widget.RecyclerView) bindings[9];
        this.tvObjectName = (android.widget.TextView) bindings[10];
        this.tvCompleteTime = (android.widget.TextView) bindings[11];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x2 and schedules the first bind; it runs last
        // because it uses includeToolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set; onFieldChange may add bit 0, so an invalidation followed by a
                // change at id 0 leaves 0x3.
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar alone makes this true.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so observers in the title bar follow the same lifecycle.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // an included binding changed: mark its bit when the whole object changed
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            // The bit is OR-ed in, so it adds to bit 1 from invalidateAll instead of replacing it.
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
            // Reading and clearing happen inside one lock, so no update from another thread falls
            // between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings only after this binding's mask is 0.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
