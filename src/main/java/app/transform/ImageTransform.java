package app.transform;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** A chat picture's first step: cut to fill its frame. */
public final class ImageTransform extends CenterCrop {
}
