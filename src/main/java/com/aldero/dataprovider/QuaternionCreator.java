package com.aldero.dataprovider;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator that rebuilds Quaternion objects from a Parcel for binder transport. The
 * overridden callbacks forward to the two helper methods.
 */
class QuaternionCreator implements Parcelable.Creator<Quaternion> {
    public Quaternion createQuaternion(Parcel parcel) {
        return new Quaternion(parcel);
    }

    public Quaternion[] newQuaternionArray(int size) {
        return new Quaternion[size];
    }

    @Override
    public Quaternion createFromParcel(Parcel source) {
        return createQuaternion(source);
    }

    @Override
    public Quaternion[] newArray(int size) {
        return newQuaternionArray(size);
    }
}
