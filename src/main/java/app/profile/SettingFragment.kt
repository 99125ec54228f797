/*
 * Builds a fixed settings menu as a vertical list with dividers. onCreateView fills a list with
 * five entries, each tagged with a type number and a label string, and hands it to a
 * SettingAdapter whose click override switches on that type. Types 5, 6 and 7 open the article
 * screen at indices 0, 1 and 2. Types 2 and 3 swap the container for the email-registration screen
 * or the succeed screen. The progress view is shown before the list is built and hidden once it is
 * attached.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBaseBinding
import app.model.HelpItem
import app.ui.list.SettingAdapter
import net.mivalix.R
import net.mivalix.view.ui.MainActivity

class SettingFragment : Fragment() {
    private lateinit var binding: RecyclerBaseBinding
    private lateinit var adapter: SettingAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false)
        binding.onRefresh()
        binding.activity = (activity as MainActivity)
        (activity as MainActivity).showProgressView()
        // The order of these adds sets the on-screen order, but only the type number decides what
        // a click does.
        val items: ArrayList<HelpItem?> = ArrayList<HelpItem?>()
        items.add(HelpItem(5, getString(R.string.text_terms_of_service)))
        items.add(HelpItem(6, getString(R.string.text_privacy_policy)))
        items.add(HelpItem(7, getString(R.string.text_trade_law)))
        items.add(HelpItem(2, getString(R.string.text_register_email)))
        items.add(HelpItem(3, getString(R.string.text_succeed)))
        adapter = object : SettingAdapter() {
            override fun onSettingClick(helpItem: HelpItem) {
                when (helpItem.type) {
                    5 -> (activity as MainActivity).showArticleFragment(0)
                    6 -> (activity as MainActivity).showArticleFragment(1)
                    7 -> (activity as MainActivity).showArticleFragment(2)
                    // The new screen is added to the back stack, so back returns to this menu. A
                    // type with no branch here does nothing on click.
                    2 -> {
                        val fragmentManager = (activity as MainActivity).supportFragmentManager
                        val transaction = fragmentManager.beginTransaction()
                        val fragment = RegisterEmailFragment()
                        transaction.replace(R.id.container, fragment)
                        transaction.addToBackStack("MainActivity")
                        transaction.commit()
                    }
                    3 -> {
                        val fragmentManager = (activity as MainActivity).supportFragmentManager
                        val transaction = fragmentManager.beginTransaction()
                        val fragment = SucceedFragment()
                        transaction.replace(R.id.container, fragment)
                        transaction.addToBackStack("MainActivity")
                        transaction.commit()
                    }
                }
            }
        }
        // Clearing before adding makes the adapter show exactly these five entries, whatever it
        // held when constructed.
        adapter!!.items.clear()
        adapter!!.items.addAll(items)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.recyclerView.setHasFixedSize(true)
        (activity as MainActivity).hideProgressView()
        return binding.root
    }

    companion object {
    }
}
