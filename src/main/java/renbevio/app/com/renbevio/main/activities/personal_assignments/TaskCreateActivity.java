/*
 * Screen for creating a new personal assignment, or for editing or viewing an existing one, chosen
 * by the "CreateNew" extra read in onCreate. onCreate loads the assignment named by the
 * "assignmentID" extra and then calls initViews, which wires the widgets, fills in default or
 * stored dates and roles, and sets up the type spinner. Selected points of sale pass through the
 * shared RenbevioContext list: AddPointActivity or the visit path writes it, and
 * refreshSelectedPoints reads it into selectedAdr and then clears it. Saving runs the role check,
 * then Saripaar validation, then onValidationSucceeded, which inserts or updates the assignment,
 * attaches the photo and finishes through onBackPressed.
 */
package renbevio.app.com.renbevio.main.activities.personal_assignments;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.MultiFileDownloadListener;
import com.krishna.fileloader.request.MultiFileLoadRequest;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.PictureActivity;
import renbevio.app.com.renbevio.main.activities.addpoints.AddPointActivity;
import renbevio.app.com.renbevio.main.activities.personal_assignments.utils.AssignmentValidator;
import renbevio.app.com.renbevio.main.adapters.ImageListAdapterForPA;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.AssignmentTypes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QItemPA;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WebRoles;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.camera.CameraActivity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.assignments.AssignmentCreateActivity;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.controlls.EditTextEx;
import renbevio.app.com.renbevio.main.controlls.InstantAutoComplete;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.ImageUtils;
import renbevio.app.com.renbevio.main.utils.files.PersonalAssignmentFilesHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.joda.time.DateTime;

public class TaskCreateActivity extends AssignmentCreateActivity implements Validator.ValidationListener {

	/**
	 * Request code for AddPointActivity; a RESULT_OK reply makes onActivityResult reload the
	 * points from the shared context.
	 */
	private static final int REQUEST_CODE_SELECT_POINTS = 111;
	/**
	 * Request code for the image chooser started in addImageCreate; onActivityResult takes the
	 * photo only when this code comes back with RESULT_OK.
	 */
	private static final int REQUEST_CODE_TAKE_PHOTO = 103;
	private static final int REQUEST_CODE_PERMISSION_RECEIVE_CAMERA = 102;
	/**
	 * Set from the "CreateNew" extra; it selects between the insert and update branches of
	 * onValidationSucceeded and gates the default-role logic in setWebRoleType.
	 */
	private boolean createNewTask = false;

	private String itemHeaderSupervizer, qitemID;
	@NotEmpty
	private EditText taskAddress;
	@NotEmpty
	private InstantAutoComplete input_title;
	@NotEmpty
	private EditText textTaskFromDate;
	@NotEmpty
	private EditText textTaskToDate;
	/**
	 * Loaded in onCreate from the "assignmentID" extra and read directly by initViews, so the
	 * extra must resolve to an assignment even when a new task is created.
	 */
	private PersonalAssignment personalAssignment;
	private EditTextEx taskDescription;
	private TextView typePATitle;
	private Spinner taskWebRole, taskType;
	private Validator validator;
	/**
	 * Points of sale chosen for the assignment; each ExtID is joined into the ";;"-separated trade
	 * point string when saving.
	 */
	private List<PointsOfSale> selectedAdr;
	private LinearLayout la_focus;
	private RecyclerView rcFilesCreate;
	private ImageListAdapterForPA adapterToCreate = null;
	private Map<String, String> webRoles;
	private Map<String, String> paTypes;
	private CheckBox checkNeedPhotoReport;
	/**
	 * When true, the next onBackPressed call only clears this flag and stays on the screen; the
	 * back key in the title or description field sets it.
	 */
	private boolean isbackpresed;
	/**
	 * Path checked on save to attach a photo; it ends up as the temp photo file's absolute path
	 * once a photo result is handled.
	 */
	private String mImageUriCreatePath = "";
	/**
	 * Temp file created for each photo attempt; onBackPressed deletes it unless isFilesSave shows
	 * that the assignment was saved.
	 */
	private File mTempPhotoCreate;
	private ImageView imageViewPAcreate;
	private Button btn_save_or_update;
	private boolean isFilesSave;
	private ArrayAdapter assignmentNamesAdapter;
	private boolean createFromVisit;
	private double lastAnswerTime;
	/**
	 * Date parts behind the date fields and pickers; the month values are zero-based
	 * Calendar.MONTH values and are shown plus one.
	 */
	private int startYear, startMonth, startDay, endYear, endMonth, endDay;
	private TextView la_text;
	/**
	 * Sent as the result code after a successful delete, in place of RESULT_OK, so the caller can
	 * tell deletion apart from a save.
	 */
	public static final int REQUEST_CODE_DELETE_PA = 1488;

	/**
	 * Builds the whole form and must run after personalAssignment, createNewTask, qitemID and
	 * lastAnswerTime are set from the extras; any exception stops the remaining setup and goes to
	 * ErrorHandler.
	 */
	private void initViews() {

		try {
			input_title = findViewById(R.id.input_title);
			// Showing the suggestion list on every touch makes the field behave as a drop-down;
			// returning false lets normal touch handling (cursor, focus) go on.
			input_title.setOnTouchListener((v, event) -> {
				input_title.showDropDown();
				return false;
			});

			// Picking a suggestion hides the soft keyboard, because the title is then complete.
			input_title.setOnItemClickListener((parent, view, position, id) -> {
				InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(input_title.getWindowToken(), 0);
			});
			checkNeedPhotoReport = findViewById(R.id.checkNeedPhotoReport);
			taskAddress = findViewById(R.id.taskAddress);
			taskWebRole = findViewById(R.id.taskWebRole);
			taskDescription = findViewById(R.id.taskDescription);
			textTaskFromDate = findViewById(R.id.textTaskFromDate);
			textTaskToDate = findViewById(R.id.textTaskToDate);
			TextView textAddImage = findViewById(R.id.textAddImage);
			Button btnAddImageCreate = findViewById(R.id.btn_add_image_create);
			rcFilesCreate = findViewById(R.id.photo_tocreate_listView);
			ImageView imageViewDeletePoints = findViewById(R.id.imageViewDeletePoints);
			ImageView imageViewDeleteTitle = findViewById(R.id.imageViewDeleteTitle);
			ImageView imageViewDeleteDescription =
					findViewById(R.id.imageViewDeleteDescription);
			imageViewPAcreate = findViewById(R.id.imageViewPAcreate);
			la_focus = findViewById(R.id.la_focus);
			la_text = findViewById(R.id.la_text);
			taskType = findViewById(R.id.typeOfPA);
			ImageView imageViewDeleteRole = findViewById(R.id.imageViewDeleteRole);
			typePATitle = findViewById(R.id.typePATitle);
			// Each names emission builds a fresh adapter for the title suggestions; loadNames
			// below starts the load that feeds this observer.
			getViewModel().getNames().observe(this, names -> {
				assignmentNamesAdapter =
						new ArrayAdapter<>(TaskCreateActivity.this,
								android.R.layout
										.simple_list_item_1, names);
				input_title.setAdapter(assignmentNamesAdapter);
			});
			getViewModel().loadNames();

			input_title.setImeOptions(EditorInfo.IME_ACTION_DONE);
			// The back key here hides the keyboard and moves focus to la_focus, and sets
			// isbackpresed so that the following onBackPressed call does not close the screen;
			// returning true consumes the key.
			input_title.setOnKeyListener((v, keyCode, event) -> {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (input_title != null) {
						InputMethodManager imm = (InputMethodManager)
								TaskCreateActivity.this
										.getSystemService(Context.INPUT_METHOD_SERVICE);
						if (imm != null) {
							imm.hideSoftInputFromWindow(input_title.getWindowToken(), 0);
						}
					}
					isbackpresed = true;

					if (input_title != null) {
						input_title.clearFocus();
					}
					la_focus.requestFocus();
					la_text.setText("");
					la_text.setText(" ");
					return true;
				}

				return false;
			});

			// Same back-key handling as the title field, so leaving the description with back
			// dismisses the keyboard without leaving the activity.
			taskDescription.setOnKeyListener((v, keyCode, event) -> {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (input_title != null) {
						InputMethodManager imm = (InputMethodManager)
								TaskCreateActivity.this
										.getSystemService(Context.INPUT_METHOD_SERVICE);
						if (imm != null) {
							imm.hideSoftInputFromWindow(input_title.getWindowToken(), 0);
						}
					}
					isbackpresed = true;
					taskDescription.clearFocus();
					la_focus.requestFocus();
					la_text.setText("");
					la_text.setText(" ");
					return true;
				}
				return false;
			});

			input_title.setOnEditorActionListener((v, actionId, event) -> {
				// This is a bit test, not an equality test, so any action id sharing a bit with
				// IME_ACTION_DONE (6) also passes; for example IME_ACTION_NEXT (5) gives 5 & 6 =
				// 4, which is non-zero.
				if ((actionId & EditorInfo.IME_ACTION_DONE) != 0) {
					if (input_title != null) {
						InputMethodManager imm = (InputMethodManager)
								getSystemService(Context.INPUT_METHOD_SERVICE);
						if (imm != null) {
							imm.hideSoftInputFromWindow(input_title.getWindowToken(), 0);
						}
					}
					if (input_title != null) {
						input_title.clearFocus();
					}
					la_focus.requestFocus();
					la_text.setText("");
					la_text.setText(" ");
					return true;
				}

				return false;
			});

			btn_save_or_update = findViewById(R.id.btn_save);
			btn_save_or_update.setOnClickListener(v -> {

				AssignmentValidator assignmentValidator = new AssignmentValidator();
				// Saripaar validation runs only after the role check on the role spinner passes,
				// so a failed role check never reaches onValidationSucceeded.
				if (assignmentValidator.validateSelectedRoleInAssignment(TaskCreateActivity.this, taskWebRole)) {
					validator.validate();
				}

			});
			Button btnDelete = findViewById(R.id.btn_delete);
			btnDelete.setOnClickListener(v -> {
				final MaterialDialog materialDialog =
						new MaterialDialog.Builder(TaskCreateActivity.this).title(R.string.pa_name).content(R.string.pa_delete).positiveText(R.string
								.client_list_exitAppOk).negativeText(R.string.client_list_exitAppCancel).cancelable(false).autoDismiss(true).onPositive((d, w) ->
								{
									try {
										// The && means the linked QItemPA rows are deleted only
										// after the assignment delete returns true; the screen
										// closes only when both succeed, and clearing isbackpresed
										// ensures onBackPressed really leaves.
										if (this.personalAssignment.deletePersonalAssignment() &&
												QItemPA.deleteQitemPA(this.personalAssignment.getId())) {
											setResult(REQUEST_CODE_DELETE_PA, new Intent());
											isbackpresed = false;
											onBackPressed();
										}

									} catch (Exception ex) {
										ErrorHandler.catchError(ex);
									}

								}
						).onNegative((d, w) ->
						{
						}
						).build();

				materialDialog.show();
			});

			taskDescription.setImeOptions(EditorInfo.IME_ACTION_DONE);
			taskDescription.setOnEditorActionListener((v, actionId, event) -> {
				if ((actionId & EditorInfo.IME_ACTION_DONE) != 0) {
					if (taskDescription != null) {
						InputMethodManager imm = (InputMethodManager)
								getSystemService(Context.INPUT_METHOD_SERVICE);
						if (imm != null) {
							imm.hideSoftInputFromWindow(taskDescription.getWindowToken(), 0);
						}
					}
					taskDescription.clearFocus();
					la_focus.requestFocus();
					la_text.setText("");
					la_text.setText(" ");
					return true;
				}
				return false;
			});

			// Writes straight to the loaded assignment; on save the flag is read again from the
			// checkbox, so for the create path only the checkbox state counts.
			checkNeedPhotoReport.setOnCheckedChangeListener((buttonView, isChecked) -> {
				if (isChecked) {
					personalAssignment.setNeedPhotoReport(1);
				} else {
					personalAssignment.setNeedPhotoReport(0);
				}

			});

			// Only one image per assignment: when the adapter already holds an item, a warning is
			// shown in place of starting the picker.
			btnAddImageCreate.setOnClickListener(v -> {
				try {
					if (adapterToCreate != null) {
						if (adapterToCreate.getItemCount() > 0) {
							Toast.makeText(TaskCreateActivity.this, R.string
									.one_image_warnning, Toast.LENGTH_SHORT).show();
						} else {
							addImageCreate();
						}
					} else {
						addImageCreate();
					}
				} catch (Exception ex) {
					ErrorHandler.catchError(ex);
				}
			});

			// An editable value of 0 means view-only: all inputs are disabled or hidden and only
			// the first stored photo is shown as a preview.
			if (personalAssignment.getEditable() == 0) {
				imageViewDeletePoints.setVisibility(View.INVISIBLE);
				imageViewDeleteTitle.setVisibility(View.INVISIBLE);
				imageViewDeleteDescription.setVisibility(View.INVISIBLE);
				textTaskFromDate.setEnabled(false);
				textTaskToDate.setEnabled(false);
				taskAddress.setEnabled(false);
				input_title.setEnabled(false);
				checkNeedPhotoReport.setVisibility(View.GONE);
				textAddImage.setVisibility(View.GONE);
				rcFilesCreate.setVisibility(View.GONE);
				btnAddImageCreate.setVisibility(View.GONE);
				taskDescription.setEnabled(false);
				final ArrayList<FilesPersAssignment> getFilesUrlByIdPA = FilesPersAssignment.getFilesUrlByIdPA(this.personalAssignment.getId(), 0);
				if (getFilesUrlByIdPA.size() > 0) {
					imageViewPAcreate.setVisibility(View.VISIBLE);
					File checkFile = new File(getFilesUrlByIdPA.get(0).getFilePath());
					// A local copy is shown at once; without one, the image stays empty until it
					// is tapped, which starts the download below.
					if (checkFile.exists()) {
						Glide.with(this)
								.load(checkFile)
								.fitCenter()
								.centerCrop()
								.skipMemoryCache(true)
								.diskCacheStrategy(DiskCacheStrategy.NONE)
								.into(imageViewPAcreate);
					}
					ProgressWheel progress = findViewById(R.id.progress_wheel);
					imageViewPAcreate.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The path is read again on every tap, because a finished download
							// replaces the list entry with the local path.
							File checkFile = new File(getFilesUrlByIdPA.get(0).getFilePath());
							if (!checkFile.exists()) {
								imageViewPAcreate.setClickable(false);
								progress.setVisibility(View.VISIBLE);
								progress.animate();
								imageViewPAcreate.setVisibility(View.GONE);

								List<MultiFileLoadRequest> list = new ArrayList<>();
								// Each stored path is treated as relative to the photo base URL
								// plus the user's schema name, so a stored path "x.jpg" becomes
								// base + schema + "/x.jpg".
								String baseUrl = NetworkURLs.URLPAPhotos + RenbevioContext.getInstance().getUserRenbevio().getSchemaName() + "/";
								for (int i = 0; i < getFilesUrlByIdPA.size(); i++) {
									MultiFileLoadRequest request = new MultiFileLoadRequest(
											baseUrl + getFilesUrlByIdPA.get(i).getFilePath(),
											"/.filese/PAFiles/",
											1,
											false);
									list.add(request);
								}

								FileLoader.multiFileDownload(TaskCreateActivity.this)
										.fromDirectory(Environment.DIRECTORY_DOWNLOADS, 1)
										.progressListener(new MultiFileDownloadListener() {
											@Override
											public void onProgress(final File downloadedFile, int page, int total) {
												progress.setVisibility(View.GONE);
												imageViewPAcreate.setVisibility(View.VISIBLE);


												Glide.with(TaskCreateActivity.this)
														.load(downloadedFile)
														.fitCenter()
														.centerCrop()
														.skipMemoryCache(true)
														.diskCacheStrategy(DiskCacheStrategy.NONE)
														.into(imageViewPAcreate);

												// page is 1-based, hence page - 1; the database and
												// the in-memory list both get the downloaded path,
												// so the next tap finds the file and opens
												// PictureActivity.
												FilesPersAssignment.updateFilePathInDatabase(getFilesUrlByIdPA.get(page - 1).getFilePath(), downloadedFile.getAbsolutePath());
												getFilesUrlByIdPA.set(page - 1, new FilesPersAssignment(downloadedFile.getAbsolutePath(), personalAssignment.getId()));

												imageViewPAcreate.setClickable(true);
											}

											@Override
											public void onError(Exception e, final int prog) {
												// The error handler may not run on the main thread,
												// so the view changes are posted with runOnUiThread;
												// the download icon is shown and the view made
												// clickable again so the user can retry.
												runOnUiThread(() -> {
													try {
														progress.setVisibility(View.GONE);
														imageViewPAcreate.setVisibility(View.VISIBLE);
														imageViewPAcreate.setImageDrawable(getResources()
																.getDrawable(R.drawable.download_iccc));
														imageViewPAcreate.setClickable(true);
													} catch (Exception ex) {
														ex.printStackTrace();
													}
												});
												super.onError(e, prog);
											}
										})
										.loadMultiple(list);
							} else {
								Intent intent = new Intent(TaskCreateActivity.this, PictureActivity.class);
								intent.putExtra("photo_url", getFilesUrlByIdPA.get(0).getFilePath());
								startActivityForResult(intent, 666);
							}
						}
					});
				} else {
					imageViewPAcreate.setVisibility(View.GONE);
				}

				setTitle(getString(R.string.processing_task));
			} else {
				// For editable assignments the stored files are loaded into the adapter first, so
				// the one-image check on the add button counts them.
				ArrayList<FilesPersAssignment> getFilesUrlByIdPA = FilesPersAssignment.getFilesUrlByIdPA(personalAssignment.getId(), 0);
				if (getFilesUrlByIdPA.size() > 0) {
					if (adapterToCreate == null) {
						LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
						rcFilesCreate.setLayoutManager(layoutManager);
						adapterToCreate = new ImageListAdapterForPA(this, getFilesUrlByIdPA, false);
						rcFilesCreate.setAdapter(adapterToCreate);
					}
				}
				//загрузка данных в ActionBar
				final ActionBar actionBarVisitInfo = getActionBar();
				TextView myTitleVisitInfo = new TextView(this);
				final RelativeLayout.LayoutParams layoutParamsVisitInfo =
						new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.MATCH_PARENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT);

				myTitleVisitInfo.setLayoutParams(layoutParamsVisitInfo);
				myTitleVisitInfo.setText(getString(R.string.title_activity_task_edit));
				myTitleVisitInfo.setTextSize(12f);
				if (actionBarVisitInfo != null) {
					actionBarVisitInfo.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
					actionBarVisitInfo.setCustomView(myTitleVisitInfo);
				}
			}

			// New tasks re-enable every input, in case the view-only branch above turned them off,
			// and prefill the title from the "ItemNameHeader" extra.
			if (createNewTask) {
				imageViewDeletePoints.setVisibility(View.VISIBLE);
				imageViewDeleteTitle.setVisibility(View.VISIBLE);
				imageViewDeleteDescription.setVisibility(View.VISIBLE);
				textTaskFromDate.setEnabled(true);
				textTaskToDate.setEnabled(true);
				taskAddress.setEnabled(true);
				input_title.setEnabled(true);
				taskDescription.setEnabled(true);
				textAddImage.setVisibility(View.VISIBLE);
				rcFilesCreate.setVisibility(View.VISIBLE);
				checkNeedPhotoReport.setVisibility(View.VISIBLE);
				btnAddImageCreate.setVisibility(View.VISIBLE);
				input_title.setText(itemHeaderSupervizer);
				String defaultAssignmentTypeID = AssignmentTypes.getDefType();
				// The default type is applied only when one is configured; an empty id leaves the
				// assignment's type as loaded.
				if (!defaultAssignmentTypeID.isEmpty()) {
					personalAssignment.setType(defaultAssignmentTypeID);
				}
			}

			imageViewDeleteTitle.setOnClickListener(view -> input_title.setText(""));
			addCleaner(taskDescription, imageViewDeleteDescription);
			// New-task dates: start is now plus daysBeforeStart, end is now plus the default
			// period plus daysBeforeStart. With daysBeforeStart 1 and period 7, on day 10 the
			// start is day 11 and the end is day 18.
			if (createNewTask) {

				Date toDate = Convert.getJavaDateWithSettingsTrueTimeFromCalendar();
				Calendar calendar5 = Calendar.getInstance();
				calendar5.setTime(toDate);
				int i = LocalSettings.getAssignmentsDaysBeforeStart();
				calendar5.add(Calendar.DATE, i);

				startYear = calendar5.get(Calendar.YEAR);
				startMonth = calendar5.get(Calendar.MONTH);
				startDay = calendar5.get(Calendar.DAY_OF_MONTH);

				Date currentDateFull = Convert.getJavaDateWithSettingsTrueTimeFromCalendar();
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(currentDateFull);

				SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
				String defaultAssignmentPeriod = String.valueOf(LocalSettings.getDefaultAssignmentPeriod());
				// The stored preference wins over the LocalSettings default; it is kept as a
				// string, so a non-numeric value makes parseInt throw and the rest of initViews is
				// skipped through the catch.
				String assignmentDefaultPeriod = sharedPref.getString(getString(R.string.preference_key_assignment_default_period), defaultAssignmentPeriod);

				int daysUntilEnd = Integer.parseInt(assignmentDefaultPeriod) + LocalSettings.getAssignmentsDaysBeforeStart();
				calendar.add(Calendar.DATE, daysUntilEnd);

				endYear = calendar.get(Calendar.YEAR);
				endMonth = calendar.get(Calendar.MONTH);
				endDay = calendar.get(Calendar.DAY_OF_MONTH);
			} else {
				btnDelete.setVisibility(View.VISIBLE);
				setTitle(R.string.title_activity_task_edit);
				// Existing assignments take their picker dates from the stored start and end
				// strings.
				Calendar calendarStart = Convert.getDateFromString(personalAssignment.getStartDate());
				Calendar calendarEnd = Convert.getDateFromString(personalAssignment.getEndDate());
				startYear = calendarStart.get(Calendar.YEAR);
				startMonth = calendarStart.get(Calendar.MONTH);
				startDay = calendarStart.get(Calendar.DAY_OF_MONTH);
				endYear = calendarEnd.get(Calendar.YEAR);
				endMonth = calendarEnd.get(Calendar.MONTH);
				endDay = calendarEnd.get(Calendar.DAY_OF_MONTH);

			}
			//Possible role
			webRoles = WebRoles.getWebRolesList();
			// The blank entry gives an empty choice with an empty id; a space sorts before letters
			// and digits, so after sorting it sits at index 0, which the role-clear button
			// selects.
			webRoles.put(" ", "");
			final String[] roles = webRoles.keySet().toArray(new String[0]);
			Arrays.sort(roles);
			ArrayAdapter<String> adapter = new ArrayAdapter<>
					(TaskCreateActivity.this, R.layout.spinner_task_item, roles);
			taskWebRole.setAdapter(adapter);

			imageViewDeleteRole.setOnClickListener(view -> taskWebRole.setSelection(0));

			String s = WebRoles.getWebRoleByID(personalAssignment.getWebRoleId());
			// Without a stored role, the role from the last visit answer for this quest item is
			// preselected; the loop maps each display name back to its id to compare with that
			// role.
			if (personalAssignment.getWebRoleId() == null || personalAssignment.getWebRoleId() == null &&
					personalAssignment.getWebRoleId().isEmpty()) {

				//Get last visited
				final String webRole = LastAnswers.getQHLastVisitAnswerCreatorRole(lastAnswerTime, qitemID);
				if (webRole != null) {
					for (int i = 0; i < webRoles.size(); i++) {
						if (webRoles.get(taskWebRole.getAdapter().getItem(i).toString()).equals(webRole)) {
							taskWebRole.setSelection(i);
							break;
						}
					}
				}
			} else {
				// With a stored role, its display name is matched against the adapter items; the
				// loop bound equals the adapter count because the roles array was built from the
				// same map keys.
				for (int i = 0; i < webRoles.size(); i++) {
					if (taskWebRole.getAdapter().getItem(i).equals(s)) {
						taskWebRole.setSelection(i);
						break;
					}
				}
			}

			initPersonalAssignmentsTypesLogic();

			// Removing the key listeners makes these fields non-typable; their text comes only
			// from the date pickers and AddPointActivity.
			textTaskFromDate.setKeyListener(null);
			textTaskToDate.setKeyListener(null);
			taskAddress.setKeyListener(null);

			addTextWatcher(taskAddress);
			addTextWatcher(textTaskToDate);
			addTextWatcher(textTaskFromDate);

			textTaskFromDate.clearFocus();

			taskAddress.setOnClickListener(view -> {
				Intent intent = new Intent(TaskCreateActivity.this, AddPointActivity.class);
				intent.putExtra("isAssignment", true);
				startActivityForResult(intent, REQUEST_CODE_SELECT_POINTS);
			});

			imageViewDeletePoints.setOnClickListener(view -> {
				// Setting an empty list first lets refreshSelectedPoints run normally, leaving no
				// points and an empty address field.
				RenbevioContext.getInstance().setSelectedAdr(new LinkedList<>());
				refreshSelectedPoints();
			});

			// A task made from a visit starts with the visit's current point of sale, put through
			// the same shared list as the AddPointActivity result.
			if (createFromVisit) {
				List<PointsOfSale> list = new LinkedList<>();
				PointsOfSale pointOfSale = new PointsOfSale(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());
				list.add(pointOfSale);
				RenbevioContext.getInstance().setSelectedAdr(list);
				refreshSelectedPoints();
			}
		} catch (Exception ex) {
			ErrorHandler.catchError(ex);
		}
	}

	/**
	 * Clears the Saripaar error set in onValidationFailed as soon as the field gets any text.
	 */
	private void addTextWatcher(final EditText editText) {
		TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!s.toString().isEmpty()) {
					editText.setError(null);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
		};
		editText.addTextChangedListener(textWatcher);
	}

	private void addCleaner(final EditText editText, ImageView imgView) {
		imgView.setOnClickListener(view -> editText.setText(""));
	}

	/**
	 * Takes the points from the shared context, then sets that slot to null so each selection is
	 * consumed once; the shared list must be set before this is called. Two points A and B give "
	 * ─ A(streetA)", two line separators, then " ─ B(streetB)".
	 */
	private void refreshSelectedPoints() {
		selectedAdr = RenbevioContext.getInstance().getSelectedAdr();
		RenbevioContext.getInstance().setSelectedAdr(null);
		String address = "";
		for (int i = 0; i < selectedAdr.size(); i++) {
			address = String.format("%s ─ %s(%s)%s", address, selectedAdr.get(i)
							.getName(), selectedAdr.get(i).getStreetAddress(),
					i != (selectedAdr.size() - 1) ?
							System.getProperty("line.separator") + System.getProperty("line.separator") : "");
		}
		taskAddress.setText(address);
		taskAddress.clearFocus();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {

			switch (requestCode) {
				case REQUEST_CODE_SELECT_POINTS:
					refreshSelectedPoints();
					break;
				case REQUEST_CODE_TAKE_PHOTO:
					// A returned URI means the image came from a picker such as the gallery: it is
					// resolved to a file path and copied into the temp file, so both branches then
					// handle the temp file the same way.
					if (data != null && data.getData() != null) {
						String path = ImageUtils.getRealPathFromURI(data.getData(), TaskCreateActivity.this);

						try {
							mImageUriCreatePath = mTempPhotoCreate.getAbsolutePath();
							FileUtils.copyFile(new File(path), new File(mTempPhotoCreate.getAbsolutePath()));
						} catch (IOException e) {
							e.printStackTrace();
						}
						// adapterToCreate is always set here, because addImageCreate creates it
						// before starting the chooser.
						ImageUtils.compressAndRotatePhoto(mTempPhotoCreate.getAbsolutePath());
						adapterToCreate.getImageUrls().add(new FilesPersAssignment(mTempPhotoCreate.getAbsolutePath(), personalAssignment.getId()));
						adapterToCreate.notifyDataSetChanged();
					} else {
						// Without data the camera wrote straight to the EXTRA_OUTPUT file, so the
						// temp file is already the photo.
						if (mImageUriCreatePath != null && mTempPhotoCreate != null) {
							mImageUriCreatePath = mTempPhotoCreate.getAbsolutePath();
							ImageUtils.compressAndRotatePhoto(mTempPhotoCreate.getAbsolutePath());
							adapterToCreate.getImageUrls().add(new FilesPersAssignment(mTempPhotoCreate.getAbsolutePath(), personalAssignment.getId()));
							adapterToCreate.notifyDataSetChanged();
						}
					}

					break;
			}
		}
	}

	/**
	 * Reads the extras, builds the form with initViews, then sets the title and, when editing,
	 * fills the fields; the validator and date pickers are set up afterwards, and the Save click
	 * uses the validator only once onCreate has finished.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setUrgentContentView(R.layout.activity_task_create);
			Bundle bundle = this.getIntent().getExtras();
			if (bundle != null) {
				createFromVisit = bundle.getBoolean("CreateFromVisit");
				createNewTask = bundle.getBoolean("CreateNew");
				itemHeaderSupervizer = bundle.getString("ItemNameHeader", "");
				qitemID = bundle.getString("qitemID", "");
				personalAssignment = PersonalAssignment.getPersonalAssignmentByID(bundle.getString("assignmentID"));
				// With no extras bundle, personalAssignment stays null and initViews fails on its
				// first use, ending in ErrorHandler.
				lastAnswerTime = bundle.getDouble("lastAnswTime", 0);
			}
			initViews();

			//загрузка данных в ActionBar
			if (createNewTask) {
				setTitle(getString(R.string.create_new_asgn));
				final androidx.appcompat.app.ActionBar actionBarVisitInfo = getSupportActionBar();
				TextView myTitleVisitInfo = new TextView(this);
				final RelativeLayout.LayoutParams layoutParamsVisitInfo =
						new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.MATCH_PARENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT);

				myTitleVisitInfo.setLayoutParams(layoutParamsVisitInfo);
				myTitleVisitInfo.setText(getString(R.string.title_activity_task_edit));
				myTitleVisitInfo.setTextSize(12f);
				if (actionBarVisitInfo != null) {
					actionBarVisitInfo.setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);
					actionBarVisitInfo.setCustomView(myTitleVisitInfo);
				}
			} else {
				btn_save_or_update.setText(R.string.update_pa);
				// Edit mode fills the fields from the stored assignment, including the points that
				// go into selectedAdr.
				setFields();
			}

			validator = new Validator(this);
			validator.setValidationListener(this);
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			textTaskFromDate.setOnClickListener(v -> {

				DatePickerDialog dpd = new DatePickerDialog();
				// The start date can't be before today on the device calendar; the picker opens on
				// the current start fields.
				dpd.setMinDate(Calendar.getInstance());
				dpd.setCancelText(getString(R.string.cancel));

				dpd.initialize(
						(view, year, monthOfYear, dayOfMonth) -> {
							startYear = year;
							startMonth = monthOfYear;
							startDay = dayOfMonth;

							// The month from the picker is zero-based, so index 2 with day 5 shows
							// as year-03-05; the same year-month-day format is saved as the start
							// date.
							textTaskFromDate.setText(String.format("%02d-%02d-%02d", year, (startMonth + 1), startDay));
						}, startYear, startMonth, startDay);

				dpd.show(getSupportFragmentManager(), dpd.toString());
			});
			if (createNewTask) {
				textTaskFromDate.setText(String.format("%02d-%02d-%02d", startYear, (startMonth + 1), startDay));
			}


			// The earliest allowed end date is today plus the minimum execution period plus
			// daysBeforeStart, computed once here; Joda-Time adds the days and the result goes
			// back into a Calendar for the picker.
			Date toDate = new DateTime(Calendar.getInstance())
					.plusDays(LocalSettings.getMinAssignmentExecutionPeriod()
							+ LocalSettings.getAssignmentsDaysBeforeStart()).toDate();
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(toDate);

			textTaskToDate.setOnClickListener(v -> {
				DatePickerDialog dpd = new DatePickerDialog();
				dpd.setMinDate(calendar);
				dpd.setCancelText(getString(R.string.cancel));

				dpd.initialize(
						(view, year, monthOfYear, dayOfMonth) -> {
							endYear = year;
							endMonth = monthOfYear;
							endDay = dayOfMonth;

							textTaskToDate.setText(String.format("%02d-%02d-%02d", year, (endMonth + 1), endDay));
						}, endYear, endMonth, endDay);

				dpd.show(getSupportFragmentManager(), dpd.toString());
			});
			if (createNewTask) {
				textTaskToDate.setText(String.format("%02d-%02d-%02d", endYear, (endMonth + 1), endDay));
			}
		} catch (Exception ex) {
			ErrorHandler.catchError(ex);
		}
	}

	/**
	 * Fills the form from the stored assignment and rebuilds selectedAdr, so an update without a
	 * new point selection keeps the existing points.
	 */
	private void setFields() {
		if (personalAssignment != null) {
			if (selectedAdr == null) {
				selectedAdr = new LinkedList<>();
			}
			input_title.setText(personalAssignment.getTitle());
			checkNeedPhotoReport.setChecked(personalAssignment.getNeedPhotoReport() == 1);
			taskDescription.setText(personalAssignment.getDescription());

			// The saved format is "id;;id;;", and String.split drops trailing empty strings, so
			// "a;;b;;" gives [a, b]; an empty id string gives one element with an empty id.
			String[] points = personalAssignment.getTradePointId().split(";;");
			String address = "";
			for (int i = 0; i < points.length; i++) {
				PointsOfSale pointOfSale = new PointsOfSale(points[i], true);
				address = String.format("%s ─ %s(%s)%s",
						address, pointOfSale.getName(), pointOfSale.getStreetAddress(),
						i != (points.length - 1) ? System.getProperty("line.separator") + System.getProperty("line.separator") : "");
				selectedAdr.add(pointOfSale);
			}
			taskAddress.setText(address);

			textTaskFromDate.setText(personalAssignment.getStartDate());
			textTaskToDate.setText(personalAssignment.getEndDate());
		}
	}

	@Override
	public void onBackPressed() {
		if (!isbackpresed) {
			try {
				// An unsaved photo's temp file is removed on leaving; after a save, isFilesSave
				// keeps it because the assignment now points to it.
				if (mTempPhotoCreate != null && !isFilesSave) {
					if (mTempPhotoCreate.exists())
						FileUtils.deleteFile(mTempPhotoCreate);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.onBackPressed();
		} else
			isbackpresed = false;
	}

	/**
	 * Both branches turn selectedAdr into "ext1;;ext2;;" with a trailing separator, read the form
	 * fields, and finish with RESULT_OK and onBackPressed only when the store call reports
	 * success.
	 */
	@Override
	public void onValidationSucceeded() {
		try {
			if (createNewTask) {
				String points = "";
				for (int i = 0; i < selectedAdr.size(); i++) {
					points = String.format("%s%s;;", points, selectedAdr.get(i).getExtID());
				}
				PersonalAssignment newPersonalAssignment = new PersonalAssignment();
				newPersonalAssignment.setClientId("");
				newPersonalAssignment.setAssignedTo("");
				newPersonalAssignment.setExecutedTime("");
				newPersonalAssignment.setTradePointId(points);
				newPersonalAssignment.setStatus("NEW");
				newPersonalAssignment.setDescription(taskDescription.getText().toString());
				newPersonalAssignment.setTitle(input_title.getText().toString());
				newPersonalAssignment.setCreatedBy(RenbevioContext.getInstance().getUserRenbevio().getEmployeeID());
				newPersonalAssignment.setStartDate(textTaskFromDate.getText().toString());
				newPersonalAssignment.setEndDate(textTaskToDate.getText().toString());
				newPersonalAssignment.setCreatedByFio(RenbevioContext.getInstance().getUserRenbevio().getUserName());
				newPersonalAssignment.setNeedPhotoReport(checkNeedPhotoReport.isChecked() ? 1 : 0);
				// The spinner shows role names; the map turns the chosen name back into its id,
				// and the blank entry gives an empty id.
				newPersonalAssignment.setWebRoleId(webRoles.get(taskWebRole.getSelectedItem().toString()));
				newPersonalAssignment.setQuestItemId(qitemID);

				// With no assignment types configured the spinner has no adapter, so the task type
				// constant is used in its place.
				if (paTypes.size() > 0) {
					newPersonalAssignment.setType(paTypes.get(taskType.getSelectedItem().toString()));
				} else {
					newPersonalAssignment.setType(PersonalAssignment.TASK_ENUM);
				}
				boolean isSuccessPA = newPersonalAssignment.insertNewPersonalAssignment(createFromVisit);

				// The photo is linked after the insert whether or not the insert succeeded, and
				// only when the file exists on disk.
				if (mImageUriCreatePath != null && !mImageUriCreatePath.isEmpty()) {
					if (new File(mImageUriCreatePath).exists())
						FilesPersAssignment.addNewFile(newPersonalAssignment.getId(), mImageUriCreatePath);
				}

				if (isSuccessPA) {
					Intent answerint = new Intent();
					//getting RESULT_OK for create/update assignment on current point
					setResult(RESULT_OK, answerint);
					isFilesSave = true;

					//Save to db, qitem_pa
					QItemPA qItemPA = new QItemPA();
					qItemPA.setPaID(newPersonalAssignment.getId());
					qItemPA.setVisitID(RenbevioContext.getInstance().getCurrentVisit().getId());
					qItemPA.setQuestItemID(qitemID);
					qItemPA.insertQIPAinDB();

					isbackpresed = false;
					onBackPressed();
				}
			} else {
				personalAssignment.setClientId("");
				personalAssignment.setAssignedTo("");

				if (mImageUriCreatePath != null && !mImageUriCreatePath.isEmpty()) {
					if (new File(mImageUriCreatePath).exists()) {
						FilesPersAssignment.addNewFile(personalAssignment.getId(), mImageUriCreatePath);
					}
				}
				String points = "";
				if (selectedAdr != null) {
					for (int i = 0; i < selectedAdr.size(); i++) {
						points = String.format("%s%s;;", points, selectedAdr.get(i).getExtID());
					}
				}

				personalAssignment.setTradePointId(points);
				personalAssignment.setNeedPhotoReport(checkNeedPhotoReport.isChecked() ? 1 : 0);
				personalAssignment.setDescription(taskDescription.getText().toString());
				personalAssignment.setTitle(input_title.getText().toString());
				personalAssignment.setStartDate(textTaskFromDate.getText().toString());
				String roleID = webRoles.get(taskWebRole.getSelectedItem().toString());
				personalAssignment.setWebRoleId(roleID);

				if (paTypes.size() > 0) {
					String type = paTypes.get(taskType.getSelectedItem().toString());
					personalAssignment.setType(type);
				} else {
					personalAssignment.setType(PersonalAssignment.TASK_ENUM);
				}

				personalAssignment.setEndDate(textTaskToDate.getText().toString());
				// The update call is told whether the assignment is editable; the screen closes
				// only when it returns true, otherwise the user stays on the form.
				if (personalAssignment.updatePersonalAssignment(personalAssignment.getEditable() == 1)) {
					Toast.makeText(this, R.string.update_assign, Toast.LENGTH_SHORT).show();
					Intent answerint = new Intent();
					//getting RESULT_OK for create/update assignment on current point
					setResult(RESULT_OK, answerint);
					isFilesSave = true;
					isbackpresed = false;
					onBackPressed();
				}
			}

		} catch (Exception ex) {
			ErrorHandler.catchError(ex);
		}
	}

	@Override
	public void onValidationFailed(List<ValidationError> errors) {
		try {
			for (ValidationError error : errors) {
				View view = error.getView();
				String message = getString(R.string.feedback_req_field);

				// Text fields get the required-field message as an inline error, which the text
				// watchers clear again; any other view gets a long toast.
				if (view instanceof EditText) {
					((EditText) view).setError(message);
				} else {
					Toast.makeText(this, message, Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the adapter on first use so onActivityResult can add to it. Without camera
	 * permission it only asks for it, and the user must tap again to open the chooser.
	 */
	private void addImageCreate() {
		boolean isReceiveCameraPermitted = ActivityCompat.
				checkSelfPermission(this, android.Manifest.permission.CAMERA)
				== PackageManager.PERMISSION_GRANTED;
		if (adapterToCreate == null) {
			LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
			rcFilesCreate.setLayoutManager(layoutManager);
			adapterToCreate = new ImageListAdapterForPA(TaskCreateActivity.this, new ArrayList<>(), false);
			rcFilesCreate.setAdapter(adapterToCreate);
		}
		if (!isReceiveCameraPermitted) {
			ActivityCompat.requestPermissions(this,
					new String[]{android.Manifest.permission.CAMERA},
					REQUEST_CODE_PERMISSION_RECEIVE_CAMERA);
		} else {
			List<Intent> cameraIntents = new ArrayList<>();
			try {
				mTempPhotoCreate = createTempImageFile();
				Intent cameraIntentNew = new Intent(TaskCreateActivity.this, CameraActivity.class);
				cameraIntentNew.putExtra("from_personal_assignment", true);
				cameraIntentNew.putExtra("file_p", mTempPhotoCreate.getAbsolutePath());
				// The app's own CameraActivity always goes in first, so the list is never empty
				// and chooserIntent is never null here.
				cameraIntents.add(cameraIntentNew);

				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
					final Uri uri = FileProvider.getUriForFile(TaskCreateActivity.this, this.getPackageName() + ".fileProv", mTempPhotoCreate);
					mImageUriCreatePath = uri.getPath();

					final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

					// One targeted intent is added per app that handles each action. With 1 own
					// camera, 2 gallery apps and 1 camera app the list holds 4; the last one
					// becomes the chooser's main intent and the other 3 go in
					// EXTRA_INITIAL_INTENTS.
					cameraIntents = addIntentsToList(this, cameraIntents, galleryIntent);
					cameraIntents = addIntentsToList(this, cameraIntents, cameraIntent);
					Intent chooserIntent = null;
					if (!cameraIntents.isEmpty()) {
						chooserIntent = Intent.createChooser(cameraIntents.remove(cameraIntents.size() - 1), getString(R.string.select_image_sour));
						chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
					}
					startActivityForResult(chooserIntent, REQUEST_CODE_TAKE_PHOTO);
				} else {
					// Before Android N the plain file URI can be handed to the camera app
					// directly.
					mImageUriCreatePath = mTempPhotoCreate.getAbsolutePath();
					final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempPhotoCreate));

					cameraIntents = addIntentsToList(this, cameraIntents, galleryIntent);
					cameraIntents = addIntentsToList(this, cameraIntents, cameraIntent);
					Intent chooserIntent = null;
					if (!cameraIntents.isEmpty()) {
						chooserIntent = Intent.createChooser(cameraIntents.remove(cameraIntents.size() - 1), getString(R.string.select_image_sour));
						chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
					}
					startActivityForResult(chooserIntent, REQUEST_CODE_TAKE_PHOTO);
				}

			} catch (Exception ex) {
				ErrorHandler.catchError(ex);
			}
		}
	}

	/**
	 * More than one type gives a sorted spinner preselected with the assignment's type name;
	 * exactly one gives a single disabled choice; none hides the type row.
	 */
	private void initPersonalAssignmentsTypesLogic() {
		paTypes = AssignmentTypes.getPATypesMapList();

		if (paTypes.size() > 1) {
			String[] types = paTypes.keySet().toArray(new String[0]);
			Arrays.sort(types);
			ArrayAdapter<String> adapter = new ArrayAdapter<>
					(this, R.layout.spinner_task_item, types);
			taskType.setAdapter(adapter);
			String s = AssignmentTypes.getAsTypeByID(personalAssignment.getType());
			if (personalAssignment.getType() == null || personalAssignment.getType() == null &&
					personalAssignment.getType().isEmpty()) {

			} else {
				for (int i = 0; i < paTypes.size(); i++) {
					if (taskType.getAdapter().getItem(i).equals(s)) {
						taskType.setSelection(i);
						break;
					}
				}
			}
		}

		if (paTypes.size() == 1) {
			String[] types = paTypes.keySet().toArray(new String[0]);
			taskType.setEnabled(false);
			ArrayAdapter<String> adapter = new ArrayAdapter<>
					(this, R.layout.spinner_task_item, types);
			taskType.setAdapter(adapter);
			taskType.setSelection(0);
		}

		if (paTypes.size() == 0) {
			typePATitle.setVisibility(View.GONE);
			taskType.setVisibility(View.GONE);
		}

		// Every type choice sets the photo-report box and then locks it: communication gets the
		// communication default role and no photo report, info and report types get the default
		// role and no photo report, other types require one.
		taskType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				// With a single type, setSelection(0) still triggers this listener, so the
				// photo-report rule applies to that type as well.
				String currentSelected = paTypes.get(taskType.getSelectedItem().toString());
				boolean isCommunication = currentSelected.equals(PersonalAssignment.COMMUNICATION_ENUM);
				boolean visibilityCheckBox = currentSelected.equals(PersonalAssignment.INFO_ENUM) ||
						currentSelected.equals(PersonalAssignment.REPORT_ENUM);

				if (isCommunication) {
					setWebRoleForCommunicationType();
					checkNeedPhotoReport.setChecked(false);
				} else {
					setWebRoleDefaultType();
					checkNeedPhotoReport.setChecked(!visibilityCheckBox);
				}
				checkNeedPhotoReport.setEnabled(false);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
	}

	/**
	 * Adds one copy of the intent per matching activity, each tied to that activity's package, and
	 * returns the same list it was given.
	 */
	private static List<Intent> addIntentsToList(Context context, List<Intent> list, Intent intent) {
		List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
		for (ResolveInfo resolveInfo : resInfo) {
			String packageName = resolveInfo.activityInfo.packageName;
			Intent targetedIntent = new Intent(intent);
			targetedIntent.setPackage(packageName);
			list.add(targetedIntent);
		}
		return list;
	}

	/**
	 * Names the temp photo "photo_" plus a yyyyMMdd_HHmmss_SSS stamp; the milliseconds keep two
	 * photos in the same second apart.
	 */
	private static File createTempImageFile() {
		SimpleDateFormat imageFileDate = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault());
		String timeStamp = imageFileDate.format(Convert.getJavaDateWithSettingsTrueTimeFromCalendar());
		String timeZone = LocalSettings.getTimeZone();


		// When the time setting is on, a zone setting of "0" formats the stamp in UTC and any
		// other value is used as the zone id; when it is off, the default-locale stamp above is
		// kept.
		if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
			//system
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US);

			formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
			timeStamp = formatter.format(Convert.getJavaDateWithSettingsTrueTimeFromCalendar());

		}
		if (!timeZone.equals("0") && LocalSettings.isNeedTime()) {
			//selected timezone
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US);
			formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
			timeStamp = formatter.format(Convert.getJavaDateWithSettingsTrueTimeFromCalendar());
		}

		String imageFileName = "photo_" + timeStamp;

		return PersonalAssignmentFilesHelper.Companion.createImageForPersonalAssign(imageFileName);
	}

	/**
	 * Only new tasks get a default role; in edit mode, or with no configured role id, the current
	 * selection is kept. The id is mapped to its display name and the matching spinner item is
	 * selected.
	 */
	private void setWebRoleType(String roleID) {
		if (!createNewTask || roleID == null) {
			return;
		}
		String s = WebRoles.getWebRoleByID(roleID);
		for (int i = 0; i < webRoles.size(); i++) {
			if (taskWebRole.getAdapter().getItem(i).equals(s)) {
				taskWebRole.setSelection(i);
				break;
			}
		}
	}

	private void setWebRoleDefaultType() {
		String roleID = LocalSettings.getDefaultRoleIdForMobileAssignment();
		setWebRoleType(roleID);
	}

	private void setWebRoleForCommunicationType() {
		String roleID = LocalSettings.getDefaultRoleIdForCommunicationAssignment();
		setWebRoleType(roleID);
	}
}
