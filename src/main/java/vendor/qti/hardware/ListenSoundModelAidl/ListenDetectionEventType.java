/*
 * Carries a detection event across a binder boundary as a versioned record wrapping a tagged
 * union. The outer record writes a placeholder size int, then the version and the nullable union,
 * and then patches the size so a reader can tell where the record ends. Reading stops early once
 * the recorded size is used up and always seeks to the record's end. The nested union keeps one
 * value plus a tag, and that tag picks which payload type is written, read and returned by the
 * checked getters.
 */
package vendor.qti.hardware.ListenSoundModelAidl;

import android.os.Parcel;
import android.os.Parcelable;

public class ListenDetectionEventType implements Parcelable {
  public int version;
  /**
   * May be null, because the typed-object calls record whether a value is present, so a null
   * round-trips as null.
   */
  public Event event;
  public static final Parcelable.Creator<ListenDetectionEventType> CREATOR = new Parcelable.Creator<ListenDetectionEventType>() {
    @Override
    public ListenDetectionEventType createFromParcel(Parcel _aidl_source) {
      ListenDetectionEventType _aidl_out = new ListenDetectionEventType();
      _aidl_out.readFromParcel(_aidl_source);
      return _aidl_out;
    }
    @Override
    public ListenDetectionEventType[] newArray(int _aidl_size) {
      return new ListenDetectionEventType[_aidl_size];
    }
  };
  @Override
  public final void writeToParcel(Parcel _aidl_parcel, int _aidl_flag) {
    int _aidl_start_pos = _aidl_parcel.dataPosition();
    // Reserves the size slot, which is overwritten below once the end position is known.
    _aidl_parcel.writeInt(0);
    _aidl_parcel.writeInt(version);
    _aidl_parcel.writeTypedObject(event, _aidl_flag);
    int _aidl_end_pos = _aidl_parcel.dataPosition();
    _aidl_parcel.setDataPosition(_aidl_start_pos);
    // The size counts its own 4-byte header: with a null event it is 4 for the header, 4 for the
    // version and 4 for the null marker, giving 12.
    _aidl_parcel.writeInt(_aidl_end_pos - _aidl_start_pos);
    _aidl_parcel.setDataPosition(_aidl_end_pos);
  }
  public final void readFromParcel(Parcel _aidl_parcel) {
    int _aidl_start_pos = _aidl_parcel.dataPosition();
    int _aidl_parcelable_size = _aidl_parcel.readInt();
    try {
      // Any valid record holds at least its own size int, so a smaller value means the data is
      // corrupt.
      if (_aidl_parcelable_size < 4) throw new android.os.BadParcelableException("Parcelable too small");;
      // Each field is read only while bytes remain inside the recorded size, so a shorter record
      // from an older writer leaves the later fields at their defaults.
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      version = _aidl_parcel.readInt();
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      event = _aidl_parcel.readTypedObject(Event.CREATOR);
    } finally {
      // Runs in finally, so it covers early returns and thrown reads, and it keeps the addition
      // below from overflowing int.
      if (_aidl_start_pos > (Integer.MAX_VALUE - _aidl_parcelable_size)) {
        throw new android.os.BadParcelableException("Overflow in the size of parcelable");
      }
      // Jumps past any trailing fields this reader does not know, so the next read starts after
      // this record.
      _aidl_parcel.setDataPosition(_aidl_start_pos + _aidl_parcelable_size);
    }
  }
  @Override
  public int describeContents() {
    int _mask = 0;
    // Only the union can hold content that needs flags; the version is a plain int.
    _mask |= describeObject(event);
    return _mask;
  }
  private int describeObject(Object _v) {
    if (_v == null) return 0;
    if (_v instanceof Parcelable) {
      return ((Parcelable) _v).describeContents();
    }
    return 0;
  }
  @Override
  public final int getStability() {
    return android.os.Parcelable.PARCELABLE_STABILITY_VINTF;
  }
  public static final class Event implements Parcelable {
    /**
     * Decides the runtime type of value; tag and value are only ever set together, through
     * setTagAndValue.
     */
    private int tag;
    private Object value;
    public static final int EventV1 = 0;
    public static final int EventV2 = 1;
    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
      @Override
      public Event createFromParcel(Parcel _aidl_source) {
        return new Event(_aidl_source);
      }
      @Override
      public Event[] newArray(int _aidl_size) {
        return new Event[_aidl_size];
      }
    };
    private Event(Parcel _aidl_parcel) {
      readFromParcel(_aidl_parcel);
    }
    public ListenDetectionEventV1 getEventV1() {
      checkTag(EventV1);
      return (ListenDetectionEventV1) value;
    }
    public int getTag() {
      return this.tag;
    }
    @Override
    public final void writeToParcel(Parcel _aidl_parcel, int _aidl_flag) {
      // The tag goes first so the reader knows which creator to use for the payload that follows.
      _aidl_parcel.writeInt(tag);
      switch (tag) {
      case EventV1:
        _aidl_parcel.writeTypedObject(getEventV1(), _aidl_flag);
        break;
      case EventV2:
        _aidl_parcel.writeTypedObject(getEventV2(), _aidl_flag);
        break;
      }
    }
    public void readFromParcel(Parcel _aidl_parcel) {
      int _aidl_tag;
      _aidl_tag = _aidl_parcel.readInt();
      // A known tag returns after storing its payload, and any other tag falls through to the
      // exception, leaving tag and value unchanged.
      switch (_aidl_tag) {
      case EventV1: {
        ListenDetectionEventV1 _aidl_value;
        _aidl_value = _aidl_parcel.readTypedObject(ListenDetectionEventV1.CREATOR);
        setTagAndValue(_aidl_tag, _aidl_value);
        return;
      }
      case EventV2: {
        ListenDetectionEventV2 _aidl_value;
        _aidl_value = _aidl_parcel.readTypedObject(ListenDetectionEventV2.CREATOR);
        setTagAndValue(_aidl_tag, _aidl_value);
        return;
      }
      }
      throw new IllegalArgumentException("union: unknown tag: " + _aidl_tag);
    }
    @Override
    public int describeContents() {
      int _mask = 0;
      switch (tag) {
      case EventV1:
        _mask |= describeObject(getEventV1());
        break;
      case EventV2:
        _mask |= describeObject(getEventV2());
        break;
      }
      return _mask;
    }
    private int describeObject(Object _v) {
      if (_v == null) return 0;
      if (_v instanceof Parcelable) {
        return ((Parcelable) _v).describeContents();
      }
      return 0;
    }
    private void setTagAndValue(int _tag, Object _value) {
      this.tag = _tag;
      this.value = _value;
    }
    private void checkTag(int _tag) {
      if (getTag() != _tag) {
        // For example, calling getEventV2 on a union that holds V1 throws "bad access: EventV2,
        // EventV1 is available."
        throw new IllegalStateException("bad access: " + tagName(_tag) + ", " + tagName(getTag()) + " is available.");
      }
    }
    private String tagName(int _tag) {
      switch (_tag) {
      case EventV1: return "EventV1";
      case EventV2: return "EventV2";
      }
      // Only reached when a tag outside the two constants is passed to tagName.
      throw new IllegalStateException("unknown field: " + _tag);
    }
    @Override
    public final int getStability() {
      return android.os.Parcelable.PARCELABLE_STABILITY_VINTF;
    }
    public ListenDetectionEventV2 getEventV2() {
      checkTag(EventV2);
      return (ListenDetectionEventV2) value;
    }
  }
}
