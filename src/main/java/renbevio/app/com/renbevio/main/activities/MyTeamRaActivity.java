/*
 * Shows the records from FEMerchRating.getAllRatingRecords() in a vertical RecyclerView with
 * custom dividers, titled with the current month and year. The title is built at once in onCreate.
 * The layout manager, divider and adapter are set in a Runnable posted about 10 ms later on the
 * main looper, so the list is filled after onCreate returns. An empty FEMerchRating is inserted at
 * index 0 before the list is handed to RatingTeamAdapter.
 */
package renbevio.app.com.renbevio.main.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.RatingTeamAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FEMerchRating;

import java.util.Locale;

import org.joda.time.LocalDateTime;
import org.joda.time.YearMonth;
import org.joda.time.format.DateTimeFormat;

// Активити для вывода рейтинга команды
public class MyTeamRaActivity extends RenbevioActivity
{
    private RatingTeamAdapter adapter_rec;
    private RecyclerView quest_supervizer_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUrgentContentView(R.layout.activity_rating_team);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        quest_supervizer_view = (RecyclerView) findViewById(R.id.quest_supervizer_view);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        try {
            LocalDateTime now = new LocalDateTime();
            // The month name comes from months_array and the year from a four-digit pattern. In
            // March the index is 3 - 1 = 2, so the title ends with (months[2] year). If the array
            // has fewer entries than the month index needs, the lookup throws and the plain title
            // is used.
            String year = DateTimeFormat.forPattern("yyyy").withLocale(Locale.getDefault()).print(now);
            String[] months = getResources().getStringArray(R.array.months_array);
            int imonth_ind = new YearMonth(now).getMonthOfYear() - 1;
            setTitle(getString(R.string.rating_title_text) + " (" + months[imonth_ind] + " " + year + ")");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            setTitle(getString(R.string.rating_title_text));
        }

        // new Handler() binds to the main thread's looper here, so the Runnable touches views on
        // the UI thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                quest_supervizer_view.setLayoutManager(new LinearLayoutManager(MyTeamRaActivity.this));
                quest_supervizer_view.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);

                DividerItemDecoration itemDecorator = new DividerItemDecoration(MyTeamRaActivity.this, DividerItemDecoration.VERTICAL);
                Drawable drawable_div = ContextCompat.getDrawable(MyTeamRaActivity.this, R.drawable.quest_divider);

                // Without the divider drawable the decoration keeps its default divider.
                if (drawable_div != null) {
                    itemDecorator.setDrawable(drawable_div);
                }

                quest_supervizer_view.addItemDecoration(itemDecorator);

                FEMerchRating.FEMerchRatingList femerchs = FEMerchRating.getAllRatingRecords();

                // Пустая запись в начале списка
                femerchs.add(0, new FEMerchRating());
                // The empty record shifts every real record down one place, so the adapter sees
                // them from index 1 onward.
                adapter_rec = new RatingTeamAdapter(femerchs);

                quest_supervizer_view.setAdapter(adapter_rec);
            }
        }, 10);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home calls onBackPressed but still falls through to super, which returns the
            // framework's answer for the item.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating a menu leaves the toolbar with no action items.
        return true;
    }
}
