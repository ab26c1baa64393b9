/*
 * Static helpers that read and write the app's default SharedPreferences: boolean flags for
 * orientation lock, angle display, calibration and viscosity, plus a pair of calibration floats.
 * Each setter opens an editor, puts its value and commits synchronously, so a getter called right
 * afterwards sees the new value. Getters fall back to fixed defaults when a key has never been
 * written.
 */
package com.JaltaVio.leveldetector;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceData {

    /**
     * Every accessor goes through this, so all keys live in the one default preference file for
     * the context's package.
     */
    public static SharedPreferences getSharedPreferences(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);

    }

    public static void setCheckboxLockOrientation(Context ctx, Boolean flag) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putBoolean(Constants.bCheckboxLockOrientation, flag);
        editor.commit();


    }


    public static Boolean getCheckboxLockOrientation(Context ctx) {
        // Defaults to false, so orientation stays unlocked until the user sets it.
        return getSharedPreferences(ctx).getBoolean(Constants.bCheckboxLockOrientation, false);

    }


    public static void setCheckboxShowAngle(Context ctx, Boolean flag) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putBoolean(Constants.bCheckboxShowAngle, flag);
        editor.commit();


    }

    public static Boolean getCheckboxShowAngle(Context ctx) {
        // Unlike the other flags this defaults to true, so the angle is shown on a fresh install.
        return getSharedPreferences(ctx).getBoolean(Constants.bCheckboxShowAngle, true);

    }
    public static void setCalibrate(Context ctx, Boolean flag) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putBoolean(Constants.bCalibrate, flag);
        editor.commit();


    }

    public static Boolean getCalibrate(Context ctx) {
        return getSharedPreferences(ctx).getBoolean(Constants.bCalibrate, false);

    }

    /**
     * Both floats are put in one editor and committed once, so the X and Y values are stored
     * together.
     */
    public static void setCalibratedValue(Context ctx, float xValue , float Yvalue) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putFloat(Constants.bCalibratedXValue, xValue);
        editor.putFloat(Constants.bCalibratedYValue, Yvalue);

        editor.commit();


    }

    // Returns only the stored X calibration value.
    public static float getCalibratedValue(Context ctx) {
        // Yields 0 until setCalibratedValue has stored a value.
        return getSharedPreferences(ctx).getFloat(Constants.bCalibratedXValue, 0);

    }

    public static float getCalibratedYValue(Context ctx) {
        return getSharedPreferences(ctx).getFloat(Constants.bCalibratedYValue, 0);

    }

    public static void setViscosity(Context ctx, Boolean flag) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putBoolean(Constants.bviscosity, flag);
        editor.commit();


    }

    public static Boolean getViscosity(Context ctx) {
        // Defaults to false; the viscosity row in Setting flips this value.
        return getSharedPreferences(ctx).getBoolean(Constants.bviscosity, false);

    }


    }
