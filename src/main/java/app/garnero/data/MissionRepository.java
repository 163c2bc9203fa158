package app.garnero.data;

import app.live.ui.NetworkViewModel;

/**
 * Adds no members to NetworkViewModel. It serves as a distinct type for the mission request
 * handlers, which report loading and failure through it.
 */
public final class MissionRepository extends NetworkViewModel {
}
