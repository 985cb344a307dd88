/*
 * Turns a visit step chosen from the drawer into an action through the static startStepByID. It
 * first records the step as current in the shared RenbevioContext singleton and starts its step
 * log. A step that carries a quest header goes to startQuestByID, which picks a survey screen by
 * quest type; every other step is dispatched by its ID string through a switch. Each branch opens
 * an activity, a dialog or a fragment using the context held by RenbevioContext. Some branches
 * mark the current step done at once, while others leave that to the screen they open.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.DebtorsActivity_v2;
import renbevio.app.com.renbevio.main.activities.PointsMenuInfoActivity;
import renbevio.app.com.renbevio.main.activities.RemnantsActivity;
import renbevio.app.com.renbevio.main.activities.ResultOfWorkActivity;
import renbevio.app.com.renbevio.main.activities.SalesPointsActivity;
import renbevio.app.com.renbevio.main.activities.ShareActivity;
import renbevio.app.com.renbevio.main.activities.distributing.QuestHeaderTypes;
import renbevio.app.com.renbevio.main.activities.distributing.ReportingActivityEquipment;
import renbevio.app.com.renbevio.main.activities.distributing.ReportingActivityGrid;
import renbevio.app.com.renbevio.main.activities.distributing.SupervizerActivity;
import renbevio.app.com.renbevio.main.activities.distributing.TasksOnVisitActivity;
import renbevio.app.com.renbevio.main.activities.fragments.ItemClientFragment;
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TasksActivity;
import renbevio.app.com.renbevio.main.activities.returnproducts.ReturnsActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.helpers.ClientsH;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FakeEvent;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsLogs;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Twins;
import renbevio.app.com.renbevio.main.communication.SynchronizationDialog;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.dialogs.ordercreateerror.OrderCreateErrorDialog;
import renbevio.app.com.renbevio.main.gps.GPSHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.GPS;

/**
 * Holds only static members and no state of its own; everything a step needs (context, current
 * point of sale, fragment manager, current step) is read from RenbevioContext at call time.
 */
public class StagesHelper {


    /**
     * "CB24A62F-CCA5-4024-88E0-5AB516779DAD"
     * <p>
     * Поделиться
     */
    public static final String STEP_SHARE = "CB24A62F-CCA5-4024-88E0-5AB516779DAD";
    /**
     * "05C4BDEF-55DE-4506-9A90-22E7EDCB05F2"
     * <p>
     * Переход к списку точек продаж
     */
    public static final String STEP_TT_LIST = "05C4BDEF-55DE-4506-9A90-22E7EDCB05F2";
    /**
     * Информация о точке продаж
     */
    private static final String STEP_TT_INFO = "A3419BEB-8560-4572-82F3-A16DB208DE91";
    /**
     * Заказ
     */
    public static final String STEP_ORDER = "CB8BE609-4D51-4344-A991-5D303482BB27";

    /**
     * Remnants
     */
    public static final String STEP_REMNANTS = "DAB96424-1990-4E63-AE69-F2FC127A0E4C";
    /**
     * Private, so it is matched only by the STEP_CONTRACTS branch of the switch below.
     */
    private static final String STEP_CONTRACTS = "52D3FF9B-60DC-4B7F-9C13-56F3BA2B8660";

    /**
     * "192FE79B-8E86-4317-9D63-7001DCB0F355"
     * <p>
     * Связка с поручениями
     */
    public static final String STEP_ASSIGNMENTS = "192FE79B-8E86-4317-9D63-7001DCB0F355";


    /**
     * "CFDDB347-D6C3-456C-81EB-EE186A2743A0"
     * <p>
     * Синхронизация
     */
    public static final String STEP_SYNC = "CFDDB347-D6C3-456C-81EB-EE186A2743A0";
    /**
     * "DD8758F4-91AF-443F-93F3-256EC1A20D57"
     * <p>
     * GPS
     */
    public static final String STEP_GPS = "DD8758F4-91AF-443F-93F3-256EC1A20D57";
    /**
     * "61033852-5455-44F5-BD86-72A443784C80"
     * <p>
     * Возвраты
     */
    public static final String STEP_RETURNS = "61033852-5455-44F5-BD86-72A443784C80";
    /**
     * Товар для расстановки
     */
    public static final String STEP_FOR_GOODS_MODE = "1192AB04-4C90-40B7-8D1C-F77335A41446";
    /**
     * "1CFB90BD-0DAF-45CC-AD1D-2BEB99401F98"
     * <p>
     * Новости
     */
    public static final String STEP_NEWS = "1CFB90BD-0DAF-45CC-AD1D-2BEB99401F98";

    /**
     * "CFDD058A-B248-48AC-9E8F-89E33B4EC9F4"
     * <p>
     * Начальные KPI
     */
    public static final String STEP_KPI_START = "CFDD058A-B248-48AC-9E8F-89E33B4EC9F4";
    /**
     * "FE57CABF-EEAF-42AD-954E-B406F22ACBA2"
     * <p>
     * KPI после заказа
     */
    public static final String STEP_KPI_END = "FE57CABF-EEAF-42AD-954E-B406F22ACBA2";


    /**
     * "04E0E1C1-07B7-4E69-833B-F2348D0D0E87"
     * <p>
     * Долги
     */
    private static final String STEP_DEBS = "04E0E1C1-07B7-4E69-833B-F2348D0D0E87";


    /**
     * Выполняет действие шага визита: открывает нужный экран или диалог,
     * либо сразу отмечает шаг выполненным.
     */
    public static void startStepByID(StepDrawerItem step) {
        // Any exception thrown by a branch, including a null point of sale, a failed cast or a bad
        // number, is printed here and not rethrown, so the caller never sees it. By then the step
        // has already been made current and its log started.
        try {


            // The current step must be set before any branch runs, because every
            // setCurrentStepDone call below marks whichever step is current rather than taking an
            // ID.
            RenbevioContext.getInstance().setCurStep(step.getStepId());
            StepsLogs.startLogStep(step.getStepId());

            // A step with a non-empty quest header ID is always treated as a survey, whatever its
            // step ID, so none of the ID cases below apply to it. A null header ID throws here and
            // is caught by the outer catch.
            if (!(step.getQuestHeaderID().equals(""))) {
                startQuestByID(step);
            } else {

                // A Java string switch compares with equals, and each case label has to be a
                // compile-time constant. That is why these cases name the static final fields or
                // repeat a literal.
                switch (step.getStepId()) {
                    /**
                     * STEP_SHARE
                     */

                    case STEP_SHARE:
                        // The share screen is opened and the step is marked done straight away,
                        // without waiting for any result from ShareActivity.
                        RenbevioContext.getInstance().getContext().startActivity(new Intent(RenbevioContext.getInstance().getContext(), ShareActivity.class));
                        RenbevioContext.getInstance().setCurrentStepDone();
                        break;

                    /* ****** ОСНОВНЫЕ ШАГИ **********/
                    /**
                     * STEP_TT_LIST
                     * Переход к списку точек продаж
                     */

                    case STEP_TT_LIST:

                        RenbevioContext.getInstance().getContext().startActivity(new Intent(RenbevioContext.getInstance().getContext(), SalesPointsActivity.class));
                        RenbevioContext.getInstance().setCurrentStepDone();
                        break;

                    /**
                     * STEP_TT_INFO
                     */
                    case STEP_TT_INFO:

                        // The point-of-sale screen receives the current point, with OrderActive
                        // false and FromVisit true. The step is then marked done as soon as the
                        // screen is launched.
                        Intent intent = new Intent(RenbevioContext.getInstance().getContext(), PointsMenuInfoActivity.class);
                        intent.putExtra("PointOfSaleItem", RenbevioContext.getInstance().getCurrentPointOfSale());
                        intent.putExtra("OrderActive", false);
                        intent.putExtra("FromVisit", true);
                        RenbevioContext.getInstance().getContext().startActivity(intent);
                        RenbevioContext.getInstance().setCurrentStepDone();
                        break;

                    /**
                     * STEP_ORDER
                     */
                    case STEP_ORDER:
                        // Показываем диалог ошибок создания заказа; при сбое сразу открываем OrderDocActivity
                        try {
                            // The lambda passed to the dialog opens OrderDocActivity. Neither this
                            // path nor the fallback in the catch marks the order step done here.
                            OrderCreateErrorDialog dialog = new OrderCreateErrorDialog(() -> {
                                RenbevioContext.getInstance().getContext().startActivity(new Intent(RenbevioContext.getInstance().getContext(), OrderDocActivity.class));
                            });
                            dialog.show(RenbevioContext.getRenbevioFragmentManager(), "OrderCreateErrorDialog");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            RenbevioContext.getInstance().getContext().startActivity(new Intent(RenbevioContext.getInstance().getContext(), OrderDocActivity.class));
                        }
                        break;

                    /**
                     *STEP_GPS
                     **/

                    case STEP_GPS:

                        // When validateFakeGPS returns true, GPS checking runs. When it returns
                        // false, a long warning toast is shown and a fake-GPS event is stored.
                        // Neither path marks the step done.
                        if (GPS.validateFakeGPS(RenbevioContext.getInstance().getContext())) {
                            // The preference value is stored as a string and parsed to an int.
                            // When the key is unset, the fallback string "3" gives 3. A
                            // non-numeric stored value throws NumberFormatException, which is
                            // caught by the outer catch.
                            GPSHelper.runGPSChecking(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext()).getString(RenbevioContext.getInstance().getContext().getString(R.string.preference_key_gps), "3")), true);
                        } else {
                            Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.war_fake_gps, Toast.LENGTH_LONG).show();
                            FakeEvent.insertGPSFakeEvent(RenbevioContext.getInstance().getContext());
                        }
                        break;

                    /**
                     * Синхронизация
                     */
                    case STEP_SYNC:
                        // The cast requires the current context to be a StartActivity; any other
                        // activity throws ClassCastException, which ends up in the outer catch.
                        // This branch does not mark the step done.
                        SynchronizationDialog.createSynchronizationDialog(((StartActivity) RenbevioContext.getInstance().getContext()), null);
                        break;
                    case STEP_RETURNS:
                        // Returns are possible only when the current point of sale has clients.
                        // When it has none, the user sees an explanatory dialog and the step is
                        // closed here, so the visit can move on.
                        if (ClientsH.haveClientsForTT(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID())) {
                            RenbevioContext.getInstance().getContext().startActivity(new Intent(RenbevioContext.getInstance().getContext(), ReturnsActivity.class));
                        } else {
                            CustomDialog.show(
                                    RenbevioContext.getInstance().getContext(),
                                    RenbevioContext.getInstance().getContext().getString(R.string.cant_make_return),
                                    RenbevioContext.getInstance().getContext().getString(R.string.no_clients));
                            RenbevioContext.getInstance().setCurrentStepDone();
                        }

                        break;
                    case StagesHelper.STEP_REMNANTS:
                        // A null default twin for the current point means remnants cannot be
                        // checked. That path shows the same no-clients message as returns and
                        // marks the step done. When a twin exists, RemnantsActivity opens and the
                        // step stays open here.
                        Twins defaultTWIN = Twins.getDefaultTWIN(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());
                        if (defaultTWIN != null) {
                            RenbevioContext.getInstance().getContext().startActivity(new Intent(RenbevioContext.getInstance().getContext(), RemnantsActivity.class));
                        } else {
                            CustomDialog.show(
                                    RenbevioContext.getInstance().getContext(),
                                    RenbevioContext.getInstance().getContext().getString(R.string.cant_check_remnants),
                                    RenbevioContext.getInstance().getContext().getString(R.string.no_clients));
                            RenbevioContext.getInstance().setCurrentStepDone();
                        }
                        break;
                    // The braces only scope the call. The break after them still ends the case, so
                    // execution does not fall into STEP_KPI_END.
                    case STEP_KPI_START: {
                        openKPI(STEP_KPI_START);

                    }
                    break;
                    // Both KPI steps lead to the same screen with the same extras, because openKPI
                    // builds its intent without reading its argument.
                    case STEP_KPI_END: {
                        openKPI(STEP_KPI_END);
                    }
                    break;

                    // Unlike most screen-opening steps, this one is not marked done here: TasksActivity marks it when it closes.
                    case STEP_ASSIGNMENTS:
                        // Both extras are true, and the step is left open, as the comment above
                        // explains.
                        Intent tintent = new Intent(RenbevioContext.getInstance().getContext(), TasksActivity.class);
                        tintent.putExtra("pointFilter", true);
                        tintent.putExtra("CreateFromVisit", true);
                        RenbevioContext.getInstance().getContext().startActivity(tintent);
                        break;

                    case STEP_CONTRACTS:
                        // Sets fromMenu to false on the fragment's arguments, so
                        // ItemClientFragment is opened in its visit mode rather than its menu
                        // mode.
                        Bundle b = new Bundle();
                        b.putBoolean("fromMenu", false);
                        Fragment fr = new ItemClientFragment();
                        fr.setArguments(b);

                        // This replaces the fragment in container_body of whatever activity
                        // currently hosts the fragment manager. ItemClientFragment marks the step done.
                        RenbevioContext.getRenbevioFragmentManager().beginTransaction()
                                .replace(R.id.container_body, fr, "CONTRACTS")
                                .commit();
                        break;

                    /**
                     * Долги
                     */
                    case "04E0E1C1-07B7-4E69-833B-F2348D0D0E87":

                        RenbevioContext.getInstance().getContext().startActivity(new Intent(RenbevioContext.getInstance().getContext(), DebtorsActivity_v2.class));
                        RenbevioContext.getInstance().setCurrentStepDone();
                        break;

                    // A step ID with no matching case opens nothing and is simply marked done, so
                    // unknown steps never block the visit.
                    default:
                        RenbevioContext.getInstance().setCurrentStepDone();
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Открываем экран для работы с визитом КПИ
     */
    private static void openKPI(String curStep) {
        // The current point of sale must be set. A null one throws here, and the exception is
        // caught in startStepByID, the only caller.
        String extID = RenbevioContext.getInstance().getCurrentPointOfSale().getExtID();
        // The result-of-work screen is opened in a mode shaped by four extras: temp_order,
        // SHOW_KPI and result_of_work_by_mount_period, all true, plus the point's ext ID under
        // ttExtId. The step is marked done as soon as the screen is launched.
        Intent intent = new Intent(RenbevioContext.getInstance().getContext(), ResultOfWorkActivity.class);
        intent.putExtra("temp_order", true);
        intent.putExtra("ttExtId", extID);
        intent.putExtra("SHOW_KPI", true);
        intent.putExtra("result_of_work_by_mount_period", true);
        RenbevioContext.getInstance().getContext().startActivity(intent);
        RenbevioContext.getInstance().setCurrentStepDone();
    }

    /**
     * These three values are compared with StepDrawerItem.getQuestType() in startQuestByID.
     * PREPARE is private, while ACTION and RESULTS are public.
     */
    private final static int QUEST_TYPE_PREPARE = 1;
    public final static int QUEST_TYPE_ACTION = 2;
    public final static int QUEST_TYPE_RESULTS = 3;

    // Имя опроса
    public static final String QUEST_HEADER_NAME = "QuestHeaderName";
    // Гуид опроса
    public static final String QUEST_HEADER_PARAMETER = "QuestHeaderID";
    // Гуид срочности опроса
    public static final String QUEST_URG_ID = "QuestUrgID";


    /**
     * Старт различных типов опросов
     */
    private static void startQuestByID(StepDrawerItem step) {
        // None of the survey branches marks the step done. A quest type other than 1, 2 or 3
        // matches no case, so nothing opens and the step stays current.
        switch (step.getQuestType()) {
            //Подготовительный опрос
            case QUEST_TYPE_PREPARE:
                // A preparation survey, with quest type 1, always opens TasksOnVisitActivity,
                // passing the header ID and the step name.
                Intent prepareIntent = new Intent(RenbevioContext.getInstance().getContext(), TasksOnVisitActivity.class);

                prepareIntent.putExtra(QUEST_HEADER_PARAMETER, step.getQuestHeaderID());
                prepareIntent.putExtra(QUEST_HEADER_NAME, step.getStepName());

                RenbevioContext.getInstance().getContext().startActivity(prepareIntent);

                break;

            //Опрос-действие: оборудование или сетка
            case QUEST_TYPE_ACTION:
                Intent questIntent;
                // An action survey, with quest type 2, opens the equipment screen when the
                // header's type ID equals either of the two equipment questionnaire IDs. Every
                // other header type, including one not found, opens the grid screen. The header
                // type is looked up once for each comparison.
                if (QuestHeaders.getHeaderTypeID(step.getQuestHeaderID()) == QuestHeaderTypes.QUESTIONNAIRE_EQUIPMENT_CHECK.getId()
                        || QuestHeaders.getHeaderTypeID(step.getQuestHeaderID()) == QuestHeaderTypes.QUESTIONNAIRE_EQUIPMENT_INVENTORY.getId()) {
                    questIntent = new Intent(RenbevioContext.getInstance().getContext(), ReportingActivityEquipment.class);
                } else {
                    questIntent = new Intent(RenbevioContext.getInstance().getContext(), ReportingActivityGrid.class);
                }

                questIntent.putExtra(QUEST_HEADER_PARAMETER, step.getQuestHeaderID());
                questIntent.putExtra(QUEST_HEADER_NAME, step.getStepName());

                RenbevioContext.getInstance().getContext().startActivity(questIntent);

                break;

            //Опрос по результатам
            case QUEST_TYPE_RESULTS:
                // A results survey, with quest type 3, always opens SupervizerActivity, passing
                // the same two extras as the other survey branches.
                Intent supervizerIntent = new Intent(RenbevioContext.getInstance().getContext(), SupervizerActivity.class);

                supervizerIntent.putExtra(QUEST_HEADER_PARAMETER, step.getQuestHeaderID());
                supervizerIntent.putExtra(QUEST_HEADER_NAME, step.getStepName());

                RenbevioContext.getInstance().getContext().startActivity(supervizerIntent);

                break;

        }
    }
}
