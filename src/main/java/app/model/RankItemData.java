package app.model;

/**
 * One place of a top-three ranking as Top3RankingView shows it. memberId is a member's id, or a
 * guild's id when isGuild is set.
 */
public final class RankItemData {
    public final int rank;
    public final String name;
    public final String point;
    public final String avatarUrl;
    public final boolean showAddButton;
    public final String memberId;
    public final boolean isGuild;
    /**
     * Passed as null by every caller; nothing reads it.
     */
    public final Object extra;

    public RankItemData(int rank, String name, String point, String avatarUrl, boolean showAddButton, String memberId, boolean isGuild, Object extra) {
        this.rank = rank;
        this.name = name;
        this.point = point;
        this.avatarUrl = avatarUrl;
        this.showAddButton = showAddButton;
        this.memberId = memberId;
        this.isGuild = isGuild;
        this.extra = extra;
    }
}
