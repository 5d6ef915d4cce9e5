package tw.pelrolio.android.adapter.visit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Row of the visit lists (R.layout.item_visit_row): three lines of text and, for booked visits,
 * edit and cancel buttons.
 */
class VisitRowHolder extends RecyclerView.ViewHolder {
    final TextView line1, line2, line3;
    final View actions, edit, cancel;

    VisitRowHolder(View itemView) {
        super(itemView);
        line1 = itemView.findViewById(R.id.tv_line1);
        line2 = itemView.findViewById(R.id.tv_line2);
        line3 = itemView.findViewById(R.id.tv_line3);
        actions = itemView.findViewById(R.id.ll_actions);
        edit = itemView.findViewById(R.id.btn_edit);
        cancel = itemView.findViewById(R.id.btn_cancel);
    }
}
