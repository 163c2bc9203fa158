/*
 * Checks that a BaseViewModel subclass passes its repository's live data to observers, using the
 * minimal Repository and SampleViewModel defined here. Observers are registered with
 * observeForever, so no lifecycle owner is needed. Values set with setValue arrive at once, while
 * values sent with postValue arrive only when the main looper is idled. A second test pins three
 * ConnectionStatus ordinals.
 */
package app.live.ui;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseViewModelTest {

    /**
     * Adds nothing to NetworkViewModel, so the test writes its connectionStatus, message and
     * networkState fields directly.
     */
    static final class Repository extends NetworkViewModel {
    }

    static final class SampleViewModel extends BaseViewModel {
        final Repository repository = new Repository();

        SampleViewModel(Application application) {
            super(application);
        }

        /**
         * BaseViewModel reads its repository through this override, which hands back the one
         * instance held in the field; the test writes to that same instance.
         */
        @Override
        public Repository getRepository() {
            return repository;
        }
    }

    @Test
    public void statusMessageAndStateSetOnTheRepositoryReachTheViewModelsObservers() {
        SampleViewModel viewModel = new SampleViewModel(RuntimeEnvironment.getApplication());
        List<ConnectionStatus> statuses = new ArrayList<>();
        List<String> messages = new ArrayList<>();
        Observer<ConnectionStatus> statusObserver = statuses::add;
        Observer<String> messageObserver = messages::add;
        viewModel.getConnectionStatus().observeForever(statusObserver);
        viewModel.getToastMessage().observeForever(messageObserver);

        // setValue delivers at once on the main thread the test runs on. The two postValue calls
        // are queued and reach the observers only when the looper is idled below, which gives the
        // status list DISPLAY_PROGRESS_BAR and then FAIL.
        viewModel.repository.connectionStatus.setValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        viewModel.repository.message.postValue("Wrong password");
        viewModel.repository.connectionStatus.postValue(ConnectionStatus.FAIL);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(ConnectionStatus.DISPLAY_PROGRESS_BAR, ConnectionStatus.FAIL), statuses);
        assertEquals(List.of("Wrong password"), messages);
        viewModel.repository.networkState.setValue(NetworkState.Companion.error("offline"));
        // assertSame shows that getNetworkState hands out the repository's own object and not a
        // separate one, so the value set just above is the one read back.
        assertSame(viewModel.repository.networkState, viewModel.getNetworkState());
        assertEquals("offline", viewModel.getNetworkState().getValue().getMsg());
    }

    @Test
    public void addedStatusesKeepTheExistingOrdinals() {
        // Pins the position of these constants in the enum; a constant inserted before them would
        // shift these numbers and fail here.
        assertEquals(5, ConnectionStatus.DISMISS_PROGRESS_BAR.ordinal());
        assertEquals(6, ConnectionStatus.ERROR.ordinal());
        assertEquals(7, ConnectionStatus.ERROR_END_SESSION.ordinal());
    }
}
