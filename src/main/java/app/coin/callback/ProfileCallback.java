/*
 * Success handler for a profile response. When it is built with showStatus true, it posts SUCCESS
 * to the repository's connectionStatus; it always posts the response to the result LiveData.
 * Unlike the list callbacks it never reports EMPTY, and a false flag leaves the status untouched.
 */
package app.coin.callback;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.ProfileCover;

import androidx.lifecycle.MutableLiveData;

public final class ProfileCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ProfileCover, kotlin.Unit> {
  public final ProfileRepository $this_fetchProfile;
  public final boolean $showStatus;
  public final MutableLiveData $result;

  public ProfileCallback(ProfileRepository profileRepository, boolean z, MutableLiveData mutableLiveData) {
    super(1);
    this.$this_fetchProfile = profileRepository;
    this.$showStatus = z;
    this.$result = mutableLiveData;
  }

  @Override
  public kotlin.Unit invoke(ProfileCover it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    if (this.$showStatus) {
      this.$this_fetchProfile.connectionStatus.postValue(ConnectionStatus.SUCCESS);
    }
    this.$result.postValue(it);
    return kotlin.Unit.INSTANCE;
  }
}
