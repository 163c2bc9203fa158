package app.garnero.data;

import app.live.ui.NetworkViewModel;

/**
 * Adds no members to NetworkViewModel. It is the repository of the mission cover screen: the cover
 * request and the mission submit report their status and messages through it.
 */
public final class MissionCoverRepository extends NetworkViewModel {
}
