package material.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for ExtendableSavedState; both createFromParcel overloads go through the
 * state's own public CREATOR.
 */
public final class ExtendableSavedStateCreator implements Parcelable.ClassLoaderCreator<com.google.android.material.stateful.ExtendableSavedState> {
  @Override
  public com.google.android.material.stateful.ExtendableSavedState createFromParcel(Parcel parcel) {
    // No class loader is supplied here, so the state's creator receives null for it.
    return createFromParcel(parcel, null);
  }

  @Override
  public com.google.android.material.stateful.ExtendableSavedState[] newArray(int size) {
    return new com.google.android.material.stateful.ExtendableSavedState[size];
  }

  @Override
  public com.google.android.material.stateful.ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
    return ((Parcelable.ClassLoaderCreator<com.google.android.material.stateful.ExtendableSavedState>)
        com.google.android.material.stateful.ExtendableSavedState.CREATOR).createFromParcel(in, loader);
  }
}
