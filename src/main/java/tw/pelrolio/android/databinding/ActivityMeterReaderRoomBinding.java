/*
 * Holds typed references to the twenty-six identified views of the room meter screen and keeps the
 * root LinearLayout privately: one Toolbar, twenty-two TextViews and three Buttons. Construction
 * fills a 27-slot array in one mapBindings pass, casts each slot, records this binding on the root
 * and invalidates to queue the first rebind. With no variables, setVariable and onFieldChange
 * change nothing. mDirtyFlags, read and written under the object's lock in every method, is the
 * only state that moves between invalidateAll and executeBindings.
 */
package tw.pelrolio.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Room meter screen: toolbar with title and the switch-room action, the room and meter details, meter choice, previous/next room and the read button.
 */
public class ActivityMeterReaderRoomBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included, so every view comes from the id table alone.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 26 here are the indexes the constructor reads, and slot 0 stays
        // reserved for the root.
        sViewsWithIds.put(tw.pelrolio.android.R.id.toolbar, 1);
        sViewsWithIds.put(tw.pelrolio.android.R.id.title_text, 2);
        sViewsWithIds.put(tw.pelrolio.android.R.id.switch_button, 3);
        sViewsWithIds.put(tw.pelrolio.android.R.id.room_number_text, 4);
        sViewsWithIds.put(tw.pelrolio.android.R.id.user_name_text, 5);
        sViewsWithIds.put(tw.pelrolio.android.R.id.number_text, 6);
        sViewsWithIds.put(tw.pelrolio.android.R.id.name_text, 7);
        sViewsWithIds.put(tw.pelrolio.android.R.id.style_text, 8);
        sViewsWithIds.put(tw.pelrolio.android.R.id.start_count_text, 9);
        sViewsWithIds.put(tw.pelrolio.android.R.id.end_count_text, 10);
        sViewsWithIds.put(tw.pelrolio.android.R.id.ratio_text, 11);
        sViewsWithIds.put(tw.pelrolio.android.R.id.loss_text, 12);
        sViewsWithIds.put(tw.pelrolio.android.R.id.old_watch_level_text, 13);
        sViewsWithIds.put(tw.pelrolio.android.R.id.level_text, 14);
        sViewsWithIds.put(tw.pelrolio.android.R.id.source_text, 15);
        sViewsWithIds.put(tw.pelrolio.android.R.id.person_text, 16);
        sViewsWithIds.put(tw.pelrolio.android.R.id.total_text, 17);
        sViewsWithIds.put(tw.pelrolio.android.R.id.mater_data_text, 18);
        sViewsWithIds.put(tw.pelrolio.android.R.id.price_text, 19);
        sViewsWithIds.put(tw.pelrolio.android.R.id.amount_text, 20);
        sViewsWithIds.put(tw.pelrolio.android.R.id.meter_hint_text, 21);
        sViewsWithIds.put(tw.pelrolio.android.R.id.freeze_text, 22);
        // choice_button is mapped like the rest but held as a TextView, so the constructor's cast
        // uses that type.
        sViewsWithIds.put(tw.pelrolio.android.R.id.choice_button, 23);
        // The three Buttons take the last slots, 24 to 26.
        sViewsWithIds.put(tw.pelrolio.android.R.id.prev_button, 24);
        sViewsWithIds.put(tw.pelrolio.android.R.id.next_button, 25);
        sViewsWithIds.put(tw.pelrolio.android.R.id.submit_button, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Declared as a TextView. A widget at switch_button that does not extend TextView would fail
     * the constructor's cast.
     */
    @NonNull
    public final android.widget.TextView switchButton;
    @NonNull
    public final android.widget.TextView roomNumberText;
    @NonNull
    public final android.widget.TextView userNameText;
    @NonNull
    public final android.widget.TextView numberText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView styleText;
    @NonNull
    public final android.widget.TextView startCountText;
    @NonNull
    public final android.widget.TextView endCountText;
    @NonNull
    public final android.widget.TextView ratioText;
    @NonNull
    public final android.widget.TextView lossText;
    @NonNull
    public final android.widget.TextView oldWatchLevelText;
    @NonNull
    public final android.widget.TextView levelText;
    @NonNull
    public final android.widget.TextView sourceText;
    @NonNull
    public final android.widget.TextView personText;
    @NonNull
    public final android.widget.TextView totalText;
    @NonNull
    public final android.widget.TextView materDataText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView meterHintText;
    @NonNull
    public final android.widget.TextView freezeText;
    @NonNull
    public final android.widget.TextView choiceButton;
    @NonNull
    public final android.widget.Button prevButton;
    @NonNull
    public final android.widget.Button nextButton;
    @NonNull
    public final android.widget.Button submitButton;

    public ActivityMeterReaderRoomBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 27 slots: the root plus 26 ids, with 26 as the highest index.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag after mapping. setRootTag at the end then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        // Each cast must agree with the view type in the layout, or construction throws
        // ClassCastException.
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        this.switchButton = (android.widget.TextView) bindings[3];
        this.roomNumberText = (android.widget.TextView) bindings[4];
        this.userNameText = (android.widget.TextView) bindings[5];
        this.numberText = (android.widget.TextView) bindings[6];
        this.nameText = (android.widget.TextView) bindings[7];
        this.styleText = (android.widget.TextView) bindings[8];
        this.startCountText = (android.widget.TextView) bindings[9];
        this.endCountText = (android.widget.TextView) bindings[10];
        this.ratioText = (android.widget.TextView) bindings[11];
        this.lossText = (android.widget.TextView) bindings[12];
        this.oldWatchLevelText = (android.widget.TextView) bindings[13];
        this.levelText = (android.widget.TextView) bindings[14];
        this.sourceText = (android.widget.TextView) bindings[15];
        this.personText = (android.widget.TextView) bindings[16];
        this.totalText = (android.widget.TextView) bindings[17];
        this.materDataText = (android.widget.TextView) bindings[18];
        this.priceText = (android.widget.TextView) bindings[19];
        this.amountText = (android.widget.TextView) bindings[20];
        this.meterHintText = (android.widget.TextView) bindings[21];
        this.freezeText = (android.widget.TextView) bindings[22];
        // Read as a TextView to match choiceButton's declared type.
        this.choiceButton = (android.widget.TextView) bindings[23];
        this.prevButton = (android.widget.Button) bindings[24];
        this.nextButton = (android.widget.Button) bindings[25];
        this.submitButton = (android.widget.Button) bindings[26];
        setRootTag(root);
        // Runs after every field is set: it replaces the all-ones initializer with 0x1 and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero word means a rebind is still owed; the lock is held only for the read.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and true comes back for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no notification dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step. An invalidateAll racing this call either
        // lands before and is consumed here, or lands after and leaves the word nonzero for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
