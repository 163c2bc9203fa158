/*
 * Holds an image's url, title and reference id, maps refId to the JSON key "ref_id" for Gson, and
 * can travel either as Serializable or as a Parcelable. Parcelling goes through writeToParcel and
 * the Parcel constructor, which CREATOR calls when Android rebuilds the object.
 */
package com.dravavel.whalelivestream.network.body;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageModel implements Serializable, Parcelable {
    /**
     * Both other constructors overwrite these initial values, and the setters and the Parcel
     * constructor can leave any field null.
     */
    private String url = "";
    private String title = "";
    @SerializedName("ref_id")
    private Integer refId = 0;

    // region 实现序列化
    public static final CREATOR CREATOR = new CREATOR(null);

    public static final class CREATOR implements Parcelable.Creator<ImageModel> {
        private CREATOR() {}

        /**
         * Takes the Kotlin marker only to reach the private constructor; the static CREATOR field
         * is built through it with null.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public ImageModel createFromParcel(Parcel parcel) {
            return new ImageModel(parcel);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields are written as url, then title, then refId. The Parcel constructor reads them in that same
        // order, so the two methods must change together.
        if (parcel != null) {
            // A null parcel skips every write instead of throwing.
            parcel.writeString(this.url);
        }
        if (parcel != null) {
            parcel.writeString(this.title);
        }
        if (parcel != null) {
            // writeValue records a type tag with the value, so a null refId survives the trip and
            // readValue in the constructor returns it as null.
            parcel.writeValue(this.refId);
        }
    }

    /**
     * Reads in the order writeToParcel writes: url first, then title, then refId.
     */
    public ImageModel(Parcel parcel) {
        this.url = parcel.readString();
        this.title = parcel.readString();
        this.refId = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }
    // endregion

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final Integer getRefId() {
        return this.refId;
    }

    public final void setRefId(Integer ref) {
        this.refId = ref;
    }

    public ImageModel(String url, String title, int refId) {
        this.url = url;
        this.title = title;
        // The int argument is boxed, so this constructor never stores a null refId.
        this.refId = refId;
    }

    public ImageModel() {}
}
