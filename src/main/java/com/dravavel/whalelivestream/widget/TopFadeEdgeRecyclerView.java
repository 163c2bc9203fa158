/*
 * A RecyclerView whose bottom fading edge always has zero strength, so when vertical fading edges
 * are enabled, only the top one is drawn.
 */
package com.dravavel.whalelivestream.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class TopFadeEdgeRecyclerView extends RecyclerView {
    public TopFadeEdgeRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Only the top edge fades.
    @Override
    public float getBottomFadingEdgeStrength() {
        return 0.0f;
    }
}
