/*
 * Abstract binding for a screen with a back icon and a RecyclerView that holds the footprint
 * fragment as its model for a subclass to use when handling taps.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.FootprintFragment;

public abstract class RecyclerBinding extends ViewDataBinding {
	
	public final ImageView backButton;
	
	public final RecyclerView recyclerView;
	
	public FootprintFragment model;
	
	public RecyclerBinding(View root, ImageView icon, RecyclerView recyclerView) {
		super(null, root, 0);
		backButton = icon;
		this.recyclerView = recyclerView;
	}
	
	public abstract void setModel(FootprintFragment paramFootprintFragment);
}
