/*
 * Abstract binding for an item layout of three TextViews and one ImageView that carries the
 * agreement fragment as its view model.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.AgreementFragment;

public abstract class ItemBinding extends ViewDataBinding {
	
	public final TextView firstText;
	
	public final TextView secondText;
	
	public final ImageView imageView;
	
	public final TextView thirdText;
	
	public AgreementFragment viewModel;
	
	/**
	 * Parameters are stored in order, so the fourth view, itemFour, is stored as thirdText, which
	 * is what getContentText returns.
	 */
	public ItemBinding(View root, TextView itemFirst, TextView itemSecond, ImageView itemThird, TextView itemFour) {
		super(null, root, 0);
		firstText = itemFirst;
		secondText = itemSecond;
		imageView = itemThird;
		thirdText = itemFour;
	}
	
	public abstract void setViewModel(AgreementFragment paramAgreementFragment);

	/** The article text, under the name the article observer uses. */
	public TextView getContentText() {
		return thirdText;
	}
}
