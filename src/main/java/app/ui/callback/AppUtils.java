/*
 * Static helpers shared by the UI: running Rx requests with results on the main thread, turning
 * request failures into ErrorInfo messages, reading and writing string preferences, formatting
 * numbers, dates and times, and converting dp to pixels. Language choice flows through
 * getLanguage2, which reads the KEY_LANGUAGE preference and falls back to the device language;
 * getLocale, gift names, lucky draw names and top-up messages all pick their text by that code.
 * process reads the signed-in user from the KEY_USER_OBJECT preference to tell a session expiry
 * apart from other HTTP errors. Many helpers reach MyApplication.getInstance() directly, so the
 * application instance has to exist before they run.
 */
package app.ui.callback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.model.ErrorInfo;
import com.dravavel.whalelivestream.model.message.LuckyDrawModel;
import com.dravavel.whalelivestream.network.response.Gift;
import com.dravavel.whalelivestream.network.response.LuckyDrawMsg;
import com.dravavel.whalelivestream.network.response.TopUpMsg;
import com.dravavel.whalelivestream.network.response.Transporter;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.whalemediamy.whalelive.R;

import java.io.IOException;
import java.math.RoundingMode;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.res.SessionExpiredRunnable;
import app.media.MaxValueInputFilter;
import app.media.UserSession;
import app.network.LambdaConsumer;
import app.network.api.ProfileApi;
import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxMenuItem;
import com.jakewharton.rxbinding3.view.RxView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.support.ViewInflater;
import unnamed.ClickEventDispatcher;
import unnamed.ErrorConsumer;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Declared abstract so it cannot be instantiated; every method is static.
 */
public abstract class AppUtils {

    /**
     * Subscribes the request on the io scheduler, observes it on the main thread
     * and passes errors to onError through {@link #process}.
     */
    public static <T> io.reactivex.disposables.Disposable subscribeWithCallbacks(io.reactivex.Observable<T> $this$call, Function1<? super T, Unit> onSuccess,
            Function1<? super ErrorInfo, Unit> onError) {
        // subscribeOn moves the upstream work to the io scheduler and observeOn delivers both
        // onSuccess and the error callback on the main thread, so both may touch views. The
        // completion action and the subscription consumer are no-ops. The caller owns the returned
        // Disposable and has to dispose it when the screen goes away, or the callbacks can still
        // fire afterwards.
        io.reactivex.disposables.Disposable disposable = $this$call.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LambdaConsumer<>(onSuccess), new ErrorConsumer<>(8, onError), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        return disposable;
    }

    /**
     * Turns a request error into an {@link ErrorInfo} and passes it to onError.
     * A 401 for a signed-in user is handed to the session-expired handler instead.
     */
    public static void process(Throwable $this$process, Function1<? super ErrorInfo, Unit> onError,
            boolean sessionExpiredFlag) {
        $this$process.getMessage();
        ErrorInfo info;
        // HTTP errors are the only case that can carry a server message and the only one that can
        // reach the session-expired handler; every other branch reports code 0.
        if ($this$process instanceof HttpException) {
            HttpException httpException = (HttpException) $this$process;
            Response<?> response = httpException.response();
            ResponseBody errorBody = response != null ? response.errorBody() : null;
            String errorJson;
            try {
                // OkHttp's ResponseBody.string() consumes the body, so it is read once here and
                // the text reused below. An IOException while reading is rethrown unchecked
                // through sneakyThrow rather than turned into an ErrorInfo.
                errorJson = errorBody != null ? errorBody.string() : null;
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
            // Signed-in check: a missing preference reads as the empty string, so a signed-out
            // user gets a null cover and a 401 then flows on as an ordinary error.
            String userJson = getStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT");
            UserCover cover;
            if (TextUtils.isEmpty(userJson)) {
                cover = null;
            } else {
                // The stored JSON is parsed only the first time and then reused from
                // UserSession.cachedUser, so a later change to the preference is not seen until
                // that field is reset.
                if (UserSession.cachedUser == null) {
                    UserSession.cachedUser = (UserCover) ViewInflater.fromJson(userJson, UserCover.class);
                }
                cover = UserSession.cachedUser;
            }
            // A 401 for a signed-in user never reaches onError. The SessionExpiredRunnable is
            // posted to the main looper, so it runs after this call returns even when process is
            // already on the main thread, and sessionExpiredFlag is handed to it unchanged.
            if (cover != null && response != null && response.code() == 401) {
                MyApplication application = MyApplication.getInstance();
                new Handler(Looper.getMainLooper()).post(new SessionExpiredRunnable(application, sessionExpiredFlag));
                return;
            }
            // Without an error body the generic message is used; the code is the HTTP status, or
            // null when the exception carried no response.
            if (errorBody == null) {
                info = new ErrorInfo(new Throwable(MyApplication.getInstance().getString(R.string.multi_usage_error)),
                        response != null ? Integer.valueOf(response.code()) : null);
            } else {
                try {
                    // The message from the parsed Transporter goes to onError together with the
                    // status code. Any exception here, such as malformed JSON or a null parse
                    // result that makes getMessage throw, drops to the generic message instead.
                    Transporter transporter = new Gson().fromJson(errorJson, Transporter.class);
                    onError.invoke(new ErrorInfo(new Throwable(transporter.getMessage()),
                            response != null ? Integer.valueOf(response.code()) : null));
                    return;
                } catch (Exception e) {
                    info = new ErrorInfo(new Throwable(MyApplication.getInstance().getString(R.string.multi_usage_error)),
                            response != null ? Integer.valueOf(response.code()) : null);
                }
            }
        } else if ($this$process instanceof SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so this check has to stay
            // before the IOException branch, or timeouts would show the general network message.
            info = new ErrorInfo(new Throwable(MyApplication.getInstance().getString(R.string.time_out_error)),
                    Integer.valueOf(0));
        } else if ($this$process instanceof IOException) {
            info = new ErrorInfo(new Throwable(MyApplication.getInstance().getString(R.string.network_error)),
                    Integer.valueOf(0));
        } else if ($this$process instanceof NullPointerException) {
            // A NullPointerException is reported with an empty message and code 0, so onError
            // still runs but has no text to show.
            info = new ErrorInfo(new Throwable(""), Integer.valueOf(0));
        } else {
            // Any other throwable gets the generic message with code 0.
            info = new ErrorInfo(new Throwable(MyApplication.getInstance().getString(R.string.multi_usage_error)),
                    Integer.valueOf(0));
        }
        // Every branch that did not return earlier reports exactly once here.
        onError.invoke(info);
    }

    /**
     * Returns SIMPLIFIED_CHINESE only when both the app language from getLanguage2 and the given
     * locale's language are zh. Every other pairing returns Locale.US, including app language zh
     * with an English locale, or app language en with a zh locale.
     */
    public static Locale getLocale(Locale strLocale) {
        String strDefLang = getLanguage2(MyApplication.getInstance());
        Locale strAct = null;
        if(strDefLang.equalsIgnoreCase("en") && strLocale.getLanguage().equals("en")){
            strAct = Locale.US;}
        else if(strDefLang.equalsIgnoreCase("zh") && strLocale.getLanguage().equals("zh")){
            strAct = Locale.SIMPLIFIED_CHINESE;}
        else{
            strAct = Locale.US;}
        return strAct;
    }

    /**
     * A non-empty stored KEY_LANGUAGE value is returned exactly as saved. Only when it is empty or
     * missing is the device language mapped: zh is kept and every other language becomes en, so a
     * French device gives en.
     */
    public static String getLanguage2(Context context) {
        String lang = getStringPref(context, "KEY_LANGUAGE");
        if (!TextUtils.isEmpty(lang)) {
            return lang;
        }

        // default language is en.
        String defaultLang = Locale.getDefault().getLanguage();
        if (defaultLang.equalsIgnoreCase("en")) {
            return "en";
        } else if (defaultLang.equalsIgnoreCase("zh")) {
            return "zh";
        } else {
            return "en";
        }
    }

    /**
     * A null context falls back to the application instance. Every helper here reads and writes
     * the one private preferences file named after the package.
     */
    public static SharedPreferences getPrefs(Context context) {
        context = context != null ? context : MyApplication.getInstance();
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void removeStringPref(Context context, String key) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.remove(key);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read straight after already sees the removal.
        editor.apply();
    }

    /**
     * A missing key returns the empty string rather than null, so callers test the result with
     * TextUtils.isEmpty, as process and getLanguage2 do.
     */
    public static String getStringPref(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.putString(key, value).commit();
    }

    /**
     * Detaching only the given watcher around setText keeps that watcher from seeing the
     * programmatic change. Other watchers on the field still fire, and re-adding the watcher puts
     * it at the end of the listener list.
     */
    public static void setTextSilently(EditText editText, TextWatcher textWatcher, CharSequence text) {
        Intrinsics.checkNotNullParameter(editText, "$this$setTextSilently");
        Intrinsics.checkNotNullParameter(textWatcher, "textWatcher");
        Intrinsics.checkNotNullParameter(text, "text");
        editText.removeTextChangedListener(textWatcher);
        editText.setText(text);
        editText.addTextChangedListener(textWatcher);
    }

    public static void setMaxNumberFilter(EditText $this$inputFilterMaxNumber, Integer max) {
        Intrinsics.checkNotNullParameter($this$inputFilterMaxNumber, "$this$inputFilterMaxNumber");
        // setFilters replaces every filter already on the field. A null max leaves the field with
        // no filters at all, and a non-null max leaves MaxValueInputFilter as the only one.
        InputFilter[] filters = new InputFilter[0];
        if (max != null) {
            int maxNumber = max.intValue();
            filters = new InputFilter[]{new MaxValueInputFilter(maxNumber)};
        }
        $this$inputFilterMaxNumber.setFilters(filters);
    }

    /**
     * Posts an event.
     *
     * @param event the event object.
     */
    public static void postEvent(Object event) {
        // Goes to the default EventBus instance, so only subscribers registered on that instance
        // receive it.
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    /**
     * Set width as a percentage of the screen width
     */
    public static void setWidthPercent(androidx.fragment.app.DialogFragment setWidthPercent, int percentage) {
        Intrinsics.checkNotNullParameter(setWidthPercent, "$this$setWidthPercent");
        // The size comes from system-wide display metrics, not from the dialog's own context.
        Rect screen = new Rect(0, 0, Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);
        // Dividing by 100f keeps the fraction; integer division would turn 90 / 100 into 0.
        float width = screen.width() * (percentage / 100f);
        Dialog dialog = setWidthPercent.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // For example, a 1080 px wide screen at 90 percent gives 972 px; the height stays
                // wrap content (-2). If the dialog or its window is null nothing changes.
                window.setLayout((int) width, -2);
            }
        }
    }

    /**
     * Colors the navigation bar area of the dialog window
     *
     * @param $this$setWhiteNavigationBar dialog
     */
    public static void setWhiteNavigationBar(Dialog $this$setWhiteNavigationBar) { 
        // A dialog without a window is left unchanged.
        if($this$setWhiteNavigationBar.getWindow()==null){
            return;
        }
        final Window window = $this$setWhiteNavigationBar.getWindow();
        Intrinsics.checkNotNull(window);
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = window.getWindowManager();
        Intrinsics.checkNotNullExpressionValue(windowManager, "window.windowManager");
        // The display height in pixels decides where the second layer starts.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        GradientDrawable dimDrawable = new GradientDrawable();
        GradientDrawable navigationBarDrawable = new GradientDrawable();
        navigationBarDrawable.setShape(GradientDrawable.RECTANGLE);
        navigationBarDrawable.setColor(Color.parseColor("#0D0518"));
        Drawable[] layers = {dimDrawable, navigationBarDrawable};
        LayerDrawable windowBackground = new LayerDrawable(layers);
        // The colored rectangle's top is inset by the display height, so it paints only the part
        // of the window below that height. Everything above it shows the first layer.
        windowBackground.setLayerInsetTop(1, metrics.heightPixels);
        window.setBackgroundDrawable(windowBackground);
    }

    public static void setOnMenuItemClickListener(Menu $this$rxMenuIt, final Function1<? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter($this$rxMenuIt, "$this$setOnRXClickListener");
        // Only items present at call time are hooked; items added later get no listener.
        final int size = $this$rxMenuIt.size();
        for (int index = 0; index < size; ++index) {
            MenuItem menuItem = $this$rxMenuIt.getItem(index);
            Intrinsics.checkNotNullExpressionValue(menuItem, "getItem(index)");
            // throttleFirst lets the first click through and drops further clicks on that item for
            // the next second. Each item has its own subscription, so each has its own window.
            RxMenuItem.clicks(menuItem).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new ClickEventDispatcher<>(0, menuItem, listener));
        }
    }

    /**
     * Throttle clicks to one per 500 ms
     */
    public static void setOnThrottledClickListener(View setOnRXClickListener, final Function1<? super View, Unit> listener) {
        Intrinsics.checkNotNullParameter(setOnRXClickListener, "$this$setOnRXClickListener");
        // RxView.clicks installs the view's single click listener, replacing any set before it,
        // and a later setOnClickListener replaces this one. For example, taps at 0, 200 and 600 ms
        // give two calls, at 0 and 600, because the 200 ms tap falls inside the first 500 ms
        // window.
        RxView.clicks(setOnRXClickListener).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new ClickEventDispatcher<>(1, setOnRXClickListener, listener));
    }

    /**
     * Throttle long clicks to one per 500 ms
     *
     * @param setOnRXLongClickListener view
     * @param listener                 listener
     */
    public static void setOnThrottledLongClickListener(View setOnRXLongClickListener, final Function1<? super View, Unit> listener) {
        Intrinsics.checkNotNullParameter(setOnRXLongClickListener, "$this$setOnRXLongClickListener");
        // RxView.longClicks installs the view's single long-click listener, so it replaces any
        // long-click listener set earlier.
        RxView.longClicks(setOnRXLongClickListener).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new ClickEventDispatcher<>(2, setOnRXLongClickListener, listener));
    }

    /**
     * Hide the soft keyboard
     *
     * @param activity Activity.
     */
    public static void hideKeyboard(final Activity activity) {
        final InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        // Find the currently focused view
        final View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Formats an int in compact form: K from 1000, M from 1000000, B from 1000000000,
     * rounded down to one decimal.
     *
     * @param number number
     * @return number(string)
     */
    public static String formatCompactInt(final int number) {
        String compactNumber = "";
        // Ranges: 1000 to 999999 take K, 1000000 to 999999999 take M, and 1000000000 and up take
        // B. Anything below 1000, negatives included, is returned as plain digits.
        if (number < 1000 || number > 999999) {
            if (number >= 1000000 && number <= 999999999) {
                /** convert the input to a valid integer */
                int intValue = number;
                /** convert to decimal format and divide by
                 * 1000000 for assigning letter M */
                DecimalFormat df = new DecimalFormat("#.#M");
                // FLOOR truncates instead of rounding. For example, 2,590,000 gives 2.59 and then
                // 2.5M. The one-decimal pattern also drops a zero decimal, so 1,050 gives 1.05,
                // shown as 1K. new DecimalFormat(pattern) uses the default locale's symbols, so
                // the decimal point can print as a comma.
                df.setRoundingMode(RoundingMode.FLOOR);
                double s = (double) intValue / 1000000;
                compactNumber = df.format(s);
            } else if (number >= 1000000000) {
                /** convert the input to a valid integer */
                int intValue = number;
                /** convert to decimal format and divide by
                 * 1000000000 for assigning letter B */
                DecimalFormat df = new DecimalFormat("#.#B");
                // Example: the largest int, 2,147,483,647, gives 2.147483647, floored to 2.1B.
                df.setRoundingMode(RoundingMode.FLOOR);
                double s = (double) intValue / 1000000000;
                compactNumber = df.format(s);
            } else {
                /** otherwise just return the same input value */
                compactNumber = String.valueOf(number);
            }
        } else {
            /** convert the input to a valid integer */
            final int intValue = number;
            /** convert to decimal format and divide by 1000 for assigning letter K */
            final DecimalFormat df = new DecimalFormat("#.#K");
            // Example: 999,999 / 1000 is 999.999, floored to 999.9K, so the result never reaches
            // 1000K.
            df.setRoundingMode(RoundingMode.FLOOR);
            final double s = (double) intValue / 1000;
            compactNumber = df.format(s);
        }
        return compactNumber;
    }

    /**
     * formatCompactNumber
     * --------------------------->
     *
     * @param number number
     * @return number(string)
     * 5000        5K
     * 50000       50K
     * 5000000     5M
     * 500000000   500M
     * 5000000000  5B
     */
    public static String formatCompactNumber(final double number) {
        String compactNumber = "";
        // Ranges: from 1000 up to but not including 999999.99 take K, from 1000000 up to but not
        // including 999999999.99 take M, and 1000000000 and up take B. Values under 1000,
        // negatives among them, go to the fallback, which prints thousands grouping and at most
        // two decimals with trailing zeros dropped, so 512.5 stays 512.5.
        if (!(number >= 1000 && number < 999999.99)) {
            if (number >= 1000000 && number < 999999999.99) {
                /** convert the input to a valid double */
                double dbValue = number;
                DecimalFormat df = new DecimalFormat("#.#M");
                df.setRoundingMode(RoundingMode.FLOOR);
                // Example: 1,234,567 becomes 1.234567, floored to 1.2M.
                dbValue = (dbValue * 1.0) / 1000000;
                compactNumber = df.format(dbValue);
            } else if (number >= 1000000000) {
                /** convert the input to a valid double */
                double dbValue = number;
                DecimalFormat df = new DecimalFormat("#.#B");
                df.setRoundingMode(RoundingMode.FLOOR);
                // Example: 7,890,000,000 becomes 7.89, floored to 7.8B.
                dbValue = (dbValue * 1.0) / 1000000000;
                compactNumber = df.format(dbValue);
            } else {
                /** otherwise round to two decimals and group the digits */
                compactNumber = new DecimalFormat("#,###.##").format(ViewInflater.round(number, 2, 4));
            }
        } else {
            /** convert the input to a valid double */
            double dbValue = number;
            /** convert to decimal format and divide by
             * 1000 for assigning letter K */
            DecimalFormat df = new DecimalFormat("#.#K");
            df.setRoundingMode(RoundingMode.FLOOR);
            // Example: 45,678.9 / 1000 is 45.6789, floored to 45.6K.
            dbValue = (dbValue * 1.0) / 1000;
            compactNumber = df.format(dbValue);
        }
        return compactNumber;
    }

    /**
     * Formats a date value for display
     */
    public static String formatDate(final Object date, String displayFormat) {
        Intrinsics.checkNotNullParameter(displayFormat, "displayFormat");
        if (date == null) {
            return "-";
        }
        Object dateParameter = date;
        // Replace when only 10 digits are returned
        if (date instanceof Long && date.toString().length() <= 10) {
            // A Long of at most ten characters is taken as seconds and scaled to milliseconds, so
            // 86400 becomes 86400000. Only Long is checked: an Integer is passed on unchanged, and
            // formatDateWithPattern then returns the dash for it.
            dateParameter = ((Number) date).longValue() * 1000;
        }
        // A string is read in the server's date format, as Gson reads the API's dates.
        return formatDateWithPattern(dateParameter, "yyyy-MM-dd'T'HH:mm:ss", displayFormat);
    }

    public static String formatDateWithPattern(Object $this$formatDateWithPattern, String currentFormat, String displayFormat) {
        Intrinsics.checkNotNullParameter(currentFormat, "currentFormat");
        Intrinsics.checkNotNullParameter(displayFormat, "displayFormat");
        if ($this$formatDateWithPattern == null) {
            return "-";
        }
        String string = "-";
        // Each supported type is formatted with Android's DateFormat.format and displayFormat. Any
        // other type, such as Integer or Double, falls through and returns the dash.
        if ($this$formatDateWithPattern instanceof String) {
            Date date;
            try {
                // Parsing uses Locale.ENGLISH, so month and day names in currentFormat match
                // whatever the device language is. An unparseable string is rethrown unchecked
                // through sneakyThrow instead of returning the dash.
                date = new SimpleDateFormat(currentFormat, Locale.ENGLISH).parse((String) $this$formatDateWithPattern);
            } catch (ParseException e) {
                throw sneakyThrow(e);
            }
            // The parsed Date is shown in the device's default time zone.
            string = DateFormat.format(displayFormat, date).toString();
        } else if ($this$formatDateWithPattern instanceof Long) {
            // A Long here is read as milliseconds since the epoch; formatDate has already
            // converted seconds before calling.
            string = DateFormat.format(displayFormat, ((Number) $this$formatDateWithPattern).longValue()).toString();
        } else if ($this$formatDateWithPattern instanceof Date) {
            string = DateFormat.format(displayFormat, (Date) $this$formatDateWithPattern).toString();
        } else if ($this$formatDateWithPattern instanceof Calendar) {
            string = DateFormat.format(displayFormat, (Calendar) $this$formatDateWithPattern).toString();
        }
        return string;
    }

    /**
     * Formats milliseconds as "HH : mm : ss", each field taken modulo 60.
     */
    public static String formatTime(long millis) {
        Locale locale = Locale.getDefault();
        Object[] fields = new Object[3];
        TimeUnit unit = TimeUnit.MILLISECONDS;
        long sixty = 60;
        // Example: 3,725,000 ms is 1 hour, 62 minutes and 3,725 seconds, which the modulo turns
        // into 01 : 02 : 05. 61 hours would also show as 01, since hours wrap at 60 as well.
        fields[0] = unit.toHours(millis) % sixty;
        fields[1] = unit.toMinutes(millis) % sixty;
        fields[2] = unit.toSeconds(millis) % sixty;
        return String.format(locale, "%02d : %02d : %02d", fields);
    }

    public static Spanned fromHtml(String $this$fromHtml) {
        // A null input is parsed as the empty string, so the result is an empty Spanned rather
        // than null. Flag 0 is the legacy mode named in the check message below.
        Spanned spanned = androidx.core.text.HtmlCompat.fromHtml($this$fromHtml == null ? "" : $this$fromHtml, 0);
        Intrinsics.checkNotNullExpressionValue(spanned, "HtmlCompat.fromHtml(\n   …OM_HTML_MODE_LEGACY\n    )");
        return spanned;
    }

    public static void hideKeyboard(final androidx.fragment.app.Fragment hideKeyboard) {
        // A fragment not attached to an activity returns before touching the input method service.
        // Without a focused view, nothing is hidden.
        if (hideKeyboard.getActivity() == null) {
            return;
        }
        final InputMethodManager imm =
                (InputMethodManager) hideKeyboard.getActivity().getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        final View view = hideKeyboard.getActivity().getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isChinese(String $this$isChinese) {
        Intrinsics.checkNotNullParameter($this$isChinese, "$this$isChinese");
        // Returns on the first character found in any of the three CJK blocks, so one such
        // character in mixed text is enough, and an empty string returns false. Characters outside
        // the Basic Multilingual Plane are read as surrogate units and so never match.
        for (int i = 0, length = $this$isChinese.length(); i < length; i++) {
            char c = $this$isChinese.charAt(i);
            Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
            if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                    || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) {
                return true;
            }
        }
        return false;
    }

    public static int dpToPxRounded(int $this$dpToPxRounded, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 2.625 is 7.875,
        // giving 8.
        return (int) (($this$dpToPxRounded * density) + 0.5f);
    }

    public static int dpToPxApp(int $this$dpToPx) {
        Resources r = MyApplication.getInstance().getResources();
        Intrinsics.checkNotNullExpressionValue(r, "MyApplication.instance.resources");
        // applyDimension with DIP multiplies by the density, and the cast truncates, so 3 dp at
        // density 2.625 gives 7, one less than dpToPxRounded. Uses the application's resources, so
        // no context is needed.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, $this$dpToPx, r.getDisplayMetrics());
    }

    public static int dpToPxWithContext(int $this$dpToPx, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources r = context.getResources();
        Intrinsics.checkNotNullExpressionValue(r, "r");
        // Same truncating conversion, using the given context's display metrics.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, $this$dpToPx, r.getDisplayMetrics());
    }

    public static String getYunxinErrorMessage(int $this$yunxinCodeName) {
        // The string resource is looked up by name at run time, using a name built by
        // ViewInflater.concatInt from the prefix and the code. getIdentifier returns 0 when no
        // such resource exists, and that gives the empty string below rather than an exception.
        int resID = MyApplication.getInstance().getResources().getIdentifier(ViewInflater.concatInt("YUNXIN_ERROR_", $this$yunxinCodeName), "string", MyApplication.getInstance().getPackageName());
        if (resID <= 0) {
            return "";
        }
        String string = MyApplication.getInstance().getString(resID);
        Intrinsics.checkNotNullExpressionValue(string, "MyApplication.instance.getString(resID)");
        return string;
    }

    public static String getGiftName(Gift $this$getGiftName) {
        try {
            // The name list is serialized back to JSON and read as an object keyed by language
            // code, and the entry for the current app language is returned.
            String json = new Gson().toJson($this$getGiftName.getNameList());
            JSONObject jObj = new JSONObject(json);
            return jObj.getString(getLanguage2(MyApplication.getInstance()));
        } catch (Exception e) {
            // Any failure, such as no entry for that language or a name list that is not a JSON
            // object, falls back to the plain getName value.
            return $this$getGiftName.getName();
        }
    }

    public static String formatUrl(String $this$formatUrl) {
        Intrinsics.checkNotNullParameter($this$formatUrl, "$this$formatUrl");
        String strAct = $this$formatUrl;
        if (Character.isDigit($this$formatUrl.charAt(0))) {
            return ViewInflater.appendUrl(new StringBuilder(), "http://", $this$formatUrl);
        }
        if (!kotlin.text.StringsKt.startsWith(strAct, "www.", false) && !kotlin.text.StringsKt.startsWith(strAct, "http://", false) && !kotlin.text.StringsKt.startsWith(strAct, "https://", false)) {
            strAct = ViewInflater.concat("www.", strAct);
        }
        return (kotlin.text.StringsKt.startsWith(strAct, "http://", false) || kotlin.text.StringsKt.startsWith(strAct, "https://", false)) ? strAct : ViewInflater.appendUrl(new StringBuilder(), "http://", strAct);
    }

    public static LuckyDrawModel getLuckyDrawModel(LuckyDrawMsg $this$getLuckyDrawModel) {
        try {
            String json = new Gson().toJson($this$getLuckyDrawModel.getItemName());
            // Both the item name and the draw name need an entry for the current language. If
            // either lookup fails, the whole method returns null, so callers have to handle null.
            json = new JSONObject(json).getString(getLanguage2(MyApplication.getInstance()));
            String jsonLuckyDrawname = new Gson().toJson($this$getLuckyDrawModel.getLuckyDrawName());
            jsonLuckyDrawname = new JSONObject(jsonLuckyDrawname).getString(getLanguage2(MyApplication.getInstance()));
            return new LuckyDrawModel(json, jsonLuckyDrawname);
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONArray getTopUpMessageArray(TopUpMsg $this$getTopUpMessageArray) {
        try {
            String json = new Gson().toJson($this$getTopUpMessageArray);
            JSONObject jObj = new JSONObject(json);
            // The whole message is serialized, and the array stored under the current language key
            // is returned. A missing key or a value that is not an array gives null.
            return jObj.getJSONArray(getLanguage2(MyApplication.getInstance()));
        } catch (Exception e) {
            return null;
        }
    }

    // Default-argument bridge: the second argument always takes its default (null).
    public static io.reactivex.Observable viewProfile(ProfileApi $this$viewProfile, String userImId, String strGiftId, int i, Object obj) {
        int defaultsMask = i & 2;
        return $this$viewProfile.viewProfile(userImId, null);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is to an erased type parameter, so nothing is checked at run time and the
        // original checked exception propagates unchanged. Call sites infer T as RuntimeException
        // and need no throws clause. The return type only lets callers write throw sneakyThrow(e),
        // which tells the compiler the branch ends.
        throw (T) thrown;
    }
}
