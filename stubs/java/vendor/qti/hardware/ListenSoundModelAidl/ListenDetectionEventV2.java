/*
 * Stand-in for the Qualcomm listen HAL's ListenDetectionEventV2 parcelable (a device's interface): ListenSmlModel and
 * ListenDetectionEventType carry it; nothing in the tree reads its fields, so it carries none.
 */
package vendor.qti.hardware.ListenSoundModelAidl;

import android.os.Parcel;
import android.os.Parcelable;

public class ListenDetectionEventV2 implements Parcelable {
    public static final Parcelable.Creator<ListenDetectionEventV2> CREATOR = new Parcelable.Creator<ListenDetectionEventV2>() {
        @Override
        public ListenDetectionEventV2 createFromParcel(Parcel source) {
            return new ListenDetectionEventV2();
        }

        @Override
        public ListenDetectionEventV2[] newArray(int size) {
            return new ListenDetectionEventV2[size];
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
