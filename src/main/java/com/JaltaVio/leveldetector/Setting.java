/*
 * Settings screen with two checkboxes, for orientation lock and angle display, and a clickable row
 * that switches the viscosity flag. onCreate first seeds each checkbox from PreferenceData and
 * only then attaches the listeners. After that, each checkbox change or row click flips the
 * matching stored flag, and the viscosity row reports the new state with a toast.
 */
package com.JaltaVio.leveldetector;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

public class Setting extends Activity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    CheckBox cbLockOrientation;
    CheckBox cbShowAngle;
    float xThreshHoldold, YThreshHoldold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        cbLockOrientation = (CheckBox) findViewById(R.id.checkBoxControlOrientation);
        cbShowAngle = (CheckBox) findViewById(R.id.checkBoxAngle);

        // The viscosity row has no checkbox; its state lives only in preferences and is shown only
        // through the toast.
        findViewById(R.id.Rlviscosity).setOnClickListener(this);

        // The boxes are set here before the listeners are attached further down, so these initial
        // setChecked calls do not reach onCheckedChanged and flip the stored values.
        if (PreferenceData.getCheckboxLockOrientation(getApplicationContext())) {
            cbLockOrientation.setChecked(true);
        } else {
            cbLockOrientation.setChecked(false);
        }
        if (PreferenceData.getCheckboxShowAngle(getApplicationContext())) {
            cbShowAngle.setChecked(true);
        } else {
            cbShowAngle.setChecked(false);
        }
        cbLockOrientation.setOnCheckedChangeListener(this);
        cbShowAngle.setOnCheckedChangeListener(this);
    }




    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // Toggles the stored preference rather than reading isChecked
        switch (view.getId()) {
            case R.id.checkBoxControlOrientation:
               // Each change inverts the stored value; for example, stored false with the box
               // unchecked, the user checks it and the stored value becomes true, so box and
               // preference stay matched because onCreate started them equal.
               if (PreferenceData.getCheckboxLockOrientation(getApplicationContext())){
                   PreferenceData.setCheckboxLockOrientation(getApplicationContext(),false);
               }else {
                   PreferenceData.setCheckboxLockOrientation(getApplicationContext(),true);
               }
                break;
            case R.id.checkBoxAngle:
                if (PreferenceData.getCheckboxShowAngle(getApplicationContext())){
                    PreferenceData.setCheckboxShowAngle(getApplicationContext(),false);
                }else {
                    PreferenceData.setCheckboxShowAngle(getApplicationContext(),true);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Rlviscosity:
                // A stored true becomes false with a reset message; a stored false, including a
                // never-set key, becomes true.
                if (PreferenceData.getViscosity(getApplicationContext())){
                    PreferenceData.setViscosity(getApplicationContext(),false);
                    Toast.makeText(getApplicationContext(),"Viscosity Reset to Default",Toast.LENGTH_SHORT).show();
                } else {
                    PreferenceData.setViscosity(getApplicationContext(),true);
                    Toast.makeText(getApplicationContext(),"Viscosity Changed",Toast.LENGTH_SHORT).show();

                }


                break;

            default:
                break;
        }

    }


}
