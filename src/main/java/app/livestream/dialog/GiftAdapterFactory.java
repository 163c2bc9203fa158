/*
 * Supplies a new, empty GiftReceivedAdapter on each call; the shared INSTANCE is given to Kotlin's
 * lazy delegate, which calls it once per dialog.
 */
package app.livestream.dialog;

import app.livestream.adapter.GiftReceivedAdapter;

/** Creates the adapter for the received gifts list. */
public final class GiftAdapterFactory extends kotlin.jvm.internal.Lambda<GiftReceivedAdapter> implements kotlin.jvm.functions.Function0<GiftReceivedAdapter> {

    public static final GiftAdapterFactory INSTANCE = new GiftAdapterFactory();

    public GiftAdapterFactory() {
        super(0);
    }

    @Override
    public GiftReceivedAdapter invoke() {
        return new GiftReceivedAdapter();
    }
}
