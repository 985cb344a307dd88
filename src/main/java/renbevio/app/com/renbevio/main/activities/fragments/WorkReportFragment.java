/*
 * Shows a work report inside LoadActivity for either the start or the end of the work day, chosen
 * by the flag given to getInstance. onCreateView sets up the plan list and a first layout,
 * registers the fragment with LoadActivity and calls syncWorkReport. onResult, from
 * WorkReportListener, shows a spinner for status 0, moves on for status 1, and for status 2 fills
 * the plans, texts and layout. The main button and status 1 both call onPressFinishLoad when
 * starting, and onPressFinishUpLoad(true) otherwise. The facts from the last status-2 result feed
 * the history screen, and the host must be a LoadActivity for the casts.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.airbnb.lottie.LottieAnimationView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.FragmentWorkReportBinding;
import renbevio.app.com.renbevio.main.activities.fragments.interfaces.WorkReportListener;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.adapters.WorkReportListAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportItem;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportResponse;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
import renbevio.app.com.renbevio.main.utils.ActivityUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WorkReportFragment extends Fragment implements WorkReportListener, InitBindings {
    private static final int LAYOUT = R.layout.fragment_work_report;
    private FragmentWorkReportBinding binding;
    /**
     * Argument key that holds the start or end flag.
     */
    private static final String FRAGMENT_WORK_REP_START = "fragment_work_rep_start";
    private View view;
    private WorkReportListAdapter adapter;

    ConstraintLayout containerLayout;
    ConstraintLayout reportListCap;
    ConstraintLayout contentContainer;
    ProgressBar progressBar;
    LottieAnimationView imageLoadResult;
    RecyclerView reportList;
    Button buttonStartDay;
    TextView showHistory, sendText, lastSendText, weekPlaneText;
    ImageView info;

    /**
     * Null until the first status-2 result; the history button checks for null and empty.
     */
    private List<WorkReportItem> facts;
    /**
     * Stays false when no arguments were given.
     */
    private boolean isStartWork;

    public WorkReportFragment() {

    }

    /**
     * Putting the flag in the arguments lets it survive when the framework recreates the fragment,
     * since readBundle reads it back in onCreateView.
     */
    public static WorkReportFragment getInstance (boolean isStartWork){
        Bundle args = new Bundle();
        WorkReportFragment fragment = new WorkReportFragment();
        args.putBoolean(FRAGMENT_WORK_REP_START, isStartWork);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null bundle leaves isStartWork false, so the screen behaves as the end-of-day report.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            isStartWork = bundle.getBoolean(FRAGMENT_WORK_REP_START);
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        binding = FragmentWorkReportBinding.inflate (inflater, container, false);
        view = binding.getRoot();
        initBindings();
        readBundle (getArguments ());
        ((LoadActivity) getActivity()).showToolBar(false, "");
        ((LoadActivity) getActivity()).setSelectedFragment(this);
        // Stays empty until a status-2 result supplies plans.
        adapter = new WorkReportListAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(reportList.getContext(),
                linearLayoutManager.getOrientation());
        reportList.addItemDecoration(dividerItemDecoration);
        reportList.setLayoutManager(linearLayoutManager);
        reportList.setAdapter(adapter);

        // First layout: the send text sits under the progress bar, and the content container's top
        // is tied to the parent's bottom, which places it below the visible area until a status-2
        // result moves it back up, animated by the transition.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(containerLayout);

        constraintSet.connect(R.id.data_send_text, ConstraintSet.TOP, R.id.progressBar, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.content_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        TransitionManager.beginDelayedTransition(containerLayout);
        constraintSet.applyTo(containerLayout);
        ((LoadActivity)getActivity()).syncWorkReport();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When starting, the button finishes loading. Otherwise a non-empty stored
        // "ask_update_end_work" value makes it only mark stage progress 1 and skip the upload.
        buttonStartDay.setOnClickListener(v -> {
            if (isStartWork)((LoadActivity) getActivity()).onPressFinishLoad();
            else {
                String askUpdate = SharedStorage.getString(getActivity(), "ask_update_end_work", "");
                if (!TextUtils.isEmpty(askUpdate)) {
                    Stages.markStageProgress(1);
                    return;
                }
                ((LoadActivity) getActivity()).onPressFinishUpLoad(true);
            }
        });

        // History opens only when facts holds at least one item; otherwise a toast says none was
        // found.
        showHistory.setOnClickListener(v -> {
            if (facts != null && facts.size() > 0)
                ((LoadActivity) getActivity()).showNextFragment(HistoryReportFragment.getInstance(facts));
            else ActivityUtils.showShortToast(getActivity(), getString(R.string.no_history_found));
        });


        // A new popup is built on each tap with white text in a padded vertical layout; being
        // focusable and outside-touchable, it is dismissed by a tap outside it. Its vertical
        // offset is the content container's y plus the report list header's y.
        info.setOnClickListener(v -> {
            PopupWindow popUp = new PopupWindow(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            LinearLayout mainLayout = new LinearLayout(getActivity());
            mainLayout.setPadding(10,10,10,10);
            mainLayout.setOrientation(LinearLayout.VERTICAL);

            TextView tv = new TextView(getActivity());
            tv.setTextColor(getResources().getColor(android.R.color.white));
            tv.setText(getString(R.string.work_report_info));
            mainLayout.addView(tv, layoutParams);
            popUp.setContentView(mainLayout);
            popUp.setFocusable(true);
            popUp.setOutsideTouchable(true);
            popUp.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popup));
            popUp.showAtLocation(info, Gravity.BOTTOM, (int) info.getX(), (int) contentContainer.getY() + (int) reportListCap.getY());
            popUp.showAsDropDown(info);
        });

        // After 3000 ms, and only if the activity still exists and isn't destroyed, end-of-day
        // mode marks stage progress 1 on the UI thread; start mode does nothing.
        new Handler().postDelayed(() -> {
            try {
                if(getActivity() == null || getActivity().isDestroyed()){
                    return;
                }
                if (!isStartWork)
                    getActivity().runOnUiThread(() -> Stages.markStageProgress(1));
            } catch (Exception e){
                e.printStackTrace();
            }
        }, 3000);
    }

    /**
     * Status values other than 0, 1 and 2 change nothing.
     */
    @Override
    public void onResult(WorkReportResponse newResult) {
        switch (newResult.getStatus()){
            case 0:
                progressBar.setVisibility(View.VISIBLE);
                imageLoadResult.setVisibility(View.INVISIBLE);
                break;
            // Hides the spinner and moves on the same way the main button does.
            case 1:
                progressBar.setVisibility(View.GONE);
                imageLoadResult.setVisibility(View.INVISIBLE);
                if (isStartWork) {
                    ((LoadActivity) getActivity()).onPressFinishLoad();
                } else {
                    ((LoadActivity) getActivity()).onPressFinishUpLoad(true);
                }
                break;
            case 2:
                progressBar.setVisibility(View.INVISIBLE);
                // Pulls the content container back between the send text and the parent's bottom,
                // undoing the off-screen position set in onCreateView.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(containerLayout);
                constraintSet.connect(R.id.content_container, ConstraintSet.TOP, R.id.data_send_text, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.content_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                if (isStartWork) {
                    imageLoadResult.setVisibility(View.INVISIBLE);
                    // TextUtils.isEmpty also catches null, so a missing date hides the line.
                    if (TextUtils.isEmpty(newResult.getLastVisitDate())) {
                        lastSendText.setVisibility(View.INVISIBLE);
                    } else {
                        lastSendText.setVisibility(View.VISIBLE);
                        lastSendText.setText(getActivity().getString(R.string.last_date_send) + " " + newResult.getLastVisitDate());
                    }
                    // Null plans become an empty list, so the adapter is cleared instead of given
                    // null.
                    adapter.setWorkReportItems(newResult.getPlans() == null ? new ArrayList<>() : newResult.getPlans());

                    // In start mode the send text is centred on the horizontal guideline instead
                    // of under the progress bar.
                    constraintSet.clear(R.id.data_send_text, ConstraintSet.TOP);
                    constraintSet.connect(R.id.data_send_text, ConstraintSet.TOP, R.id.guideline_horizontal, ConstraintSet.TOP);
                    constraintSet.connect(R.id.data_send_text, ConstraintSet.BOTTOM, R.id.guideline_horizontal, ConstraintSet.BOTTOM);
                    // The month name is indexed by Calendar.MONTH, which counts from 0, so the
                    // array needs twelve entries; in March the index is 2.
                    sendText.setText("" + getActivity().getString(R.string.work_report_cap) + " " +
                            getResources().getStringArray(R.array.report_month)[Calendar.getInstance().get(Calendar.MONTH)]);
                    buttonStartDay.setText(getActivity().getString(R.string.start_day));
                } else {
                    imageLoadResult.setVisibility(View.VISIBLE);
                    // With questionnaires completed the week counts as finished and the next
                    // week's plan text is shown; otherwise the finished line is removed and this
                    // week's plan text is shown.
                    if (newResult.isQuestionnairesCompleted()) {
                        lastSendText.setVisibility(View.VISIBLE);
                        lastSendText.setText(getActivity().getString(R.string.this_week_finished));
                        weekPlaneText.setText(getActivity ().getString (R.string.plane_next_week_info));
                    } else {
                        lastSendText.setVisibility(View.GONE);
                        weekPlaneText.setText(getActivity ().getString (R.string.plane_this_week_info));
                    }
                    adapter.setWorkReportItems(newResult.getPlans() == null ? new ArrayList<>() : newResult.getPlans());
                    sendText.setText(getActivity ().getString (R.string.sync_data_sent));
                    // End of day hides history, relabels the button and plays the success
                    // animation.
                    showHistory.setVisibility(View.GONE);
                    buttonStartDay.setText(getActivity ().getString (R.string.fin_ex));
                    imageLoadResult.setAnimation(R.raw.animation_sucsess);
                    imageLoadResult.playAnimation();
                }
                TransitionManager.beginDelayedTransition(containerLayout);
                constraintSet.applyTo(containerLayout);
                // Replaced on each status-2 result and can become null, which the history button
                // guards against.
                facts = newResult.getFacts();
                break;
        }
    }

    @Override
    public void initBindings() {
        containerLayout = binding.container;
        progressBar = binding.progressBar;
        imageLoadResult = binding.imageLoadResult;
        reportList = binding.reportList;
        buttonStartDay = binding.btnStartWorkDay;
        showHistory = binding.showHistory;
        sendText = binding.dataSendText;
        lastSendText = binding.lastDateSend;
        weekPlaneText = binding.weekPlaneText;
        info = binding.info;
        reportListCap = binding.reportListCap;
        contentContainer = binding.contentContainer;
    }
}
