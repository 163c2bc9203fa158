package app.me.kyc.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.dravavel.whalelivestream.module.me.activity.PersonalInformationActivity
import com.dravavel.whalelivestream.network.body.EditProfileParam
import id.zelory.compressor.Compressor
import java.io.File
import kotlin.jvm.internal.Ref
import unnamed.ResponseHandler

suspend fun EditUserProfileCoroutine(activity: PersonalInformationActivity, image: Ref.ObjectRef<File?>, param: EditProfileParam) {
    try {
        // A missing avatar or a failed compression sends the profile without an image
        image.element = try {
            activity.avatarFile?.takeIf { it.exists() }?.let { Compressor.compress(activity, it) }
        } catch (e: Exception) {
            null
        }
    } finally {
        // This runs in finally, so the edit is attempted whatever the image step threw, but only
        // while the activity is at least STARTED.
        activity.lifecycle.run {
            if (currentState >= Lifecycle.State.STARTED) {
                val data = activity.viewModel.editProfile(param, image.element)
                // ResponseHandler case 12 takes the result: it stores the new username, shows the
                // message and closes the screen.
                data.observe(activity, ResponseHandler<Any>(12, EditUserProfileCoroutine(activity)))
            }
        }
    }
}

/**
 * The screen a profile edit was sent from, as ResponseHandler case 12 reads it.
 */
class EditUserProfileCoroutine(@JvmField val activity: PersonalInformationActivity)
