/*
 * Declares a NetworkViewModel subtype that adds no members of its own.
 */
package app.ranking.paging;

import app.live.ui.NetworkViewModel;

public final class ChatRepository extends NetworkViewModel {}
