/*
 * Feeds ranking lists into live data one element per subscription. Each subscribe call takes the
 * head element of the shared items list, posts it to one live-data field, removes it and emits the
 * shortened list to the observer. Because items is changed in place and the same list object is
 * emitted, repeated subscriptions walk down the list one element at a time. kind chooses the owner
 * mapper type and the target field: branches 0 to 2 reach fields on the source's owner, and
 * branches 3 to 8 reach fields on that owner's view model.
 */
package unnamed;

import com.dravavel.whalelivestream.network.response.PointRanking;

import app.ranking.paging.ListMapperFirst;
import app.ranking.paging.ListMapperSecond;
import app.ranking.paging.ListMapperThird;
import app.ranking.paging.ListMapperFourth;
import app.ranking.paging.ListMapperFifth;
import app.ranking.paging.ListMapperSixth;
import app.ranking.paging.ListMapperSeventh;
import app.ranking.paging.ListMapperEighth;
import app.ranking.paging.ListMapperNinth;

import java.util.ArrayList;

/**
 * Publishes the first ranking of the list to the matching live data and emits the rest;
 * once the list is empty, marks page loading as finished and completes.
 */
public final class RankingListSource<T>
  implements io.reactivex.ObservableSource<ArrayList<PointRanking>>
{
  /**
   * 0 weekly, 1 monthly, 2 all-time rankings; 3 and 6 rankingLiveData, 4 and 7 topRankingLiveData,
   * 5 and 8 fansLiveData.
   */
  public final int kind;
  /**
   * Mapper instance whose type must match kind; the cast is made on each subscribe.
   */
  public final Object owner;
  /**
   * ArrayList of PointRanking consumed from the front; it shrinks by one element per non-empty
   * subscribe.
   */
  public final Object items;
  
  public RankingListSource(int kind, Object owner, Object items)
  {
    // The list is stored as given, so the caller's list is the one that subscribe shrinks.
    this.kind = kind;this.owner = owner;this.items=items;
  }
  
  @Override
  public final void subscribe(io.reactivex.Observer<? super ArrayList<PointRanking>> emitter)
  {
      switch (this.kind) {
          case 0:

              // A null observer throws NullPointerException before the list is touched.
              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "observableSource");
              // Example: with [A, B, C], A is posted and the list becomes [B, C], and that same
              // list goes to onNext. No onComplete follows on this path, so the observer gets one
              // item per subscribe.
              if (((ArrayList) this.items).size() > 0) {
                  ((androidx.lifecycle.MutableLiveData) ((ListMapperFirst) this.owner).source.getOwner().weeklyRankings).postValue(((ArrayList) this.items).get(0));
                  ((ArrayList) this.items).remove(0);
                  ((io.reactivex.Observer) emitter).onNext((ArrayList) this.items);
              } else {
                  ((ListMapperFirst) this.owner).source.getOwner().completed.postValue(Boolean.TRUE);
                  // The finished flag is posted before onComplete; since it uses postValue, it
                  // reaches observers later, on the main thread.
                  emitter.onComplete();
              }
              return;
          // Same steps, targeting monthly rankings.
          case 1:

              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "observableSource");
              if (((ArrayList) items).size() > 0) {
                  ((androidx.lifecycle.MutableLiveData) ((ListMapperSecond) owner).source.getOwner().monthlyRankings).postValue(((ArrayList) this.items).get(0));
                  ((ArrayList) items).remove(0);
                  ((io.reactivex.Observer) emitter).onNext((ArrayList) this.items);
              } else {
                  ((ListMapperSecond) owner).source.getOwner().completed.postValue(Boolean.TRUE);
                  emitter.onComplete();
              }
              return;
          // Same steps, targeting all-time rankings.
          case 2:

              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "observableSource");
              if (((ArrayList) this.items).size() > 0) {
                  ((androidx.lifecycle.MutableLiveData) ((ListMapperThird) this.owner).source.getOwner().allTimeRankings).postValue(((ArrayList) this.items).get(0));
                  ((ArrayList) this.items).remove(0);
                  ((io.reactivex.Observer) emitter).onNext((ArrayList) this.items);
              } else {
                  ((ListMapperThird) this.owner).source.getOwner().completed.postValue(Boolean.TRUE);
                  emitter.onComplete();
              }
              return;
          // From here on, the target fields live on the owner's view model, and the empty case
          // posts TRUE to its isLoading instead of a completed flag.
          case 3:
              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "observableSource");
              if (((ArrayList) this.items).size() > 0) {
                  ((androidx.lifecycle.MutableLiveData) ((ListMapperFourth) this.owner).source.getOwner().viewModel.rankingLiveData).postValue(((ArrayList) this.items).get(0));
                  ((ArrayList) this.items).remove(0);
                  ((io.reactivex.Observer) emitter).onNext((ArrayList) this.items);
              } else {
                  ((ListMapperFourth) this.owner).source.getOwner().viewModel.isLoading.postValue(Boolean.TRUE);
                  // Empty list: isLoading gets TRUE and the stream completes.
                  emitter.onComplete();
              }
              return;
          case 4:
              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "observableSource");
              if (((ArrayList) this.items).size() > 0) {
                  ((androidx.lifecycle.MutableLiveData) ((ListMapperFifth) this.owner).source.getOwner().viewModel.topRankingLiveData).postValue(((ArrayList) this.items).get(0));
                  ((ArrayList) this.items).remove(0);
                  ((io.reactivex.Observer) emitter).onNext((ArrayList) this.items);
              } else {
                  ((ListMapperFifth) this.owner).source.getOwner().viewModel.isLoading.postValue(Boolean.TRUE);
                  emitter.onComplete();
              }
              return;
          case 5:
              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "observableSource");
              if (((ArrayList) this.items).size() > 0) {
                  ((androidx.lifecycle.MutableLiveData) ((ListMapperSixth) this.owner).source.getOwner().viewModel.fansLiveData).postValue(((ArrayList) this.items).get(0));
                  ((ArrayList) this.items).remove(0);
                  ((io.reactivex.Observer) emitter).onNext((ArrayList) this.items);
              } else {
                  ((ListMapperSixth) this.owner).source.getOwner().viewModel.isLoading.postValue(Boolean.TRUE);
                  emitter.onComplete();
              }
              return;
          // Kinds 6 to 8 repeat kinds 3 to 5 with their own mapper types.
          case 6:
              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "observableSource");
              if (((ArrayList) this.items).size() > 0) {
                  ((androidx.lifecycle.MutableLiveData) ((ListMapperSeventh) this.owner).source.getOwner().viewModel.rankingLiveData).postValue(((ArrayList) this.items).get(0));
                  ((ArrayList) this.items).remove(0);
                  ((io.reactivex.Observer) emitter).onNext((ArrayList) this.items);
              } else {
                  ((ListMapperSeventh) this.owner).source.getOwner().viewModel.isLoading.postValue(Boolean.TRUE);
                  emitter.onComplete();
              }
              // break and return behave the same here, as nothing follows the switch.
              break;
          case 7:
              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "observableSource");
              if (((ArrayList) this.items).size() > 0) {
                  ((androidx.lifecycle.MutableLiveData) ((ListMapperEighth) this.owner).source.getOwner().viewModel.topRankingLiveData).postValue(((ArrayList) this.items).get(0));
                  ((ArrayList) this.items).remove(0);
                  ((io.reactivex.Observer) emitter).onNext((ArrayList) this.items);
              } else {
                  ((ListMapperEighth) this.owner).source.getOwner().viewModel.isLoading.postValue(Boolean.TRUE);
                  emitter.onComplete();
              }
              break;
          case 8:
              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "observableSource");
              if (((ArrayList) items).size() > 0) {
                  ((androidx.lifecycle.MutableLiveData) ((ListMapperNinth) owner).source.getOwner().viewModel.fansLiveData).postValue(((ArrayList) this.items).get(0));
                  ((ArrayList) items).remove(0);
                  ((io.reactivex.Observer) emitter).onNext((ArrayList) this.items);
              } else {
                  ((ListMapperNinth) owner).source.getOwner().viewModel.isLoading.postValue(Boolean.TRUE);
                  emitter.onComplete();
              }
              break;
          default:
              // Kinds outside 0 to 8 raise NullPointerException.
              throw null;
      }
  }
}
