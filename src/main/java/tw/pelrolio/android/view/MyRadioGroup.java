/*
 * Keeps one RadioButton checked among the buttons found anywhere under this layout, nested layouts
 * included. Each button found when a child is added gets childListener, plus a generated id if it
 * had none. When a button becomes checked, setCheckedId unchecks every other button in the tree
 * and then reports the id. protectFromCheckedChange keeps those unchecks out of the listener.
 */
package tw.pelrolio.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组：RadioButton 可以放在子布局里（RadioGroup 只管直接子项），同一时间只有一个被选中。
 */
public class MyRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    /**
     * View.NO_ID until a button is checked; this class never sets it back to NO_ID.
     */
    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener listener;
    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        if (protectFromCheckedChange || !isChecked) {
            return;
        }
        setCheckedId(button.getId());
    };

    public MyRadioGroup(Context context) {
        super(context);
        // Groups created in code default to vertical; inflated ones follow their XML attributes.
        setOrientation(VERTICAL);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void check(int id) {
        View view = findViewById(id);
        // Checking the button fires childListener, which does the unchecking and the callback; an
        // id that is not a RadioButton in this tree does nothing.
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(true);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only buttons present in the child's subtree when it is added are watched; buttons added
        // later inside a nested layout are not.
        watch(child);
    }

    private void watch(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // Buttons are told apart by id in uncheckOthers, so every button needs one; two
                // buttons sharing an id would both stay checked.
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(childListener);
            if (button.isChecked()) {
                // A button that is already checked when added becomes the current choice,
                // unchecking earlier ones.
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watch(group.getChildAt(i));
            }
        }
    }

    private void uncheckOthers(View view, int keep) {
        if (view instanceof RadioButton) {
            if (view.getId() != keep) {
                ((RadioButton) view).setChecked(false);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                uncheckOthers(group.getChildAt(i), keep);
            }
        }
    }

    private void setCheckedId(int id) {
        protectFromCheckedChange = true;
        for (int i = 0; i < getChildCount(); i++) {
            uncheckOthers(getChildAt(i), id);
        }
        protectFromCheckedChange = false;
        // Set after the unchecks, so the listener sees the final state.
        checkedId = id;
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }
}
