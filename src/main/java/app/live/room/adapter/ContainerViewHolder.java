/*
 * Plain RecyclerView holder that keeps the non-null view it was built with and returns it from
 * getContainerView. viewCache stays null because the constructor never sets it.
 */
package app.live.room.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final  class ContainerViewHolder extends RecyclerView.ViewHolder {

    public ContainerViewHolder(View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.containerView = containerView;
    }

    public HashMap viewCache;

    public final View containerView;

    public final View getContainerView() {
        return this.containerView;
    }
}
