/*
 * Stand-in for the Qualcomm listen HAL's ListenDetectionEventV1 parcelable (a device's interface): ListenSmlModel and
 * ListenDetectionEventType carry it; nothing in the tree reads its fields, so it carries none.
 */
package vendor.qti.hardware.ListenSoundModelAidl;

import android.os.Parcel;
import android.os.Parcelable;

public class ListenDetectionEventV1 implements Parcelable {
    public static final Parcelable.Creator<ListenDetectionEventV1> CREATOR = new Parcelable.Creator<ListenDetectionEventV1>() {
        @Override
        public ListenDetectionEventV1 createFromParcel(Parcel source) {
            return new ListenDetectionEventV1();
        }

        @Override
        public ListenDetectionEventV1[] newArray(int size) {
            return new ListenDetectionEventV1[size];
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
