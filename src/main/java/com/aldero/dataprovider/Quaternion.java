/*
 * Holds the four floats of an orientation quaternion and carries them between processes as a
 * Parcelable, written and read as one float array. OtgService fills it from its latest prediction;
 * an all-zero value, which that service returns while disconnected, makes isDeviceUsed report
 * false.
 */
package com.aldero.dataprovider;

import android.os.Parcel;
import android.os.Parcelable;

public class Quaternion implements Parcelable {

    private float values[] = { 0,0,0,0 };

    public static final Parcelable.Creator<Quaternion> CREATOR = new QuaternionCreator();

    public Quaternion() {
    }

    public Quaternion(Parcel parcel) {
        parcel.readFloatArray(values);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns the internal array itself, so changes to it alter this object.
     */
    public float[] getValue() {
        return values;
    }

    public boolean isDeviceUsed() {
        if( 0 != values[0] || 0 != values[1] || 0 != values[2] || 0 != values[3] ) {
            return true;
        }
        return false;
    }

    /**
     * Copies element by element into the fixed four-entry array; shorter input leaves the
     * remaining entries unchanged, and input longer than four throws.
     */
    public void setValue(float[] quat) {
        for(int index=0;index<quat.length;index++) {
            values[index] = quat[index];
        }
    }

    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeFloatArray(values);
    }
}
