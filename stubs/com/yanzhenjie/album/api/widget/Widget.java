/*
 * Stand-in for com.yanzhenjie.album.api.widget.Widget of the Album picker (served 2.1.3 needs the old
 * support library): the look of the picker screen (title, bar colours, check and button colours),
 * passed to it in its intent.
 */
package com.yanzhenjie.album.api.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

public class Widget implements Parcelable {
    public static final int STYLE_LIGHT = 1;
    public static final int STYLE_DARK = 2;

    /**
     * uiStyle, both check selectors and buttonStyle are stored and written to the parcel but have
     * no getter in this stub, unlike the library's Widget, whose getUiStyle,
     * getMediaItemCheckSelector, getBucketItemCheckSelector and getButtonStyle return them.
     */
    private final int uiStyle;
    private final int statusBarColor;
    private final int toolBarColor;
    private final int navigationBarColor;
    private final String title;
    private final ColorStateList mediaItemCheckSelector;
    private final ColorStateList bucketItemCheckSelector;
    private final ButtonStyle buttonStyle;

    private Widget(Builder builder) {
        uiStyle = builder.uiStyle;
        statusBarColor = builder.statusBarColor;
        toolBarColor = builder.toolBarColor;
        navigationBarColor = builder.navigationBarColor;
        title = builder.title;
        mediaItemCheckSelector = builder.mediaItemCheckSelector;
        bucketItemCheckSelector = builder.bucketItemCheckSelector;
        buttonStyle = builder.buttonStyle;
    }

    protected Widget(Parcel in) {
        uiStyle = in.readInt();
        statusBarColor = in.readInt();
        toolBarColor = in.readInt();
        navigationBarColor = in.readInt();
        title = in.readString();
        mediaItemCheckSelector = in.readParcelable(ColorStateList.class.getClassLoader());
        bucketItemCheckSelector = in.readParcelable(ColorStateList.class.getClassLoader());
        buttonStyle = in.readParcelable(ButtonStyle.class.getClassLoader());
    }

    /**
     * Only the dark builder exists in this stub, while the library's Widget also offers
     * newLightBuilder.
     */
    public static Builder newDarkBuilder(Context context) {
        return new Builder(context, STYLE_DARK);
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public int getToolBarColor() {
        return toolBarColor;
    }

    public int getNavigationBarColor() {
        return navigationBarColor;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uiStyle);
        dest.writeInt(statusBarColor);
        dest.writeInt(toolBarColor);
        dest.writeInt(navigationBarColor);
        dest.writeString(title);
        dest.writeParcelable(mediaItemCheckSelector, flags);
        dest.writeParcelable(bucketItemCheckSelector, flags);
        dest.writeParcelable(buttonStyle, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Widget> CREATOR = new Creator<Widget>() {
        @Override
        public Widget createFromParcel(Parcel in) {
            return new Widget(in);
        }

        @Override
        public Widget[] newArray(int size) {
            return new Widget[size];
        }
    };

    /** A colour list that is `checked` in the checked (or pressed) state and `normal` otherwise. */
    private static ColorStateList selector(int stateAttr, int normal, int checked) {
        return new ColorStateList(new int[][]{{stateAttr}, {}}, new int[]{checked, normal});
    }

    public static class Builder {
        private final Context context;
        private final int uiStyle;
        private int statusBarColor = Color.BLACK;
        private int toolBarColor = Color.BLACK;
        private int navigationBarColor = Color.BLACK;
        private String title;
        private ColorStateList mediaItemCheckSelector;
        private ColorStateList bucketItemCheckSelector;
        private ButtonStyle buttonStyle;

        private Builder(Context context, int uiStyle) {
            this.context = context;
            this.uiStyle = uiStyle;
        }

        public Builder statusBarColor(int color) {
            statusBarColor = color;
            return this;
        }

        public Builder toolBarColor(int color) {
            toolBarColor = color;
            return this;
        }

        public Builder navigationBarColor(int color) {
            navigationBarColor = color;
            return this;
        }

        public Builder title(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder mediaItemCheckSelector(int normalColor, int selectedColor) {
            mediaItemCheckSelector = selector(android.R.attr.state_checked, normalColor, selectedColor);
            return this;
        }

        public Builder bucketItemCheckSelector(int normalColor, int selectedColor) {
            bucketItemCheckSelector = selector(android.R.attr.state_checked, normalColor, selectedColor);
            return this;
        }

        public Builder buttonStyle(ButtonStyle buttonStyle) {
            this.buttonStyle = buttonStyle;
            return this;
        }

        public Widget build() {
            return new Widget(this);
        }
    }

    public static class ButtonStyle implements Parcelable {
        /**
         * The style and button selector have no getter in this stub, unlike the library's
         * ButtonStyle, whose getUiStyle and getButtonSelector return them.
         */
        private final int uiStyle;
        private final ColorStateList buttonSelector;

        private ButtonStyle(Builder builder) {
            uiStyle = builder.uiStyle;
            buttonSelector = builder.buttonSelector;
        }

        protected ButtonStyle(Parcel in) {
            uiStyle = in.readInt();
            buttonSelector = in.readParcelable(ColorStateList.class.getClassLoader());
        }

        public static Builder newDarkBuilder(Context context) {
            return new Builder(STYLE_DARK);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(uiStyle);
            dest.writeParcelable(buttonSelector, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ButtonStyle> CREATOR = new Creator<ButtonStyle>() {
            @Override
            public ButtonStyle createFromParcel(Parcel in) {
                return new ButtonStyle(in);
            }

            @Override
            public ButtonStyle[] newArray(int size) {
                return new ButtonStyle[size];
            }
        };

        public static class Builder {
            private final int uiStyle;
            private ColorStateList buttonSelector;

            private Builder(int uiStyle) {
                this.uiStyle = uiStyle;
            }

            public Builder setButtonSelector(int normalColor, int highLightColor) {
                buttonSelector = selector(android.R.attr.state_pressed, normalColor, highLightColor);
                return this;
            }

            public ButtonStyle build() {
                return new ButtonStyle(this);
            }
        }
    }
}
