/*
 * A parcelable record of three chars, a flag, two char arrays, a boolean array, a string list and
 * a final char, framed by a leading byte-size prefix. writeToParcel reserves the size slot, writes
 * the fields in a fixed order and then backfills the size. readFromParcel reads the fields in the
 * same order and stops early once the declared size is used up. Afterwards it always seeks to the
 * declared end, so shorter or longer records still leave the parcel positioned after this one.
 */
package vendor.qti.hardware.ListenSoundModelAidl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ListenSoundModelHeader implements Parcelable {
  public char firstChar = 0;
  public char secondChar = 0;
  public char thirdChar = 0;
  public boolean enabled = false;
  public char[] firstChars;
  public char[] secondChars;
  public boolean[] flags;
  /**
   * This is a raw List written with writeStringList, and it is read back as an ArrayList of
   * String.
   */
  public List names;
  public char lastChar = 0;
  public static final Parcelable.Creator<ListenSoundModelHeader> CREATOR = new Parcelable.Creator<ListenSoundModelHeader>() {
    @Override
    public ListenSoundModelHeader createFromParcel(Parcel _aidl_source) {
      ListenSoundModelHeader _aidl_out = new ListenSoundModelHeader();
      _aidl_out.readFromParcel(_aidl_source);
      return _aidl_out;
    }
    @Override
    public ListenSoundModelHeader[] newArray(int _aidl_size) {
      return new ListenSoundModelHeader[_aidl_size];
    }
  };
  @Override
  public int describeContents() {
    int _mask = 0;
    return _mask;
  }
  @Override
  public final int getStability() {
    return 1;
  }
  @Override
  public final void writeToParcel(Parcel _aidl_parcel, int _aidl_flag) {
    int _aidl_start_pos = _aidl_parcel.dataPosition();
    // This placeholder reserves space for the total size and is overwritten once the end position
    // is known.
    _aidl_parcel.writeInt(0);
    // Each char is widened to int on the wire, and the reader narrows it back with a char cast
    // that keeps the low 16 bits.
    _aidl_parcel.writeInt((int)firstChar);
    _aidl_parcel.writeInt((int)secondChar);
    _aidl_parcel.writeInt((int)thirdChar);
    _aidl_parcel.writeBoolean(enabled);
    _aidl_parcel.writeCharArray(firstChars);
    _aidl_parcel.writeCharArray(secondChars);
    _aidl_parcel.writeBooleanArray(flags);
    _aidl_parcel.writeStringList(names);
    _aidl_parcel.writeInt((int)lastChar);
    int _aidl_end_pos = _aidl_parcel.dataPosition();
    _aidl_parcel.setDataPosition(_aidl_start_pos);
    // For example, a start of 100 and an end of 148 give a stored size of 48, which includes this
    // size int itself.
    _aidl_parcel.writeInt(_aidl_end_pos - _aidl_start_pos);
    _aidl_parcel.setDataPosition(_aidl_end_pos);
  }
  public final void readFromParcel(Parcel _aidl_parcel) {
    int _aidl_start_pos = _aidl_parcel.dataPosition();
    int _aidl_parcelable_size = _aidl_parcel.readInt();
    try {
      // The size always counts its own 4-byte field, so anything smaller cannot be a valid record.
      if (_aidl_parcelable_size < 4) throw new android.os.BadParcelableException("Parcelable too small");;
      // Each check stops once the consumed bytes reach the declared size, and any field not read
      // keeps its current value. With a size of 8, for example, only firstChar is read.
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      firstChar = (char)_aidl_parcel.readInt();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      secondChar = (char)_aidl_parcel.readInt();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      thirdChar = (char)_aidl_parcel.readInt();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      enabled = _aidl_parcel.readBoolean();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      firstChars = _aidl_parcel.createCharArray();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      secondChars = _aidl_parcel.createCharArray();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      flags = _aidl_parcel.createBooleanArray();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      names = _aidl_parcel.createStringArrayList();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      lastChar = (char)_aidl_parcel.readInt();
    } finally {
      // This guard ensures that adding the start position to the size cannot overflow int before
      // seeking.
      if (_aidl_start_pos > (Integer.MAX_VALUE - _aidl_parcelable_size)) {
        throw new android.os.BadParcelableException("Overflow in the size of parcelable");
      }
      // Running in finally, this seek applies after an early return as well, which skips any
      // trailing bytes this reader does not parse.
      _aidl_parcel.setDataPosition(_aidl_start_pos + _aidl_parcelable_size);
    }
  }
}
