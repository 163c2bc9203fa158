/*
 * Parcelable record carrying a version, a request code, an optional key and a PendingIntent.
 * writeToParcel writes version, requestCode, key and pendingIntent in that order, and the parcel
 * constructor reads them back in the same order, so the two methods must change together. equals
 * and hashCode both use these same four fields, which keeps them consistent.
 */
package hms.support.api.client;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ClientInfo implements Parcelable {
    public static final Parcelable.Creator<ClientInfo> CREATOR = new ClientCreator();
    public int version = 1;
    public PendingIntent pendingIntent = null;
    public String key = null;
    public int requestCode;

    public ClientInfo(int requestCode, PendingIntent pendingIntent) {
        this.version = 1;
        this.requestCode = requestCode;
        this.pendingIntent = pendingIntent;
        // This constructor always leaves key null and version at 1.
        this.key = null;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // version and requestCode are boxed as Long before hashing, and equals compares the same
        // four fields.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.version), Long.valueOf(this.requestCode), this.key, this.pendingIntent});
    }

    public ClientInfo(Parcel parcel, ClientCreator creator) {
        this.version = parcel.readInt();
        this.requestCode = parcel.readInt();
        this.key = parcel.readString();
        // The PendingIntent is read last because writeToParcel writes it after the key.
        Parcelable createdIntent = PendingIntent.CREATOR.createFromParcel(parcel);
        if (createdIntent != null) {
            this.pendingIntent = (PendingIntent) createdIntent;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        try {
            // Key and PendingIntent are compared null-safely, so two null keys count as equal; any
            // exception thrown during the comparison makes the result false.
            if (!(obj instanceof ClientInfo) || this.version != ((ClientInfo) obj).version || this.requestCode != ((ClientInfo) obj).requestCode || !(this.key == null ? ((ClientInfo) obj).key == null : this.key.equals(((ClientInfo) obj).key)) || !(this.pendingIntent == null ? ((ClientInfo) obj).pendingIntent == null : this.pendingIntent.equals(((ClientInfo) obj).pendingIntent))) {
                return false;
            }
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.version);
        parcel.writeInt(this.requestCode);
        parcel.writeString(this.key);
        // The intent must come after the string so the parcel constructor reads the fields in
        // matching order.
        this.pendingIntent.writeToParcel(parcel, flags);
    }
}
