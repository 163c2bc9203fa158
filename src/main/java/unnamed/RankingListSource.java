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
  implements n2.b.e<ArrayList<PointRanking>>
{
  public final int kind;
  public final Object owner;
  public final Object items;
  
  public RankingListSource(int kind, Object owner, Object items)
  {
    this.kind = kind;this.owner = owner;this.items=items;
  }
  
  @Override
  public final void a(n2.b.f<? super ArrayList<PointRanking>> emitter)
  {
      switch (this.kind) {
          case 0:

              p2.r.c.i.e(emitter, "observableSource");
              if (((ArrayList) this.items).size() > 0) {
                  ((ListMapperFirst) this.owner).source.viewModel.currentDayRanking.g(((ArrayList) this.items).get(0));
                  ((ArrayList) this.items).remove(0);
                  ((n2.b.f) emitter).d((ArrayList) this.items);
              } else {
                  ((ListMapperFirst) this.owner).source.viewModel.finishedPageLoading.g(Boolean.TRUE);
                  emitter.b();
              }
              return;
          case 1:

              p2.r.c.i.e(emitter, "observableSource");
              if (((ArrayList) items).size() > 0) {
                  ((ListMapperSecond) owner).source.viewModel.currentWeekRanking.g(((ArrayList) this.items).get(0));
                  ((ArrayList) items).remove(0);
                  ((n2.b.f) emitter).d((ArrayList) this.items);
              } else {
                  ((ListMapperSecond) owner).source.viewModel.finishedPageLoading.g(Boolean.TRUE);
                  emitter.b();
              }
              return;
          case 2:

              p2.r.c.i.e(emitter, "observableSource");
              if (((ArrayList) this.items).size() > 0) {
                  ((ListMapperThird) this.owner).source.viewModel.currentMonthRanking.g(((ArrayList) this.items).get(0));
                  ((ArrayList) this.items).remove(0);
                  ((n2.b.f) emitter).d((ArrayList) this.items);
              } else {
                  ((ListMapperThird) this.owner).source.viewModel.finishedPageLoading.g(Boolean.TRUE);
                  emitter.b();
              }
              return;
          case 3:
              p2.r.c.i.e(emitter, "observableSource");
              if (((ArrayList) this.items).size() > 0) {
                  ((i2.o.s) ((ListMapperFourth) this.owner).source.viewModel.dateRanking.currentDayRanking).g(((ArrayList) this.items).get(0));
                  ((ArrayList) this.items).remove(0);
                  ((n2.b.f) emitter).d((ArrayList) this.items);
              } else {
                  ((ListMapperFourth) this.owner).source.viewModel.dateRanking.finishedPageLoading.g(Boolean.TRUE);
                  emitter.b();
              }
              return;
          case 4:
              p2.r.c.i.e(emitter, "observableSource");
              if (((ArrayList) this.items).size() > 0) {
                  ((i2.o.s) ((ListMapperFifth) this.owner).source.viewModel.dateRanking.currentWeekRanking).g(((ArrayList) this.items).get(0));
                  ((ArrayList) this.items).remove(0);
                  ((n2.b.f) emitter).d((ArrayList) this.items);
              } else {
                  ((ListMapperFifth) this.owner).source.viewModel.dateRanking.finishedPageLoading.g(Boolean.TRUE);
                  emitter.b();
              }
              return;
          case 5:
              p2.r.c.i.e(emitter, "observableSource");
              if (((ArrayList) this.items).size() > 0) {
                  ((i2.o.s) ((ListMapperSixth) this.owner).source.viewModel.dateRanking.currentMonthRanking).g(((ArrayList) this.items).get(0));
                  ((ArrayList) this.items).remove(0);
                  ((n2.b.f) emitter).d((ArrayList) this.items);
              } else {
                  ((ListMapperSixth) this.owner).source.viewModel.dateRanking.finishedPageLoading.g(Boolean.TRUE);
                  emitter.b();
              }
              return;
          case 6:
              p2.r.c.i.e(emitter, "observableSource");
              if (((ArrayList) this.items).size() > 0) {
                  ((i2.o.s) ((ListMapperSeventh) this.owner).source.viewModel.topPointRanking.currentDayRanking).g(((ArrayList) this.items).get(0));
                  ((ArrayList) this.items).remove(0);
                  ((n2.b.f) emitter).d((ArrayList) this.items);
              } else {
                  ((ListMapperSeventh) this.owner).source.viewModel.topPointRanking.finishedPageLoading.g(Boolean.TRUE);
                  emitter.b();
              }
              break;
          case 7:
              p2.r.c.i.e(emitter, "observableSource");
              if (((ArrayList) this.items).size() > 0) {
                  ((i2.o.s) ((ListMapperEighth) this.owner).source.viewModel.topPointRanking.currentWeekRanking).g(((ArrayList) this.items).get(0));
                  ((ArrayList) this.items).remove(0);
                  ((n2.b.f) emitter).d((ArrayList) this.items);
              } else {
                  ((ListMapperEighth) this.owner).source.viewModel.topPointRanking.finishedPageLoading.g(Boolean.TRUE);
                  emitter.b();
              }
              break;
          case 8:
              p2.r.c.i.e(emitter, "observableSource");
              if (((ArrayList) items).size() > 0) {
                  ((i2.o.s) ((ListMapperNinth) owner).source.viewModel.topPointRanking.currentMonthRanking).g(((ArrayList) this.items).get(0));
                  ((ArrayList) items).remove(0);
                  ((n2.b.f) emitter).d((ArrayList) this.items);
              } else {
                  ((ListMapperNinth) owner).source.viewModel.topPointRanking.finishedPageLoading.g(Boolean.TRUE);
                  emitter.b();
              }
              break;
          default:
              throw null;
      }
  }
}
