/*
 * Contract that the keyboard panels in this document use to report answer changes back to the
 * question list. CalendarKey calls updateQIbyLinks and updateQIIndicators, and DigKey also calls
 * updateQIbyMasterSlave with state 0 or 1.
 */
package renbevio.app.com.renbevio.main.controlls.interfaces;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;

public interface IKeyboardAdapter {
    void initPlanogramMasterQuestItem(QuestItems questionItem, QuestAnswers answer, IKeyboardViewHolder questViewHolder);
    void updateQIbyMasterSlave(QuestItems questionItem, int state);
    void refreshSlavesPlanogramQuestItems(QuestItems masterItem);
    void updateQIbyLinks(boolean context, QuestItems questionItem, String newAnswer);
    void updateQIIndicators(IKeyboardViewHolder holder, QuestItems questionItem, String answer, String comment);
}
