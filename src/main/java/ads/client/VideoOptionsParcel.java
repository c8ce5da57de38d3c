/*
 * Parcelable copy of three VideoOptions flags. writeToParcel writes each flag as a headered int
 * inside an object header.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ListUtils;
import ads.VideoOptions;
import safeparcel.ParcelBase;

public final class VideoOptionsParcel extends ParcelBase {
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;
    public final boolean startMuted;

    /**
     * The parameters map to startMuted, customControlsRequested and clickToExpandRequested in that
     * order, which differs from the order of the field declarations.
     */
    public VideoOptionsParcel(boolean z, boolean z2, boolean z3) {
        this.startMuted = z;
        this.customControlsRequested = z2;
        this.clickToExpandRequested = z3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Each flag is written after writeHeader with its field number (2 for startMuted, 3 for
        // custom controls, 4 for click-to-expand) and a second argument of 4, then as int 1 or 0.
        // For example, startMuted true becomes the field-2 header followed by int 1.
        int headerPosition = ListUtils.beginObjectHeader(parcel, 20293);
        ListUtils.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.startMuted ? 1 : 0);
        ListUtils.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.customControlsRequested ? 1 : 0);
        ListUtils.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.clickToExpandRequested ? 1 : 0);
        ListUtils.finishObjectHeader(parcel, headerPosition);
    }
    public VideoOptionsParcel(VideoOptions videoOptions) {
        // The getters are called in the same order as the primary constructor's parameters.
        this(videoOptions.getStartMuted(), videoOptions.getCustomControlsRequested(), videoOptions.getClickToExpandRequested());
    }
    public static final Parcelable.Creator<VideoOptionsParcel> CREATOR = new ParcelCreator(6);
}
