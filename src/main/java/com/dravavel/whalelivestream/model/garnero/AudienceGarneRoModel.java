package com.dravavel.whalelivestream.model.garnero;

import java.io.Serializable;

/**
 * One row of the audience's mission list. content is what the row shows and what a tap on the row
 * hands to its listener.
 */
public final class AudienceGarneRoModel implements Serializable {
    private final Object content;

    public AudienceGarneRoModel(Object content) {
        this.content = content;
    }

    public final Object getContent() {
        return this.content;
    }
}
