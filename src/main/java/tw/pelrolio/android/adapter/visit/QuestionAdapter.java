/*
 * Shows a visit's questionnaire and writes each answer back into the question objects it was
 * given, so getData returns them with the answers in place. A free-text question binds an
 * EditText. Its watcher is set once per holder and copies typed text into the question the holder
 * currently shows. Any other question gets radio buttons built anew on each bind; choosing one
 * stores the option's id and score on the question and reports the total score. Binding clears the
 * holder's question and the radio listener first and sets them again last, so filling in the views
 * does not count as an answer.
 */
package tw.pelrolio.android.adapter.visit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Visit.RegisterBean;

/**
 * The questionnaire of a visit. A free-text question (问答题) takes typed text into IssueResult;
 * any other question takes one of its options: the option's id goes to ChooseOptionID and its score
 * to RealScore, and the listener hears the new total score.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.Holder> {
    private final LayoutInflater inflater;
    private final QuestionListener listener;
    private List<RegisterBean.QuestionsBean> data = new ArrayList<>();

    public QuestionAdapter(Context context, QuestionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setData(List<RegisterBean.QuestionsBean> data) {
        this.data = data == null ? new ArrayList<RegisterBean.QuestionsBean>() : data;
        notifyDataSetChanged();
    }

    /** The questions with the answers given so far. */
    public List<RegisterBean.QuestionsBean> getData() {
        return data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_visit_question, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final RegisterBean.QuestionsBean question = data.get(position);
        // Cleared first so that setText below, which fires the holder's TextWatcher, does not
        // write this question's text into the question the holder showed before.
        holder.question = null;
        holder.name.setText((position + 1) + ". " + question.getIssueName());
        boolean text = "问答题".equals(question.getIssueProperty());
        holder.result.setVisibility(text ? View.VISIBLE : View.GONE);
        holder.options.setVisibility(text ? View.GONE : View.VISIBLE);
        // The listener is removed before the buttons are rebuilt and the saved option is checked,
        // so neither step fires a score change.
        holder.options.setOnCheckedChangeListener(null);
        holder.options.removeAllViews();
        if (text) {
            holder.result.setText(question.getIssueResult());
        } else if (question.getOptions() != null) {
            for (int i = 0; i < question.getOptions().size(); i++) {
                RegisterBean.QuestionsBean.OptionsBean option = question.getOptions().get(i);
                RadioButton button = new RadioButton(holder.itemView.getContext());
                // Ids start at 1 so that checkedId minus 1 is the option's index: the third option
                // gets id 3 and maps back to index 2. A checkedId of 0 or less is ignored by the
                // listener.
                button.setId(i + 1);
                button.setText(option.getContent());
                holder.options.addView(button);
                // The saved answer is found by comparing option ids, so an option with a null id
                // is never checked in advance.
                if (option.getOptionID() != null && option.getOptionID().equals(question.getChooseOptionID())) {
                    button.setChecked(true);
                }
            }
            holder.options.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId <= 0) {
                        return;
                    }
                    RegisterBean.QuestionsBean.OptionsBean option = question.getOptions().get(checkedId - 1);
                    question.setChooseOptionID(option.getOptionID());
                    question.setRealScore(option.getScore());
                    // The total is summed again over every question, not changed by the difference
                    // on this one.
                    listener.onScoreChanged(totalScore());
                }
            });
        }
        holder.question = question;
    }

    /**
     * Sums RealScore over every question, free-text ones included. For example, options scored 2
     * and 5 on two questions, with 0 on all the rest, give 7.0.
     */
    private double totalScore() {
        double total = 0;
        for (RegisterBean.QuestionsBean question : data) {
            total += question.getRealScore();
        }
        return total;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final EditText result;
        final RadioGroup options;
        /**
         * The question this holder is bound to, or null while binding. The TextWatcher writes only
         * when it is set.
         */
        RegisterBean.QuestionsBean question;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_issue_name);
            result = itemView.findViewById(R.id.et_issue_result);
            options = itemView.findViewById(R.id.rg_options);
            // The watcher is added once in the constructor, not on each bind, so a reused holder
            // never collects several watchers.
            result.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (question != null) {
                        question.setIssueResult(s.toString());
                    }
                }
            });
        }
    }

    public interface QuestionListener {
        /** The total score of the answers changed. */
        void onScoreChanged(double score);
    }
}
