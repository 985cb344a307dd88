/*
 * Stand-in for com.fnp.materialpreferences.PreferenceFragment (material-preferences), which is not
 * served here: a framework PreferenceFragment that loads the XML its subclass names.
 */
package com.fnp.materialpreferences;

import android.os.Bundle;

public abstract class PreferenceFragment extends android.preference.PreferenceFragment {

    /** The preferences XML resource to show. */
    public abstract int addPreferencesFromResource();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(addPreferencesFromResource());
    }
}
