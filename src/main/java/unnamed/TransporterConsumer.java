/*
 * RxJava Consumer that receives a Transporter result for a login, profile-edit or contact
 * repository. It posts DISMISS_PROGRESS_BAR to that repository's connectionStatus and then posts
 * the Transporter to the supplied MutableLiveData; variants 2 and 3 run identical code.
 */
package unnamed;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.Transporter;

import app.ui.login.flow.LoginRepository;
import app.coin.callback.ContactRepository;
import app.coin.callback.EditProfileRepository;

public final class TransporterConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * 0 expects a LoginRepository, 1 an EditProfileRepository, 2 and 3 a ContactRepository.
     */
    public final int variant;
    public final Object repository;
    /**
     * Receives the Transporter; postValue may be called off the main thread, observers get the
     * value on the main thread, and only the latest value is kept if several are posted before
     * delivery.
     */
    public final Object liveData;

    public TransporterConsumer(int i, Object obj, Object obj2) {
        this.variant = i;
        this.repository = obj;
        this.liveData = obj2;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        int i = this.variant;
        if (i == 0) {
            // The progress-bar status is posted before the result, in the same order in every
            // variant.
            Transporter transporter = (Transporter) value;
            ((LoginRepository) this.repository).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData) this.liveData).postValue(transporter);
        } else if (i == 1) {
            Transporter transporter = (Transporter) value;
            ((EditProfileRepository) this.repository).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData) this.liveData).postValue(transporter);
        } else if (i == 2) {
            Transporter transporter = (Transporter) value;
            ((ContactRepository) this.repository).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData) this.liveData).postValue(transporter);
        } else if (i == 3) {
            Transporter transporter = (Transporter) value;
            ((ContactRepository) this.repository).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
            ((androidx.lifecycle.MutableLiveData) this.liveData).postValue(transporter);
        } else {
            // Any other variant throws NullPointerException.
            throw null;
        }
    }
}
