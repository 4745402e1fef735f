/*
 * Stand-in for the Qualcomm listen HAL's ListenModelType parcelable (a device's interface): ListenSmlModel and
 * ListenDetectionEventType carry it; nothing in the tree reads its fields, so it carries none.
 */
package vendor.qti.hardware.ListenSoundModelAidl;

import android.os.Parcel;
import android.os.Parcelable;

public class ListenModelType implements Parcelable {
    public static final Parcelable.Creator<ListenModelType> CREATOR = new Parcelable.Creator<ListenModelType>() {
        @Override
        public ListenModelType createFromParcel(Parcel source) {
            return new ListenModelType();
        }

        @Override
        public ListenModelType[] newArray(int size) {
            return new ListenModelType[size];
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
