/*
 * Builds the dashboard cards, each a title, two captioned values and a color, from counts read
 * through static queries on route, order, task and questionnaire data plus one shared preference.
 * getItems is the only entry point: it calls init, which reads the counts and appends cards
 * through addItem in a fixed order, then returns the field list. Cards 2 to 4 are added only for
 * type versions 1 and 3, so any other version gets three cards: 1, 5 and 6.
 */
package renbevio.app.com.renbevio.main.adapters.adaptersItems;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.OrderHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;
import java.util.List;

public class DashboardItems {

    /**
     * Filled only by init; each getItems call appends another full set of cards to this list
     * rather than replacing it.
     */
    private final List<DashboardItem> items = new ArrayList<>();

    private void init(Context cnx) {
        // Element 0 becomes the left value and element 1 the right value of card 1; element 1 is
        // also the right value of card 4.
        int[] routeTTCount = SalerRoutes.getRouteTTCount();
        int docsSaveCount = OrderHeaders.getDocsSaveCount();

        // Card ids run "1" to "6" in insertion order, and card 1 is added on every version.
        addItem(new DashboardItem("1",  cnx.getString(R.string.dashboard_items_tt), cnx.getString(R.string.dashboard_items_visit), cnx.getString(R.string.dashboard_items_total),
                String.valueOf(routeTTCount[0]), String.valueOf(routeTTCount[1]), Color.parseColor("#5359b7")));

        if (LocalSettings.getTypeVersion() == 1 || LocalSettings.getTypeVersion() == 3) {
            addItem(new DashboardItem("2", cnx.getString(R.string.dashboard_items_docs), cnx.getString(R.string.dashboard_items_new), cnx.getString(R.string.dashboard_items_total),
                    String.valueOf(docsSaveCount), String.valueOf(docsSaveCount),  Color.parseColor("#1976D3")));

            addItem(new DashboardItem("3", cnx.getString(R.string.dashboard_items_act), cnx.getString(R.string.dashboard_items_done_act), cnx.getString(R.string.dashboard_items_total),
                    "0", "0",  Color.parseColor("#0288D1")));

            // Card 4 pairs the saved document count on the left with the second route count on the
            // right, the same numbers shown on cards 2 and 1.
            addItem(new DashboardItem("4", cnx.getString(R.string.dashboard_items_p), cnx.getString(R.string.dashboard_items_p_correct), cnx.getString(R.string.dashboard_items_plan),
                    String.valueOf(docsSaveCount), String.valueOf(routeTTCount[1]),  Color.parseColor("#1976D3")));
        }

        // Adds the stored "CountDoneP" preference, 0 when it was never written, to the assignments
        // done in the route; for example 2 stored and 3 in the route give a left value of 5.
        int countDoneRouteP = PreferenceManager.getDefaultSharedPreferences(cnx).getInt("CountDoneP", 0) + PersonalAssignment.getCountPADoneinRoute();
        addItem(new DashboardItem("5", cnx.getString(R.string.dashboard_items_tasks), cnx.getString(R.string.dashboard_items_tasks_done), cnx.getString(R.string.dashboard_items_open),
                String.valueOf(countDoneRouteP), String.valueOf(PersonalAssignment.getCountPANewinRoute()),  Color.parseColor("#1976D3")));

        addItem(new DashboardItem("6", cnx.getString(R.string.dashboard_items_quest), cnx.getString(R.string.dashboard_items_answ), cnx.getString(R.string.dashboard_items_total),
                String.valueOf(QuestAnswers.getCountOfAnswers()), String.valueOf(QuestItems.getCount()), Color.parseColor("#1976D3")));
    }

   private long getCalculatedPAforRoute(){
        return QuestItems.getCountOfQ();
   }

    private void addItem(DashboardItem item) {
        items.add(item);
    }

    /**
     * Counts are read at call time, and cnx supplies both the string resources and the default
     * shared preferences.
     */
    public List<DashboardItem> getItems(Context cnx) {
        init(cnx);
        return items;
    }

    /**
     * Card data that cannot change after creation; the private constructor means only
     * DashboardItems creates instances, and every value except the color is a preformatted string.
     */
    public static class DashboardItem {
        final String id;
        public final String title;
        public final String subTitleLeft;
        public final String subTitleRight;
        public final String valueLeft;
        public final String valueRight;
        public final Integer color;

        private DashboardItem(String id, String title, String subTitleLeft, String subTitleRight, String valueLeft, String valueRight, Integer color) {
            this.id = id;
            this.title = title;
            this.subTitleLeft = subTitleLeft;
            this.subTitleRight = subTitleRight;
            this.valueLeft = valueLeft;
            this.valueRight = valueRight;
            this.color = color;
        }

        /**
         * Returns only the title, so any component that renders items through toString shows the
         * card title.
         */
        @Override
        public String toString() {
            return title;
        }
    }
}
