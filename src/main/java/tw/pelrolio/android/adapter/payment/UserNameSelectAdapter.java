/*
 * Lists customer names with a select icon and lets the user pick several names, or exactly one
 * when single-select is set. The shown list, the full list and the selection are separate fields.
 * filterUsers narrows the shown list by substring and restores it from the full list when the
 * filter is blank. The selection stays untouched through filtering and redraws. Callers read the
 * picked names through getSelected.
 */
package tw.pelrolio.android.adapter.payment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.databinding.ItemSelectUsernameBinding;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DensityUtil;

public class UserNameSelectAdapter extends BaseAdapter {
    private Context context;
    /**
     * Users currently shown; it is the same list as allUsers until a non-blank filter replaces it.
     */
    private List<UserNameBean> users;
    /**
     * Selected users, kept apart from the shown list so that a filter does not drop a choice.
     */
    private List<UserNameBean> selected;
    /**
     * Full list that filtering searches and restores from.
     */
    private List<UserNameBean> allUsers;
    // when set, a click replaces the selection instead of toggling the item
    private boolean singleSelect;

    /**
     * Delegates down to the three-argument constructor, which turns null lists into empty ones.
     */
    public UserNameSelectAdapter(Context context) {
        this(context, null);
    }

    private UserNameSelectAdapter(Context context, List<UserNameBean> users) {
        this(context, users, null);
    }

    private UserNameSelectAdapter(Context context, List<UserNameBean> users, List<UserNameBean> selected) {
        this.context = context;
        if (users == null) users = new ArrayList<>();
        if (selected == null) selected = new ArrayList<>();
        this.selected = selected;
        this.users = users;
        allUsers = users;
    }

    public void setUsers(List<UserNameBean> users) {
        updateUsers(users, null);
    }

    /**
     * Sets the data, the full list and the selection in one step; the shown list is reset to the
     * whole new list, so an earlier filter no longer applies.
     */
    public void updateUsers(List<UserNameBean> users, List<UserNameBean> selected) {
        if (users == null) users = new ArrayList<>();
        if (selected == null) selected = new ArrayList<>();
        this.selected = selected;
        this.users = users;
        allUsers = users;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 for an empty list, and also guards against users being null.
        return CommonUtils.isListEmpty(users) ? 0 : users.size();
    }

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    public UserNameBean getUser(int position) {
        return CommonUtils.isListEmpty(users) ? null : users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemSelectUsernameBinding binding;
        // The binding is kept in the view's tag, so recycled rows skip inflation; the tag must
        // always hold an ItemSelectUsernameBinding.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_select_username, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemSelectUsernameBinding) convertView.getTag();
        }
        final UserNameBean user = users.get(position);
        if (user != null) {
            binding.tvUserName.setText(user.getCustName());

            // Multi-select flips the tapped name in or out of the selection: with X selected,
            // tapping Y gives X and Y.
            if (!singleSelect) {
                Drawable drawable = null;
                if (selected.contains(user)) {
                    drawable = ContextCompat.getDrawable(this.context, R.mipmap.select);
                } else {
                    drawable = ContextCompat.getDrawable(this.context, R.mipmap.unselect);
                }
                // Without set bounds, a compound drawable is not drawn; both sides are 26 dp
                // converted to pixels.
                drawable.setBounds(0, 0, DensityUtil.dp2px(this.context, 26.0F), DensityUtil.dp2px(this.context, 26.0F));
                binding.tvUserName.setCompoundDrawables(null, null, drawable, null);
                binding.tvUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, UserNameSelectAdapter.class);
                        // contains and remove rely on UserNameBean equality to find the tapped
                        // user.
                        if (selected.contains(user)) {
                            selected.remove(user);
                        } else {
                            selected.add(user);
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                Drawable drawable = null;
                if (selected.contains(user)) {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.select);
                } else {
                    drawable = ContextCompat.getDrawable(context, R.mipmap.unselect);
                }
                drawable.setBounds(0, 0, DensityUtil.dp2px(context, 26.0F), DensityUtil.dp2px(context, 26.0F));
                binding.tvUserName.setCompoundDrawables(null, null, drawable, null);
                binding.tvUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, UserNameSelectAdapter.class);
                        // Clearing before adding keeps exactly one selection, and tapping the
                        // selected user again leaves it selected.
                        selected.clear();
                        selected.add(user);
                        notifyDataSetChanged();
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Case-sensitive substring match on the customer name, e.g. the filter an keeps the names that
     * contain an; a blank filter restores the full list.
     */
    public void filterUsers(String username) {
        if (CommonUtils.isBlank(username)) {
            users = allUsers;
        } else {
            List<UserNameBean> result = new ArrayList<>();
            for (UserNameBean ub : allUsers) {
                if (ub.getCustName().contains(username)) {
                    result.add(ub);
                }
            }
            users = result;
        }
        notifyDataSetChanged();
    }

    /**
     * Hands back the live list rather than a copy.
     */
    public List<UserNameBean> getSelected() {
        return selected;
    }

    /**
     * No refresh follows, so the new mode shows on the next redraw.
     */
    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }
}
