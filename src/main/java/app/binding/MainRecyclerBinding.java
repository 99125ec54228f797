/*
 * Abstract binding for a layout built around one RecyclerView that holds the main activity and the
 * profile fragment, which subclasses such as RecyclerFooterBinding read in their click handlers.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.MyProfileFragment;
import net.mivalix.view.ui.MainActivity;

public abstract class MainRecyclerBinding extends ViewDataBinding {
	
	public final RecyclerView recyclerView;
	
	public MainActivity activity;
	
	public MyProfileFragment viewModel;
	
	public MainRecyclerBinding(View root, RecyclerView recyclerView) {
		super(null, root, 0);
		this.recyclerView = recyclerView;
	}
	
	public abstract void setActivity(MainActivity paramMainActivity);
	
	public abstract void setViewModel(MyProfileFragment paramMyProfileFragment);
}
