/*
 * Holds preference key strings and two static calibration offsets that MainActivity writes on
 * Calibrate and copies into its starting readings in onCreate.
 */
package com.JaltaVio.leveldetector;

public class Constants {
	public static String bCheckboxLockOrientation = "CheckBoxLockOrientation";
	public static String bCheckboxShowAngle = "CheckBoxShowAngle";
	public static String bCalibrate ="CheckBoxCalibrate";
	public static String bviscosity = "Viscosity";
	public static String bCalibratedXValue = "calibratedXvalue";
	public static String bCalibratedYValue = "calibratedYvalue";
	public static float xThreshold=0.0f;
	public static float yThreshold=0.0f;
}
