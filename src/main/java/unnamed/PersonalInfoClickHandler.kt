/*
 * Handles two click actions on the personal information screen, chosen by caseIndex. Case 0 opens
 * a dialog to pick camera or gallery. Case 1 collects the edited profile fields into an
 * EditProfileParam and starts the profile update in the activity's lifecycle scope.
 */
package unnamed

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.ui.callback.AppUtils
import app.me.kyc.actions.EditUserProfileCoroutine
import app.me.kyc.actions.PersonalInfoDialogListener
import com.dravavel.whalelivestream.module.me.activity.PersonalInformationActivity
import com.dravavel.whalelivestream.network.body.EditProfileParam
import com.dravavel.whalelivestream.utils.ui.CustomTextInputLayout
import com.whalemediamy.whalelive.R
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.io.File

class PersonalInfoClickHandler(
    private val caseIndex: Int,
    private val activity: Any
) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (caseIndex) {
            0 -> (activity as PersonalInformationActivity).apply {
                // Item order sets the index the dialog listener receives: 0 for camera, 1 for
                // gallery.
                val items = mutableListOf(getString(R.string.camera), getString(R.string.gallery))
                val listener = PersonalInfoDialogListener(this)
                try {
                    AlertDialog.Builder(this).run {
                        setItems(items.toTypedArray(), listener)
                        show()
                    }
                } catch (exception: Exception) {
                    // Any exception while building or showing the dialog is caught here and not
                    // rethrown, so the click does not crash the screen.
                    exception.fillInStackTrace()
                }
            }
            1 -> (activity as PersonalInformationActivity).apply {
                // Hides the keyboard before the field values are read.
                AppUtils.hideKeyboard(this)
                val username = findViewById<CustomTextInputLayout>(R.id.username).text.toString()
                val email = findViewById<CustomTextInputLayout>(R.id.email).text.toString()
                // gender and country stay null when nothing has been picked, and go into the param
                // as null.
                val gender = selectedGender?.value
                val country = selectedCountry?.key
                val bod = selectedBirthday
                val bio = findViewById<EditText>(R.id.bio).text.toString()
                val param = EditProfileParam(
                    username,
                    email,
                    gender,
                    country,
                    bod,
                    bio
                )
                // Written from inside the update coroutine
                var result: Any? = null
                // lifecycleScope cancels the launched work when the activity's lifecycle is
                // destroyed.
                lifecycleScope.launch {
                    // The file holder starts out holding null; the update receives the activity,
                    // that holder and the built param.
                    result = EditUserProfileCoroutine(this@apply, Ref.ObjectRef<File?>(), param)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
