/*
 * Animates a view's layout width from the width it had at construction to a target width. Each
 * step sets the layout params and requests a new layout.
 */
package app.beauty.agora;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import kotlin.jvm.internal.Intrinsics;

public final class WidthAnimation extends Animation {
    public final View view;

    public final int targetWidth;
    public final int startWidth;

    public WidthAnimation(View view, int targetWidth) {
        Intrinsics.checkNotNullParameter(view, "mView");
        this.view = view;
        this.targetWidth = targetWidth;
        // The start width is read once, here, so a view that has not yet been laid out starts from
        // 0.
        this.startWidth = view.getWidth();
    }

    @Override // android.view.animation.Animation
    public void applyTransformation(float f, Transformation transformation) {
        Intrinsics.checkNotNullParameter(transformation, "t");
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        int startWidth = this.startWidth;
        // The width is interpolated linearly: going from 100 to 300, f = 0.5 gives 100 + (int)(200
        // * 0.5) = 200.
        layoutParams.width = startWidth + ((int) ((this.targetWidth - startWidth) * f));
        this.view.requestLayout();
    }

    @Override // android.view.animation.Animation
    public boolean willChangeBounds() {
        return true;
    }
}
