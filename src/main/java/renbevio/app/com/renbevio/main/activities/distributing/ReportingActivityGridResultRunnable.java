/*
 * Defers saving a photo answer on ReportingActivityGrid. The constructor captures the name,
 * question item, answers, handler, view holder and list, and run hands them unchanged to
 * grid.saveAnswerPhoto. The save therefore happens on whatever thread or handler executes this
 * Runnable.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import android.os.Handler;

import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;

import java.util.List;

public final class ReportingActivityGridResultRunnable implements Runnable {
    public final ReportingActivityGrid grid;
    public final String name;
    public final QuestItems items;
    public final QuestAnswers answers;
    public final Handler handler;
    public final QuestionAdapter.QuestViewHolder holder;
    /**
     * Raw List, so its element type is not checked here; it is passed on as is.
     */
    public final List list;

    public ReportingActivityGridResultRunnable(ReportingActivityGrid grid, String name, QuestItems items, QuestAnswers answers, Handler handler, QuestionAdapter.QuestViewHolder holder, List list) {
        this.grid = grid;
        this.name = name;
        this.items = items;
        this.answers = answers;
        this.handler = handler;
        this.holder = holder;
        this.list = list;
    }

    @Override
    public final void run() {
        this.grid.saveAnswerPhoto(this.name, this.items, this.answers, this.handler, this.holder, this.list);
    }
}
