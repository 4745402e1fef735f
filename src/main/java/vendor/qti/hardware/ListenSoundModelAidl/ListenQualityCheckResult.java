/*
 * Reports the outcome of an audio quality check across binder: clipping and noise flags, levels,
 * counts, an error code and a status character. The write side puts a placeholder size int first,
 * then the fourteen fields in declaration order, and then patches that size. The read side uses
 * the size to stop early on shorter records and to skip past longer ones. The field order in the
 * two methods must stay the same.
 */
package vendor.qti.hardware.ListenSoundModelAidl;

import android.os.Parcel;
import android.os.Parcelable;

public class ListenQualityCheckResult implements Parcelable {
  public boolean hasClipping = false;
  public boolean hasNoise = false;
  public float signalToNoise = 0.0f;
  public int peakLevel = 0;
  public int errorCode = 0;
  public int frameCount = 0;
  public int channelMask = 0;
  /**
   * Goes on the wire as a full int and comes back through a char cast, so only the low 16 bits
   * survive a round trip.
   */
  public char statusFlag = '\0';
  public float meanLevel = 0.0f;
  public float levelVariance = 0.0f;
  public int sampleCount = 0;
  public float confidence = 0.0f;
  public int durationMs = 0;
  public int retryCount = 0;
  public static final Parcelable.Creator<ListenQualityCheckResult> CREATOR = new Parcelable.Creator<ListenQualityCheckResult>() {
    @Override
    public ListenQualityCheckResult createFromParcel(Parcel _aidl_source) {
      ListenQualityCheckResult _aidl_out = new ListenQualityCheckResult();
      _aidl_out.readFromParcel(_aidl_source);
      return _aidl_out;
    }
    @Override
    public ListenQualityCheckResult[] newArray(int _aidl_size) {
      return new ListenQualityCheckResult[_aidl_size];
    }
  };
  @Override
  public final void writeToParcel(Parcel _aidl_parcel, int _aidl_flag) {
    int _aidl_start_pos = _aidl_parcel.dataPosition();
    // Reserves the size slot, which is overwritten below once the end position is known.
    _aidl_parcel.writeInt(0);
    // Each boolean takes a 4-byte int slot, the same as the other fields.
    _aidl_parcel.writeBoolean(hasClipping);
    _aidl_parcel.writeBoolean(hasNoise);
    _aidl_parcel.writeFloat(signalToNoise);
    _aidl_parcel.writeInt(peakLevel);
    _aidl_parcel.writeInt(errorCode);
    _aidl_parcel.writeInt(frameCount);
    _aidl_parcel.writeInt(channelMask);
    _aidl_parcel.writeInt(statusFlag);
    _aidl_parcel.writeFloat(meanLevel);
    _aidl_parcel.writeFloat(levelVariance);
    _aidl_parcel.writeInt(sampleCount);
    _aidl_parcel.writeFloat(confidence);
    _aidl_parcel.writeInt(durationMs);
    _aidl_parcel.writeInt(retryCount);
    int _aidl_end_pos = _aidl_parcel.dataPosition();
    _aidl_parcel.setDataPosition(_aidl_start_pos);
    // With 14 fields of 4 bytes each plus the 4-byte header, the stored size is 60.
    _aidl_parcel.writeInt(_aidl_end_pos - _aidl_start_pos);
    _aidl_parcel.setDataPosition(_aidl_end_pos);
  }
  public final void readFromParcel(Parcel _aidl_parcel) {
    int _aidl_start_pos = _aidl_parcel.dataPosition();
    int _aidl_parcelable_size = _aidl_parcel.readInt();
    try {
      // The size counts its own header int, so a value below 4 cannot be valid.
      if (_aidl_parcelable_size < 4) throw new android.os.BadParcelableException("Parcelable too small");;
      // Each field is read only while bytes remain; for example, a size of 12 fills only the two
      // booleans and leaves signalToNoise and everything after it at their defaults.
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      hasClipping = _aidl_parcel.readBoolean();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      hasNoise = _aidl_parcel.readBoolean();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      signalToNoise = _aidl_parcel.readFloat();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      peakLevel = _aidl_parcel.readInt();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      errorCode = _aidl_parcel.readInt();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      frameCount = _aidl_parcel.readInt();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      channelMask = _aidl_parcel.readInt();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      // Widened to int when written, so the cast drops the upper bits of whatever int arrives.
      statusFlag = (char) _aidl_parcel.readInt();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      meanLevel = _aidl_parcel.readFloat();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      levelVariance = _aidl_parcel.readFloat();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      sampleCount = _aidl_parcel.readInt();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      confidence = _aidl_parcel.readFloat();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      durationMs = _aidl_parcel.readInt();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      retryCount = _aidl_parcel.readInt();
    } finally {
      // Runs in finally, so it covers early returns and failed reads, and it keeps start plus size
      // from overflowing int.
      if (_aidl_start_pos > (Integer.MAX_VALUE - _aidl_parcelable_size)) {
        throw new android.os.BadParcelableException("Overflow in the size of parcelable");
      }
      // Leaves the position at the record's end even if a newer writer appended fields this reader
      // does not know.
      _aidl_parcel.setDataPosition(_aidl_start_pos + _aidl_parcelable_size);
    }
  }
  @Override
  public int describeContents() {
    int _mask = 0;
    // None of the fields is a file descriptor, so the mask is always 0.
    return _mask;
  }
  @Override
  public final int getStability() {
    return android.os.Parcelable.PARCELABLE_STABILITY_VINTF;
  }
}
