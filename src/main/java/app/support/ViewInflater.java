package app.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small routines that the list adapters and helpers share: inflating a row, reading a stored JSON
 * object, joining strings and rounding a number.
 */
public final class ViewInflater {
    private ViewInflater() {
    }

    /**
     * Inflates the layout with the parent's context into root without attaching it; a null
     * result fails with the given expression text.
     */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot, String expression) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    /**
     * A fresh Gson each call, with its default settings.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * Appends both parts to the builder and returns the builder's whole text.
     */
    public static String appendUrl(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Rounds the exact binary value of the double, so 2.675 at scale 2 half-up gives 2.67.
     */
    public static double round(double value, int scale, int roundingMode) {
        return new BigDecimal(value).setScale(scale, roundingMode).doubleValue();
    }
}
