/*
 * Lists role names one per row, using the platform's simple_list_item_1 layout and its text1 view.
 */
package tw.pelrolio.android.adapter.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.User.UserRoleBean;

/**
 * The user's roles in the user center, one name a row.
 */
public class UserRoleAdapter extends RecyclerView.Adapter<UserRoleAdapter.RoleHolder> {

    private final LayoutInflater inflater;
    /**
     * An owned list: setData clears and refills it, so later changes to the caller's list leave
     * the rows alone until setData runs again.
     */
    private final List<UserRoleBean> roles = new ArrayList<>();

    public UserRoleAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<UserRoleBean> list) {
        roles.clear();
        // Null just clears the list, which leaves no rows.
        if (list != null) {
            roles.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RoleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoleHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(RoleHolder holder, int position) {
        // Each row shows only the role name.
        holder.name.setText(roles.get(position).getRoleName());
    }

    @Override
    public int getItemCount() {
        return roles.size();
    }

    static class RoleHolder extends RecyclerView.ViewHolder {
        final TextView name;

        RoleHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
