package app.util;

import androidx.lifecycle.MutableLiveData;

/**
 * A LiveData that a view model posts one-off results to (a purchase, a sent message...).
 */
public class LiveDataEvent<T> extends MutableLiveData<T> {
}
