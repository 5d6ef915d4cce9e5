/*
 * Popup menu with three record rows that reports the tapped row as index 0, 1 or 2 and then
 * closes. The constructor only inflates the layout and wires the rows. showAtBottom sets the size,
 * focus and background on every show, places the popup under a view, and dims the host window
 * until dismissal. The context must be an Activity because the dimming casts it to one.
 */
package tw.pelrolio.android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import tw.pelrolio.android.R;

/**
 * 自定义 PopupWindow
 */
@Instrumented
public class MyPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Used to inflate the layout, read the screen width and, cast to Activity, to dim the host
     * window.
     */
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MyPopupWindow(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // 填充布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_popup_window, null);

        // 设置点击事件
        View ll_inspection_records = view.findViewById(R.id.ll_inspection_records);
        View ll_maintenance_records = view.findViewById(R.id.ll_maintenance_records);
        View ll_repair_records = view.findViewById(R.id.ll_repair_records);
        ll_inspection_records.setOnClickListener(this);
        ll_maintenance_records.setOnClickListener(this);
        ll_repair_records.setOnClickListener(this);

        setContentView(view);
    }

    /**
     * Width is 35% of the screen width, truncated: 1080 pixels give 378 and 1079 give 377.
     */
    private void initWindow() {
        // 设置宽度
        setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.35));

        // 设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置 PopupWindow 可获得焦点
        setFocusable(true);

        // 设置 PopupWindow 外部可触摸
        setOutsideTouchable(true);

        update();

        // 设置透明背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 改变背景透明度
        backgroundAlpha((Activity) context, 0.8f);
        // 关闭事件
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
            }
        });
    }

    /**
     * 设置背景透明度
     *
     * @param activity 调用该方法的 Activity
     * @param bgAlpha 透明度 0.0 - 1.0
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        // Changes the window's own alpha as well as adding the dim-behind flag; setAttributes
        // applies the edited attributes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 显示在底部
     *
     * @param parent 父布局
     */
    public void showAtBottom(View parent) {
        // Window settings and dimming are applied on every show, before showAsDropDown.
        initWindow();
        // This centres the popup under parent. Example: parent 600 and popup 378 give (600 - 378)
        // / 2 = 111. The offset is negative when the popup is wider, shifting it left.
        int xOffset = (parent.getWidth() - getWidth()) / 2;
        int yOffset = 10;
        showAsDropDown(parent, xOffset, yOffset);
    }

    @Override
    public void onClick(View v) {
        CrashTrail.getInstance().onClickEventEnter(v, MyPopupWindow.class);
        // Each row notifies the listener when one is set and then dismisses, which runs the
        // dismiss listener from initWindow and restores full alpha.
        switch (v.getId()) {
            case R.id.ll_inspection_records:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(0);
                }
                dismiss();
                break;
            case R.id.ll_maintenance_records:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(1);
                }
                dismiss();
                break;
            case R.id.ll_repair_records:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(2);
                }
                dismiss();
                break;
            // Other ids are ignored and the popup stays open.
            default:
                break;
        }
    }

    /**
     * PopupWindow 条目点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
