package app.transform.filter;

import com.bumptech.glide.load.resource.bitmap.CenterInside;

/** A chat picture's last step: kept inside its frame. */
public final class ImageFilter extends CenterInside {
}
