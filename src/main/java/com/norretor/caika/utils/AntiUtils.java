/*
 * Reports missing hardware: no default Bluetooth adapter, or no light sensor.
 */
package com.norretor.caika.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * 设备特征检测(模拟器等没有蓝牙、光线传感器)
 */
public class AntiUtils {

    /**
     * @return true-没有蓝牙
     */
    public static boolean notHasBlueTooth() {
        return BluetoothAdapter.getDefaultAdapter() == null;
    }

    /**
     * @return true-没有光线传感器
     */
    public static boolean notHasLightSensorManager(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A null SensorManager counts as having no light sensor, so the check returns true instead
        // of failing.
        return sensorManager == null || sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) == null;
    }
}
