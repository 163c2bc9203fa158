/*
 * Registers a new account from a phone number and a confirmed password. onCreate picks the
 * starting dialing code from a saved preference, then from Utils.getCountryCodeByISO, then from
 * "86", which it also saves, and lets the user change it with a country picker. Tapping register
 * validates the input, builds a RegisterParam holding the full number, and runs a phone check
 * followed by registration as one RxJava chain tied to the view model's repository. The outcome is
 * put into a LiveData handled by ResponseHandler, and one EventBus event type closes the screen.
 */
package com.dravavel.whalelivestream.module.authenticate.activity

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.heetch.countrypicker.CountryPickerDialog
import com.heetch.countrypicker.Utils
import app.live.ui.DialogHelper
import app.event.EventMessage
import app.ui.login.flow.PhoneCheckMapper
import app.ui.login.flow.RegisterParamMapper
import app.viewmodel.ContentViewModel
import app.ui.callback.AppUtils
import app.util.setOnThrottledClickListener
import com.dravavel.whalelivestream.network.body.RegisterParam
import com.dravavel.whalelivestream.utils.ui.CustomTextInputLayout
import com.google.android.material.textfield.TextInputEditText
import com.whalemediamy.whalelive.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import unnamed.ErrorConsumer
import unnamed.ProgressBarDispatcher
import unnamed.ResponseHandler
import unnamed.TransporterConsumer

class RegisterActivity : DialogHelper() {
    /**
     * Holds the dialing code without a plus; the register handler reads it when tapped, so a code
     * chosen in the picker is used.
     */
    @JvmField var countryCode: String = "86"
    private val viewModel: ContentViewModel by viewModels()

    override fun showBackButton(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun getToolbarTitle(): String? {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeConnectionStatus(viewModel, null)
        val countries = resources.getStringArray(R.array.country_code_array)
        // A blank preference falls through to the lookup and then the saved fallback below.
        countryCode = AppUtils.getStringPref(this@RegisterActivity, "KEY_COUNTRY_CODE")

        if (countryCode.isBlank()) {
            countryCode = Utils.getCountryCodeByISO(this)
            if (countryCode.isBlank()) {
                // Saving the fallback means later launches read it straight from the preference.
                countryCode = "86"
                AppUtils.saveString(this, "KEY_COUNTRY_CODE", "86")
            }
        }
        findViewById<TextView>(R.id.countryCode).text = "+$countryCode"


        findViewById<TextView>(R.id.countryCode).setOnThrottledClickListener {
            CountryPickerDialog(this) { country, _ -> val countryCode = country.dialingCode
                this.countryCode = countryCode
                findViewById<TextView>(R.id.countryCode).text = "+$countryCode"
            }.show()
        }

        findViewById<AppCompatButton>(R.id.register).setOnThrottledClickListener {
            // Checks run in order and stop at the first failure: phone length, then password
            // length, then that password and confirmation are equal. For example, "abc123" with
            // "abc124" passes the length check but shows the mismatch message.
            if (findViewById<TextInputEditText>(R.id.phoneNumber).text.toString().length < 6) {
                showMessage(R.string.invalid_phone_number)
                return@setOnThrottledClickListener
            } else if (findViewById<CustomTextInputLayout>(R.id.password).text.toString().length < 6) {
                showMessage(R.string.password_invalid)
                return@setOnThrottledClickListener
            } else if (findViewById<CustomTextInputLayout>(R.id.password).text.toString() != findViewById<CustomTextInputLayout>(
                    R.id.confirmPassword
                ).text.toString()
            ) {
                showMessage(R.string.password_not_match)
                return@setOnThrottledClickListener
            }

            // The plus is removed from the code before joining, so "+60" with "123456789" becomes
            // "60123456789"; only surrounding whitespace is trimmed.
            val actualPhoneNumber =
                (countryCode.replace("+", "") + findViewById<TextInputEditText>(R.id.phoneNumber).text.toString()).trim().toString()

            val param = RegisterParam()
            param.phoneno = actualPhoneNumber
            val repository = viewModel.repository
            // Receives the final result from TransporterConsumer; a new one is made for each
            // click.
            val data = MutableLiveData<Any>()
            // Checks the phone number first, then registers it, off the main thread
            if (!param.phoneno.isNullOrBlank()) {
                // A single String emission starts the chain. Progress is shown on subscribe, the
                // phone check runs before registration, and both mappers run on the io scheduler.
                // The result or error is delivered on the main thread.
                Observable.create<String> { emitter ->
                    emitter.onNext("String")
                    // Completing after the one item lets the chain end once registration has
                    // passed through it.
                    emitter.onComplete()
                }
                    .doOnSubscribe(ProgressBarDispatcher<Any>(0, repository))
                    .flatMap(PhoneCheckMapper(repository, param))
                    .flatMap(RegisterParamMapper(repository, param))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        TransporterConsumer<Any>(0, repository, data).accept(response)
                    }, { error ->
                        ErrorConsumer<Any>(0, repository).accept(error)
                    })
            }
            // The observer is bound to this activity's lifecycle, so ResponseHandler runs only
            // while the activity is started.
            data.observe(this, Observer<Any> {
                ResponseHandler<Any>(5, this).onChanged(it)
            })
        }
    }

    @Subscribe
    fun onEvent(event: EventMessage) {
        // Only the event type with ordinal 10 finishes the activity; other types are ignored.
        when (event.type.ordinal) {
            10 -> {
                finish()
            }
        }
    }
}
