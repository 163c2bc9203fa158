/*
 * Stateless zero-argument Kotlin function whose shared INSTANCE serves as the lazy initializer.
 * Each invoke returns a fresh AddressViewModel, and the lazy holding it calls invoke at most once.
 */
package app.ui.address.factory;

import app.ui.address.AddressViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddressViewModelInitializer extends Lambda<AddressViewModel> implements Function0<AddressViewModel> {
    public static final AddressViewModelInitializer INSTANCE = new AddressViewModelInitializer();

    public AddressViewModelInitializer() {
        super(0);
    }

    @Override
    public AddressViewModel invoke() {
        return new AddressViewModel();
    }
}
