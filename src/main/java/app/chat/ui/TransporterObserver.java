/*
 * Shared observer, used through INSTANCE: any value it receives is cast to Transporter, and then
 * logout(false) is called on the application, whatever the value holds.
 */
package app.chat.ui;

import androidx.lifecycle.Observer;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.response.Transporter;

public final class TransporterObserver<T> implements Observer {
    public static final TransporterObserver INSTANCE = new TransporterObserver<>();

    @Override
    public void onChanged(Object value) {
        Transporter transporter = (Transporter) value;
        MyApplication.getInstance().logout(false);
    }
}
