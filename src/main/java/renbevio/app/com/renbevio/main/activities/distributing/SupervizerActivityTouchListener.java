/*
 * Touch listener for an AutoCompleteTextView answer field in SupervizerActivity. The constructor
 * fixes the question item, name, position, answers, index, start coordinates, input type, max
 * length, text view and anchor view. Every touch passes these, plus the touched view and event, to
 * the activity's
 * _lambda$setInputTextByType$45$renbevio_app_com_renbevio_main_activities_distributing_SupervizerActivity
 * method.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;

public final class SupervizerActivityTouchListener implements View.OnTouchListener {
    public final SupervizerActivity activity;
    public final QuestItems items;
    public final String name;
    public final int position;
    public final QuestAnswers answers;
    public final int index;
    /**
     * startX and startY are fixed at construction, so every touch receives the same values rather
     * than coordinates taken from the event.
     */
    public final float startX;
    public final float startY;
    public final int inputType;
    public final int maxLength;
    public final AutoCompleteTextView textView;
    public final View anchor;

    public SupervizerActivityTouchListener(SupervizerActivity activity, QuestItems items, String name, int position, QuestAnswers answers, int index, float startX, float startY, int inputType, int maxLength, AutoCompleteTextView textView, View anchor) {
        this.activity = activity;
        this.items = items;
        this.name = name;
        this.position = position;
        this.answers = answers;
        this.index = index;
        this.startX = startX;
        this.startY = startY;
        this.inputType = inputType;
        this.maxLength = maxLength;
        this.textView = textView;
        this.anchor = anchor;
    }

    /**
     * The activity method's boolean becomes onTouch's result, and true consumes the event, so it
     * decides whether the text view's own touch handling still runs.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return this.activity._lambda$setInputTextByType$45$renbevio_app_com_renbevio_main_activities_distributing_SupervizerActivity(this.items, this.name, this.position, this.answers, this.index, this.startX, this.startY, this.inputType, this.maxLength, this.textView, this.anchor, view, event);
    }
}
