/*
 * Lists the rectification items of a room, one item_finish_reform_question row per
 * RectifyRoomStandardBean. Each row shows the object name in brackets before the content, then the
 * duty and rectification units, the problem type and the problem text. Unit and problem-type ids
 * are resolved through a LineRoomRectifyModel owned by the adapter. A tap on a row hands its bean
 * to the RectifyRoomClickListener.
 */
package tw.pelrolio.android.adapter.lineroom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ItemFinishReformQuestionBinding;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.bean.lineroominspection.common.CommonUnitBean;
import tw.pelrolio.android.bean.lineroominspection.common.ProblemTypeBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;

public class RectifyRoomAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before setItems. setItems keeps the passed reference and
     * turns null into an empty list.
     */
    private List<RectifyRoomStandardBean> items;

    private final LayoutInflater inflater;

    private final LineRoomRectifyModel model;
    private final RectifyRoomClickListener listener;

    public interface RectifyRoomClickListener {
        void onRectifyItemClick(RectifyRoomStandardBean item);
    }

    public RectifyRoomAdapter(Context context, RectifyRoomClickListener listener) {
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        model = new LineRoomRectifyModel();
    }

    public void setItems(List<RectifyRoomStandardBean> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFinishReformQuestionBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_finish_reform_question, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ItemFinishReformQuestionBinding binding = holder.getBinding();
        final RectifyRoomStandardBean item = items.get(position);
        if (item != null) {
            // For example, object name "Wall" with content "Crack" displays as 【Wall】Crack. A null
            // part appears as the text null, because of Java string concatenation.
            binding.tvContent.setText("【" + item.getObjectName() + "】" + item.getContent());
            // All three lookups run against the model on every bind. A null result leaves that
            // field as empty text instead of failing the bind.
            CommonUnitBean dutyUnit = model.getCommonUnit(item.getDutyUnitId());
            CommonUnitBean rectifyUnit = model.getCommonUnit(item.getRectificationUnitId());
            ProblemTypeBean problemType = model.getProblemTypeBean(item.getProblemType());
            binding.tvDutyUnit.setText(dutyUnit == null ? "" : dutyUnit.getUnitName());
            binding.tvRectificationUnit.setText(rectifyUnit == null ? "" : rectifyUnit.getUnitName());
            binding.tvProblemType.setText(problemType == null ? "" : problemType.getContent());
            binding.tvProblemContent.setText(item.getProblemContent());

            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, RectifyRoomAdapter.class);
                    // Passes the item captured at bind time, so the tap reports the bean shown in
                    // that row.
                    listener.onRectifyItemClick(item);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
