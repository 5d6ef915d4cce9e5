/*
 * Lists inspection problems as rows. Each row is a RoomObjectStandardBean showing its object and
 * standard text, the problem content, and names looked up for the duty unit, rectification unit,
 * problem type and unqualified cause. The ids on each bean are resolved through a
 * LineRoomInspectionModel that the adapter owns, with four lookups on every bind. setQuestions
 * swaps the list and redraws. RecyclerView's create and bind callbacks hand off to public helpers,
 * which share one data-binding layout stored on BaseViewHolder. Row taps go to
 * QuestionClickListener.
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
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.bean.lineroominspection.common.CommonUnitBean;
import tw.pelrolio.android.bean.lineroominspection.common.LineRoomCause;
import tw.pelrolio.android.bean.lineroominspection.common.ProblemTypeBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.databinding.ItemInspectionQuestionBinding;

/**
 * 线上巡检问题适配器
 */
public class InspectionQuestionAdapter extends RecyclerView.Adapter {
    /** 布局渲染器 */
    private final LayoutInflater inflater;
    /** 数据集合 */
    private List<RoomObjectStandardBean> questions;
    /** 点击监听 */
    private final QuestionClickListener listener;
    /**
     * 线上巡检数据模型
     */
    private final LineRoomInspectionModel model;

    /**
     * Row taps call the listener directly, so callers must pass a non-null listener.
     */
    public InspectionQuestionAdapter(Context context, QuestionClickListener listener) {
        this.listener = listener;
        this.questions = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.questions = new ArrayList<>();
        this.model = new LineRoomInspectionModel();
    }

    public void setQuestions(List<RoomObjectStandardBean> questions) {
        // A null list becomes an empty one, so getItemCount and the get in bind never see null.
        this.questions = questions == null ? new ArrayList<>() : questions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is passed along but never used.
        return createQuestionViewHolder(parent, viewType);
    }

    public BaseViewHolder createQuestionViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        ItemInspectionQuestionBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_inspection_question, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createQuestionViewHolder is the only source of holders.
        bindQuestionViewHolder((BaseViewHolder) holder, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindQuestionViewHolder(BaseViewHolder holder, int position) {
        ItemInspectionQuestionBinding binding = (ItemInspectionQuestionBinding) holder.getBinding();
        final RoomObjectStandardBean question = questions.get(position);
        // A null entry still takes a position but shows an empty row.
        if (question != null) {
            binding.tvTitle.setText("【" + question.getObjectName() + "】" + question.getContent());
            // Each lookup can return null. That field then shows empty text instead of failing on
            // the name getter.
            CommonUnitBean respUnit = model.getCommonUnit(question.getDutyUnitId());
            CommonUnitBean rectUnit = model.getCommonUnit(question.getRectificationUnitId());
            ProblemTypeBean type = model.getProblemTypeBean(question.getProblemType());
            LineRoomCause cause = model.getLineRoomCause(question.getUnqualifiedType());

            binding.tvDutyUnit.setText(respUnit == null ? "" : respUnit.getUnitName());
            binding.tvRectificationUnit.setText(rectUnit == null ? "" : rectUnit.getUnitName());

            binding.tvProblemType.setText(type == null ? "" : type.getContent());
            // The problem content is shown directly from the bean with no lookup.
            binding.tvProblemContent.setText(question.getProblemContent());
            binding.tvUnqualifiedType.setText(cause == null ? "" : cause.getName());

            // The listener is replaced on every bind, so a recycled view forwards the question it
            // currently shows.
            binding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, InspectionQuestionAdapter.class);
                    listener.onQuestionClicked(question);
                }
            });
        } else {
            // Every field and the click listener are cleared, so a recycled view keeps no text
            // from its previous item and ignores taps.
            binding.tvTitle.setText("");
            binding.tvDutyUnit.setText("");
            binding.tvRectificationUnit.setText("");
            binding.tvProblemType.setText("");
            binding.tvProblemContent.setText("");
            binding.tvUnqualifiedType.setText("");
            binding.layoutItem.setOnClickListener(null);
        }
    }

    /**
     * 问题点击监听接口
     */
    public interface QuestionClickListener {
        /**
         * 点击问题
         *
         * @param question 问题
         */
        void onQuestionClicked(RoomObjectStandardBean question);
    }

}
