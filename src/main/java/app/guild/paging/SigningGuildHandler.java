/*
 * Handles a SigningGuildCover result. connectionStatus is first set to SUCCESS, then overwritten
 * with EMPTY when the description or the file URL is null or empty. The cover is posted to the
 * LiveData in every case.
 */
package app.guild.paging;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.SigningGuildCover;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SigningGuildHandler extends Lambda<Unit> implements Function1<SigningGuildCover, Unit> {
  public final SigningGuildRepository repository;

  public final MutableLiveData liveData;

  public SigningGuildHandler(SigningGuildRepository repository, MutableLiveData liveData) {
    super(1);
    this.repository = repository;
    this.liveData = liveData;
  }

  @Override
  public Unit invoke(SigningGuildCover it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // For example, a desc of "rules" with a fileUrl of "" posts SUCCESS and then EMPTY. If both
    // are posted before the main thread runs, LiveData delivers only EMPTY.
    repository.connectionStatus.postValue(ConnectionStatus.SUCCESS);
    // The result counts as empty when the description or the file URL is missing.
    String desc = it.getDesc();
    if (desc != null && desc.length() != 0) {
      String fileUrl = it.getFileUrl();
      if (fileUrl == null || fileUrl.length() == 0) {
        repository.connectionStatus.postValue(ConnectionStatus.EMPTY);
      }
    } else {
      repository.connectionStatus.postValue(ConnectionStatus.EMPTY);
    }
    liveData.postValue(it);
    return Unit.INSTANCE;
  }
}
