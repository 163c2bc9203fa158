/*
 * Supplies SigningGuildActivity's lazy view model. It is a stateless singleton function that
 * builds a new GuildViewModel from the application instance on each invoke, and the lazy calls it
 * only once.
 */
package com.dravavel.whalelivestream.module.vjcenter.activity;

import com.dravavel.whalelivestream.MyApplication;

import app.viewmodel.stream.GuildViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelCreator extends Lambda<GuildViewModel> implements Function0<GuildViewModel> {
    public static final ViewModelCreator INSTANCE = new ViewModelCreator();

    @Override
    public GuildViewModel invoke() {
        return new GuildViewModel(MyApplication.getInstance());
    }

    public ViewModelCreator() {
        super(0);
    }
}
