/*
 * Gives typed access to every view of a drawing screen: a drawing container, tool and shape
 * buttons, color and brush-size controls, an edit bar for a selected item, clear-up and save
 * buttons, and a linear root. It also holds a nested title bar binding. All views are resolved
 * once in the constructor from a single walk of the tree. No values are bound to these views. The
 * flag bookkeeping only carries invalidation, pending-binding checks, lifecycle owner changes and
 * rebinds to the title bar.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class DoodleBinding extends ViewDataBinding {
    /**
     * Says the root view (slot 0) holds one included layout, include_title_bar, bound into slot 1
     * of the 32-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each id its slot in the array from mapBindings, from 2 to 31. Slot 2 holds the drawing
     * container, 3 to 7 the pen buttons, and 8 to 10 clear, undo and zoomer. Slots 11 to 18 hold
     * the shape bar and its buttons, and 19 to 24 the brush, color and size controls. Slots 25 to
     * 29 hold the selectable edit container and its actions, and 30 and 31 the clear-up and save
     * buttons.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout barShapeMode;
    @NonNull
    public final ImageView btnArrow;
    @NonNull
    public final ImageView btnClear;
    @NonNull
    public final Button btnClearUp;
    @NonNull
    public final ImageView btnFillCircle;
    @NonNull
    public final ImageView btnFillRect;
    @NonNull
    public final ImageView btnHandWrite;
    @NonNull
    public final ImageView btnHollCircle;
    @NonNull
    public final ImageView btnHollRect;
    @NonNull
    public final ImageView btnLine;
    @NonNull
    public final ImageView btnPenBitmap;
    @NonNull
    public final ImageView btnPenCopy;
    @NonNull
    public final ImageView btnPenEraser;
    @NonNull
    public final ImageView btnPenHand;
    @NonNull
    public final ImageView btnPenText;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final ImageView btnSetColor;
    @NonNull
    public final FrameLayout btnSetColorContainer;
    @NonNull
    public final ImageView btnUndo;
    @NonNull
    public final ImageView btnZoomer;
    @NonNull
    public final ImageView doodleBtnBrushEdit;
    @NonNull
    public final LinearLayout doodleColorContainer;
    @NonNull
    public final FrameLayout doodleContainer;
    @NonNull
    public final SeekBar doodleSeekbarSize;
    @NonNull
    public final TextView doodleSelectableBottom;
    @NonNull
    public final TextView doodleSelectableEdit;
    @NonNull
    public final LinearLayout doodleSelectableEditContainer;
    @NonNull
    public final TextView doodleSelectableRemove;
    @NonNull
    public final TextView doodleSelectableTop;
    /**
     * Unlike most of the other bindings in this package, the root here is public, so callers can
     * reach the layout's top-level LinearLayout directly.
     */
    @NonNull
    public final LinearLayout root;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView paintSizeText;
    /**
     * Bit 0x1 is set when the title bar reports a whole-binding change, and bit 0x2 is set by
     * invalidateAll. A title bar change after invalidateAll leaves 0x2 | 0x1 = 3. It is accessed
     * only under this object's lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doodle_container, 2);
        sViewsWithIds.put(R.id.btn_pen_hand, 3);
        sViewsWithIds.put(R.id.btn_pen_copy, 4);
        sViewsWithIds.put(R.id.btn_pen_eraser, 5);
        sViewsWithIds.put(R.id.btn_pen_text, 6);
        sViewsWithIds.put(R.id.btn_pen_bitmap, 7);
        sViewsWithIds.put(R.id.btn_clear, 8);
        sViewsWithIds.put(R.id.btn_undo, 9);
        sViewsWithIds.put(R.id.btn_zoomer, 10);
        sViewsWithIds.put(R.id.bar_shape_mode, 11);
        sViewsWithIds.put(R.id.btn_hand_write, 12);
        sViewsWithIds.put(R.id.btn_arrow, 13);
        sViewsWithIds.put(R.id.btn_line, 14);
        sViewsWithIds.put(R.id.btn_holl_circle, 15);
        sViewsWithIds.put(R.id.btn_fill_circle, 16);
        sViewsWithIds.put(R.id.btn_holl_rect, 17);
        sViewsWithIds.put(R.id.btn_fill_rect, 18);
        sViewsWithIds.put(R.id.doodle_btn_brush_edit, 19);
        sViewsWithIds.put(R.id.doodle_color_container, 20);
        sViewsWithIds.put(R.id.btn_set_color_container, 21);
        sViewsWithIds.put(R.id.btn_set_color, 22);
        sViewsWithIds.put(R.id.doodle_seekbar_size, 23);
        sViewsWithIds.put(R.id.paint_size_text, 24);
        sViewsWithIds.put(R.id.doodle_selectable_edit_container, 25);
        sViewsWithIds.put(R.id.doodle_selectable_edit, 26);
        sViewsWithIds.put(R.id.doodle_selectable_bottom, 27);
        sViewsWithIds.put(R.id.doodle_selectable_top, 28);
        sViewsWithIds.put(R.id.doodle_selectable_remove, 29);
        sViewsWithIds.put(R.id.btn_clear_up, 30);
        sViewsWithIds.put(R.id.btn_save, 31);
    }

    /**
     * The super argument 1 is the number of observed local fields, which is the single title bar
     * slot.
     */
    public DoodleBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 2.
        this.mDirtyFlags = -1;
        // The 32-entry array comes from one walk over root using both static tables. Each
        // assignment below casts a fixed index, so reordering views or ids in the layout means
        // renumbering the static block and these casts together.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 32, DoodleBinding.sIncludes, DoodleBinding.sViewsWithIds);
        this.barShapeMode = (LinearLayout) bindings[11];
        this.btnArrow = (ImageView) bindings[13];
        this.btnClear = (ImageView) bindings[8];
        this.btnClearUp = (Button) bindings[30];
        this.btnFillCircle = (ImageView) bindings[16];
        this.btnFillRect = (ImageView) bindings[18];
        this.btnHandWrite = (ImageView) bindings[12];
        this.btnHollCircle = (ImageView) bindings[15];
        this.btnHollRect = (ImageView) bindings[17];
        this.btnLine = (ImageView) bindings[14];
        this.btnPenBitmap = (ImageView) bindings[7];
        this.btnPenCopy = (ImageView) bindings[4];
        this.btnPenEraser = (ImageView) bindings[5];
        this.btnPenHand = (ImageView) bindings[3];
        this.btnPenText = (ImageView) bindings[6];
        this.btnSave = (Button) bindings[31];
        this.btnSetColor = (ImageView) bindings[22];
        this.btnSetColorContainer = (FrameLayout) bindings[21];
        this.btnUndo = (ImageView) bindings[9];
        this.btnZoomer = (ImageView) bindings[10];
        this.doodleBtnBrushEdit = (ImageView) bindings[19];
        this.doodleColorContainer = (LinearLayout) bindings[20];
        // Slot 2 sits outside the tool groups: it is the FrameLayout container that the other
        // controls surround in id order.
        this.doodleContainer = (FrameLayout) bindings[2];
        this.doodleSeekbarSize = (SeekBar) bindings[23];
        this.doodleSelectableBottom = (TextView) bindings[27];
        this.doodleSelectableEdit = (TextView) bindings[26];
        this.doodleSelectableEditContainer = (LinearLayout) bindings[25];
        this.doodleSelectableRemove = (TextView) bindings[29];
        this.doodleSelectableTop = (TextView) bindings[28];
        (this.root = (LinearLayout) bindings[0]).setTag((Object) null);
        // The root's tag was cleared just above. The title bar then becomes a contained binding,
        // which makes its changes arrive as local field 0 in onFieldChange.
        this.titleBar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.titleBar);
        this.paintSizeText = (TextView) bindings[24];
        // Tagging the root with this binding comes after all fields are set, and invalidateAll
        // comes last, so the first scheduled rebind sees a fully built object.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the flags to exactly 2 rather than OR-ing, so any pending 0x1 is absorbed. The title
     * bar is invalidated before the rebind request so both passes run.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports work while the local flags are nonzero; otherwise it defers to the title bar, asked
     * outside the lock to avoid holding two locks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Keeps no value and returns true for any variableId.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Forwards the owner, including null, to the title bar after the base class stores it.
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title bar; every other id returns false, which tells the base class the
     * change does not concern this binding.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onTitleBarChange((TitleBarBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only fieldId 0 marks bit 0x1 and returns true. For example, flags 0 become 1 and
     * hasPendingBindings turns true. Other field ids leave the flags untouched.
     */
    private boolean onTitleBarChange(final TitleBarBinding titleBarBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock before doing anything, so changes raised
     * during the pass are kept for the next one. The only work left is running the title bar's own
     * pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.executeBindingsOn(this.titleBar);
    }
}
