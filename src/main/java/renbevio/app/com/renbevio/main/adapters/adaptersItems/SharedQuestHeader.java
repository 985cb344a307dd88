/*
 * Bundles the step item of one quest header with its QuestCategories list and the isOnlyBelowAim
 * flag, which starts false; it only stores and returns these values.
 */
package renbevio.app.com.renbevio.main.adapters.adaptersItems;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;

import java.util.List;

public class SharedQuestHeader {

    private StepDrawerItem questHeaderItem;
    /**
     * Null until set; stored by reference, so the getter returns the same list and changes made
     * through it affect this header.
     */
    private List<QuestCategories> categoriesList;
    private boolean isOnlyBelowAim = false;

    public StepDrawerItem getQuestHeaderItem() {
        return questHeaderItem;
    }

    public void setQuestHeaderItem(StepDrawerItem questHeaderItem) {
        this.questHeaderItem = questHeaderItem;
    }

    public List<QuestCategories> getCategoriesList() {
        return categoriesList;
    }

    public void setCategoriesList(List<QuestCategories> categoriesList) {
        this.categoriesList = categoriesList;
    }

    public boolean isOnlyBelowAim() {
        return isOnlyBelowAim;
    }

    public void setOnlyBelowAim(boolean onlyBelowAim) {
        isOnlyBelowAim = onlyBelowAim;
    }
}
