/*
 * Stand-in for com.yanzhenjie.album.AlbumConfig of the Album picker (served 2.1.3 needs the old
 * support library): the picker's image loader and locale, set once through Album.initialize.
 */
package com.yanzhenjie.album;

import android.content.Context;

import java.util.Locale;

public class AlbumConfig {
    private final AlbumLoader albumLoader;
    private final Locale locale;

    private AlbumConfig(Builder builder) {
        this.albumLoader = builder.albumLoader;
        this.locale = builder.locale != null ? builder.locale : Locale.getDefault();
    }

    /**
     * The context argument is ignored in this stub, and the builder starts with no loader and no
     * locale.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public AlbumLoader getAlbumLoader() {
        return albumLoader;
    }

    public Locale getLocale() {
        return locale;
    }

    public static class Builder {
        private AlbumLoader albumLoader;
        private Locale locale;

        private Builder() {
        }

        public Builder setAlbumLoader(AlbumLoader albumLoader) {
            this.albumLoader = albumLoader;
            return this;
        }

        public Builder setLocale(Locale locale) {
            this.locale = locale;
            return this;
        }

        public AlbumConfig build() {
            return new AlbumConfig(this);
        }
    }
}
