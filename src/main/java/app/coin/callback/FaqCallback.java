/*
 * Success handler for an FAQ list response. It posts EMPTY to the repository's connectionStatus
 * when the data list is null or empty and SUCCESS otherwise, then posts the response itself to the
 * result LiveData whether or not it is empty. Both targets are fixed at construction, so one
 * instance always writes to the same holder.
 */
package app.coin.callback;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.FaqListCover;

import androidx.lifecycle.MutableLiveData;

public final class FaqCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<FaqListCover, kotlin.Unit> {
  public final MutableLiveData $result;
  public final FaqRepository $this_fetchFaqList;

  public FaqCallback(FaqRepository faqRepository, MutableLiveData mutableLiveData) {
    super(1);
    this.$this_fetchFaqList = faqRepository;
    this.$result = mutableLiveData;
  }

  @Override
  public kotlin.Unit invoke(FaqListCover it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    if ((it.getData() == null || it.getData().isEmpty())) {
      this.$this_fetchFaqList.connectionStatus.postValue(ConnectionStatus.EMPTY);
    } else {
      this.$this_fetchFaqList.connectionStatus.postValue(ConnectionStatus.SUCCESS);
    }
    this.$result.postValue(it);
    return kotlin.Unit.INSTANCE;
  }
}
