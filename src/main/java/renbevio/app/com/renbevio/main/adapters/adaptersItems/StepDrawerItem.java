/*
 * Mutable state of one step entry: its name and id, the quest header it belongs to, and done,
 * final, enabled and checked flags, with each accessor reading or writing a single field. All four
 * flags start false and the color starts at a fixed parsed value, while the strings, quest type
 * and visit types stay null until set.
 */
package renbevio.app.com.renbevio.main.adapters.adaptersItems;

import android.graphics.Color;

import java.util.ArrayList;

public class StepDrawerItem{

    private String stepName;
    private String stepId;
    private boolean done = false;
    private boolean isFinal = false;
    private boolean enabled = false;
    private boolean isCheck = false;
    /**
     * Parsed once per instance from a hex string; setColor replaces it with any color int.
     */
    private int color = Color.parseColor("#abbfff");
    private String questHeaderID;
    private String manufacturerName;
    private String questHeaderName;
    /**
     * Boxed Integer, so getQuestType returns null when it was never set, and unboxing that into an
     * int throws NullPointerException.
     */
    private Integer questType;
    /**
     * Held by reference, not copied; getVisitType returns the same list, so changes made by a
     * caller change this item.
     */
    private ArrayList<Integer> visitType;

    public boolean isFinal() {
        return isFinal;
    }

    public void setIsFinal(boolean isFinal) {
        this.isFinal = isFinal;
    }

    public String getStepId() {
        return stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getQuestHeaderID() {
        return questHeaderID;
    }

    public void setQuestHeaderID(String questHeaderID) {
        this.questHeaderID = questHeaderID;
    }

    public Integer getQuestType() {
        return questType;
    }

    public ArrayList<Integer> getVisitType() {
        return visitType;
    }

    public void setVisitType(ArrayList<Integer> visitType) {
        this.visitType = visitType;
    }

    public void setQuestType(Integer questType) {
        this.questType = questType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public String getQuestHeaderName() {
        return questHeaderName;
    }

    public void setQuestHeaderName(String questHeaderName) {
        this.questHeaderName = questHeaderName;
    }
}
