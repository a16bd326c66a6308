/*
 * Drives a verification-code button through three states: sending, counting down, and ready again.
 * send disables the button, shows the sending text and remembers it. start replaces any running
 * timer with a CaptchaTimer that writes the remaining seconds onto that button. finish is reached
 * from the timer's end or from the caller; it cancels the timer and restores the button. Calling
 * send before start is expected, since the timer only updates a remembered button.
 */
package com.garvalio.basecode.tool;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时
 *
 */
public class CountDownTool {
    /**
     * Milliseconds per second, used both to scale the total duration and as the tick interval.
     */
    private final long TIME_LONG = 1000;
    private final String mDefaultText = "发送验证码";
    private final String mSendText = "发送中";
    private final String mCountDownText = "(%1d)秒后可重新发送";

    private TextView mButton;
    private CaptchaTimer mTimer;

    private CountDownTool() {
    }

    /**
     * 实例化
     */
    public static CountDownTool newInstance() {
        return new CountDownTool();
    }

    /**
     * 发送
     */
    public synchronized CountDownTool send(TextView button) {
        //改变动画
        button.setClickable(false);
        // The button is made unclickable, disabled and selected; finish reverses all three.
        button.setEnabled(false);
        button.setSelected(true);
        button.setText(mSendText);

        mButton = button;
        return this;
    }

    /**
     * 开始倒计时
     *
     * @param second 剩余时间(秒)
     */
    public synchronized void start(int second) {
        //销毁倒计时
        cancel();

        //倒计时
        mTimer = new CaptchaTimer(second);
        mTimer.start();
    }

    /**
     * 结束
     */
    public synchronized void finish() {
        //取消计时器
        cancel();

        if (mButton != null) {
            //结束动画
            mButton.setClickable(true);
            mButton.setEnabled(true);
            mButton.setSelected(false);
            mButton.setText(mDefaultText);
        }
    }

    /**
     * 取消计时
     */
    private void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * 计时器
     */
    private class CaptchaTimer extends CountDownTimer {

        CaptchaTimer(long second) {
            // For example start(60) runs 60000 ms with a tick every 1000 ms.
            super(second * TIME_LONG, TIME_LONG);

            if (mButton != null) {
                //开始动画
                mButton.setClickable(false);
                mButton.setEnabled(false);
                mButton.setSelected(true);
                // Shows the full count at once, before the first tick arrives.
                mButton.setText(String.format(Locale.getDefault(), mCountDownText, second));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mButton != null) {
                // Integer division truncates, so 4999 ms left shows 4.
                mButton.setText(String.format(Locale.getDefault(), mCountDownText, millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            //结束动画
            finish();
        }
    }
}
