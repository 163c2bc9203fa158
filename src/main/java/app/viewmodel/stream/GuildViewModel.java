/*
 * View model for the guild screens. It lazily creates one SigningGuildRepository and two paging
 * sources, one for members and one for the guild list. Both sources are built with the application
 * and the same repository, which getRepository also returns, so every part shares one repository
 * instance.
 */
package app.viewmodel.stream;

import android.app.Application;

import com.dravavel.whalelivestream.network.response.GuildData;
import com.dravavel.whalelivestream.network.response.GuildMember;

import app.guild.paging.GuildInfoPageSource;
import app.guild.paging.SigningGuildListPageSource;
import app.guild.paging.SigningGuildRepository;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class GuildViewModel extends BaseViewModel {
    public final Lazy repositoryHolder = LazyKt.lazy(GuildSigningRepositoryFactory.INSTANCE);
    public final Lazy memberSource;
    public final Lazy guildSource;

    public GuildViewModel(Application application) {
        super(application);
        // Sources are created on their first getter call, not in the constructor, and that first
        // call also creates the repository if needed.
        memberSource = LazyKt.lazy(() -> new GuildInfoPageSource<GuildMember>(application, getGuildRepository()));
        guildSource = LazyKt.lazy(() -> new SigningGuildListPageSource<GuildData>(application, getGuildRepository()));
    }

    @Override
    public NetworkViewModel getRepository() {
        return getGuildRepository();
    }

    public final GuildInfoPageSource<GuildMember> getMemberSource() {
        return (GuildInfoPageSource<GuildMember>) memberSource.getValue();
    }

    public final SigningGuildRepository getGuildRepository() {
        return (SigningGuildRepository) repositoryHolder.getValue();
    }

    public final SigningGuildListPageSource<GuildData> getGuildSource() {
        return (SigningGuildListPageSource<GuildData>) guildSource.getValue();
    }
}
