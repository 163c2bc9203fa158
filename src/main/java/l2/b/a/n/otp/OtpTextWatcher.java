/*
 * Drives a six-box one-time-code view from the text of an editable input. After every edit it
 * calls disableCodeViews and enables the box where the next character goes. It then copies each
 * typed character into its box, blanks the remaining boxes and reports to the OTPView's
 * ConfirmCallback whether the code is complete. The watcher keeps no state of its own; everything
 * it reads or changes lives on the OTPView passed in.
 */
package l2.b.a.n.otp;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.ui.callback.ConfirmCallback;

import com.dravavel.whalelivestream.utils.ui.OTPView;
import com.whalemediamy.whalelive.R;

import kotlin.jvm.internal.Intrinsics;

public final class OtpTextWatcher implements TextWatcher {
    public final OTPView otpView;

    public OtpTextWatcher(OTPView OTPView) {
        this.otpView = OTPView;
    }

    /**
     * Only afterTextChanged does any work; this callback and onTextChanged exist because
     * TextWatcher requires them.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        StringBuilder sb = new StringBuilder(s);
        OTPView oTPView = this.otpView;

        int initialIndex = OTPView.initialIndex;
        // Each edit starts from disableCodeViews, so the switch below can re-enable just the box
        // for the next character. For lengths above 6 no case matches and nothing is re-enabled.
        oTPView.disableCodeViews();
        TextView textView;
        // Length n enables box n+1, e.g. after typing "12" the length is 2, so code3 is enabled.
        // Lengths 5 and 6 both enable code6, so the last box stays enabled once the code is full.
        switch (sb.length()) {
            case 0:
                textView = (TextView) this.otpView.findCachedView(R.id.code1);
                Intrinsics.checkNotNullExpressionValue(textView, "code1");
                textView.setEnabled(true);
                break;
            case 1:
                textView = (TextView) this.otpView.findCachedView(R.id.code2);
                Intrinsics.checkNotNullExpressionValue(textView, "code2");
                textView.setEnabled(true);
                break;
            case 2:
                textView = (TextView) this.otpView.findCachedView(R.id.code3);
                Intrinsics.checkNotNullExpressionValue(textView, "code3");
                textView.setEnabled(true);
                break;
            case 3:
                textView = (TextView) this.otpView.findCachedView(R.id.code4);
                Intrinsics.checkNotNullExpressionValue(textView, "code4");
                textView.setEnabled(true);
                break;
            case 4:
                textView = (TextView) this.otpView.findCachedView(R.id.code5);
                Intrinsics.checkNotNullExpressionValue(textView, "code5");
                textView.setEnabled(true);
                break;
            case 5:
            case 6:
                textView = (TextView) this.otpView.findCachedView(R.id.code6);
                Intrinsics.checkNotNullExpressionValue(textView, "code6");
                textView.setEnabled(true);
                break;
        }
        int length = sb.length();
        // Fills the boxes left to right with one character each. For input longer than 6 the
        // default branch skips the extra characters.
        for (int i = 0; i < length; i++) {
            switch (i) {
                case 0:
                    textView = (TextView) this.otpView.findCachedView(R.id.code1);
                    break;

                case 1:
                    textView = (TextView) this.otpView.findCachedView(R.id.code2);
                    break;

                case 2:
                    textView = (TextView) this.otpView.findCachedView(R.id.code3);
                    break;

                case 3:
                    textView = (TextView) this.otpView.findCachedView(R.id.code4);
                    break;

                case 4:
                    textView = (TextView) this.otpView.findCachedView(R.id.code5);
                    break;

                case 5:
                    textView = (TextView) this.otpView.findCachedView(R.id.code6);
                    break;

                default:
                    continue;
            }
            textView.setText(String.valueOf(sb.charAt(i)));
        }

        int length2 = sb.length();
        // Blanks every box from the current length up to the sixth, so deleting a character clears
        // its box. For example, length 4 clears code5 and code6, and a length of 6 or more clears
        // nothing.
        for (int i2 = length2; i2 < 6; i2++) {
            switch (i2) {
                case 0:
                    textView = (TextView) this.otpView.findCachedView(R.id.code1);
                    break;

                case 1:
                    textView = (TextView) this.otpView.findCachedView(R.id.code2);
                    break;

                case 2:
                    textView = (TextView) this.otpView.findCachedView(R.id.code3);
                    break;

                case 3:
                    textView = (TextView) this.otpView.findCachedView(R.id.code4);
                    break;

                case 4:
                    textView = (TextView) this.otpView.findCachedView(R.id.code5);
                    break;

                case 5:
                    textView = (TextView) this.otpView.findCachedView(R.id.code6);
                    break;

                default:
                    continue;
            }
            textView.setText("");
        }
        // Only an exact length of 6 counts as complete and fires onPositive. Every other length,
        // including more than 6, calls onNegative, and both calls are skipped when no callback is
        // set.
        if (sb.length() == 6) {
            ConfirmCallback state = this.otpView.state;
            if (state != null) {
                state.onPositive();
            }
        } else {
            ConfirmCallback state2 = this.otpView.state;
            if (state2 != null) {
                state2.onNegative();
            }
        }
    }
}
