/*
 * Holds one AddressViewModel behind a Kotlin lazy. AddressViewModelInitializer creates it on the
 * first call of getAddressViewModel or getRepository, and the same instance is returned
 * afterwards.
 */
package app.ui.address.factory;

import android.app.Application;

import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import app.ui.address.AddressViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class AddressViewModelFactory extends BaseViewModel {
    public final Lazy addressViewModel;

    public AddressViewModelFactory(Application application) {
        super(application);
        this.addressViewModel = kotlin.LazyKt.lazy(AddressViewModelInitializer.INSTANCE);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * getRepository exposes that same lazily built instance, typed as NetworkViewModel.
     */
    @Override
    public NetworkViewModel getRepository() {
        return getAddressViewModel();
    }

    public final AddressViewModel getAddressViewModel() {
        return (AddressViewModel) this.addressViewModel.getValue();
    }
}
