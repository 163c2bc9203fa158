package app.coin.callback;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.ProfileCover;

import i2.o.s;

public final class ProfileCallback extends p2.r.c.j implements p2.r.b.l<ProfileCover, p2.l> {
  public final ProfileRepository $this_fetchProfile;
  public final boolean $showStatus;
  public final s $result;

  public ProfileCallback(ProfileRepository profileRepository, boolean z, s mutableLiveData) {
    super(1);
    this.$this_fetchProfile = profileRepository;
    this.$showStatus = z;
    this.$result = mutableLiveData;
  }

  @Override
  public p2.l invoke(ProfileCover it) {
    p2.r.c.i.e(it, "it");
    // With showStatus false the status is left as it was. Unlike the list callbacks there is no
    // EMPTY case, and the result always receives the cover.
    if (this.$showStatus) {
      this.$this_fetchProfile.connectionStatus.g(ConnectionStatus.SUCCESS);
    }
    this.$result.g(it);
    return p2.l.a;
  }
}
