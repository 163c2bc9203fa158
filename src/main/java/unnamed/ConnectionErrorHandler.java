/*
 * Reports a failed page load back to the loader that started it, picked by classId from 0 to 23.
 * In every case except 13, invoke reads an ErrorInfo and publishes its throwable's message on the
 * loader's holder. It then hands the PageCallback in target an empty page, posts NetworkState
 * LOADED and, only when updateStatus is true, posts ConnectionStatus.FAIL. Case 13 reads no
 * argument: it optionally posts FAIL on an EditProfileRepository and posts null to a
 * MutableLiveData target. The instance keeps no state between calls, so each invoke repeats the
 * full sequence for the same loader.
 */
package unnamed;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.model.ErrorInfo;

import app.ranking.paging.FollowingListPager;
import app.ranking.paging.FollowerListPager;
import app.ranking.paging.LeaderBoardViewModel;
import app.ranking.paging.PointRankingPager;
import app.ranking.paging.RankingPager;
import app.ranking.paging.SearchResultPager;
import app.ranking.paging.FollowingListLoader;
import app.ranking.paging.RankingWithViewModelPager;
import app.ranking.paging.PagedRankingLoader;
import app.following.ChannelFeedSource;
import app.following.MessageRepository;
import app.coin.callback.CoinPagingSource;
import app.coin.callback.BlocklistPagingSource;
import app.coin.callback.EditProfileRepository;
import merchant.product.loader.MerchantRequestParams;
import merchant.product.loader.ProductSearchLoader;
import app.guild.paging.ListPageSource;
import app.guild.paging.GuildInfoPageSource;
import app.guild.paging.FanListPageSource;
import app.guild.paging.SearchPageSource;
import app.guild.paging.LiveRecordPageSource;
import app.guild.paging.RecordPageSource;
import app.guild.paging.SigningGuildListPageSource;
import app.garnero.data.PagedMissionSource;
import l2.b.a.n.paging.PageCallback;

import java.util.ArrayList;

/**
 * Failure handler for paged loads: publishes the error message, ends the page with an
 * empty list (the boolean argument is left to its default) and, if requested, marks the
 * connection as failed.
 */
public final class ConnectionErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Picks both the runtime type that source is cast to and the branch that invoke runs. For
     * example, 0 means FollowingListPager, 13 means EditProfileRepository and 23 means
     * PagedMissionSource. Values outside 0 to 23 make invoke throw.
     */
    public final int classId;
    /**
     * The loader whose holder receives the error. Its type must match classId, because each branch
     * casts it to one fixed class; a mismatch fails with ClassCastException before anything is
     * published.
     */
    public final Object source;
    /**
     * A PageCallback for every classId except 13, where it is cast to androidx.lifecycle.MutableLiveData instead.
     */
    public final Object target;
    /**
     * When false, a failure still publishes the message, ends the page and sets LOADED, but leaves
     * connectionStatus at whatever value it already held.
     */
    public final boolean updateStatus;

    /**
     * Stores its arguments as given. Nothing checks that obj and obj2 fit classId, so a wrong
     * pairing shows up only when invoke first runs.
     */
    public ConnectionErrorHandler(int i, Object obj, Object obj2, boolean z) {
        // Arity 1 matches Function1: invoke takes exactly one argument, the ErrorInfo (ignored for
        // classId 13).
        super(1);
        this.classId = i;
        this.source = obj;
        this.target = obj2;
        this.updateStatus = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // Dispatch is a chain of nested inequality tests, each level peeling off one value.
        // classId 0 falls out to the bottom of the method, and classId 23 sits innermost, just
        // past the throw.
        int i = this.classId;
        // Every value other than 0 enters this branch; classId 0 skips the whole chain and reaches
        // the FollowingListPager case at the end of the method.
        if (i != 0) {
            // Shared return value for cases 1 to 23. Case 0 returns kotlin.Unit.INSTANCE directly, the same
            // value, because this local only exists in the i != 0 branch.
            kotlin.Unit kotlinUnit = kotlin.Unit.INSTANCE;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                if (i != 6) {
                                    if (i != 7) {
                                        if (i != 8) {
                                            if (i != 9) {
                                                if (i != 10) {
                                                    if (i != 11) {
                                                        if (i != 12) {
                                                            if (i != 13) {
                                                                if (i != 14) {
                                                                    if (i != 15) {
                                                                        if (i != 16) {
                                                                            if (i != 17) {
                                                                                if (i != 18) {
                                                                                    if (i != 19) {
                                                                                        if (i != 20) {
                                                                                            if (i != 21) {
                                                                                                if (i != 22) {
                                                                                                    if (i != 23) {
                                                                                                        // Reached for negative values and for anything above
                                                                                                        // 23. throw null raises NullPointerException, so an
                                                                                                        // unknown classId fails loudly instead of returning
                                                                                                        // Unit.
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // classId 23, PagedMissionSource. Its holder field
                                                                                                    // is baseRepository, while most cases use
                                                                                                    // repository. If obj is null, the cast passes but
                                                                                                    // getThrowable throws NullPointerException before
                                                                                                    // anything is published.
                                                                                                    ErrorInfo errorInfo = (ErrorInfo) obj;
                                                                                                    ((PagedMissionSource) this.source).baseRepository.errorMessage.setValue(errorInfo.getThrowable() == null ? null : errorInfo.getThrowable().getMessage());
                                                                                                    // Each call passes a fresh ArrayList, so no list
                                                                                                    // instance is shared between failed pages. The order
                                                                                                    // is always message first, then the empty page and the
                                                                                                    // end of the page's loading, then the optional FAIL
                                                                                                    // status.
                                                                                                    PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                                                                                                    ((PagedMissionSource) this.source).baseRepository.networkState.postValue(NetworkState.Companion.getLOADED());
                                                                                                    // FAIL is posted only after LOADED, so when
                                                                                                    // requested it is the last update this failure makes
                                                                                                    // to the holder.
                                                                                                    if (this.updateStatus) {
                                                                                                        ((PagedMissionSource) this.source).baseRepository.connectionStatus.postValue(ConnectionStatus.FAIL);
                                                                                                    }
                                                                                                    return kotlinUnit;
                                                                                                }
                                                                                                // classId 22, SigningGuildListPageSource through its
                                                                                                // repository field. If obj is not an ErrorInfo, the
                                                                                                // cast throws ClassCastException first, so no field
                                                                                                // is touched.
                                                                                                ErrorInfo errorInfo2 = (ErrorInfo) obj;
                                                                                                ((SigningGuildListPageSource) this.source).repository.errorMessage.setValue(errorInfo2.getThrowable() == null ? null : errorInfo2.getThrowable().getMessage());
                                                                                                // The list is new and empty, so the callback still
                                                                                                // receives a result for the failed page, with zero
                                                                                                // items.
                                                                                                PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                                                                                                ((SigningGuildListPageSource) this.source).repository.networkState.postValue(NetworkState.Companion.getLOADED());
                                                                                                if (this.updateStatus) {
                                                                                                    ((SigningGuildListPageSource) this.source).repository.connectionStatus.postValue(ConnectionStatus.FAIL);
                                                                                                }
                                                                                                return kotlinUnit;
                                                                                            }
                                                                                            // classId 21, RecordPageSource. Message example: a
                                                                                            // throwable whose getMessage returns "timeout"
                                                                                            // publishes "timeout". An ErrorInfo without a
                                                                                            // throwable publishes null, and so does a throwable
                                                                                            // created without a message, so observers of
                                                                                            // errorMessage must accept null.
                                                                                            ErrorInfo errorInfo3 = (ErrorInfo) obj;
                                                                                            ((RecordPageSource) this.source).repository.errorMessage.setValue(errorInfo3.getThrowable() == null ? null : errorInfo3.getThrowable().getMessage());
                                                                                            PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                                                                                            ((RecordPageSource) this.source).repository.networkState.postValue(NetworkState.Companion.getLOADED());
                                                                                            if (this.updateStatus) {
                                                                                                ((RecordPageSource) this.source).repository.connectionStatus.postValue(ConnectionStatus.FAIL);
                                                                                            }
                                                                                            return kotlinUnit;
                                                                                        }
                                                                                        // classId 20, LiveRecordPageSource. getThrowable is
                                                                                        // called twice here, once for the null test and once
                                                                                        // to read the message.
                                                                                        ErrorInfo errorInfo4 = (ErrorInfo) obj;
                                                                                        ((LiveRecordPageSource) this.source).repository.errorMessage.setValue(errorInfo4.getThrowable() == null ? null : errorInfo4.getThrowable().getMessage());
                                                                                        PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                                                                                        ((LiveRecordPageSource) this.source).repository.networkState.postValue(NetworkState.Companion.getLOADED());
                                                                                        if (this.updateStatus) {
                                                                                            ((LiveRecordPageSource) this.source).repository.connectionStatus.postValue(ConnectionStatus.FAIL);
                                                                                        }
                                                                                        return kotlinUnit;
                                                                                    }
                                                                                    // classId 19, SearchPageSource. The network state
                                                                                    // ends as LOADED, not as an error state. Only
                                                                                    // errorMessage and the optional FAIL status carry
                                                                                    // the failure.
                                                                                    ErrorInfo errorInfo5 = (ErrorInfo) obj;
                                                                                    ((SearchPageSource) this.source).repository.errorMessage.setValue(errorInfo5.getThrowable() == null ? null : errorInfo5.getThrowable().getMessage());
                                                                                    PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                                                                                    ((SearchPageSource) this.source).repository.networkState.postValue(NetworkState.Companion.getLOADED());
                                                                                    if (this.updateStatus) {
                                                                                        ((SearchPageSource) this.source).repository.connectionStatus.postValue(ConnectionStatus.FAIL);
                                                                                    }
                                                                                    return kotlinUnit;
                                                                                }
                                                                                // classId 18, FanListPageSource. errorMessage is
                                                                                // written with setValue, while networkState and
                                                                                // connectionStatus are written with postValue.
                                                                                ErrorInfo errorInfo6 = (ErrorInfo) obj;
                                                                                ((FanListPageSource) this.source).repository.errorMessage.setValue(errorInfo6.getThrowable() == null ? null : errorInfo6.getThrowable().getMessage());
                                                                                PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                                                                                ((FanListPageSource) this.source).repository.networkState.postValue(NetworkState.Companion.getLOADED());
                                                                                if (this.updateStatus) {
                                                                                    ((FanListPageSource) this.source).repository.connectionStatus.postValue(ConnectionStatus.FAIL);
                                                                                }
                                                                                return kotlinUnit;
                                                                            }
                                                                            // classId 17, GuildInfoPageSource. If target is not
                                                                            // a PageCallback, the cast on the next call but one
                                                                            // throws only after errorMessage has been set,
                                                                            // leaving that single field updated.
                                                                            ErrorInfo errorInfo7 = (ErrorInfo) obj;
                                                                            ((GuildInfoPageSource) this.source).repository.errorMessage.setValue(errorInfo7.getThrowable() == null ? null : errorInfo7.getThrowable().getMessage());
                                                                            PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                                                                            ((GuildInfoPageSource) this.source).repository.networkState.postValue(NetworkState.Companion.getLOADED());
                                                                            if (this.updateStatus) {
                                                                                ((GuildInfoPageSource) this.source).repository.connectionStatus.postValue(ConnectionStatus.FAIL);
                                                                            }
                                                                            return kotlinUnit;
                                                                        }
                                                                        // classId 16, ListPageSource via its repository
                                                                        // field, with the same four steps in the same order
                                                                        // as the other paged cases.
                                                                        ErrorInfo errorInfo8 = (ErrorInfo) obj;
                                                                        ((ListPageSource) this.source).repository.errorMessage.setValue(errorInfo8.getThrowable() == null ? null : errorInfo8.getThrowable().getMessage());
                                                                        PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                                                                        ((ListPageSource) this.source).repository.networkState.postValue(NetworkState.Companion.getLOADED());
                                                                        if (this.updateStatus) {
                                                                            ((ListPageSource) this.source).repository.connectionStatus.postValue(ConnectionStatus.FAIL);
                                                                        }
                                                                        return kotlinUnit;
                                                                    }
                                                                    // classId 15, ProductSearchLoader. Like cases 10 and
                                                                    // 14, it reaches errorMessage, networkState and
                                                                    // connectionStatus through a viewModel field rather
                                                                    // than repository.
                                                                    ErrorInfo errorInfo9 = (ErrorInfo) obj;
                                                                    ((ProductSearchLoader) this.source).viewModel.errorMessage.setValue(errorInfo9.getThrowable() == null ? null : errorInfo9.getThrowable().getMessage());
                                                                    PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                                                                    ((ProductSearchLoader) this.source).viewModel.networkState.postValue(NetworkState.Companion.getLOADED());
                                                                    if (this.updateStatus) {
                                                                        ((ProductSearchLoader) this.source).viewModel.connectionStatus.postValue(ConnectionStatus.FAIL);
                                                                    }
                                                                    return kotlinUnit;
                                                                }
                                                                // classId 14, MerchantRequestParams through its
                                                                // viewModel field. The structure is identical to
                                                                // case 15, differing only in the class source is
                                                                // cast to.
                                                                ErrorInfo errorInfo10 = (ErrorInfo) obj;
                                                                ((MerchantRequestParams) this.source).viewModel.errorMessage.setValue(errorInfo10.getThrowable() == null ? null : errorInfo10.getThrowable().getMessage());
                                                                PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                                                                ((MerchantRequestParams) this.source).viewModel.networkState.postValue(NetworkState.Companion.getLOADED());
                                                                if (this.updateStatus) {
                                                                    ((MerchantRequestParams) this.source).viewModel.connectionStatus.postValue(ConnectionStatus.FAIL);
                                                                }
                                                                return kotlinUnit;
                                                            }
                                                            // classId 13, EditProfileRepository. obj is never
                                                            // read, and no message, network state or page
                                                            // callback is involved. When requested, FAIL is
                                                            // posted on the repository itself, and then null is
                                                            // posted to the MutableLiveData in target, so its
                                                            // observers receive null in place of a result.
                                                            if (this.updateStatus) {
                                                                ((EditProfileRepository) this.source).connectionStatus.postValue(ConnectionStatus.FAIL);
                                                            }
                                                            ((androidx.lifecycle.MutableLiveData) this.target).postValue(null);
                                                            return kotlinUnit;
                                                        }
                                                        // classId 12, BlocklistPagingSource via repository.
                                                        // Invoking the same instance again repeats every
                                                        // step, including another empty page and another
                                                        // FAIL when updateStatus is true; nothing here
                                                        // guards against repeats.
                                                        ErrorInfo errorInfo11 = (ErrorInfo) obj;
                                                        ((BlocklistPagingSource) this.source).repository.errorMessage.setValue(errorInfo11.getThrowable() == null ? null : errorInfo11.getThrowable().getMessage());
                                                        PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                                                        ((BlocklistPagingSource) this.source).repository.networkState.postValue(NetworkState.Companion.getLOADED());
                                                        if (this.updateStatus) {
                                                            ((BlocklistPagingSource) this.source).repository.connectionStatus.postValue(ConnectionStatus.FAIL);
                                                        }
                                                        return kotlinUnit;
                                                    }
                                                    // classId 11, CoinPagingSource via repository,
                                                    // following the message, empty page, LOADED,
                                                    // optional FAIL sequence.
                                                    ErrorInfo errorInfo12 = (ErrorInfo) obj;
                                                    ((CoinPagingSource) this.source).repository.errorMessage.setValue(errorInfo12.getThrowable() == null ? null : errorInfo12.getThrowable().getMessage());
                                                    PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                                                    ((CoinPagingSource) this.source).repository.networkState.postValue(NetworkState.Companion.getLOADED());
                                                    if (this.updateStatus) {
                                                        ((CoinPagingSource) this.source).repository.connectionStatus.postValue(ConnectionStatus.FAIL);
                                                    }
                                                    return kotlinUnit;
                                                }
                                                // classId 10. Despite the class name, source here is
                                                // a MessageRepository whose errorMessage,
                                                // networkState and connectionStatus live on its
                                                // viewModel field.
                                                ErrorInfo errorInfo13 = (ErrorInfo) obj;
                                                ((MessageRepository) this.source).viewModel.errorMessage.setValue(errorInfo13.getThrowable() == null ? null : errorInfo13.getThrowable().getMessage());
                                                PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                                                ((MessageRepository) this.source).viewModel.networkState.postValue(NetworkState.Companion.getLOADED());
                                                if (this.updateStatus) {
                                                    ((MessageRepository) this.source).viewModel.connectionStatus.postValue(ConnectionStatus.FAIL);
                                                }
                                                return kotlinUnit;
                                            }
                                            // classId 9, ChannelFeedSource via repository. With
                                            // updateStatus false, the caller's connection status
                                            // is left unchanged even though the page failed.
                                            ErrorInfo errorInfo14 = (ErrorInfo) obj;
                                            ((ChannelFeedSource) this.source).repository.errorMessage.setValue(errorInfo14.getThrowable() == null ? null : errorInfo14.getThrowable().getMessage());
                                            PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                                            ((ChannelFeedSource) this.source).repository.networkState.postValue(NetworkState.Companion.getLOADED());
                                            if (this.updateStatus) {
                                                ((ChannelFeedSource) this.source).repository.connectionStatus.postValue(ConnectionStatus.FAIL);
                                            }
                                            return kotlinUnit;
                                        }
                                        // classId 8, PagedRankingLoader via repository. Each
                                        // access casts this.source again instead of using a local.
                                        ErrorInfo errorInfo15 = (ErrorInfo) obj;
                                        ((PagedRankingLoader) this.source).repository.errorMessage.setValue(errorInfo15.getThrowable() == null ? null : errorInfo15.getThrowable().getMessage());
                                        PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                                        ((PagedRankingLoader) this.source).repository.networkState.postValue(NetworkState.Companion.getLOADED());
                                        if (this.updateStatus) {
                                            ((PagedRankingLoader) this.source).repository.connectionStatus.postValue(ConnectionStatus.FAIL);
                                        }
                                        return kotlinUnit;
                                    }
                                    // classId 7, RankingWithViewModelPager. Despite its name, the
                                    // holder is read from its repository field, like most cases.
                                    ErrorInfo errorInfo16 = (ErrorInfo) obj;
                                    ((RankingWithViewModelPager) this.source).repository.errorMessage.setValue(errorInfo16.getThrowable() == null ? null : errorInfo16.getThrowable().getMessage());
                                    PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                                    ((RankingWithViewModelPager) this.source).repository.networkState.postValue(NetworkState.Companion.getLOADED());
                                    if (this.updateStatus) {
                                        ((RankingWithViewModelPager) this.source).repository.connectionStatus.postValue(ConnectionStatus.FAIL);
                                    }
                                    return kotlinUnit;
                                }
                                // classId 6, FollowingListLoader via repository. This is a
                                // different class from FollowingListPager, which is handled by
                                // classId 0.
                                ErrorInfo errorInfo17 = (ErrorInfo) obj;
                                ((FollowingListLoader) this.source).repository.errorMessage.setValue(errorInfo17.getThrowable() == null ? null : errorInfo17.getThrowable().getMessage());
                                PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                                ((FollowingListLoader) this.source).repository.networkState.postValue(NetworkState.Companion.getLOADED());
                                if (this.updateStatus) {
                                    ((FollowingListLoader) this.source).repository.connectionStatus.postValue(ConnectionStatus.FAIL);
                                }
                                return kotlinUnit;
                            }
                            // classId 5, SearchResultPager via repository, using the same
                            // ErrorInfo-to-message conversion as the other paged cases.
                            ErrorInfo errorInfo18 = (ErrorInfo) obj;
                            ((SearchResultPager) this.source).repository.errorMessage.setValue(errorInfo18.getThrowable() == null ? null : errorInfo18.getThrowable().getMessage());
                            PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                            ((SearchResultPager) this.source).repository.networkState.postValue(NetworkState.Companion.getLOADED());
                            if (this.updateStatus) {
                                ((SearchResultPager) this.source).repository.connectionStatus.postValue(ConnectionStatus.FAIL);
                            }
                            return kotlinUnit;
                        }
                        // classId 4, RankingPager via repository. The page is ended before LOADED
                        // is posted.
                        ErrorInfo errorInfo19 = (ErrorInfo) obj;
                        ((RankingPager) this.source).repository.errorMessage.setValue(errorInfo19.getThrowable() == null ? null : errorInfo19.getThrowable().getMessage());
                        PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                        ((RankingPager) this.source).repository.networkState.postValue(NetworkState.Companion.getLOADED());
                        if (this.updateStatus) {
                            ((RankingPager) this.source).repository.connectionStatus.postValue(ConnectionStatus.FAIL);
                        }
                        return kotlinUnit;
                    }
                    // classId 3, PointRankingPager via repository. The message stays whatever the
                    // throwable reports; no default text is substituted for null.
                    ErrorInfo errorInfo20 = (ErrorInfo) obj;
                    ((PointRankingPager) this.source).repository.errorMessage.setValue(errorInfo20.getThrowable() == null ? null : errorInfo20.getThrowable().getMessage());
                    PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                    ((PointRankingPager) this.source).repository.networkState.postValue(NetworkState.Companion.getLOADED());
                    if (this.updateStatus) {
                        ((PointRankingPager) this.source).repository.connectionStatus.postValue(ConnectionStatus.FAIL);
                    }
                    return kotlinUnit;
                }
                // classId 2. The source is a LeaderBoardViewModel, and it still exposes the three
                // targets through a repository field.
                ErrorInfo errorInfo21 = (ErrorInfo) obj;
                ((LeaderBoardViewModel) this.source).repository.errorMessage.setValue(errorInfo21.getThrowable() == null ? null : errorInfo21.getThrowable().getMessage());
                PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
                ((LeaderBoardViewModel) this.source).repository.networkState.postValue(NetworkState.Companion.getLOADED());
                if (this.updateStatus) {
                    ((LeaderBoardViewModel) this.source).repository.connectionStatus.postValue(ConnectionStatus.FAIL);
                }
                return kotlinUnit;
            }
            // classId 1, FollowerListPager via repository. It is the first value peeled off the
            // chain and the last inner case written before the bottom case.
            ErrorInfo errorInfo22 = (ErrorInfo) obj;
            ((FollowerListPager) this.source).repository.errorMessage.setValue(errorInfo22.getThrowable() == null ? null : errorInfo22.getThrowable().getMessage());
            PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
            ((FollowerListPager) this.source).repository.networkState.postValue(NetworkState.Companion.getLOADED());
            if (this.updateStatus) {
                ((FollowerListPager) this.source).repository.connectionStatus.postValue(ConnectionStatus.FAIL);
            }
            return kotlinUnit;
        }
        // classId 0, FollowingListPager via repository. Reached only when classId is exactly 0,
        // because every other value either returns inside the chain above or throws.
        ErrorInfo errorInfo23 = (ErrorInfo) obj;
        ((FollowingListPager) this.source).repository.errorMessage.setValue(errorInfo23.getThrowable() == null ? null : errorInfo23.getThrowable().getMessage());
        PageCallback.onPageResultDefault((PageCallback) this.target, new ArrayList(), false, 2, null);
        ((FollowingListPager) this.source).repository.networkState.postValue(NetworkState.Companion.getLOADED());
        if (this.updateStatus) {
            ((FollowingListPager) this.source).repository.connectionStatus.postValue(ConnectionStatus.FAIL);
        }
        return kotlin.Unit.INSTANCE;
    }
}
