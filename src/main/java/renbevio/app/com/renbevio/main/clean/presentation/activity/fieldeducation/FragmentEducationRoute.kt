/*
 * Shows one employee's field-education route as a searchable list and lets the user start an
 * education visit at a sale point, open that point on a map, or add points from coverage or from a
 * map. The secondary constructor stores the employee and education data, and it also copies the
 * education id, the checked employee id and the quest headers into companion fields. onCreateView
 * inflates the layout and turns on the options menu. onViewCreated wires the adapter callbacks,
 * observes the shared view model's route data and starts the first load, and typing in the search
 * view re-filters through the view model. Child activities are launched through startForResult,
 * whose result code decides whether to start a visit, refresh the route or close the host
 * activity.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.databinding.FragmentEducationRouteDetailsBinding
import renbevio.app.com.renbevio.main.activities.MapsActivity
import renbevio.app.com.renbevio.main.activities.PointsMapActivity
import renbevio.app.com.renbevio.main.activities.SalesPointsByOrderActivity
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits
import renbevio.app.com.renbevio.main.clean.data.local.dto.FieldEducationDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.FieldEducationQuestHeaderDto
import renbevio.app.com.renbevio.main.clean.presentation.activity.fieldeducation.data.FieldEducationViewModel
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog
import renbevio.app.com.renbevio.main.services.RenbevioContext

class FragmentEducationRoute : Fragment {

    private var employeeExtId: String = ""
    private var employeeName: String = ""
    private var questionnaires: List<FieldEducationQuestHeaderDto> = emptyList()

    /**
     * Obtained with Koin's sharedViewModel, so the host activity and other fragments of that
     * activity get this same instance.
     */
    private val vm: FieldEducationViewModel by sharedViewModel()
    private lateinit var binding: FragmentEducationRouteDetailsBinding
    /**
     * Current filter text; the initial load and each reload after a route update pass it, so the
     * list stays filtered.
     */
    private var searchText: String = ""

    /**
     * Used when the system recreates the fragment; the employee fields then keep their empty
     * defaults and fieldEducationDto stays unassigned.
     */
    constructor()

    /**
     * Besides this instance's fields, it writes the companion's educationId,
     * educationCheckedEmployeeId and educationQuestHeaders, which every instance shares, so the
     * most recently constructed fragment's values are the ones held there.
     */
    constructor(
        employeeExtId: String,
        employeeName: String,
        fieldEducationDto: FieldEducationDto
    ) : this() {
        this.employeeExtId = employeeExtId
        educationId = fieldEducationDto.fieldEducation.id
        educationCheckedEmployeeId = fieldEducationDto.fieldEducation.employeeId
        this.employeeName = employeeName
        this.questionnaires= fieldEducationDto.fieldEducationQuestHeaders
        educationQuestHeaders = fieldEducationDto.fieldEducationQuestHeaders
        this.fieldEducationDto = fieldEducationDto
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEducationRouteDetailsBinding.inflate(inflater)
        // Without this, onCreateOptionsMenu is not called and the search view and add-point
        // actions never appear.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_education_route, menu)
        val myActionMenuItem: MenuItem? = menu.findItem(R.id.search)
        // Expects menu_education_route to contain a search item whose action view is a SearchView;
        // if the item is missing, the non-null assertion throws.
        val searchView = myActionMenuItem!!.actionView as SearchView

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {

                // Submitting only consumes the event, because filtering already happened on each
                // text change.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A cleared (null) query becomes an empty string, and the view model is asked to
                // filter on every keystroke.
                searchText = newText ?: ""
                vm.filterEducationRoutes(searchText)
                return true
            }
        })

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.subtitle = employeeName

        val adapter = EducationRouteAdapter(
            onItemClick = { educationRouteData ->
                if (Visits.getActiveVisit() != null) {
                    Toast.makeText(
                        view.context,
                        view.context.getString(R.string.urg_fin_visit),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Asks for confirmation, naming the sale point, before starting the education
                    // visit.
                    val dialog = MaterialDialog(context)
                    dialog.setTitle(getString(R.string.visit))
                    dialog.setMessage(getString(R.string.visit_start_visit_confirm_prepare) + " " + educationRouteData.salePointName + "?")
                    dialog.setNegativeButton(getString(R.string.dialog_base_cancel)) {
                        dialog.dismiss()
                    }
                    dialog.setPositiveButton(getString(R.string.dialog_base_ok)) {
                        val pointsOfSale = PointsOfSale(educationRouteData.salePointId, true)
                        // The view model's result for this point becomes the second argument of
                        // the PointsOfSale actually passed to startVisit.
                        val point = vm.tryCreateSalerRouteByPoint(pointsOfSale)
                        val posParam = PointsOfSale(educationRouteData.salePointId, point)
                        val typeTargets = ArrayList<Int>()
                        // The education visit type (1000) is the only target type sent with the
                        // visit.
                        typeTargets.add(EDUCATION_VISIT_TYPE)
                        (RenbevioContext.getInstance().context as StartActivity).startVisit(
                            posParam, typeTargets, fieldEducationDto.employeeId
                        )
                        dialog.dismiss()
                        // After the visit is handed to StartActivity, the host activity is closed.
                        activity?.finish()
                    }
                    dialog.show()
                    // Set after show(), so the dialog can only be left through its two buttons.
                    dialog.getmAlertDialog().setCancelable(false)
                }
            },

            onLocationClick = { educationRouteData ->
                if (Visits.getActiveVisit() != null) {
                    Toast.makeText(
                        view.context,
                        view.context.getString(R.string.urg_fin_visit),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Any exception while building or launching the map intent is only printed,
                    // and nothing is shown to the user.
                    try {
                        val intent = Intent(requireContext(), MapsActivity::class.java)
                        intent.putExtra(MapsActivity.ALLOW_START_VISIT, true)
                        intent.putExtra(MapsActivity.SHOW_ALL_POINT_FROM_ROUTE, false)
                        intent.putExtra(MapsActivity.SEL_FROM_ORDER, true)
                        intent.putExtra(FIELD_EDUCATION_EMPLOYEE_ID, fieldEducationDto.employeeId)
                        val pointsOfSale = PointsOfSale(educationRouteData.salePointId, true)
                        // The cast selects the Parcelable overload of putExtra.
                        intent.putExtra(MapsActivity.POS_ID, pointsOfSale as Parcelable)
                        startForResult.launch(intent)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )

        binding.rvRoute.adapter = adapter

        // The progress bar is hidden on the first emission, and each emission replaces the
        // adapter's data.
        vm.dataEducationRouteViews.observe(viewLifecycleOwner) {
            binding.pbRoute.visibility = View.GONE
            adapter.updateData(it)
        }

        // On first creation searchText is still empty, so the full route is loaded.
        vm.loadEmployeeEducationRoute(employeeExtId, searchText)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add_tt_from_coverage -> {
                if (Visits.getActiveVisit() != null) {
                    Toast.makeText(
                        requireContext(),
                        requireContext().getString(R.string.urg_fin_visit),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Returning true consumes the click when a visit is already active.
                    return true
                } else {
                    val intent = Intent(requireContext(), SalesPointsByOrderActivity::class.java)
                    intent.putExtra(FIELD_EDUCATION_EMPLOYEE_ID, fieldEducationDto.employeeId)
                    startForResult.launch(intent)
                }
            }

            R.id.action_add_tt_from_map -> {
                if (Visits.getActiveVisit() != null) {
                    Toast.makeText(
                        requireContext(),
                        requireContext().getString(R.string.urg_fin_visit),
                        Toast.LENGTH_SHORT
                    ).show()
                    return true
                } else {
                    val intent = Intent(requireContext(), PointsMapActivity::class.java)
                    intent.putExtra(FIELD_EDUCATION_EMPLOYEE_ID, fieldEducationDto.employeeId)
                    startForResult.launch(intent)
                }
            }
        }
        // Reached after a child activity is launched as well, so super still sees those items.
        return super.onOptionsItemSelected(item)
    }


    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val resultCode = result.resultCode

            // The custom result codes 776, 777 and 778 come from the launched activities, and each
            // code picks a different follow-up.
            if (resultCode == EDUCATION_ADD_POINT_TO_ROUTE_AND_START) {

                // A missing extra becomes an empty list, and the check below then returns without
                // starting anything.
                val newSalePointIds =
                    result.data?.getStringArrayListExtra(EDUCATION_NEW_SALE_POINTS_ID)
                        ?: ArrayList<String>()

                if (newSalePointIds.isEmpty()) {

                    return@registerForActivityResult
                }

                // Only the first returned id is used; for example, ["A", "B"] starts the visit at
                // A.
                val pointsOfSale = PointsOfSale(newSalePointIds[0], true)
                val point = vm.tryCreateSalerRouteByPoint(pointsOfSale)
                val posParam = PointsOfSale(pointsOfSale.extID, point)
                val typeTargets = ArrayList<Int>()
                typeTargets.add(EDUCATION_VISIT_TYPE)
                (RenbevioContext.getInstance().context as StartActivity).startVisit(
                    posParam,
                    typeTargets,
                    fieldEducationDto.employeeId
                )

                activity?.finish()

            } else if (result.resultCode == EDUCATION_UPDATE_ROUTE) {
                val newSalePointIds =
                    result.data?.getStringArrayListExtra(EDUCATION_NEW_SALE_POINTS_ID)
                // Here the list may be null and is passed as is. After saving the new points, the
                // route is reloaded with the current search text.
                vm.addNewEmployeeSalePoints(employeeExtId, newSalePointIds)
                vm.reloadRouteData(employeeExtId, searchText)

            } else if (result.resultCode == EDUCATION_ADD_NEW_POINT_ON_ROUTE_AND_START) {

                val newSalePointIds =
                    result.data?.getStringArrayListExtra(EDUCATION_NEW_SALE_POINTS_ID)
                // The new points are saved and the host activity closes without a visit being
                // started from here.
                vm.addNewEmployeeSalePoints(employeeExtId, newSalePointIds)
                activity?.finish()

            } else if (result.resultCode == Activity.RESULT_OK) {
                // Any other result code, such as RESULT_CANCELED, leaves the screen as it is.
                activity?.finish()
            }
        }

    /**
     * Result codes and extra keys are shared with the activities this fragment launches.
     */
    companion object {
        const val EDUCATION_ADD_POINT_TO_ROUTE_AND_START = 776;
        const val EDUCATION_UPDATE_ROUTE = 777;
        const val EDUCATION_ADD_NEW_POINT_ON_ROUTE_AND_START = 778;
        const val EDUCATION_NEW_SALE_POINTS_ID = "education_new_sale_points_id";
        const val EDUCATION_VISIT_TYPE = 1000
        /**
         * Mutable static state filled by the secondary constructor and readable without a fragment
         * instance.
         */
        var educationQuestHeaders: List<FieldEducationQuestHeaderDto> =
            emptyList<FieldEducationQuestHeaderDto>()
        var educationId: String = ""
        var educationCheckedEmployeeId: String = ""
        const val FIELD_EDUCATION_EMPLOYEE_ID: String = "field_education_employee_id"
        const val FIELD_EDUCATION_VISIT_ID: String = "field_education_visit_id"
    }

    /**
     * Assigned only by the secondary constructor and read by the click handlers, the menu actions
     * and the result callback.
     */
    lateinit var fieldEducationDto : FieldEducationDto
}
