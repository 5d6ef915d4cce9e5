/*
 * Shows pass cards in item_pass_card rows. Each row includes a photo that Picasso loads from the
 * card's photo value, and an in/out button that reports its card to a PassCardListener. setCards
 * replaces the list and appendCards extends it, each followed by a full refresh. createHolder
 * inflates a row, and bindHolder fills in text, the date range, the state label and the button
 * handler. The context kept at construction serves both the inflater and the Picasso calls.
 */
package tw.pelrolio.android.adapter.decoratepass;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.bean.DecoratePass.PassCardBean;
import tw.pelrolio.android.databinding.ItemPassCardBinding;
import tw.pelrolio.android.util.CommonUtils;

public class PassCardAdapter extends RecyclerView.Adapter {
    /**
     * Never null. A null or empty input becomes a fresh list. A non-empty caller list is kept as
     * given, so appendCards grows it.
     */
    private List<PassCardBean> cards;
    private LayoutInflater inflater;
    private PassCardListener listener;
    /**
     * After construction it is used only for the Picasso.with calls in bindHolder.
     */
    private Context context;

    public PassCardAdapter(Context context, PassCardListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        cards = new ArrayList<>();
    }

    public void setCards(List<PassCardBean> cards) {
        this.cards = CommonUtils.isListEmpty(cards) ? new ArrayList<PassCardBean>() : cards;
        notifyDataSetChanged();
    }

    public void appendCards(List<PassCardBean> moreCards) {
        moreCards = CommonUtils.isListEmpty(moreCards) ? new ArrayList<PassCardBean>() : moreCards;
        cards.addAll(moreCards);
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int i) {
        ItemPassCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_pass_card, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(@NonNull BaseViewHolder holder, int i) {
        // The cast holds because createHolder attaches an ItemPassCardBinding to every holder.
        ItemPassCardBinding binding = (ItemPassCardBinding) holder.getBinding();
        final PassCardBean card = cards.get(i);
        // A null card skips all binding, so a recycled row keeps its previous photo, text and
        // button handler.
        if (card != null) {
            binding.nameText.setText(card.getName());
            binding.sexText.setText(card.getSex());
            // With a blank photo nothing is loaded; any pending load is cancelled and the image
            // cleared.
            if (!CommonUtils.isBlank(card.getPhoto())){
                // Loading into the same ImageView replaces any earlier Picasso request for it, so
                // a recycled row does not end up showing an older card's photo.
                Picasso.with(context).load(card.getPhoto()).into(binding.photoImage);
            } else {
                Picasso.with(context).cancelRequest(binding.photoImage);
                binding.photoImage.setImageDrawable(null);
            }
            binding.idCardText.setText(card.getIDCard());
            binding.certificateNumText.setText(card.getOutEnterCertificateNum());
            binding.roomNameText.setText(card.getRoomName());
            binding.buildCompanyText.setText(card.getBuildCompany());
            // Plain concatenation: a null start or end date appears as empty text beside "至".
            binding.certificateDateText.setText((card.getCertificateStartDate() == null ? "" : card.getCertificateStartDate()) + "至" + (card.getCertificateEndDate() == null ? "" : card.getCertificateEndDate()));
            binding.certificateStateText.setText(card.getCertificateState());
            // State 0 labels the button "进场", and any other value, such as 1 or -1, shows "离场".
            binding.outEnterButton.setText(card.getOutEnterState() == 0 ? "进场" : "离场");

            binding.outEnterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, PassCardAdapter.class);
                    // The listener receives the card itself. The adapter does not change the state
                    // or the label, so the button text changes only after new data is set and the
                    // row is bound again.
                    listener.setPersonState(card);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // No null check is needed because cards is never null.
        return cards.size();
    }

    public interface PassCardListener {
        void setPersonState(PassCardBean card);
    }
}
