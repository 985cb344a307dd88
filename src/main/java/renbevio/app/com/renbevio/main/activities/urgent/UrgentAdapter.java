/*
 * RecyclerView adapter that shows one row per urgent activity. Each row shows the activity name
 * with its quest header name, a begin–end period converted from UTC to local time, the preparation
 * time, and the time to work. A row is active only while the current time lies strictly between
 * begin and end. Tapping an active row opens ReportingActivityUrgent with the quest header and
 * activity ids, unless a toast blocks it. The Context captured when a holder is created is used by
 * binding and by the click handlers. One 1500 ms debounce timestamp is shared by all rows.
 */
package renbevio.app.com.renbevio.main.activities.urgent;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentActivities;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class UrgentAdapter extends RecyclerView.Adapter<UrgentAdapter.RecyclerViewHolder> {

	private Context context;
	private UrgentActivities.UrgentActivityList urgentActivityList;
	private boolean canWorkWithUrgentActivities;
	/**
	 * Elapsed-realtime of the last accepted click, shared by every row.
	 */
	private long mLastClickTime = 0;

	public UrgentAdapter(UrgentActivities.UrgentActivityList data, boolean canWorkWithUrgentActivities) {
		super();
		this.urgentActivityList = data;
        this.canWorkWithUrgentActivities = canWorkWithUrgentActivities;
	}

	@Override
	public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// This Context is kept for onBindViewHolder and the click lambdas. It is always set before
		// the first bind, because a holder has to be created first.
		context = parent.getContext();
		View itemView = LayoutInflater
				.from(parent.getContext())
				.inflate(viewType, parent, false);
		return new RecyclerViewHolder(itemView);
	}


	@Override
	public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
		UrgentActivities activities = urgentActivityList.get(position);

		try {
			holder.urgName.setText(String.format("%s (%s)", activities.getName(), QuestHeaders.getGHnameByID(activities.getQuestHeaderId())));

			// The value is in milliseconds and is split into minutes and leftover seconds. For
			// example, 125000 gives toMinutes 2 and 125 − 120 = 5 seconds, passed as the two
			// format arguments.
			long timeToWorkInLong = UrgentActivities.getTimeToWorkInLong(activities);
			String timeInStringFormat = String.format(context.getString(R.string.urg__time_to_work) + " " + RenbevioContext.getInstance().getContext().getString(R.string.timer_visit),
					TimeUnit.MILLISECONDS.toMinutes(timeToWorkInLong),
					TimeUnit.MILLISECONDS.toSeconds(timeToWorkInLong) -
							TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeToWorkInLong)));

			DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");

			// The pattern has no zone. withZoneRetainFields(UTC) reinterprets the parsed fields as
			// UTC, and withZone then converts them, so 09:00 becomes 12:00 on a device at UTC+3.
			DateTime beginTime = dtf.parseDateTime(activities.getBeginDateTime()).withZoneRetainFields(DateTimeZone.UTC).withZone(DateTimeZone.getDefault());
			DateTime endTime = dtf.parseDateTime(activities.getEndDateTime()).withZoneRetainFields(DateTimeZone.UTC).withZone(DateTimeZone.getDefault());


			DateTimeFormatter ourDate = DateTimeFormat.forPattern("dd.MM.yyyy HH:mm");


			String beginTimeString = ourDate.print(beginTime);
			String endTimeString = ourDate.print(endTime);

			holder.urg_period.setText(String.format("%s %s - %s", context.getString(R.string.urg_per_1), beginTimeString, endTimeString));
			holder.urg_timePrep.setText(String.format("%s %d %s", context.getString(R.string.urg_time_to_pre), activities.getPreparationTimeMin(), context.getString(R.string.urg_min)));
			holder.urg_timeWork.setText(timeInStringFormat);

			// The comparisons are strict, so exactly at begin or end counts as inactive. The click
			// lambda captures this value when the row is bound, so it changes only after a rebind.
			boolean isActive = Calendar.getInstance().getTime().after(beginTime.toDate()) && Calendar.getInstance().getTime().before(endTime.toDate());

			if (isActive) {
				holder.urgName.setTextColor(Color.parseColor("#000000"));
				holder.urg_text_start.setVisibility(View.VISIBLE);
			} else {
				// This restores the layout's original color on a recycled holder that was
				// previously shown in black.
				holder.urgName.setTextColor(holder.defaultNameColors);
				holder.urg_text_start.setVisibility(View.GONE);
			}

			holder.clickView.setOnClickListener(view -> {
				if(isActive) {
					// The condition reduces to canWorkWithUrgentActivities false and step code 8.
					// In every other active case the report screen opens.
					if(!canWorkWithUrgentActivities && (RenbevioContext.getInstance().getCodeOfSteps() == 8 || canWorkWithUrgentActivities)) {
						Toast.makeText(context, context.getString(R.string.urg_fin_visit), Toast.LENGTH_SHORT).show();
					} else {
						// Any taps within 1500 ms of the last accepted one, on any row, are
						// ignored.
						if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) return;
						mLastClickTime = SystemClock.elapsedRealtime();
						Intent intent = new Intent(context, ReportingActivityUrgent.class);
						intent.putExtra("QuestHeaderID", activities.getQuestHeaderId());
						intent.putExtra("QuestHeaderName", activities.getName());
						intent.putExtra("QuestUrgID", activities.getId());
						context.startActivity(intent);
					}
				} else {
					Toast.makeText(context, context.getString(R.string.urg_no_start), Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception e) {
			// Any exception while binding, for example from a date string that doesn't match the
			// pattern, is printed and leaves the row only partly bound.
			e.printStackTrace();
		}
	}

	@Override
	public int getItemCount() {
		return urgentActivityList.size();
	}

	@Override
	public int getItemViewType(final int position) {
		// The layout id doubles as the view type because onCreateViewHolder inflates viewType
		// directly.
		return R.layout.urgent_item_adapter;
	}



	static class RecyclerViewHolder extends RecyclerView.ViewHolder {
		public TextView urgName, urg_text_start, urg_period, urg_timePrep, urg_timeWork;
		public View clickView;
		final ColorStateList defaultNameColors;

		public RecyclerViewHolder(View view) {
			super(view);
			urgName = view.findViewById(R.id.urgName);
			// This is read right after inflation, before any bind changes it, so it holds the
			// layout's own colors.
			defaultNameColors = urgName.getTextColors();
			urg_text_start = view.findViewById(R.id.urg_text_start);
			urg_period = view.findViewById(R.id.urg_period);
			urg_timePrep = view.findViewById(R.id.urg_timePrep);
			urg_timeWork = view.findViewById(R.id.urg_timeWork);
			clickView = view.findViewById(R.id.clickView);
		}
	}
}
