/*
 * Drives a TextView through a verification-code countdown: each tick locks it, greys its
 * background and shows the whole seconds left, and finishing restores the clickable blue look and
 * the request text.
 */
package tw.pelrolio.android.util;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;

/**
 * 验证码获取倒计时
 */

public class CodeCountDownTimer extends CountDownTimer {

    private final TextView textView;

    public CodeCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture,countDownInterval);
        this.textView = textView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUnitFinished){
        textView.setClickable(false);
        textView.setTextColor(Color.WHITE);
        // Integer division truncates, so 59,999 ms left shows 59; the label is rebuilt on every
        // tick.
        textView.setText(millisUnitFinished/1000+"秒后重新获取");
        textView.setBackgroundResource(R.drawable.gray_case);

        SpannableString spannableString = new SpannableString(textView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.WHITE);
        // The span needs at least two characters, and the fixed suffix always supplies them.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onFinish(){
        textView.setText("获取验证码");
        textView.setTextColor(ContextCompat.getColor(App.getApplication(), R.color.blue_10));
        // Clickability comes back only here, and CountDownTimer.cancel() does not call onFinish,
        // so a cancelled countdown leaves the view unclickable.
        textView.setClickable(true);
        textView.setBackgroundResource(R.drawable.blue_case);
    }
}
