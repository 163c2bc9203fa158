package com.dravavel.whalelivestream.module.garnero.activity;

import app.mission.adapter.GarneRoHistoryAdapter;

import p2.r.b.a;
import p2.r.c.j;

/**
 * Stateless, so one instance serves every history screen. Each invoke returns a new adapter.
 */
public final class HistoryAdapterFactory extends j implements a<GarneRoHistoryAdapter> {
    public static final HistoryAdapterFactory instance = new HistoryAdapterFactory();

    @Override
    public Object invoke() {
        return new GarneRoHistoryAdapter();
    }

    public HistoryAdapterFactory() {
        super(0);
    }
}
