/*
 * Holds final references to seventeen views found under one inflated root, so other code can read
 * and write them without searching the tree again. The constructor hands the static id-to-slot
 * table to the base class's mapBindings, which walks the tree once and fills an array. It then
 * casts each filled slot into a field and stores the binding on the root. No variables or
 * observable fields are bound, so the rebind cycle only tracks a dirty flag: invalidateAll sets it
 * and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * still set.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Binding of layout/item_search_report: direct references to the views the code uses, looked up once.
 */
public class IncidentDetailBinding2 extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the array slot mapBindings will fill with that view. Slot 0 is
        // always the root, so these ids take slots 1 to 17, and the size passed to mapBindings
        // must be at least 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.b, 1);
        sViewsWithIds.put(R.id.d, 2);
        sViewsWithIds.put(R.id.f, 3);
        sViewsWithIds.put(R.id.g, 4);
        sViewsWithIds.put(R.id.h, 5);
        sViewsWithIds.put(R.id.i, 6);
        sViewsWithIds.put(R.id.j, 7);
        sViewsWithIds.put(R.id.k, 8);
        sViewsWithIds.put(R.id.l, 9);
        sViewsWithIds.put(R.id.m, 10);
        sViewsWithIds.put(R.id.n, 11);
        sViewsWithIds.put(R.id.o, 12);
        sViewsWithIds.put(R.id.p, 13);
        sViewsWithIds.put(R.id.q, 14);
        sViewsWithIds.put(R.id.r, 15);
        sViewsWithIds.put(R.id.s, 16);
        sViewsWithIds.put(R.id.t, 17);
    }

    @NonNull
    public final android.view.View b;
    @NonNull
    public final android.view.View d;
    @NonNull
    public final android.widget.TextView f;
    @NonNull
    public final android.widget.TextView g;
    @NonNull
    public final android.widget.TextView h;
    @NonNull
    public final android.widget.TextView i;
    @NonNull
    public final android.widget.TextView j;
    @NonNull
    public final android.widget.TextView k;
    @NonNull
    public final android.widget.TextView l;
    @NonNull
    public final android.widget.TextView m;
    @NonNull
    public final android.widget.TextView n;
    @NonNull
    public final android.widget.TextView o;
    @NonNull
    public final android.widget.TextView p;
    @NonNull
    public final android.widget.TextView q;
    @NonNull
    public final android.widget.TextView r;
    @NonNull
    public final android.widget.TextView s;
    @NonNull
    public final android.widget.TextView t;

    public IncidentDetailBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 slots are the root plus the highest registered slot, 17. A smaller size leaves no
        // room for slot 17, and an id that is absent from the inflated tree leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Slots 1 and 2 are kept as plain View and slots 3 to 17 are cast to TextView, in table
        // order. A view of another type under one of those ids throws ClassCastException here.
        this.b = (android.view.View) bindings[1];
        this.d = (android.view.View) bindings[2];
        this.f = (android.widget.TextView) bindings[3];
        this.g = (android.widget.TextView) bindings[4];
        this.h = (android.widget.TextView) bindings[5];
        this.i = (android.widget.TextView) bindings[6];
        this.j = (android.widget.TextView) bindings[7];
        this.k = (android.widget.TextView) bindings[8];
        this.l = (android.widget.TextView) bindings[9];
        this.m = (android.widget.TextView) bindings[10];
        this.n = (android.widget.TextView) bindings[11];
        this.o = (android.widget.TextView) bindings[12];
        this.p = (android.widget.TextView) bindings[13];
        this.q = (android.widget.TextView) bindings[14];
        this.r = (android.widget.TextView) bindings[15];
        this.s = (android.widget.TextView) bindings[16];
        this.t = (android.widget.TextView) bindings[17];
        // Attaches this binding to the root after every field is set. The following invalidateAll
        // then marks the binding dirty, so a binding pass is scheduled even though nothing has
        // been bound yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits rather than OR-ing into them, because bit 0 alone stands
            // for a full rebind.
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
     * All 64 bits set. Instance initialisers run right after super returns, wherever they sit in
     * the class, so this value is already replaced by 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
