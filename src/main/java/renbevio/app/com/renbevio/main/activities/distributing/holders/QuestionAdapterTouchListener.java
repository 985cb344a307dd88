/*
 * Touch listener for a QuestionAdapter row. It passes the captured position, holder, view group,
 * question item, two-dimensional option array, answers and enabled flag, plus the touched view and
 * event, to the adapter's
 * _lambda$onCreateViewHolder$21$renbevio_app_com_renbevio_main_activities_distributing_holders_QuestionAdapter
 * method. It returns that method's boolean, so the adapter decides whether the touch is consumed.
 */
package renbevio.app.com.renbevio.main.activities.distributing.holders;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;

public final class QuestionAdapterTouchListener implements View.OnTouchListener {
    public final QuestionAdapter adapter;
    public final int position;
    public final QuestionAdapter.QuestViewHolder holder;
    public final ViewGroup group;
    public final QuestItems items;
    public final String[][] options;
    public final QuestAnswers answers;
    /**
     * enabled is fixed when the listener is built, so a later change in the row's state only
     * reaches this code through a new listener.
     */
    public final boolean enabled;

    public QuestionAdapterTouchListener(QuestionAdapter adapter, int position, QuestionAdapter.QuestViewHolder holder, ViewGroup group, QuestItems items, String[][] options, QuestAnswers answers, boolean enabled) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.group = group;
        this.items = items;
        this.options = options;
        this.answers = answers;
        this.enabled = enabled;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return this.adapter._lambda$onCreateViewHolder$21$renbevio_app_com_renbevio_main_activities_distributing_holders_QuestionAdapter(this.position, this.holder, this.group, this.items, this.options, this.answers, this.enabled, view, event);
    }
}
