/*
 * Click listener for an answer view inside a QuestionAdapter row. It captures the row position,
 * view holder, a view group, the question item and two QuestAnswers, and on each click forwards
 * them with the clicked view to the adapter's
 * _lambda$onCreateViewHolder$6$renbevio_app_com_renbevio_main_activities_distributing_holders_QuestionAdapter
 * method.
 */
package renbevio.app.com.renbevio.main.activities.distributing.holders;

import android.view.View;
import android.view.ViewGroup;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;

public final class QuestionAdapterAnswerClickListener implements View.OnClickListener {
    public final QuestionAdapter adapter;
    public final int position;
    public final QuestionAdapter.QuestViewHolder holder;
    public final ViewGroup group;
    public final QuestItems items;
    public final QuestAnswers answers;
    /**
     * A second QuestAnswers held beside answers; both reach the adapter method in the order the
     * constructor received them.
     */
    public final QuestAnswers otherAnswers;

    public QuestionAdapterAnswerClickListener(QuestionAdapter adapter, int position, QuestionAdapter.QuestViewHolder holder, ViewGroup group, QuestItems items, QuestAnswers answers, QuestAnswers otherAnswers) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.group = group;
        this.items = items;
        this.answers = answers;
        this.otherAnswers = otherAnswers;
    }

    @Override
    public final void onClick(View view) {
        this.adapter._lambda$onCreateViewHolder$6$renbevio_app_com_renbevio_main_activities_distributing_holders_QuestionAdapter(this.position, this.holder, this.group, this.items, this.answers, this.otherAnswers, view);
    }
}
