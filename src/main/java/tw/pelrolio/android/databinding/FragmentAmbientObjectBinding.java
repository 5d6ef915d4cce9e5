/*
 * Keeps direct references to the seven named views of the ambient object screen, found once from
 * the root view, and exposes several of them under extra names. The constructor casts the slots
 * from mapBindings into the primary fields, then copies those into the alias fields, so each alias
 * holds the same widget object. The dirty-flag methods share mDirtyFlags under the object's lock.
 * Nothing is bound, so executeBindings only clears the flags.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/fragment_ambient_object: direct references to the views the code uses, looked up once.
 * The screens name some views in several ways; each such name refers to the same view.
 */
public class FragmentAmbientObjectBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_hint, 1);
        sViewsWithIds.put(R.id.tv_select_all, 2);
        sViewsWithIds.put(R.id.expandable_list_view, 3);
        sViewsWithIds.put(R.id.progress_view, 4);
        sViewsWithIds.put(R.id.layout_actions, 5);
        sViewsWithIds.put(R.id.btn_qualified, 6);
        // Slots 1 to 7 follow this table; slot 0 is the root, which has no field and only has its
        // tag cleared.
        sViewsWithIds.put(R.id.btn_unqualified, 7);
    }

    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final android.widget.TextView tvSelectAll;
    @NonNull
    public final android.widget.ExpandableListView expandableListView;
    @NonNull
    public final android.widget.ProgressBar progressView;
    @NonNull
    public final android.widget.LinearLayout layoutActions;
    @NonNull
    public final android.widget.Button btnQualified;
    @NonNull
    public final android.widget.Button btnUnqualified;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView selectAllText;
    @NonNull
    public final android.widget.ExpandableListView listView;
    @NonNull
    public final android.widget.ExpandableListView standardList;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.Button qualifiedButton;
    @NonNull
    public final android.widget.Button unqualifiedButton;

    public FragmentAmbientObjectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.tvHint = (android.widget.TextView) bindings[1];
        this.tvSelectAll = (android.widget.TextView) bindings[2];
        this.expandableListView = (android.widget.ExpandableListView) bindings[3];
        this.progressView = (android.widget.ProgressBar) bindings[4];
        this.layoutActions = (android.widget.LinearLayout) bindings[5];
        this.btnQualified = (android.widget.Button) bindings[6];
        this.btnUnqualified = (android.widget.Button) bindings[7];
        // The aliases are assigned only after all primary fields, since each copies a field that
        // must already hold its view.
        this.contentText = this.tvHint;
        this.tipText = this.tvHint;
        // Example: contentText, tipText and countText all hold tvHint, so setting text through
        // countText replaces what the other two names show in the same view.
        this.countText = this.tvHint;
        this.selectAllText = this.tvSelectAll;
        this.listView = this.expandableListView;
        // listView and standardList both hold the one ExpandableListView, so an adapter set
        // through either is the adapter of both.
        this.standardList = this.expandableListView;
        this.bottomLayout = this.layoutActions;
        this.qualifiedButton = this.btnQualified;
        // Each button alias is the same Button object, so a click listener set under one name
        // replaces one set under the other.
        this.unqualifiedButton = this.btnUnqualified;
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
        // No observable is bound, so field changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
