/*
 * Binds a settings screen of seventeen views by id: a user header with avatar and text views,
 * several RelativeLayout rows, divider views and a clean button. Each is exposed as a public final
 * field. No layouts are included and no fields are observed. The constructor maps 18 slots, with
 * slot 0 for the root, and invalidates. The single dirty bit only tracks whether a rebind is
 * pending, because executeBindings sets nothing on any view, so callers fill and wire the views
 * through the fields.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.RoundImageView;

public class SettingsBinding extends ViewDataBinding {
    /**
     * Null since no include is mapped, so slots 1 to 17 all come from the id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each of the seventeen ids gets a distinct slot from 1 to 17. The constructor casts each
        // slot to a fixed type, so a slot moved here must move there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_view, 1);
        sViewsWithIds.put(R.id.im_user, 2);
        sViewsWithIds.put(R.id.tv_username, 3);
        sViewsWithIds.put(R.id.im_id, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.im_phone, 6);
        sViewsWithIds.put(R.id.tv_user_phone, 7);
        sViewsWithIds.put(R.id.rl_user, 8);
        sViewsWithIds.put(R.id.rl_alter, 9);
        sViewsWithIds.put(R.id.tv_version, 10);
        sViewsWithIds.put(R.id.rl_clean_cache, 11);
        sViewsWithIds.put(R.id.view_user, 12);
        sViewsWithIds.put(R.id.rl_user_agreement, 13);
        sViewsWithIds.put(R.id.view_privacy, 14);
        sViewsWithIds.put(R.id.rl_privacy_agreement, 15);
        sViewsWithIds.put(R.id.view_jh_map, 16);
        sViewsWithIds.put(R.id.bt_clean, 17);
    }
    
    public final Button cleanButton;
    public final ImageView idImage;
    public final ImageView phoneImage;
    /**
     * The avatar slot is cast to RoundImageView, so that view in the layout must be of that type
     * or the cast throws.
     */
    public final RoundImageView userAvatar;
    public final LinearLayout llView;
    private final LinearLayout mboundView0;
    public final RelativeLayout alterLayout;
    public final RelativeLayout cleanCacheLayout;
    public final RelativeLayout privacyLayout;
    public final RelativeLayout userLayout;
    public final RelativeLayout userAgreementLayout;
    public final TextView nameText;
    public final TextView userPhoneText;
    public final TextView usernameText;
    public final TextView versionText;
    public final View jhMapView;
    public final View privacyView;
    public final View userView;
    /**
     * Only bit 0x1 is used. The -1 start marks it pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // 18 is the highest slot, 17, plus one. A new id beyond 17 needs this count raised.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.cleanButton = (Button) bindings[17];
        this.idImage = (ImageView) bindings[4];
        this.phoneImage = (ImageView) bindings[6];
        this.userAvatar = (RoundImageView) bindings[2];
        this.llView = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read on the root, and setRootTag then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.alterLayout = (RelativeLayout) bindings[9];
        this.cleanCacheLayout = (RelativeLayout) bindings[11];
        this.privacyLayout = (RelativeLayout) bindings[15];
        this.userLayout = (RelativeLayout) bindings[8];
        this.userAgreementLayout = (RelativeLayout) bindings[13];
        this.nameText = (TextView) bindings[5];
        this.userPhoneText = (TextView) bindings[7];
        this.usernameText = (TextView) bindings[3];
        this.versionText = (TextView) bindings[10];
        // The three divider views are typed as plain View, so only View methods apply without a
        // cast.
        this.jhMapView = (View) bindings[16];
        this.privacyView = (View) bindings[14];
        this.userView = (View) bindings[12];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No child bindings exist, so invalidation only sets this bit and requests the rebind.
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
        // No contained bindings are checked, so the result rests on mDirtyFlags alone.
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and keeps nothing.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every report returns false and no flag changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and the field zeroed under the lock. After this,
            // hasPendingBindings is false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
