/*
 * Pairs a day MaterialToken with an optional night MaterialToken and carries them across a Parcel.
 * A leading count of 0, 1 or 2 says how many tokens follow, day first. The Parcel constructor
 * reads that count and then that many MaterialToken records, so writeToParcel and the constructor
 * must keep the same order.
 */
package miuix.theme.token;

import android.os.Parcel;
import android.os.Parcelable;

public class MaterialDayNightToken implements Parcelable {
    public static final Parcelable.Creator<MaterialDayNightToken> CREATOR = new Parcelable.Creator<MaterialDayNightToken>() {
        public MaterialDayNightToken createFromParcel(Parcel parcel) {
            return new MaterialDayNightToken(parcel);
        }

        public MaterialDayNightToken[] newArray(int i) {
            return new MaterialDayNightToken[i];
        }
    };
    private final MaterialToken dayToken;
    private final MaterialToken nightToken;

    public int describeContents() {
        return 0;
    }

    /**
     * Any count below 1 leaves both tokens null, and any count above 1 reads two tokens, so a
     * count of 3 is read like 2.
     */
    public MaterialDayNightToken(Parcel parcel) {
        int readInt = parcel.readInt();
        if (readInt < 1) {
            this.nightToken = null;
            this.dayToken = null;
        } else if (readInt == 1) {
            this.dayToken = new MaterialToken(parcel);
            this.nightToken = null;
        } else {
            this.dayToken = new MaterialToken(parcel);
            this.nightToken = new MaterialToken(parcel);
        }
    }

    public MaterialDayNightToken(MaterialToken materialToken) {
        this.dayToken = materialToken;
        this.nightToken = null;
    }

    public MaterialDayNightToken(MaterialToken materialToken, MaterialToken materialToken2) {
        this.dayToken = materialToken;
        this.nightToken = materialToken2;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // A night token without a day token is not written: only the count 0 goes out, so both
        // tokens come back null.
        MaterialToken materialToken = this.dayToken;
        if (materialToken != null && this.nightToken != null) {
            parcel.writeInt(2);
            this.dayToken.writeToParcel(parcel, i);
            this.nightToken.writeToParcel(parcel, i);
        } else if (materialToken != null) {
            parcel.writeInt(1);
            this.dayToken.writeToParcel(parcel, i);
        } else {
            parcel.writeInt(0);
        }
    }
}
