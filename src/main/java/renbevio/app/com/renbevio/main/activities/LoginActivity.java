/*
 * Login screen: it fills the login and password fields from EncryptedPreferences, validates them,
 * sends them through UserLoginLogic, then hands the parsed UserRenbevio to StartActivity. onCreate
 * wires the views and can skip the form: when the skipView extra is absent or true, checkUser
 * opens StartActivity with a user read from the local database by the stored credentials. Failed
 * attempts are counted in countIncorrectAuthorization. Once the count reaches 3, login() shows a
 * reCAPTCHA check instead, until one succeeds and resets it. For pharma store employees with no
 * network, a failed login offers an offline entry that reuses checkUser.
 */
package renbevio.app.com.renbevio.main.activities;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.material.textfield.TextInputLayout;
import com.instacart.library.truetime.TrueTime;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ActivityLoginBinding;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
import renbevio.app.com.renbevio.main.clean.presentation.activity.ChooseCountryActivity;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.communication.login_logic.UserLoginLogic;
import renbevio.app.com.renbevio.main.communication.pushNotification.NotificationHelper;
import renbevio.app.com.renbevio.main.dialogs.ExitDialogs;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.services.TimeBroadcastReceiver;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.GPS;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import renbevio.app.com.renbevio.main.utils.StringUtils;

public class LoginActivity extends RenbevioActivity implements InitBindings {
    /**
     * Request code checked in onActivityResult: a RESULT_OK result carrying this code reloads the
     * stored credentials and logs in.
     */
    public static int CHANGE_PASSWORD_ACTIVITY_PARAM_CODE = 1999;
    private ActivityLoginBinding binding;

    private TextInputLayout loginTextLayout;
    private EditText loginText;

    private TextInputLayout passwordTextLayout;
    private EditText passwordText;

    private Button loginButton;

    private CheckBox checkBoxSavePass;
    private TextView tvInfo;

    private ImageView ivLogo;
    private TextView textViewInfo;

    /**
     * Set by each back press and cleared 2000 ms later; a press while it is true opens the exit
     * dialog.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private MaterialDialog isShowNotification;
    /**
     * Failed attempts; at 3 or more login() diverts to reCAPTCHA. Reset in onCreate, by a
     * successful reCAPTCHA, or through the public setter.
     */
    private int countIncorrectAuthorization = 0;
    /**
     * Defaults to true, so the stored-credential shortcut in checkUser runs unless the launching
     * intent passes false.
     */
    private boolean skipView = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is only printed, leaving the activity open with whatever was
        // wired before it.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                skipView = extras.getBoolean("skipView", true);
            }

            countIncorrectAuthorization = 0;

            binding = ActivityLoginBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // The view fields are null until initBindings runs, so it must come before any of them
            // is used below.
            initBindings();

            NetworkURLs.initServerAddress(this);

            initLogo();

            tvInfo.setPaintFlags(tvInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvInfo.setOnClickListener(view -> {
                startActivity(new Intent(getApplicationContext(), ChooseCountryActivity.class));
            });

            textViewInfo.setPaintFlags(textViewInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            textViewInfo.setOnClickListener(view -> {
                startActivity(new Intent(getApplicationContext(), AboutFromLoginActivity.class));
            });

            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // Runs before the fields are filled, so credentials moved out of sharedStorage show up
            // in them on the same launch.
            initOldValuesOnUpdate();

            loginText.setText(EncryptedPreferences.INSTANCE.getLogin());
            passwordText.setText(EncryptedPreferences.INSTANCE.getPassword());
            checkBoxSavePass.setChecked(true);

            loginButton.setOnClickListener(view -> {
                String fake_gps_name = GPS.validateFakeGPSName(LoginActivity.this);

                if (fake_gps_name.isEmpty()) {
                    login();
                } else
                    Toast.makeText(LoginActivity.this, getString(R.string.del_fake_gps) + " - " + fake_gps_name, Toast.LENGTH_LONG).show();

            });

            // When a launcher intent lands in a task that already has activities beneath this one,
            // this copy finishes so the existing task shows instead of a second login screen.
            if (!isTaskRoot()) {
                Intent intent = getIntent();
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                    finish();
                    return;
                }
            }

            // The TrueTime sync starts only if it has not been initialized and a network is
            // present; it runs asynchronously, and nothing below waits for it.
            if (!TrueTime.isInitialized()) {
                if (NetworkUtilsKt.isNetworkAvailable(this)) {
                    TimeBroadcastReceiver.InitTrueTimeAsyncTask mInitTrueTimeAsyncTask = new TimeBroadcastReceiver.InitTrueTimeAsyncTask("Login time");
                    mInitTrueTimeAsyncTask.execute();
                }
            }

            // The permission request and the location dialog both open here; the dialog appears
            // only if fine location is still denied at this moment.
            if (!StartActivity.hasPermissions(this, Constants.PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, Constants.PERMISSIONS, 1);
                showInfoLocationToUserDialog();
            }

            if (skipView) {
                checkUser();
            }

            checkAlarmPermission();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void checkAlarmPermission() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Exact-alarm permission exists only from API 31, so nothing happens on lower levels. On
        // newer levels the settings screen opens on each onCreate that reaches this point while
        // the permission is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!alarmManager.canScheduleExactAlarms()) {
                startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM));
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        NotificationHelper.checkNotifIsEnabled(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationHelper.checkNotifIsEnabled(this);
    }

    private void login() {
        // Example: three failed attempts leave the count at 3, so the fourth tap shows reCAPTCHA
        // and returns without contacting the server.
        if (countIncorrectAuthorization >= 3) // Показываем reCapture
        {
            showRecapture();
            return;
        }

        if (!validate()) {
            onLoginFailed();
            return;
        }

        // Disabled to stop repeat submissions. The failure paths, the offline dialog and the
        // license rejection in onLoginSuccess enable it again.
        loginButton.setEnabled(false);

        // Login logic
        UserLoginLogic userLoginLogic = new UserLoginLogic(this, new UserLoginLogic.CallBackListener() {
            @Override
            public void onSuccess(String response) {
                onLoginSuccess(response);
            }

            @Override
            public void onError(String message) {
                // The offline fallback applies only when LocalSettings.isUserStoreEmployeePharma()
                // is true and the device has no network; any other error is shown on the login
                // field.
                if (LocalSettings.isUserStoreEmployeePharma() && !NetworkUtilsKt.isNetworkAvailable(LoginActivity.this)) {
                    onNoInternetLogin();
                } else {
                    loginTextLayout.setError(message);
                    onLoginFailed();
                }
            }
        });

        // Login then password, each with all spaces and non-printable characters removed; for
        // example " john doe " is sent as "johndoe".
        userLoginLogic.execute(StringUtils.removeNonPrintable(loginText.getText().toString().replace(" ", "")), StringUtils.removeNonPrintable(passwordText.getText().toString().replace(" ", "")));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful password change, the new credentials are read back from encrypted
        // preferences and submitted without a tap.
        if (resultCode == RESULT_OK && requestCode == CHANGE_PASSWORD_ACTIVITY_PARAM_CODE) {
            loginText.setText(EncryptedPreferences.INSTANCE.getLogin());
            passwordText.setText(EncryptedPreferences.INSTANCE.getPassword());
            login();
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms open the exit dialog; otherwise the delayed reset clears the
        // flag.
        if (doubleBackToExitPressedOnce) {
            ExitDialogs.onAppExit(this);
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.double_press_exit), Toast.LENGTH_SHORT).show();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    private void onLoginSuccess(String response) {
        UserRenbevio user = UserRenbevio.parseFromString(response);

        // A null parse result, or a license cost of zero or less, is treated as no license: the
        // user stays here and the button is enabled again.
        if (user == null || !(user.getLicenseCost() > 0)) {
            loginTextLayout.setError(getString(R.string.licen_warnning));
            loginButton.setEnabled(true);
            return;
        }

        // The stored values keep their inner spaces, unlike the values sent in login(), which had
        // every space removed.
        user.setPassword(StringUtils.removeNonPrintable(passwordText.getText().toString()));
        user.setLogin(StringUtils.removeNonPrintable(loginText.getText().toString()));

        // The country is lowercased into the user_lang setting, so getCountry() must not return
        // null here.
        SharedStorage.setString(this, "user_lang", user.getCountry().toLowerCase());
        sharedStorage.setFirstSyncAfterLogin(true);
        sharedStorage.setIsUserImpersonated(user.isImpersonated());

        Intent intent = new Intent(this, StartActivity.class);
        intent.putExtra("userRenbevio", user);
        startActivity(intent);

        Handler handler = new Handler(Looper.getMainLooper());
        // This activity finishes 1000 ms after StartActivity is started, not at once.
        handler.postDelayed(this::finish, 1000);
    }

    private void onLoginFailed() {
        loginButton.setEnabled(true);
    }

    private void onNoInternetLogin() {
        loginButton.setEnabled(true);
        // The positive button runs checkUser, which opens StartActivity only if credentials are
        // stored and the database returns a user with a password; otherwise the dialog just
        // closes.
        new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.dialog_base_attention))
                .content(getResources().getString(R.string.ofline_work))
                .positiveText(getResources().getString(R.string.login_offline))
                .cancelable(true)
                .autoDismiss(true)
                .onPositive((dialog, which) -> {
                    checkUser();
                })
                .show();
    }

    public void showRecapture() {

        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(getApplicationContext());

        // reCAPTCHA needs Google Play services. Without them only a toast appears and the counter
        // stays where it is, so login() keeps diverting here.
        if (result == ConnectionResult.SUCCESS) {
            SafetyNetClient client = SafetyNet.getClient(getApplicationContext());
            client.enableVerifyApps();
            // Only a successful verification clears the counter; a failure leaves it at 3 or more.
            client.verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY").addOnSuccessListener(recaptchaTokenResponse -> {
                countIncorrectAuthorization = 0;
            });
        } else
            Toast.makeText(this, "service not connected", Toast.LENGTH_LONG).show();
    }

    public void showInfoLocationToUserDialog() {
        // -1 is PackageManager.PERMISSION_DENIED.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == -1) {
            new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.dialog_base_attention))
                    .content(getResources().getString(R.string.user_location_inform))
                    .positiveText(getResources().getString(R.string.geo_access))
                    .cancelable(false)
                    .autoDismiss(false)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();

                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION}, 1);

                    })
                    .show();
        }
    }

    private void checkUser() {
        // Both stored values must be non-empty; the database lookup takes the password first and
        // the login second.
        if (!EncryptedPreferences.INSTANCE.getLogin().isEmpty() && !EncryptedPreferences.INSTANCE.getPassword().isEmpty()) {
            UserRenbevio offlineUser = UserRenbevio.getUserFromDbLogin(EncryptedPreferences.INSTANCE.getPassword(), EncryptedPreferences.INSTANCE.getLogin());

            // Only a returned user with a non-null password is forwarded, and this activity then
            // finishes; otherwise the form stays.
            if (offlineUser.getPassword() != null) {
                Intent intent = new Intent(this, StartActivity.class);
                intent.putExtra("userRenbevio", offlineUser);
                startActivity(intent);
                finish();
            }
        }
    }

    private boolean validate() {
        boolean valid = true;

        String login = loginText.getText().toString();
        String password = passwordText.getText().toString();

        // Each field is checked on its own, so both errors can show at once, and a filled field
        // has its earlier error cleared.
        if (login.isEmpty()) {
            loginTextLayout.setError(getResources().getString(R.string.login_error_login));
            valid = false;
        } else
            loginTextLayout.setError(null);

        if (password.isEmpty()) {
            passwordTextLayout.setError(getResources().getString(R.string.login_error_password));
            valid = false;
        } else
            passwordTextLayout.setError(null);

        return valid;
    }

    public MaterialDialog getIsShowNotificationIndicator() {
        return isShowNotification;
    }

    public void setIsShowNotificationIndicator(MaterialDialog isShowNotification) {
        this.isShowNotification = isShowNotification;
    }

    public int getCountIncorrectAuthorization() {
        return countIncorrectAuthorization;
    }

    /**
     * Lets outside code raise the count; reaching 3 opens reCAPTCHA at once instead of waiting for
     * the next tap.
     */
    public void increaseCountIncorrectAuthorization() {
        ++countIncorrectAuthorization;
        if (countIncorrectAuthorization >= 3) // Показываем reCapture
        {
            showRecapture();
        }
    }

    public void setCountIncorrectAuthorization(int countIncorrectAuthorization) {
        this.countIncorrectAuthorization = countIncorrectAuthorization;
    }

    public Button getLoginButton() {
        return this.loginButton;
    }

    private void initOldValuesOnUpdate() {
        // Copies credentials from sharedStorage into EncryptedPreferences only when both are
        // present, then blanks the old copies so later launches skip the copy.
        if (sharedStorage.getLogin().isEmpty() || sharedStorage.getPassword().isEmpty())
            return;

        EncryptedPreferences.INSTANCE.setLogin(sharedStorage.getLogin());
        EncryptedPreferences.INSTANCE.setPassword(sharedStorage.getPassword());
        sharedStorage.setLogin("");
        sharedStorage.setPassword("");
    }

    /**
     * Picks the logo from the system locale, not the app locale. Languages in
     * DEFAULT_LOGO_ICON_LANGUAGES get renbevio_logo_big; all others get renbevio_logo_ua.
     */
    private void initLogo() {
        // The locale comes from Resources.getSystem(), so the device language decides. On API 24
        // and up the first entry of the locale list is used.
        String locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage() :
                Resources.getSystem().getConfiguration().locale.getLanguage();

        for (String deg : Constants.DEFAULT_LOGO_ICON_LANGUAGES) {
            if (locale.equals(deg)) {
                ivLogo.setImageResource(R.drawable.renbevio_logo_big);
                return;
            }
        }

        ivLogo.setImageResource(R.drawable.renbevio_logo_ua);
    }

    @Override
    public void initBindings() {
        // Every view lives in the included layout reached through binding.include, not in the
        // root.
        loginTextLayout = binding.include.inputLoginLaCont;
        loginText = binding.include.inputLoginLa;
        passwordTextLayout = binding.include.inputPasswordLaCont;
        passwordText = binding.include.inputPasswordLa;
        loginButton = binding.include.btnLoginLa;
        checkBoxSavePass = binding.include.checkBoxSavePass;
        tvInfo = binding.include.textViewInfoWork;
        textViewInfo = binding.include.textViewInfo;
        ivLogo = binding.include.ivLogo;
    }
}
