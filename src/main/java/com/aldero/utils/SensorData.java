/*
 * Holds an immutable sample; toString gives one line such as "1.0 2.0 3.0\n".
 */
package com.aldero.utils;

/**
 * One three-axis sensor sample, written by FileUtil as one text line.
 */
public class SensorData {
	private final float x;
	private final float y;
	private final float z;

	public SensorData(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z + "\n";
	}
}
