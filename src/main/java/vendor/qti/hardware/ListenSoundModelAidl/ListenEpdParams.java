/*
 * Holds endpoint-detection tuning values and moves them through a Parcel as one size-prefixed
 * record. writeToParcel writes a placeholder int, then each scalar in declaration order, then a
 * four-element int array, and finally patches the placeholder with the byte count. readFromParcel
 * reads the fields back in the same order and returns once that count is used up, so any missing
 * trailing fields keep their zero defaults. In every case it then moves the position to the
 * record's end. The write order and the read order must match exactly.
 */
package vendor.qti.hardware.ListenSoundModelAidl;

import android.os.Parcel;
import android.os.Parcelable;

public class ListenEpdParams implements Parcelable {
  public float startThreshold = 0.0f;
  public float endThreshold = 0.0f;
  public float frameLength = 0.0f;
  public float frameShift = 0.0f;
  public float noiseFloor = 0.0f;
  public int windowSize = 0;
  public float minDuration = 0.0f;
  public float maxDuration = 0.0f;
  public int paddingFrames = 0;
  public int hangover = 0;
  public int lookbackFrames = 0;
  public int energyScale = 0;
  public int smoothingWindow = 0;
  public int minSpeechFrames = 0;
  public int maxSilenceFrames = 0;
  public int channelCount = 0;
  /**
   * Starts as null; both directions treat it as a fixed array of exactly 4 ints, so that length is
   * part of the wire format.
   */
  public int[] values;
  public static final Parcelable.Creator<ListenEpdParams> CREATOR = new Parcelable.Creator<ListenEpdParams>() {
    @Override
    public ListenEpdParams createFromParcel(Parcel _aidl_source) {
      ListenEpdParams _aidl_out = new ListenEpdParams();
      _aidl_out.readFromParcel(_aidl_source);
      return _aidl_out;
    }
    @Override
    public ListenEpdParams[] newArray(int _aidl_size) {
      return new ListenEpdParams[_aidl_size];
    }
  };
  @Override
  public final void writeToParcel(Parcel _aidl_parcel, int _aidl_flag) {
    int _aidl_start_pos = _aidl_parcel.dataPosition();
    // Reserves the size slot, which is overwritten below once the end position is known.
    _aidl_parcel.writeInt(0);
    _aidl_parcel.writeFloat(startThreshold);
    _aidl_parcel.writeFloat(endThreshold);
    _aidl_parcel.writeFloat(frameLength);
    _aidl_parcel.writeFloat(frameShift);
    _aidl_parcel.writeFloat(noiseFloor);
    _aidl_parcel.writeInt(windowSize);
    _aidl_parcel.writeFloat(minDuration);
    _aidl_parcel.writeFloat(maxDuration);
    _aidl_parcel.writeInt(paddingFrames);
    _aidl_parcel.writeInt(hangover);
    _aidl_parcel.writeInt(lookbackFrames);
    _aidl_parcel.writeInt(energyScale);
    _aidl_parcel.writeInt(smoothingWindow);
    _aidl_parcel.writeInt(minSpeechFrames);
    _aidl_parcel.writeInt(maxSilenceFrames);
    _aidl_parcel.writeInt(channelCount);
    // The last field on the wire; any new fields must be added after it, in the same place in both
    // methods.
    _aidl_parcel.writeFixedArray(values, _aidl_flag, 4);
    int _aidl_end_pos = _aidl_parcel.dataPosition();
    _aidl_parcel.setDataPosition(_aidl_start_pos);
    // The count covers the 4-byte header plus 16 scalars of 4 bytes each, which makes 68 bytes,
    // plus whatever the array takes up.
    _aidl_parcel.writeInt(_aidl_end_pos - _aidl_start_pos);
    _aidl_parcel.setDataPosition(_aidl_end_pos);
  }
  public final void readFromParcel(Parcel _aidl_parcel) {
    int _aidl_start_pos = _aidl_parcel.dataPosition();
    int _aidl_parcelable_size = _aidl_parcel.readInt();
    try {
      // The size counts its own header int, so anything below 4 means the data is corrupt.
      if (_aidl_parcelable_size < 4) throw new android.os.BadParcelableException("Parcelable too small");;
      // For example, a size of 8 reads only startThreshold: after that read the offset is 8, so
      // the method returns and every later field stays 0.
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      startThreshold = _aidl_parcel.readFloat();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      endThreshold = _aidl_parcel.readFloat();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      frameLength = _aidl_parcel.readFloat();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      frameShift = _aidl_parcel.readFloat();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      noiseFloor = _aidl_parcel.readFloat();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      windowSize = _aidl_parcel.readInt();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      minDuration = _aidl_parcel.readFloat();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      maxDuration = _aidl_parcel.readFloat();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      paddingFrames = _aidl_parcel.readInt();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      hangover = _aidl_parcel.readInt();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      lookbackFrames = _aidl_parcel.readInt();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      energyScale = _aidl_parcel.readInt();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      smoothingWindow = _aidl_parcel.readInt();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      minSpeechFrames = _aidl_parcel.readInt();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      maxSilenceFrames = _aidl_parcel.readInt();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      channelCount = _aidl_parcel.readInt();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      values = _aidl_parcel.createFixedArray(int[].class, 4);
    } finally {
      // Runs in finally, so it covers early returns and failed reads, and it keeps start plus size
      // from overflowing int.
      if (_aidl_start_pos > (Integer.MAX_VALUE - _aidl_parcelable_size)) {
        throw new android.os.BadParcelableException("Overflow in the size of parcelable");
      }
      // Skips any trailing fields from a newer writer, so the next read starts after this record.
      _aidl_parcel.setDataPosition(_aidl_start_pos + _aidl_parcelable_size);
    }
  }
  @Override
  public int describeContents() {
    int _mask = 0;
    // No field can hold a file descriptor, so no flags are ever set.
    return _mask;
  }
  @Override
  public final int getStability() {
    return android.os.Parcelable.PARCELABLE_STABILITY_VINTF;
  }
}
