/*
 * Abstract AsyncTask with no parameters, progress or result that carries a Handler for subclasses.
 */
package app.task;

import android.os.AsyncTask;
import android.os.Handler;

public abstract class BaseTask extends AsyncTask<Void, Void, Void> {
    public Handler handler;
}
