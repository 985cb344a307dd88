/*
 * Shows a given list of work report facts in a vertical list with dividers. getInstance stores the
 * list in a new fragment. When LoadActivity is the host, onCreateView sets its toolbar title and
 * registers the fragment as selected. It then hands the list to a WorkReportListAdapter.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.FragmentChartItemListBinding;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.adapters.WorkReportListAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportItem;

/**
 * The work report history (the facts of the report) shown inside LoadActivity; back returns to
 * the WorkReportFragment.
 */
public class HistoryReportFragment extends Fragment {

    /**
     * Held in a field, not in arguments, so an instance the system recreates with the empty
     * constructor starts with an empty list.
     */
    private List<WorkReportItem> facts = new ArrayList<>();

    public HistoryReportFragment() {
    }

    public static HistoryReportFragment getInstance(List<WorkReportItem> facts) {
        HistoryReportFragment fragment = new HistoryReportFragment();
        // A null list keeps the empty default, so the adapter never gets null.
        if (facts != null) fragment.facts = facts;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentChartItemListBinding binding = FragmentChartItemListBinding.inflate(inflater, container, false);

        // Under any other host the toolbar is left as it is.
        if (getActivity() instanceof LoadActivity) {
            ((LoadActivity) getActivity()).showToolBar(true, getString(R.string.history));
            ((LoadActivity) getActivity()).setSelectedFragment(this);
        }

        WorkReportListAdapter adapter = new WorkReportListAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Dividers follow the layout manager's vertical orientation.
        binding.listChart.addItemDecoration(new DividerItemDecoration(binding.listChart.getContext(),
                linearLayoutManager.getOrientation()));
        binding.listChart.setLayoutManager(linearLayoutManager);
        binding.listChart.setAdapter(adapter);
        adapter.setWorkReportItems(facts);

        return binding.getRoot();
    }
}
