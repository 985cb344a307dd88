/*
 * Stand-in for com.fnp.materialpreferences.PreferenceActivity (material-preferences), which is not
 * served here: an AppCompat activity whose content is the preference fragment it is given.
 */
package com.fnp.materialpreferences;

import androidx.appcompat.app.AppCompatActivity;

public class PreferenceActivity extends AppCompatActivity {

    public void setPreferenceFragment(PreferenceFragment preferenceFragment) {
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, preferenceFragment)
                .commit();
    }
}
