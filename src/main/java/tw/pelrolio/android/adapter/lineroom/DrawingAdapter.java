/*
 * Shows drawing thumbnails for either room inspection drawings or rectification drawings, one
 * item_drawing row each. roomMode selects which list both getItemCount and onBindViewHolder read,
 * so it should agree with the list that was last set. Each row shows the bean's current drawing
 * when one is set, otherwise its base drawing. Images load through Picasso, and local videos get a
 * generated thumbnail. A tap reports the bean and its position to the DrawingListener.
 */
package tw.pelrolio.android.adapter.lineroom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.BaseViewHolder;
import tw.pelrolio.android.databinding.ItemDrawingBinding;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.RoomDrawingsBean;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.ImageUtil;

public class DrawingAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context context;

    /**
     * Each list setter keeps the reference it is given and replaces null with an empty list.
     */
    private List<RoomDrawingsBean> roomDrawings;
    private List<RectifyDrawingsBean> rectifyDrawings;
    private final LayoutInflater inflater;
    private boolean roomMode;

    private final DrawingListener listener;

    public DrawingAdapter(Context context, DrawingListener listener) {
        this.context = context;
        roomDrawings = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public interface DrawingListener {
        void onClick(RoomDrawingsBean drawing, int position);
        void onRectifyDrawingClick(RectifyDrawingsBean drawing, int position);
    }

    public void setRoomDrawings(List<RoomDrawingsBean> drawings) {
        this.roomDrawings = drawings == null ? new ArrayList<>() : drawings;
        notifyDataSetChanged();
    }

    public void setRectifyDrawings(List<RectifyDrawingsBean> drawings) {
        this.rectifyDrawings = drawings == null ? new ArrayList<>() : drawings;
        notifyDataSetChanged();
    }

    /**
     * Stores the flag without notifying the view. Rows already drawn change only after a later
     * notifyDataSetChanged, such as the one each list setter issues.
     */
    public void setRoomMode(boolean roomMode) {
        this.roomMode = roomMode;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDrawingBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_drawing, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder,final @SuppressLint("RecyclerView") int position) {
        ItemDrawingBinding binding = holder.getBinding();
        String drawing;
        if (roomMode) {
            final RoomDrawingsBean roomDrawing = roomDrawings.get(position);
            // The current drawing wins whenever CommonUtils.isBlank says it is not blank;
            // otherwise the base drawing is used. The rectify branch below applies the same rule.
            if (CommonUtils.isBlank(roomDrawing.getCurrentDrawing())) {
                drawing = roomDrawing.getDrawing();
            } else {
                drawing = roomDrawing.getCurrentDrawing();
            }
            binding.ivDrawing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, DrawingAdapter.class);
                    listener.onClick(roomDrawing, position);
                }
            });
        } else {
            final RectifyDrawingsBean rectifyDrawing = rectifyDrawings.get(position);
            if (CommonUtils.isBlank(rectifyDrawing.getCurrentDrawing())) {
                drawing = rectifyDrawing.getDrawing();
            } else {
                drawing = rectifyDrawing.getCurrentDrawing();
            }
            binding.ivDrawing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CrashTrail.getInstance().onClickEventEnter(v, DrawingAdapter.class);
                    listener.onRectifyDrawingClick(rectifyDrawing, position);
                }
            });
        }


        if (!CommonUtils.isBlank(drawing)) {
            Log.e("加载的图片信息",drawing);
            // The type is found by substring rather than by extension, on the lowercased path. For
            // example, "/sdcard/A.JPG" becomes "/sdcard/a.jpg", which contains "jpg" and does not
            // start with "http", so it is loaded as a local File.
            if (drawing.toLowerCase().contains("jpg") ||
                    drawing.toLowerCase().contains("png") ||
                    drawing.toLowerCase().contains("JPG")) {
                // A path starting with http in any letter case loads as a URL; anything else is
                // read as a file path. Both ways show sync_no_imgae while loading and
                // file_no_image on failure.
                if (drawing.toLowerCase().startsWith("http")) {
                    Picasso.with(context).load(drawing).
                            placeholder(R.mipmap.sync_no_imgae).
                            error(R.mipmap.file_no_image).into(binding.ivDrawing);
                } else {
                    Picasso.with(context).
                            load(new File(drawing)).
                            placeholder(R.mipmap.sync_no_imgae).
                            error(R.mipmap.file_no_image).
                            into(binding.ivDrawing);
                }
            } else if (drawing.toLowerCase().contains("mp4")) {
                // Remote videos get no frame grab; Picasso only shows the placeholder resource in
                // the view.
                if (drawing.toLowerCase().startsWith("http")) {
                    Picasso.with(context).load(R.mipmap.sync_no_imgae)
                            .placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image)
                            .into(binding.ivDrawing);
                } else {


                    // Local videos get a thumbnail from ImageUtil.getVideoThumbnail, called with
                    // 200, 300 and the micro thumbnail kind. The bitmap is built synchronously
                    // during the bind and set directly on the view.
                    binding.ivDrawing.setImageBitmap(ImageUtil.getVideoThumbnail(
                            drawing, 200, 300,
                            MediaStore.Images.Thumbnails.MICRO_KIND)
                    );
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts whichever list roomMode currently selects.
        return roomMode ? roomDrawings.size() : rectifyDrawings.size();
    }
}
