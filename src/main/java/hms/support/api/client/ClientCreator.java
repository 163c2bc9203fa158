/*
 * Parcelable creator that rebuilds ClientInfo objects from a Parcel through ClientInfo's parcel
 * constructor, and allocates typed ClientInfo arrays.
 */
package hms.support.api.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClientCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        // The second argument of the parcel constructor is passed as null.
        return new ClientInfo(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return new ClientInfo[size];
    }
}
