/*
 * Settings screen that first writes default values for several keys into the default shared
 * preferences when they are missing, then shows a fragment built from R.xml.preferences. The
 * fragment sets the OK text and summaries of the edit-text entries and locks the camera type when
 * the app camera is enabled. It also attaches validators: positive integers for the grid and
 * keyboard sizes, and a range check for the assignment period. The language and password entries
 * open other activities instead of editing a value.
 */
package renbevio.app.com.renbevio.main.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.fnp.materialpreferences.PreferenceActivity;
import com.fnp.materialpreferences.PreferenceFragment;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.helpers.PreferencesH;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.presentation.activity.changepass.ChangePasswordActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.language.LanguageSelectActivity;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;
import renbevio.app.com.renbevio.main.utils.language.LangSetter;

public class PreferencesActivity extends PreferenceActivity {


    public static class MyPreferenceFragment extends PreferenceFragment {

        @Override
        public int addPreferencesFromResource() {
            return R.xml.preferences;
        }

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {

            super.onActivityCreated(savedInstanceState);

            // Each cast requires the key to be declared as an EditTextPreference in the
            // preferences XML.
            final Preference gridRowHeight = findPreference("gridHeaderRowHeight");
            ((EditTextPreference) gridRowHeight).setPositiveButtonText(getString(R.string.ok));

            final Preference gridTextSize = findPreference("gridTextSize");
            ((EditTextPreference) gridTextSize).setPositiveButtonText(getString(R.string.ok));
            final Preference gridValueTextSize = findPreference("gridValueTextSize");
            ((EditTextPreference) gridValueTextSize).setPositiveButtonText(getString(R.string.ok));
            final Preference gridFlingVelocity = findPreference("gridFlingVelocity");
            ((EditTextPreference) gridFlingVelocity).setPositiveButtonText(getString(R.string.ok));
            final Preference quickKeybSize = findPreference("quickKeybSize");
            ((EditTextPreference) quickKeybSize).setPositiveButtonText(getString(R.string.ok));
            // This variable holds the "gridRowHeight" key, while gridRowHeight above holds
            // "gridHeaderRowHeight"; both get the same number check below.
            final Preference merRowHeight = findPreference("gridRowHeight");
            ((EditTextPreference) merRowHeight).setPositiveButtonText(getString(R.string.ok));

            // Summaries are filled with the current values from PreferencesH.
            PreferencesH.setToEditTextPreference(((EditTextPreference) merRowHeight),R.string.preferences_grid_row_height_summary,PreferencesH.gridRowHeight());
            PreferencesH.setToEditTextPreference(((EditTextPreference) gridTextSize),R.string.preferences_grid_text_size_summary,PreferencesH.gridHeaderTextSize());
            PreferencesH.setToEditTextPreference(((EditTextPreference) gridValueTextSize),R.string.preferences_grid_value_text_size_summary,PreferencesH.gridTextSize());

            // The camera type cannot be changed while isRenbevioCameraEnabled() is true.
            if (LocalSettings.isRenbevioCameraEnabled()) {
                findPreference("cameraType").setEnabled(false);
            }

            // Accepts a whole number from the configured minimum to 365. If the minimum were 3,
            // "2" and "400" would be rejected with a toast and "30" accepted. Returning false
            // keeps the stored value.
            Preference assignmentDefaultPeriod = findPreference(getString(R.string.preference_key_assignment_default_period));

                 ((EditTextPreference) assignmentDefaultPeriod).setOnPreferenceChangeListener((preference, newValue) -> {
                    if (newValue != null && !newValue.toString().isEmpty()) {
                        int period;
                        try {
                            period = Integer.parseInt(newValue.toString());
                        } catch (NumberFormatException e) {
                            Toast.makeText(getActivity(), newValue + getString(R.string.incorrect_value), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        if (period < LocalSettings.getMinAssignmentExecutionPeriod()) {
                            Toast.makeText(getActivity(), getString(R.string.error_minimum_value) + " - " + LocalSettings.getMinAssignmentExecutionPeriod(), Toast.LENGTH_SHORT).show();
                            return false;
                        } else if (period > 365) {
                            Toast.makeText(getActivity(), getString(R.string.error_maximum_value) + " - 365", Toast.LENGTH_SHORT).show();
                            return false;
                        } else {
                            return true;
                        }
                    } else {
                        // Empty input restores the default period in storage and in the field, and
                        // returns false so the empty string is not saved.
                        String newDefaultPeriod = String.valueOf(LocalSettings.getDefaultAssignmentPeriod());
                        preference.getEditor().putString(getString(R.string.preference_key_assignment_default_period), newDefaultPeriod).commit();
                        ((EditTextPreference) assignmentDefaultPeriod).setText(newDefaultPeriod);
                        return false;
                    }
                });

            setUpLangPreference();
            setUpPasswordPreference();

            try {

                gridRowHeight.setOnPreferenceChangeListener(numberCheckListener);
                gridTextSize.setOnPreferenceChangeListener(numberCheckListener);
                gridValueTextSize.setOnPreferenceChangeListener(numberCheckListener);
                gridFlingVelocity.setOnPreferenceChangeListener(numberCheckListener);
                quickKeybSize.setOnPreferenceChangeListener(numberCheckListener);
                merRowHeight.setOnPreferenceChangeListener(numberCheckListener);


            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void setUpLangPreference() {
            // Any open edit dialog is dismissed, with failures only logged, before
            // LanguageSelectActivity is started with the application context.
            findPreference("lang").setOnPreferenceClickListener(langPref -> {
                try{
                ((EditTextPreference) langPref).getDialog().dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
                startActivity(new Intent(App.getApp(), LanguageSelectActivity.class));
                return false;
            });
        }

        private void setUpPasswordPreference() {
            Preference passwordPreference = findPreference("password");
            // Impersonated users do not get the password entry at all; it is removed from
            // category_user.
            if (SharedStorageKt.Companion.getInstance().isUserImpersonated()) {
                ((PreferenceCategory) findPreference("category_user")).removePreference(passwordPreference);
            } else {
                passwordPreference.setOnPreferenceClickListener(passwordPref -> {
                    ((EditTextPreference) passwordPref).getDialog().dismiss();
                    startActivity(new Intent(App.getApp(), ChangePasswordActivity.class));
                    return false;
                });
            }
        }

        /**
         * One listener instance is shared by all six numeric grid and keyboard preferences.
         */
        final Preference.OnPreferenceChangeListener numberCheckListener = (preference, newValue) -> numberCheck(newValue);

        private boolean numberCheck(Object newValue) {

            // The checks run left to right, so parseInt only ever sees a non-empty all-digit
            // string. "", "-3" and "1.5" are rejected before parsing, "0" and values too large
            // for an int after it, and "12" passes.
            boolean invalid;
            try {
                invalid = newValue.toString().equals("") || !newValue.toString().matches("\\d*") || ((Integer.parseInt(newValue.toString())) <= 0);
            } catch (NumberFormatException e) {
                invalid = true;
            }
            // The toast echoes the rejected input, and returning false leaves the stored value
            // unchanged.
            if (invalid) {
                Toast.makeText(getActivity(), newValue + getString(R.string.incorrect_value), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before the fragment is created.
        LangSetter.setLocale(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = prefs.edit();
        // Only missing keys are seeded, so edits made earlier survive. Values are stored as
        // strings because edit-text preferences read and write strings.
        if(prefs.getString("gridRowHeight", null) == null)
            edit.putString("gridRowHeight", "" + PreferencesH.gridRowHeight());
        if(prefs.getString("gridTextSize", null) == null)
            edit.putString("gridTextSize", "" + PreferencesH.gridHeaderTextSize());
        if(prefs.getString("gridValueTextSize", null) == null)
            edit.putString("gridValueTextSize", "" + PreferencesH.gridTextSize());
        if(prefs.getString(getString(R.string.preference_key_assignment_default_period), null) == null)
            edit.putString(getString(R.string.preference_key_assignment_default_period), String.valueOf(LocalSettings.getDefaultAssignmentPeriod()));
        // commit writes synchronously, so the seeded values are in place before the fragment is
        // set.
        edit.commit();
        setPreferenceFragment(new MyPreferenceFragment());
    }
}
