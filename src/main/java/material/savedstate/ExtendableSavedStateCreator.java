package material.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for ExtendableSavedState; both createFromParcel overloads pass null as the
 * third constructor argument.
 */
public final class ExtendableSavedStateCreator implements Parcelable.ClassLoaderCreator<com.google.android.material.stateful.ExtendableSavedState> {
  @Override
  public com.google.android.material.stateful.ExtendableSavedState createFromParcel(Parcel parcel) {
    // No class loader is supplied here, so the state's constructor receives null for it.
    return new com.google.android.material.stateful.ExtendableSavedState(parcel, null, null);
  }

  @Override
  public com.google.android.material.stateful.ExtendableSavedState[] newArray(int size) {
    return new com.google.android.material.stateful.ExtendableSavedState[size];
  }

  @Override
  public com.google.android.material.stateful.ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
    return new com.google.android.material.stateful.ExtendableSavedState(in, loader, null);
  }
}
