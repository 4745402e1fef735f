/*
 * Stand-in for the Qualcomm listen HAL's ListenRemoteHandleType parcelable (a device's interface): ListenSmlModel and
 * ListenDetectionEventType carry it; nothing in the tree reads its fields, so it carries none.
 */
package vendor.qti.hardware.ListenSoundModelAidl;

import android.os.Parcel;
import android.os.Parcelable;

public class ListenRemoteHandleType implements Parcelable {
    public static final Parcelable.Creator<ListenRemoteHandleType> CREATOR = new Parcelable.Creator<ListenRemoteHandleType>() {
        @Override
        public ListenRemoteHandleType createFromParcel(Parcel source) {
            return new ListenRemoteHandleType();
        }

        @Override
        public ListenRemoteHandleType[] newArray(int size) {
            return new ListenRemoteHandleType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
