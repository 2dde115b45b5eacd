package com.aldero.dataprovider;

import android.os.Parcel;
import android.os.Parcelable;

class QuaternionCreator implements Parcelable.Creator {
    public Quaternion createQuaternion(Parcel parcel) {
        return new Quaternion(parcel);
    }

    public Quaternion[] newQuaternionArray(int size) {
        return new Quaternion[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createQuaternion(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newQuaternionArray(size);
    }
}
