/*
 * Stand-in for the Qualcomm listen HAL's ListenEpdModule parcelable (a device's interface): ListenSmlModel and
 * ListenDetectionEventType carry it; nothing in the tree reads its fields, so it carries none.
 */
package vendor.qti.hardware.ListenSoundModelAidl;

import android.os.Parcel;
import android.os.Parcelable;

public class ListenEpdModule implements Parcelable {
    public static final Parcelable.Creator<ListenEpdModule> CREATOR = new Parcelable.Creator<ListenEpdModule>() {
        @Override
        public ListenEpdModule createFromParcel(Parcel source) {
            return new ListenEpdModule();
        }

        @Override
        public ListenEpdModule[] newArray(int size) {
            return new ListenEpdModule[size];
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
