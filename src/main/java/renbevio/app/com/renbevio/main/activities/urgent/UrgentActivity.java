/*
 * Screen that hosts UrgentFragment under a toolbar and starts synchronisation of urgent
 * activities. In onCreate, a missing RenbevioContext sends the user to LoginActivity. Sync runs in
 * onPostCreate when the intent extra FROM_PUSH_NEED_SYNC_URGENT is true or the stored full-sync
 * preference is set, and also from the menu action. Both paths show a non-cancelable progress
 * dialog and then call UrgSyncGet. This class never dismisses that dialog; it is exposed through
 * getProgressDialog.
 */
package renbevio.app.com.renbevio.main.activities.urgent;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.LoginActivity;
import renbevio.app.com.renbevio.main.activities.urgent.sync.UrgSyncGet;
import renbevio.app.com.renbevio.main.activities.urgent.ui.urgent.UrgentFragment;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;

public class UrgentActivity extends AppCompatActivity {

	/**
	 * Key of the boolean intent extra that onCreate reads into needSync.
	 */
	public static String FROM_PUSH_NEED_SYNC_URGENT = "FROM_PUSH_NEED_SYNC";

	private ProgressDialog progressDialog;
	private boolean needSync = false;
	private SharedStorageKt sharedStorage;
	private LinearLayout llGuideModeIndicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.urgent_activity);

		// This runs first: with no RenbevioContext the user is sent to login. finish() does not stop
		// the rest of onCreate from running.
		checkRenbevioContextFromPush();

		// initGuideModeIndicator in onResume depends on this field being set.
		sharedStorage = new SharedStorageKt(App.getApp());

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		if (savedInstanceState == null) {
			// On recreation the fragment manager restores the fragment itself, so adding it again
			// would create a duplicate. commitNow attaches it synchronously.
			getSupportFragmentManager().beginTransaction().replace(R.id.container, new UrgentFragment()).commitNow();
		}

		setTitle(getString(R.string.urgs_acts));

		llGuideModeIndicator = findViewById(R.id.llGuideModeIndicator);
		needSync = getIntent().getBooleanExtra(FROM_PUSH_NEED_SYNC_URGENT, false);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		if (needSync || EncryptedPreferences.INSTANCE.getFullSyncDontNeed()) {
			startSyncActivities(true);
			needSync = false;
			// Clearing the stored flag keeps it from starting another sync on later creations.
			// needSync, however, is read again from the intent in each onCreate.
			EncryptedPreferences.INSTANCE.setFullSyncDontNeed(false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		initGuideModeIndicator(llGuideModeIndicator);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_urg_act, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			case R.id.action_sync_ur:
				startSyncActivities(false);
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void showPD() {
		// The dialog is built once and reused, so a repeated sync shows the same instance.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setTitle(getString(R.string.sync_urg_acts));
			progressDialog.setCancelable(false);
			progressDialog.setMessage(getString(R.string.sync_body_urgs));
		}
		progressDialog.show();
	}

	public ProgressDialog getProgressDialog() {
		return this.progressDialog;
	}

	private void startSyncActivities(boolean isFromPush) {
		showPD();
		Toast.makeText(this, getString(R.string.get_urg_acts), Toast.LENGTH_LONG).show();
		UrgSyncGet.getObjectsUrgAndInsertInDb(isFromPush);
	}

	private void checkRenbevioContextFromPush() {
		if (RenbevioContext.getContextForChecking() == null) {
			Intent intent = new Intent(this, LoginActivity.class);
			// CLEAR_TOP combined with NEW_TASK starts login as the root of a task and clears
			// activities above an existing LoginActivity.
			intent.addFlags(
					Intent.FLAG_ACTIVITY_CLEAR_TOP |
							Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
		}
	}

	protected void initGuideModeIndicator(LinearLayout tvGuideModeIndicator) {
		// This runs in onResume, so a guide-mode change made on another screen shows up on return.
		// The disable control is hidden in every case.
		if (sharedStorage.isGuideModeEnabled()) {
			tvGuideModeIndicator.setVisibility(View.VISIBLE);
		} else {
			tvGuideModeIndicator.setVisibility(View.GONE);
		}

		TextView tvGuideModeDisable = tvGuideModeIndicator.findViewById(R.id.tvGuideModeDisable);
		tvGuideModeDisable.setVisibility(View.GONE);
	}
}
