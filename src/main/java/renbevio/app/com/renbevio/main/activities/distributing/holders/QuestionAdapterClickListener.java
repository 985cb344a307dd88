/*
 * Forwards clicks on a QuestionAdapter row view to the adapter's
 * _lambda$onCreateViewHolder$0$renbevio_app_com_renbevio_main_activities_distributing_holders_QuestionAdapter
 * method, passing the captured holder, question item, answers and position along with the clicked
 * view.
 */
package renbevio.app.com.renbevio.main.activities.distributing.holders;

import android.view.View;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;

public final class QuestionAdapterClickListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    public final QuestionAdapter.QuestViewHolder holder;
    public final QuestItems items;
    public final QuestAnswers answers;
    /**
     * position is the value at construction time and is not refreshed if the row later moves in
     * the adapter.
     */
    public final int position;

    public QuestionAdapterClickListener(QuestionAdapter adapter, QuestionAdapter.QuestViewHolder holder, QuestItems items, QuestAnswers answers, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.items = items;
        this.answers = answers;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter._lambda$onCreateViewHolder$0$renbevio_app_com_renbevio_main_activities_distributing_holders_QuestionAdapter(this.holder, this.items, this.answers, this.position, view);
    }
}
