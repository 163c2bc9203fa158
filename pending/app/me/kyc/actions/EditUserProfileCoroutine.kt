package app.me.kyc.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.dravavel.whalelivestream.module.me.activity.PersonalInformationActivity
import com.dravavel.whalelivestream.network.body.EditProfileParam
import id.zelory.compressor.Compressor
import java.io.File
import kotlin.jvm.internal.Ref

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
                val data = activity.viewModel.editUserProfile(param, image.element)
                // The empty observer keeps the result active for the activity's lifetime. Its
                // values are ignored.
                data.observe(activity, Observer { })
            }
        }
    }
}
