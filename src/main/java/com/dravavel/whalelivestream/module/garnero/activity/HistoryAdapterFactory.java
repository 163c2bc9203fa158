/*
 * Returns a new GarneRoHistoryAdapter on each invocation; the shared instance is the initializer
 * for the history screen's lazy adapter.
 */
package com.dravavel.whalelivestream.module.garnero.activity;

import app.mission.adapter.GarneRoHistoryAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HistoryAdapterFactory extends Lambda implements Function0 {
    public static final HistoryAdapterFactory instance = new HistoryAdapterFactory();

    @Override
    public Object invoke() {
        return new GarneRoHistoryAdapter();
    }

    public HistoryAdapterFactory() {
        super(0);
    }
}
