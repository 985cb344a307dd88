/*
 * Builds the dashboard screen in one of two layouts chosen by LocalSettings.getTypeVersion(). Type
 * 1 or 3 gets the trade-agent layout, with counters, an embedded ResultOfWorkFragment and a route
 * progress card fed by two view model LiveData streams. Any other type gets the general layout,
 * whose route counters depend on whether the user is a pharma store employee. Opening the screen
 * stops the location foreground service and schedules stage 1 progress. onConfigurationChanged
 * reshapes only the general layout, using the container and bottom margin saved during
 * onCreateView.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.DashFragmBinding;
import renbevio.app.com.renbevio.databinding.DashFragmTradeAgentBinding;
import renbevio.app.com.renbevio.main.activities.fragments.resultofwork.ResultOfWorkFragment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.clean.presentation.fragment.dashboard.DashboardFragmentClean;
import renbevio.app.com.renbevio.main.dialogs.ExitDialogs;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ForegroundService;
import renbevio.app.com.renbevio.main.services.ForegroundServiceLocation;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

public class DashboardFragment extends DashboardFragmentClean {

    /**
     * Total route points last reported by the view model; combined with countVisitedPoint into the
     * "visited/total" text.
     */
    private long countPoint = 0;
    /**
     * Visited points last reported; it stays 0 until its LiveData emits, so an early total of 8
     * shows "0/8".
     */
    private long countVisitedPoint;
    /**
     * Bottom margin of the exit button as inflated in the general layout; it is restored in
     * portrait.
     */
    private int marginBottomBtn;

    /**
     * Root ConstraintLayout of the general layout; it is assigned only in that branch and is read
     * by onConfigurationChanged.
     */
    ConstraintLayout containerView;

    public DashboardFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        try {
            if (getActivity() != null)
                getActivity().stopService(new Intent(getActivity(), ForegroundServiceLocation.class));

            // Stage 1 progress is marked three seconds after the view is created; an exception in
            // this block is only printed.
            new Handler().postDelayed(() -> Stages.markStageProgress(1), 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A steps code of 32 resets all stage and step progress, marks stage 1 again, clears
        // "sync_confirmed" and lets RenbevioContext set its panel for the stage.
        if (RenbevioContext.getInstance().getCodeOfSteps() == 32) {
            Stages.resetStages();
            Steps.resetAllSteps();
            Stages.markStageProgress(1);
            SharedStorage.setBoolean(RenbevioContext.getInstance().getContext(), "sync_confirmed", false);
            RenbevioContext.getInstance().setPanelByStage();
        }

        if (LocalSettings.getTypeVersion() == 1 || LocalSettings.getTypeVersion() == 3) { //TRADE_AGENT
            DashFragmTradeAgentBinding binding = DashFragmTradeAgentBinding.inflate(inflater);
            // Only the first element of the array from getRouteTTCount is displayed.
            int[] temp = SalerRoutes.getRouteTTCount();
            binding.textInfoDa.setText(String.valueOf(temp[0]));

            // Done points add the stored "CountDoneP" preference (default 0) to the personal
            // assignments done in the route; 5 stored plus 2 assignments shows 7.
            int countPointDone = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getInt("CountDoneP", 0) + PersonalAssignment.getCountPADoneinRoute();

            binding.textInfoD2a.setText(String.valueOf(countPointDone));
            binding.textInfoDa3.setText(String.valueOf(Files.getCountOfPhotos()));
            binding.textInfoD2a4.setText(String.valueOf(QuestAnswers.getCountOfAnswers()));

            // commitNow performs the replacement immediately instead of queuing it.
            getChildFragmentManager().beginTransaction().replace(R.id.flContent,
                    new ResultOfWorkFragment(null, null, false,
                            false, true, null, RenbevioContext.getInstance().getUserRenbevio().getEmployeeID()), "fragment_tag_content").commitNow();

            // flContent is given full width and a height that wraps its content.
            binding.flContent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            binding.btnExit.setOnClickListener(v -> {

                // A non-empty "ask_update_end_work" value stops the exit: stage 1 progress is
                // marked, and neither the service nor the dialog is touched.
                if (!TextUtils.isEmpty(SharedStorage.getString(getActivity(), "ask_update_end_work", ""))) {
                    Stages.markStageProgress(1);
                    return;
                }

                // A failure while stopping the service does not prevent the exit dialog from
                // opening.
                try {
                    if (getActivity() != null)
                        getActivity().stopService(new Intent(getActivity(), ForegroundService.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ExitDialogs.onAppExit(getActivity());
            });

            // Both observers are tied to the view's lifecycle; the route card is hidden whenever
            // the total is 0 or less.
            getViewModel().getPointCountsInRoute().observe(getViewLifecycleOwner(), count -> {

                countPoint = count;

                if (countPoint > 0) {
                    binding.backgroundDashboardItem5.setVisibility(View.VISIBLE);
                    // A total of 10 with 4 visited shows "4/10".
                    binding.textInfoDa5.setText(String.format("%s/%s", countVisitedPoint, countPoint));
                } else {
                    binding.backgroundDashboardItem5.setVisibility(View.GONE);
                }
            });

            // Either stream can arrive first; each one rewrites the text from both stored values,
            // so the text always shows the latest pair.
            getViewModel().getVisitedPointCountsInRoute().observe(getViewLifecycleOwner(), count -> {
                countVisitedPoint = count;
                binding.textInfoDa5.setText(String.format("%s/%s", countVisitedPoint, countPoint));
            });

            // Loading starts only after both observers are attached.
            getViewModel().loadRouteVisitsResult();

            return binding.getRoot();
        } else {
            try {

                DashFragmBinding binding = DashFragmBinding.inflate(inflater);
                containerView = binding.container;

                // For pharma store employees the two route cards are hidden, and no route counts
                // are read.
                if (LocalSettings.isUserStoreEmployeePharma()) {
                    binding.textInfoDaCard.setVisibility(View.GONE);
                    binding.textInfoD2aCard.setVisibility(View.GONE);
                } else {
                    int[] temp = SalerRoutes.getRouteTTCount();
                    binding.textInfoDa.setText(String.valueOf(temp[0]));

                    int countPointDone = PreferenceManager.getDefaultSharedPreferences(getActivity())
                            .getInt("CountDoneP", 0) + PersonalAssignment.getCountPADoneinRoute();

                    binding.textInfoD2a.setText(String.valueOf(countPointDone));
                }

                binding.textInfoDa3.setText(String.valueOf(Files.getCountOfPhotos()));
                binding.textInfoD2a4.setText(String.valueOf(QuestAnswers.getCountOfAnswers()));

                // The margin is read from the freshly inflated layout, before any orientation
                // change, so portrait can restore it.
                marginBottomBtn = ((ConstraintLayout.LayoutParams) binding.btnExit.getLayoutParams()).bottomMargin;

                binding.btnExit.setOnClickListener(v -> {

                    if (!TextUtils.isEmpty(SharedStorage.getString(getActivity(), "ask_update_end_work", ""))) {
                        Stages.markStageProgress(1);
                        return;
                    }

                    try {
                        if (getActivity() != null)
                            getActivity().stopService(new Intent(getActivity(), ForegroundService.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ExitDialogs.onAppExit(getActivity());
                });

                return binding.getRoot();
            } catch (Exception e) {
                // If inflating or filling the general layout throws, the exception is printed and
                // the method falls through to return null, leaving the fragment without a view.
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Types 1 and 3 never set containerView, so only the other layouts are reshaped.
        if (LocalSettings.getTypeVersion() != 1 && LocalSettings.getTypeVersion() != 3) {
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning copies the current constraints, so only the guideline and the exit button's
            // bottom link change.
            constraintSet.clone(containerView);

            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape moves the guideline to 12% and pins the exit button 20 pixels above
                // the parent bottom; portrait uses 30% and the saved margin.
                constraintSet.setGuidelinePercent(R.id.guideline_horizontal, 0.12f);

                constraintSet.connect(R.id.btn_exit, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 20);
            } else {
                constraintSet.setGuidelinePercent(R.id.guideline_horizontal, 0.3f);

                constraintSet.connect(R.id.btn_exit, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, marginBottomBtn);
            }

            constraintSet.applyTo(containerView);
        }
    }
}
