/*
 * Appends debug text to fixed files on external storage, keeping one lazily opened static stream
 * per file. Each sensor writer only opens its stream on its first call and discards that call's
 * sample. Later calls write the bytes of data.toString() with no separator added. writeLog opens
 * and writes in the same call, and CloseFile closes only the log stream.
 */
package com.aldero.utils;

import android.annotation.SuppressLint;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Silences Android lint's warning about the hard-coded /sdcard paths used below.
 */
@SuppressLint("SdCardPath")
public class FileUtil {
	/**
	 * 保存内容的日志路径
	 */
	public final static String FILE_PATH = "/sdcard/log.txt";
	
	/**
	 * Each stream stays null until its writer's first call, and again after a failed open, so the
	 * next call tries again; opening truncates any existing file.
	 */
	private static FileOutputStream eulerStream = null;
	private static FileOutputStream accStream = null;
	private static FileOutputStream gyroStream = null;
	private static FileOutputStream magneticStream = null;
	
	private static FileOutputStream newEulerStream = null;
	private static FileOutputStream preEulerStream = null;

	private static FileOutputStream logStream = null;
	
	/**
	 * 关闭日志数据流
	 */
	public static void CloseFile() {
        if (logStream != null) {
            try {
                logStream.flush();
                logStream.close();
                // Cleared only after flush and close both succeed; the next writeLog then reopens
                // FILE_PATH, truncating it.
                logStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

	/**
	 * 保存加速度数据到文件中
	 */
	public static void writeAcc(SensorData data) {
		if (accStream != null) {
			try {
				// getBytes uses the platform default charset.
				accStream.write(data.toString().getBytes());
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				accStream = new FileOutputStream("/sdcard/sensor_acc.txt");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 保存欧拉角数据到文件中
	 */
	public static void writeEuler(SensorData data) {
		// Same open-first-then-write pattern as writeAcc, with its own stream and file.
		if (eulerStream != null) {
			try {
				eulerStream.write(data.toString().getBytes());
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				eulerStream = new FileOutputStream("/sdcard/sensor_Euler.txt");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 保存陀螺仪数据到文件中
	 */
	public static void writeGyro(SensorData data) {
		if (gyroStream != null) {
			try {
				gyroStream.write(data.toString().getBytes());
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				gyroStream = new FileOutputStream("/sdcard/sensor_gyro.txt");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 保存日志文件
	 * @param logString 日志内容
	 */
	public static void writeLog(String logString) {
		if (logStream == null) {
			try {
				logStream = new FileOutputStream(FILE_PATH);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// On open failure this call's text is dropped, and the stream stays null so the
				// next call retries.
				return;
			}
		}
		try {
            logStream.write(logString.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
	}
	
	/**
	 * 保存地磁数据到文件中
	 */
	public static void writeMagnetic(SensorData data) {
		if (magneticStream != null) {
			try {
				magneticStream.write(data.toString().getBytes());
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				magneticStream = new FileOutputStream("/sdcard/sensor_magnetic.txt");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 保存相关欧拉角信息
	 */
	public static void writeNewEuler(SensorData data) {
		if (newEulerStream != null) {
			try {
				newEulerStream.write(data.toString().getBytes());
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				newEulerStream = new FileOutputStream("/sdcard/NewEuler.txt");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 保存相关欧拉角信息
	 */
	public static void writePreEuler(SensorData data) {
		if (preEulerStream != null) {
			try {
				preEulerStream.write(data.toString().getBytes());
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				preEulerStream = new FileOutputStream("/sdcard/PreEuler.txt");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
}
