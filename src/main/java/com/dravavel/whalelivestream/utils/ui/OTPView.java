/*
 * A one-time-code entry widget made of one EditText (codeEdit) and six TextView cells (code1 to
 * code6). An OtpTextWatcher, given a reference to this view, is attached to the edit text. The
 * constructor reads an optional cell background, inflates the layout, applies that background to
 * all six cells, disables every cell except code1 and then hooks up the watcher. getValue reads
 * the whole code from the edit text.
 */
package com.dravavel.whalelivestream.utils.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.whalemediamy.whalelive.R;

import java.util.HashMap;

import app.ui.res.AttrArrays;
import app.ui.callback.ConfirmCallback;
import l2.b.a.n.otp.OtpTextWatcher;

public final class OTPView extends LinearLayout {
    public static final int initialIndex;
    public HashMap viewCache;
    public ConfirmCallback state;

    public OTPView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        TypedArray array = null;

        // The resource id is read before inflation but applied after it, because the code cells
        // exist only once the layout is inflated. R.drawable.bg_otp is the fallback when the
        // attribute is absent.
        Integer resId = null;
        if (ctx != null) {
            array = ctx.obtainStyledAttributes(attrs, AttrArrays.ATTRS_ICON);
            if (array != null) {
                resId = array.getResourceId(0, R.drawable.bg_otp);
            }
        }
        LayoutInflater.from(ctx).inflate(R.layout.widget_otp_view, this, true);


        if (resId != null){
            ((TextView)this.findCachedView(R.id.code1)).setBackgroundResource(resId);
            ((TextView)this.findCachedView(R.id.code2)).setBackgroundResource(resId);
            ((TextView)this.findCachedView(R.id.code3)).setBackgroundResource(resId);
            ((TextView)this.findCachedView(R.id.code4)).setBackgroundResource(resId);
            ((TextView)this.findCachedView(R.id.code5)).setBackgroundResource(resId);
            ((TextView)this.findCachedView(R.id.code6)).setBackgroundResource(resId);
        }

        if (array != null){
            array.recycle();
        }

        // 1 is LinearLayout.VERTICAL.
        this.setOrientation(1);
        // All six cells start disabled and only code1 is enabled again, so only the first cell
        // shows the enabled state before any input.
        this.disableCodeViews();
        TextView code1 = (TextView)this.findCachedView(R.id.code1);
        code1.setEnabled(true);
        ((EditText)this.findCachedView(R.id.codeEdit)).addTextChangedListener(new OtpTextWatcher(this));
    }

    /**
     * This lazy id-to-view cache stores each lookup result, and a null result is looked up again
     * on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View)this.viewCache.get(id);
        View view = cachedView;
        if (cachedView == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final EditText getEditView() {
        return (EditText)this.findCachedView(R.id.codeEdit);
    }

    /**
     * Reads the code from the edit text, not from the cells, so it returns whatever has been typed
     * so far, which may be incomplete.
     */
    public final String getValue() {
        EditText codeEdit = (EditText)this.findCachedView(R.id.codeEdit);
        return codeEdit.getText().toString();
    }

    public final void disableCodeViews() {
        TextView code1 = (TextView)this.findCachedView(R.id.code1);
        code1.setEnabled(false);
        TextView code2 = (TextView)this.findCachedView(R.id.code2);
        code2.setEnabled(false);
        TextView code3 = (TextView)this.findCachedView(R.id.code3);
        code3.setEnabled(false);
        TextView code4 = (TextView)this.findCachedView(R.id.code4);
        code4.setEnabled(false);
        TextView code5 = (TextView)this.findCachedView(R.id.code5);
        code5.setEnabled(false);
        TextView code6 = (TextView)this.findCachedView(R.id.code6);
        code6.setEnabled(false);
    }

    static {
        initialIndex = 0;
    }
}
