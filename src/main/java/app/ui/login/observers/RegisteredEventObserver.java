/*
 * Stateless LiveData observer, shared through instance, that posts a REGISTERED event on the
 * default EventBus for each non-null Transporter it receives. Null values post nothing.
 */
package app.ui.login.observers;

import androidx.lifecycle.Observer;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.network.response.Transporter;

import app.event.EventMessage;
import org.greenrobot.eventbus.EventBus;

public final class RegisteredEventObserver<T> implements Observer {
    public static final RegisteredEventObserver instance = new RegisteredEventObserver<>();

    @Override
    public void onChanged(Object o) {
        if ((Transporter) o != null) {
            EventBus.getDefault().post(new EventMessage(EventBusAction.REGISTERED));
        }
    }
}
