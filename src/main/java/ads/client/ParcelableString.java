/*
 * Wraps one string for parceling. writeToParcel opens an object header and keeps its position,
 * writes the value as field 15, then passes that position to finishObjectHeader to close the
 * header.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ListUtils;
import safeparcel.ParcelBase;

public final class ParcelableString extends ParcelBase {
    public final String value;

    public ParcelableString(String str) {
        this.value = str;
    }

    @Override
    public final void writeToParcel(Parcel p, int flags) {
        int headerPosition = ListUtils.beginObjectHeader(p, 20293);
        ListUtils.writeString(p, 15, this.value);
        ListUtils.finishObjectHeader(p, headerPosition);
    }
    public static final Parcelable.Creator<ParcelableString> CREATOR = new ParcelCreator(5);

}
