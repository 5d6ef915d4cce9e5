/*
 * Resolves the sixteen id views of this layout and its LinearLayout root into typed final fields,
 * using one walk of the tree in the constructor. There are no includes, variables or observed
 * fields. The dirty mask therefore tracks only a full invalidation: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view. All access
 * to the mask synchronizes on this.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Meter input screen. Fields: h toolbar, j title; n name, q type, o ratio, p last end, l this end label, m last reading date; f this end degree, e new meter start, d new meter end, c loss, k reading date; g photo grid; b submit, a save draft.
 */
public class ActivityTableRoomBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because nothing is included, so mapBindings places only the root and the id views
        // below.
        sIncludes = null;
        // Ids go to slots 1 to 16 in the order listed, and each constructor cast reads the slot
        // given here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.pelrolio.android.R.id.h, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.j, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.n, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.q, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.o, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.p, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.l, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.m, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.f, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.e, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.d, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.c, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.k, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.g, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.b, 15);
        sViewsWithIds.put(tw.pelrolio.android.R.id.a, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar h;
    @NonNull
    public final android.widget.TextView j;
    @NonNull
    public final android.widget.TextView n;
    @NonNull
    public final android.widget.TextView q;
    @NonNull
    public final android.widget.TextView o;
    @NonNull
    public final android.widget.TextView p;
    @NonNull
    public final android.widget.TextView l;
    @NonNull
    public final android.widget.TextView m;
    @NonNull
    public final android.widget.EditText f;
    @NonNull
    public final android.widget.EditText e;
    @NonNull
    public final android.widget.EditText d;
    @NonNull
    public final android.widget.EditText c;
    @NonNull
    public final android.widget.TextView k;
    @NonNull
    public final android.support.v7.widget.RecyclerView g;
    @NonNull
    public final android.widget.Button b;
    @NonNull
    public final android.widget.Button a;

    public ActivityTableRoomBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has nothing to accept.
        super(bindingComponent, root, 0);
        // 17 slots: the root at 0 plus the 16 id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag on the root before setRootTag puts this binding there.
        this.mboundView0.setTag(null);
        // Each slot must hold the type cast to: a Toolbar at 1, EditTexts at 9 to 12, a
        // RecyclerView at 14 and Buttons at 15 and 16. A layout whose view at one of these ids has
        // another type fails here with ClassCastException.
        this.h = (android.support.v7.widget.Toolbar) bindings[1];
        this.j = (android.widget.TextView) bindings[2];
        this.n = (android.widget.TextView) bindings[3];
        this.q = (android.widget.TextView) bindings[4];
        this.o = (android.widget.TextView) bindings[5];
        this.p = (android.widget.TextView) bindings[6];
        this.l = (android.widget.TextView) bindings[7];
        this.m = (android.widget.TextView) bindings[8];
        this.f = (android.widget.EditText) bindings[9];
        this.e = (android.widget.EditText) bindings[10];
        this.d = (android.widget.EditText) bindings[11];
        this.c = (android.widget.EditText) bindings[12];
        this.k = (android.widget.TextView) bindings[13];
        this.g = (android.support.v7.widget.RecyclerView) bindings[14];
        this.b = (android.widget.Button) bindings[15];
        this.a = (android.widget.Button) bindings[16];
        setRootTag(root);
        // Marks the binding dirty right after construction, so hasPendingBindings reports true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is bit 0. No field bits exist, so the lowest bit serves as the
                // full-invalidation flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no includes, the mask alone decides the answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are declared, so every call returns true and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every call returns false and no change is recorded.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only the mask is reset; there are no expressions to evaluate, so no view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
