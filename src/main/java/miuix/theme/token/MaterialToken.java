/*
 * Holds one material token: a fixed kind, a name and a suffix, and four optional sections, each
 * switched on by an int flag above zero. The sections are points (with an optional second point
 * set), a grid, a style, and a curve of 21 floats. Builder creates the token through the private
 * constructor and sets a flag to 1 whenever it fills a section. writeToParcel and the Parcel
 * constructor walk the same fixed order: kind, name, suffix, then each flag followed by its
 * section only when the flag is positive. Any change to one of them must be made to the other as
 * well.
 */
package miuix.theme.token;

import shape.TokenShape;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class MaterialToken implements Parcelable {
    /**
     * Rebuilds each token through the Parcel constructor, so the reading order there decides what
     * this returns.
     */
    public static final Parcelable.Creator<MaterialToken> CREATOR = new Parcelable.Creator<MaterialToken>() {
        public MaterialToken createFromParcel(Parcel parcel) {
            return new MaterialToken(parcel);
        }

        public MaterialToken[] newArray(int i) {
            return new MaterialToken[i];
        }
    };
    /**
     * Twenty-one curve values, curve0 to curve20, filled together by setCurve or from a Parcel and
     * written only when hasCurve is above zero.
     */
    public float curve0;
    public float curve1;
    public float curve10;
    public float curve11;
    public float curve12;
    public float curve13;
    public float curve14;
    public float curve15;
    public float curve16;
    public float curve17;
    public float curve18;
    public float curve19;
    public float curve2;
    public float curve20;
    public float curve3;
    public float curve4;
    public float curve5;
    public float curve6;
    public float curve7;
    public float curve8;
    public float curve9;
    /**
     * gridA to gridD are set by the Builder's range and grid setters; gridE is filled only from a
     * Parcel. All five are written only when hasGrid is above zero.
     */
    public int gridA;
    public int gridB;
    public int gridC;
    public int gridD;
    public int gridE;
    /**
     * Section flags, where any value above zero means the section is present. The Builder sets
     * them to 1, setShape may reset hasSecondPoints to 0, and the Parcel constructor keeps
     * whatever value it reads.
     */
    public int hasCurve;
    public int hasGrid;
    public int hasPoints;
    public int hasSecondPoints;
    public int hasStyle;
    /**
     * Fixed at construction, from the Builder argument or from the first int of the Parcel.
     */
    public final int kind;
    public String name;
    public String suffix;
    /**
     * Stays null unless read from a Parcel; no Builder method fills it.
     */
    public float[] gridWeights = null;
    /**
     * pointXs and pointYs are parallel coordinate arrays. pointWeights is separate, and nothing
     * checks that its length matches theirs. The second* arrays follow the same layout.
     */
    public int[] pointXs = null;
    public int[] pointYs = null;
    public float[] pointWeights = null;
    public int[] secondPointXs = null;
    public int[] secondPointYs = null;
    public float[] secondPointWeights = null;
    /**
     * Style values kept when no style section is set or read: type 0, U, V and W at 0, and X at 1.
     */
    public int styleType = 0;
    public float styleU = 0.0f;
    public float styleV = 0.0f;
    public float styleW = 0.0f;
    public float styleX = 1.0f;

    public int describeContents() {
        return 0;
    }

    /**
     * Used only by Builder. Every flag starts at 0, so a fresh token writes no optional section
     * and its arrays stay null.
     */
    private MaterialToken(int i) {
        this.gridA = 0;
        this.gridB = 0;
        this.gridC = 0;
        this.gridD = 0;
        this.gridE = 0;
        this.hasPoints = 0;
        this.hasSecondPoints = 0;
        this.hasGrid = 0;
        this.hasStyle = 0;
        this.hasCurve = 0;
        this.curve0 = 0;
        this.curve1 = 0;
        this.curve2 = 0;
        this.curve3 = 0;
        this.curve4 = 0;
        this.curve5 = 0;
        this.curve6 = 0;
        this.curve7 = 0;
        this.curve8 = 0;
        this.curve9 = 0;
        this.curve10 = 0;
        this.curve11 = 0;
        this.curve12 = 0;
        this.curve13 = 0;
        this.curve14 = 0;
        this.curve15 = 0;
        this.curve16 = 0;
        this.curve17 = 0;
        this.curve18 = 0;
        this.curve19 = 0;
        this.curve20 = 0;
        this.kind = i;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The zero assignments come
     * first, so any section whose flag reads as 0 or below keeps them.
     */
    public MaterialToken(Parcel parcel) {
        this.gridA = 0;
        this.gridB = 0;
        this.gridC = 0;
        this.gridD = 0;
        this.gridE = 0;
        this.hasPoints = 0;
        this.hasSecondPoints = 0;
        this.hasGrid = 0;
        this.hasStyle = 0;
        this.hasCurve = 0;
        this.curve0 = 0;
        this.curve1 = 0;
        this.curve2 = 0;
        this.curve3 = 0;
        this.curve4 = 0;
        this.curve5 = 0;
        this.curve6 = 0;
        this.curve7 = 0;
        this.curve8 = 0;
        this.curve9 = 0;
        this.curve10 = 0;
        this.curve11 = 0;
        this.curve12 = 0;
        this.curve13 = 0;
        this.curve14 = 0;
        this.curve15 = 0;
        this.curve16 = 0;
        this.curve17 = 0;
        this.curve18 = 0;
        this.curve19 = 0;
        this.curve20 = 0;
        this.kind = parcel.readInt();
        // writeToParcel sends a null name or suffix as an empty string, so a null on the sending
        // side comes back as an empty string.
        this.name = parcel.readString();
        this.suffix = parcel.readString();
        int readInt = parcel.readInt();
        this.hasPoints = readInt;
        // Each array has its own count in front. A count of 0 or less skips the array read and
        // leaves the field null; for example, the writer sends 0 for missing weights, so
        // pointWeights comes back null.
        if (readInt > 0) {
            int readInt2 = parcel.readInt();
            if (readInt2 > 0) {
                this.pointXs = new int[readInt2];
                parcel.readIntArray(this.pointXs);
            }
            int readInt3 = parcel.readInt();
            if (readInt3 > 0) {
                this.pointYs = new int[readInt3];
                parcel.readIntArray(this.pointYs);
            }
            int readInt4 = parcel.readInt();
            if (readInt4 > 0) {
                this.pointWeights = new float[readInt4];
                parcel.readFloatArray(this.pointWeights);
            }
            // The second point set exists only inside the points section, so when hasPoints reads
            // as 0, hasSecondPoints stays 0 whatever the sender held.
            int readInt5 = parcel.readInt();
            this.hasSecondPoints = readInt5;
            if (readInt5 > 0) {
                int readInt6 = parcel.readInt();
                if (readInt6 > 0) {
                    this.secondPointXs = new int[readInt6];
                    parcel.readIntArray(this.secondPointXs);
                }
                int readInt7 = parcel.readInt();
                if (readInt7 > 0) {
                    this.secondPointYs = new int[readInt7];
                    parcel.readIntArray(this.secondPointYs);
                }
                int readInt8 = parcel.readInt();
                if (readInt8 > 0) {
                    this.secondPointWeights = new float[readInt8];
                    parcel.readFloatArray(this.secondPointWeights);
                }
            }
        }
        // Five grid ints come first, then a count and the optional gridWeights array.
        int readInt9 = parcel.readInt();
        this.hasGrid = readInt9;
        if (readInt9 > 0) {
            this.gridA = parcel.readInt();
            this.gridB = parcel.readInt();
            this.gridC = parcel.readInt();
            this.gridD = parcel.readInt();
            this.gridE = parcel.readInt();
            int readInt10 = parcel.readInt();
            if (readInt10 > 0) {
                this.gridWeights = new float[readInt10];
                parcel.readFloatArray(this.gridWeights);
            }
        }
        // Without a style section, the constructor's style values, including styleX of 1, are
        // kept.
        int readInt11 = parcel.readInt();
        this.hasStyle = readInt11;
        if (readInt11 > 0) {
            this.styleType = parcel.readInt();
            this.styleU = parcel.readFloat();
            this.styleV = parcel.readFloat();
            this.styleW = parcel.readFloat();
            this.styleX = parcel.readFloat();
        }
        // The 21 curve floats are read in index order, curve0 to curve20, the same order setCurve
        // fills them.
        int readInt12 = parcel.readInt();
        this.hasCurve = readInt12;
        if (readInt12 > 0) {
            this.curve0 = parcel.readFloat();
            this.curve1 = parcel.readFloat();
            this.curve2 = parcel.readFloat();
            this.curve3 = parcel.readFloat();
            this.curve4 = parcel.readFloat();
            this.curve5 = parcel.readFloat();
            this.curve6 = parcel.readFloat();
            this.curve7 = parcel.readFloat();
            this.curve8 = parcel.readFloat();
            this.curve9 = parcel.readFloat();
            this.curve10 = parcel.readFloat();
            this.curve11 = parcel.readFloat();
            this.curve12 = parcel.readFloat();
            this.curve13 = parcel.readFloat();
            this.curve14 = parcel.readFloat();
            this.curve15 = parcel.readFloat();
            this.curve16 = parcel.readFloat();
            this.curve17 = parcel.readFloat();
            this.curve18 = parcel.readFloat();
            this.curve19 = parcel.readFloat();
            this.curve20 = parcel.readFloat();
        }
    }

    /**
     * Writes the layout the Parcel constructor reads. Each section starts with its flag, and its
     * body follows only when the flag is above zero, so a token with hasCurve at 0 ends right
     * after that flag.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.kind);
        // Null and empty values both go out as an empty string, so the reader never gets null for
        // name or suffix.
        parcel.writeString(TextUtils.isEmpty(this.name) ? "" : this.name);
        parcel.writeString(TextUtils.isEmpty(this.suffix) ? "" : this.suffix);
        parcel.writeInt(this.hasPoints);
        int i2 = this.hasPoints;
        if (i2 > 0) {
            int[] iArr = this.pointXs;
            int[] iArr2;
            // Points are written only when both coordinate arrays are non-null and non-empty; the
            // weights count can still be 0. Example: three xs, three ys and null weights write 3,
            // the xs, 3, the ys, then 0. Parcel.writeIntArray also stores its own length, which
            // readIntArray checks against the array the reader sized from the count before it.
            if (iArr != null && iArr.length > 0 && (iArr2 = this.pointYs) != null && iArr2.length > 0) {
                parcel.writeInt(iArr.length);
                parcel.writeIntArray(this.pointXs);
                parcel.writeInt(this.pointYs.length);
                parcel.writeIntArray(this.pointYs);
                float[] fArr = this.pointWeights;
                if (fArr != null) {
                    parcel.writeInt(fArr.length);
                    if (this.pointWeights.length > 0) {
                        parcel.writeFloatArray(this.pointWeights);
                    }
                } else {
                    parcel.writeInt(0);
                }
            } else {
                // These three zero counts stand for xs, ys and weights, so the reader leaves all
                // three null. hasPoints still arrives positive.
                parcel.writeInt(0);
                parcel.writeInt(0);
                parcel.writeInt(0);
            }
            // Written only inside the points section, as the reader expects; a second point set on
            // a token whose hasPoints is 0 is dropped.
            parcel.writeInt(this.hasSecondPoints);
            int i3 = this.hasSecondPoints;
            if (i3 > 0) {
                int[] iArr3 = this.secondPointXs;
                int[] iArr4;
                // Same rule as the first set: both second coordinate arrays must be non-empty, or
                // else three zero counts follow.
                if (iArr3 != null && iArr3.length > 0 && (iArr4 = this.secondPointYs) != null && iArr4.length > 0) {
                    parcel.writeInt(iArr3.length);
                    parcel.writeIntArray(this.secondPointXs);
                    parcel.writeInt(this.secondPointYs.length);
                    parcel.writeIntArray(this.secondPointYs);
                    float[] fArr2 = this.secondPointWeights;
                    if (fArr2 != null) {
                        parcel.writeInt(fArr2.length);
                        if (this.secondPointWeights.length > 0) {
                            parcel.writeFloatArray(this.secondPointWeights);
                        }
                    } else {
                        parcel.writeInt(0);
                    }
                } else {
                    parcel.writeInt(0);
                    parcel.writeInt(0);
                    parcel.writeInt(0);
                }
            }
        }
        // gridE is written with the other four, so a Builder-made token sends it as 0.
        parcel.writeInt(this.hasGrid);
        if (this.hasGrid > 0) {
            parcel.writeInt(this.gridA);
            parcel.writeInt(this.gridB);
            parcel.writeInt(this.gridC);
            parcel.writeInt(this.gridD);
            parcel.writeInt(this.gridE);
            // A null gridWeights and an empty one both read back as null, because both write a
            // count of 0 and a count of 0 skips the array.
            float[] fArr3 = this.gridWeights;
            if (fArr3 != null) {
                parcel.writeInt(fArr3.length);
                if (this.gridWeights.length > 0) {
                    parcel.writeFloatArray(this.gridWeights);
                }
            } else {
                parcel.writeInt(0);
            }
        }
        parcel.writeInt(this.hasStyle);
        if (this.hasStyle > 0) {
            parcel.writeInt(this.styleType);
            parcel.writeFloat(this.styleU);
            parcel.writeFloat(this.styleV);
            parcel.writeFloat(this.styleW);
            parcel.writeFloat(this.styleX);
        }
        // Curve values go out in index order; with hasCurve at 0 nothing follows the flag and the
        // record ends.
        parcel.writeInt(this.hasCurve);
        if (this.hasCurve > 0) {
            parcel.writeFloat(this.curve0);
            parcel.writeFloat(this.curve1);
            parcel.writeFloat(this.curve2);
            parcel.writeFloat(this.curve3);
            parcel.writeFloat(this.curve4);
            parcel.writeFloat(this.curve5);
            parcel.writeFloat(this.curve6);
            parcel.writeFloat(this.curve7);
            parcel.writeFloat(this.curve8);
            parcel.writeFloat(this.curve9);
            parcel.writeFloat(this.curve10);
            parcel.writeFloat(this.curve11);
            parcel.writeFloat(this.curve12);
            parcel.writeFloat(this.curve13);
            parcel.writeFloat(this.curve14);
            parcel.writeFloat(this.curve15);
            parcel.writeFloat(this.curve16);
            parcel.writeFloat(this.curve17);
            parcel.writeFloat(this.curve18);
            parcel.writeFloat(this.curve19);
            parcel.writeFloat(this.curve20);
        }
    }

    /**
     * Builds a label. A null or empty name gives a placeholder with the object's hash code in hex.
     * An empty suffix gives the name alone. Otherwise name and suffix are joined by an underscore,
     * e.g. name "accent" with suffix "dark" gives "accent_dark".
     */
    public String toString() {
        if (TextUtils.isEmpty(this.name)) {
            return "{no token name}@" + Integer.toHexString(hashCode());
        }
        if (TextUtils.isEmpty(this.suffix)) {
            return this.name;
        }
        return this.name + "_" + this.suffix;
    }

    /**
     * Fills one MaterialToken in place. getToken returns that same instance, so setters called
     * after getToken still change the returned token.
     */
    public static class Builder {
        private MaterialToken token;

        public Builder(int i) {
            this.token = new MaterialToken(i);
        }

        /**
         * Same as the one-argument constructor followed by setName.
         */
        public Builder(int i, String str, String str2) {
            this.token = new MaterialToken(i);
            setName(str, str2);
        }

        public MaterialToken getToken() {
            return this.token;
        }

        /**
         * A null name or suffix is stored as an empty string, which toString treats like a missing
         * name or suffix.
         */
        public Builder setName(String str, String str2) {
            MaterialToken materialToken = this.token;
            if (str == null) {
                str = "";
            }
            materialToken.name = str;
            MaterialToken materialToken2 = this.token;
            if (str2 == null) {
                str2 = "";
            }
            materialToken2.suffix = str2;
            return this;
        }

        /**
         * Sets the grid to (0, 1, 0, i) and marks it present; gridE is left as it was.
         */
        public Builder setSingleRange(int i) {
            MaterialToken materialToken = this.token;
            materialToken.hasGrid = 1;
            materialToken.gridA = 0;
            materialToken.gridB = 1;
            materialToken.gridC = 0;
            materialToken.gridD = i;
            return this;
        }

        /**
         * Differs from setSingleRange only in gridA, which becomes 1.
         */
        public Builder setDoubleRange(int i) {
            MaterialToken materialToken = this.token;
            materialToken.hasGrid = 1;
            materialToken.gridA = 1;
            materialToken.gridB = 1;
            materialToken.gridC = 0;
            materialToken.gridD = i;
            return this;
        }

        /**
         * Overwrites gridA to gridD directly, replacing any earlier range setter; gridE and
         * gridWeights are untouched.
         */
        public Builder setGrid(int i, int i2, int i3, int i4) {
            MaterialToken materialToken = this.token;
            materialToken.hasGrid = 1;
            materialToken.gridA = i;
            materialToken.gridB = i2;
            materialToken.gridC = i3;
            materialToken.gridD = i4;
            return this;
        }

        /**
         * Marks the style present and stores all five values, replacing the constructor's values
         * such as styleX of 1.
         */
        public Builder setStyle(int i, float f, float f2, float f3, float f4) {
            MaterialToken materialToken = this.token;
            materialToken.hasStyle = 1;
            materialToken.styleType = i;
            materialToken.styleU = f;
            materialToken.styleV = f2;
            materialToken.styleW = f3;
            materialToken.styleX = f4;
            return this;
        }

        /**
         * Passes no second list, so any second point set already on the token is kept.
         */
        public Builder setPoints(ArrayList<Point> arrayList) {
            return setPointLists(arrayList, null);
        }

        /**
         * A null first list changes nothing, even when a second list is given. Otherwise each
         * Point is split into pointXs and pointYs at the same index, and pointWeights is not
         * touched. An empty list still sets hasPoints to 1, but writeToParcel then sends zero
         * counts, so the reader gets null arrays.
         */
        public Builder setPointLists(ArrayList<Point> arrayList, ArrayList<Point> arrayList2) {
            if (arrayList == null) {
                return this;
            }
            MaterialToken materialToken = this.token;
            materialToken.hasPoints = 1;
            materialToken.pointXs = new int[arrayList.size()];
            this.token.pointYs = new int[arrayList.size()];
            int i = 0;
            // i2 and i3 advance with i, so each Point's x and y land at its list index.
            int i2 = 0;
            int i3 = 0;
            while (i < arrayList.size()) {
                Point point = arrayList.get(i);
                MaterialToken materialToken2 = this.token;
                materialToken2.pointXs[i2] = point.x;
                materialToken2.pointYs[i3] = point.y;
                i++;
                i2++;
                i3++;
            }
            // With no second list, the second-point flag and arrays keep whatever they held
            // before.
            if (arrayList2 != null) {
                MaterialToken materialToken3 = this.token;
                materialToken3.hasSecondPoints = 1;
                materialToken3.secondPointXs = new int[arrayList2.size()];
                this.token.secondPointYs = new int[arrayList2.size()];
                int i5 = 0;
                int i6 = 0;
                for (int i7 = 0; i7 < arrayList2.size(); i7++) {
                    Point point2 = arrayList2.get(i7);
                    MaterialToken materialToken4 = this.token;
                    materialToken4.secondPointXs[i5] = point2.x;
                    materialToken4.secondPointYs[i6] = point2.y;
                    i5++;
                    i6++;
                }
            }
            return this;
        }

        /**
         * Takes the shape's arrays by reference, so later changes to those arrays show up in the
         * token and in its Parcel output. A null shape changes nothing.
         */
        public Builder setShape(TokenShape shape) {
            if (shape == null) {
                return this;
            }
            MaterialToken materialToken = this.token;
            materialToken.hasPoints = 1;
            materialToken.pointXs = shape.pointXs;
            materialToken.pointYs = shape.pointYs;
            materialToken.pointWeights = shape.pointWeights;
            // Only secondPointXs decides whether the second set is present. When it is null, the
            // flag is cleared to 0, but earlier second arrays stay on the token and are no longer
            // written.
            if (shape.secondPointXs != null) {
                materialToken.hasSecondPoints = 1;
                materialToken.secondPointXs = shape.secondPointXs;
                materialToken.secondPointYs = shape.secondPointYs;
                materialToken.secondPointWeights = shape.secondPointWeights;
            } else {
                materialToken.hasSecondPoints = 0;
            }
            return this;
        }

        /**
         * Copies indices 0 to 20 into curve0 to curve20, so the array needs at least 21 entries. A
         * shorter array throws ArrayIndexOutOfBoundsException after hasCurve and the earlier
         * fields are already set, a null array throws NullPointerException, and entries past index
         * 20 are ignored.
         */
        public Builder setCurve(float[] fArr) {
            MaterialToken materialToken = this.token;
            materialToken.hasCurve = 1;
            materialToken.curve0 = fArr[0];
            materialToken.curve1 = fArr[1];
            materialToken.curve2 = fArr[2];
            materialToken.curve3 = fArr[3];
            materialToken.curve4 = fArr[4];
            materialToken.curve5 = fArr[5];
            materialToken.curve6 = fArr[6];
            materialToken.curve7 = fArr[7];
            materialToken.curve8 = fArr[8];
            materialToken.curve9 = fArr[9];
            materialToken.curve10 = fArr[10];
            materialToken.curve11 = fArr[11];
            materialToken.curve12 = fArr[12];
            materialToken.curve13 = fArr[13];
            materialToken.curve14 = fArr[14];
            materialToken.curve15 = fArr[15];
            materialToken.curve16 = fArr[16];
            materialToken.curve17 = fArr[17];
            materialToken.curve18 = fArr[18];
            materialToken.curve19 = fArr[19];
            materialToken.curve20 = fArr[20];
            return this;
        }
    }
}
