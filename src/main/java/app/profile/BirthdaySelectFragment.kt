/*
 * A three-step birthday picker: one list shows years, then months, then the days of the chosen
 * month, and a final tap writes the date into the profile and returns it to the caller.
 * onCreateView reads the MyProfile argument, parses its "year-month-day" string to preselect
 * values and fills the list with years. The adapter's click callback advances pickerStep and
 * refills the shared items list for the next step. When a day is picked, the profile is sent back
 * as a fragment result under the request key from the arguments, and the fragment pops itself off
 * the back stack.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBinding4
import app.dialog.AlertDialogFragment
import app.model.MyProfile
import app.text.AppUtils
import app.ui.list.SelectParamAdapter
import net.mivalix.R

class BirthdaySelectFragment : Fragment() {
    private lateinit var binding: RecyclerBinding4
    private lateinit var selectParamListAdapter: SelectParamAdapter
    private lateinit var myProfile: MyProfile
    /**
     * The three selected values start at 0 and stay 0 when the stored birthday is malformed or a
     * part isn't all digits; each one is passed to setItems together with its step's list.
     */
    private var selectedYear = 0
    private var selectedMonth = 0
    private var selectedDay = 0
    /**
     * The click handler only moves forward, from 0 to 1 to 2; nothing here steps back to an
     * earlier list.
     */
    private var pickerStep = 0  //0:Year, 1:Month, 2:Day
    /**
     * One list is shared by every step: it is cleared and refilled, then handed to setItems again,
     * followed by notifyDataSetChanged.
     */
    private val items = mutableListOf<Pair<Int, String>>()
    companion object {
        private val TAG = BirthdaySelectFragment::class.java.simpleName
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_birthday_list, container, false)
        binding.lifecycleOwner = this
        binding.setViewModel(this)
        selectParamListAdapter = object: SelectParamAdapter() {
            override fun onSelectParamClick(selectedValue: Int) {
                when(pickerStep) {
                    0 -> {
                        selectedYear = selectedValue
                        items.clear()
                        for (i in 1..12) {
                            items.add(Pair(i, getString(R.string.text_month_value, i)))
                        }
                        // The previously parsed month is passed along with the new list, so a
                        // stored month carries into this step.
                        selectParamListAdapter.setItems(items, selectedMonth)
                        selectParamListAdapter.notifyDataSetChanged()
                        binding.list.scrollToPosition(0)
                        pickerStep = 1
                    }
                    1 -> {
                        selectedMonth = selectedValue
                        items.clear()
                        // GregorianCalendar months are zero-based, hence selectedMonth - 1, and
                        // getActualMaximum accounts for leap years. For example, 2000 and month 2
                        // give GregorianCalendar(2000, 1, 1), which yields 29 day items, while
                        // 1999 yields 28.
                        for (i in 1..java.util.GregorianCalendar(selectedYear, selectedMonth - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
                            items.add(Pair(i, getString(R.string.text_day_value, i)))
                        }
                        selectParamListAdapter.setItems(items, selectedDay)
                        selectParamListAdapter.notifyDataSetChanged()
                        // The list content was fully replaced, so scrolling returns to the first
                        // day rather than keeping the month list's scroll offset.
                        binding.list.scrollToPosition(0)
                        pickerStep = 2
                    }
                    2 -> {
                        selectedDay = selectedValue
                        // Month and day are zero-padded to two digits, so 1985, 3 and 7 become
                        // "1985-03-07".
                        val birthday = "$selectedYear-${selectedMonth.toString().padStart(2, '0')}-${selectedDay.toString().padStart(2, '0')}"
                        myProfile.stringValue = birthday
                        // The displayed form swaps the dashes for slashes: "1985-03-07" becomes
                        // "1985/03/07".
                        myProfile.displayContent = birthday.replace("-", "/")
                        // If ARG_REQUEST_KEY is absent, the result is still set, under the default
                        // key given here.
                        val requestKey = requireArguments().getString("ARG_REQUEST_KEY", "")
                        setFragmentResult(
                            requestKey,
                            bundleOf("RESULT_MY_PROFILE" to myProfile)
                        )
                        // The result is set before popping, so the screen that asked for it
                        // receives the updated profile once it is back on top.
                        parentFragmentManager.popBackStack()
                    }
                }
            }
        }
        binding.list.adapter = selectParamListAdapter
        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.list.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.list.setHasFixedSize(true)
        // ARG_MY_PROFILE must be present and must be a MyProfile, otherwise this cast throws.
        myProfile = requireArguments().getSerializable("ARG_MY_PROFILE") as MyProfile
        val birthday = myProfile.stringValue
        val spiltDate = birthday.split("-")
        // A stored value that does not split into exactly three dash-separated parts shows an
        // error dialog and leaves the list without any years.
        if (spiltDate.size != 3) {
            AlertDialogFragment.newInstance(getString(R.string.error_common)).show(
                parentFragmentManager, "")
        } else {
            // A non-numeric part is skipped, so its field keeps 0 instead of throwing on toInt.
            spiltDate[0].let {
                if (AppUtils.Helpers.isAllDigits(it)) selectedYear = it.toInt()
            }
            spiltDate[1].let {
                if (AppUtils.Helpers.isAllDigits(it)) selectedMonth = it.toInt()
            }
            spiltDate[2].let {
                if (AppUtils.Helpers.isAllDigits(it)) selectedDay = it.toInt()
            }
            // The year range is fixed and inclusive, giving 71 entries from 1940 through 2010.
            for (i in 1940..2010) {
                items.add(Pair(i, getString(R.string.text_year_value, i)))
            }
            selectParamListAdapter.setItems(items, selectedYear)
        }
        return binding.root
    }
}
