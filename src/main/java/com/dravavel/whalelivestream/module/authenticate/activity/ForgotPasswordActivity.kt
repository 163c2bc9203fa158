/*
 * Lets a user request a password reset by phone number. onCreate picks the starting dialing code
 * from a saved preference, then from Utils.getCountryCodeByISO, then from a default that is also
 * saved, and shows it with a leading plus. Tapping reset checks the typed number, prefixes it with
 * the dialing code and sends it through the user API while the view model's repository shows
 * progress. The reply is put into a LiveData that ResponseHandler handles, and one EventBus event
 * type closes the screen.
 */
package com.dravavel.whalelivestream.module.authenticate.activity

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import modules.account.auth.password.viewmodel.PasswordViewModel
import com.heetch.countrypicker.Country
import com.heetch.countrypicker.CountryPickerDialog
import com.heetch.countrypicker.Utils
import app.live.ui.DialogHelper
import app.event.EventMessage
import app.network.api.UserApi
import app.ui.callback.AppUtils
import app.util.setOnThrottledClickListener
import app.util.subscribeWithCallbacks
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.network.body.RegisterParam
import com.google.android.material.textfield.TextInputEditText
import com.whalemediamy.whalelive.R
import org.greenrobot.eventbus.Subscribe
import unnamed.ErrorCallback
import unnamed.ResponseHandler
import unnamed.TransporterResultHandler

class ForgotPasswordActivity : DialogHelper() {
    /**
     * Holds the dialing code without a plus sign; the reset handler reads it at click time, so a
     * code picked later is still used.
     */
    @JvmField var countryCode: String = "86"
    /**
     * Supplies the dialing code used when neither the preference nor the lookup yields one.
     */
    private var countrySelected = Country("CN", "86")
    private val viewModel: PasswordViewModel by viewModels()

    override fun showBackButton(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_forgot_password
    }

    override fun getToolbarTitle(): String? {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeConnectionStatus(viewModel, null)

        findViewById<TextView>(R.id.countryCode).setOnThrottledClickListener {
            CountryPickerDialog(this) { country, _ -> val countryCode = country.dialingCode
                this.countryCode = countryCode
                findViewById<TextView>(R.id.countryCode).text = "+$countryCode"
            }.show()
        }

        findViewById<AppCompatButton>(R.id.reset).setOnThrottledClickListener {
            // Only the raw typed digits are checked, not the dialing code, so "12345" is rejected
            // and "123456" passes.
            if (findViewById<TextInputEditText>(R.id.phoneNumber).text.toString().length < 6) {
                showMessage(R.string.invalid_phone_number)
                return@setOnThrottledClickListener
            }
            // The code's plus is stripped before joining, so "+60" and "123456789" give
            // "60123456789"; trim only removes surrounding whitespace.
            val actualPhoneNumber =
                (countryCode.replace("+", "") + findViewById<TextInputEditText>(R.id.phoneNumber).text.toString()).trim().toString()
            val param = RegisterParam()
            param.phoneno = actualPhoneNumber
            val repository = viewModel.repository
            val data = MutableLiveData<Any>()
            // The request is only sent for a non-blank phone number
            if (!param.phoneno.isNullOrBlank()) {
                repository.connectionStatus.value = ConnectionStatus.DISPLAY_PROGRESS_BAR
                // Success goes to TransporterResultHandler, which gets the repository and the
                // LiveData for the reply; failures go to ErrorCallback with the repository.
                subscribeWithCallbacks(UserApi.Companion.INSTANCE.instance.requestPasswordReset(param), { response ->
                    TransporterResultHandler(28, repository, data).invoke(response)
                }, { error ->
                    ErrorCallback(66, repository).invoke(error)
                })
            }
            // Each click makes a new LiveData and observer bound to this activity's lifecycle, so
            // a reply is delivered only while the activity is started.
            data.observe(this, Observer<Any> {
                ResponseHandler<Any>(4, this).onChanged(it)
            })
        }
        val countries = resources.getStringArray(R.array.country_code_array)
        // A blank result here falls through to the lookup and then the default below.
        countryCode = AppUtils.getStringPref(this@ForgotPasswordActivity, "KEY_COUNTRY_CODE")

        if (countryCode.isBlank()) {
            countryCode = Utils.getCountryCodeByISO(this)
            if (countryCode.isBlank()) {
                // The default is also saved, so the next launch finds it in the preference.
                countryCode = countrySelected.dialingCode
                AppUtils.saveString(this, "KEY_COUNTRY_CODE", countrySelected.dialingCode)
            }
        }
        findViewById<TextView>(R.id.countryCode).text = "+$countryCode"


        // Picking a country updates both the field used by the reset request and the visible code.
        findViewById<TextView>(R.id.countryCode).setOnThrottledClickListener {
            CountryPickerDialog(this) { country, _ -> val countryCode = country.dialingCode
                this.countryCode = countryCode
                findViewById<TextView>(R.id.countryCode).text = "+$countryCode"
            }.show()
        }
    }

    @Subscribe
    fun onEvent(event: EventMessage) {
        // Only the event type with ordinal 9 finishes the activity; every other type is ignored.
        when (event.type.ordinal) {
            9 -> {
                finish()
            }
        }
    }

}
