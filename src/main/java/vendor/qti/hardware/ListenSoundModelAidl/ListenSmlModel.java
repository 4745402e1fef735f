/*
 * Holds exactly one of three values, an epd module, a model type or a remote handle, chosen by an
 * int tag that is stored next to a single Object slot. Every typed getter checks the tag first, so
 * reading a member other than the active one throws IllegalStateException instead of returning a
 * wrong cast. Setters replace the tag and the value together. The parcel form is the tag int
 * followed by the typed object for that tag, and readFromParcel rebuilds the same pair from it.
 */
package vendor.qti.hardware.ListenSoundModelAidl;

import android.os.Parcel;
import android.os.Parcelable;

public final class ListenSmlModel implements Parcelable {
  public static final Parcelable.Creator<ListenSmlModel> CREATOR = new Parcelable.Creator<ListenSmlModel>() {
    @Override
    public ListenSmlModel createFromParcel(Parcel _aidl_source) {
      return new ListenSmlModel(_aidl_source);
    }
    @Override
    public ListenSmlModel[] newArray(int _aidl_size) {
      return new ListenSmlModel[_aidl_size];
    }
  };
  /**
   * These tag values are the discriminator written to and read from the parcel, so renumbering
   * them changes the wire form on both sides.
   */
  public static final int epdModule = 0;
  public static final int modelType = 1;
  public static final int remoteHandle = 2;
  private int _tag;
  /**
   * The runtime type must match the cast in the getter for the current tag, or that getter throws
   * ClassCastException.
   */
  private Object _value;
  /**
   * A new instance is an epdModule with a null value, so getEpdModule returns null and
   * writeToParcel writes tag 0 followed by a null typed object.
   */
  public ListenSmlModel() {
    _tag = epdModule;
    _value = null;
  }
  private ListenSmlModel(Parcel _aidl_parcel) {
    readFromParcel(_aidl_parcel);
  }
  private void _assertTag(int tag) {
    if (getTag() != tag) {
      // For example, calling getModelType while the tag is 2 produces "bad access: modelType,
      // remoteHandle is available."
      throw new IllegalStateException("bad access: " + _tagString(tag) + ", " + _tagString(getTag()) + " is available.");
    }
  }
  private void _set(int _tag, Object _value) {
    this._tag = _tag;
    this._value = _value;
  }
  private String _tagString(int _tag) {
    switch (_tag) {
    case epdModule: return "epdModule";
    case modelType: return "modelType";
    case remoteHandle: return "remoteHandle";
    }
    throw new IllegalStateException("unknown field: " + _tag);
  }
  /**
   * A null value or one that is not Parcelable adds no content flags.
   */
  private int describeValue(Object _v) {
    if (_v == null) {
      return 0;
    }
    if (_v instanceof Parcelable) {
      return ((Parcelable)_v).describeContents();
    }
    return 0;
  }
  @Override
  public int describeContents() {
    // Only the active member is asked for flags, so the mask reflects just the value that will
    // actually be written.
    int _mask = 0;
    switch (getTag()) {
    case epdModule: {
      _mask |= describeValue(getEpdModule());
    }
    break;
    case modelType: {
      _mask |= describeValue(getModelType());
    }
    break;
    case remoteHandle: {
      _mask |= describeValue(getRemoteHandle());
    }
    break;
    }
    return _mask;
  }
  public ListenEpdModule getEpdModule() {
    _assertTag(epdModule);
    return (ListenEpdModule) _value;
  }
  public ListenModelType getModelType() {
    _assertTag(modelType);
    return (ListenModelType) _value;
  }
  public ListenRemoteHandleType getRemoteHandle() {
    _assertTag(remoteHandle);
    return (ListenRemoteHandleType) _value;
  }
  @Override
  public final int getStability() {
    return 1;
  }
  /**
   * Get tag number representing the active field.
   */
  public int getTag() {
    return _tag;
  }
  public void readFromParcel(Parcel _aidl_parcel) {
    int _aidl_tag;
    // The tag comes first, and each case reads a nullable object with that member's CREATOR.
    _aidl_tag = _aidl_parcel.readInt();
    switch (_aidl_tag) {
    case epdModule: {
      ListenEpdModule _aidl_value;
      _aidl_value = _aidl_parcel.readTypedObject(ListenEpdModule.CREATOR);
      _set(_aidl_tag, _aidl_value);
      return; }
    case modelType: {
      ListenModelType _aidl_value;
      _aidl_value = _aidl_parcel.readTypedObject(ListenModelType.CREATOR);
      _set(_aidl_tag, _aidl_value);
      return; }
    case remoteHandle: {
      ListenRemoteHandleType _aidl_value;
      _aidl_value = _aidl_parcel.readTypedObject(ListenRemoteHandleType.CREATOR);
      _set(_aidl_tag, _aidl_value);
      return; }
    }
    // Because _set is never reached on this path, an unknown tag leaves the previous tag and value
    // untouched.
    throw new IllegalArgumentException("union: unknown tag: " + _aidl_tag);
  }
  public void setModelType(ListenModelType _value) {
    _set(modelType, _value);
  }
  public void setRemoteHandle(ListenRemoteHandleType _value) {
    _set(remoteHandle, _value);
  }
  @Override
  public final void writeToParcel(Parcel _aidl_parcel, int _aidl_flag) {
    // The tag is written before the value so the reader knows which CREATOR to use, and
    // writeTypedObject lets a null member round-trip.
    _aidl_parcel.writeInt(_tag);
    switch (_tag) {
    case epdModule:
    _aidl_parcel.writeTypedObject(getEpdModule(), _aidl_flag);
    break;
    case modelType:
    _aidl_parcel.writeTypedObject(getModelType(), _aidl_flag);
    break;
    case remoteHandle:
    _aidl_parcel.writeTypedObject(getRemoteHandle(), _aidl_flag);
    break;
    }
  }
}
