package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.y_2$d;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer<T extends ViewModel> {
    public final Class<T> clazz;
    public final Function1<CreationExtras, T> initializer;

    /**
     * Every instance shares the same default initializer object whatever cls is. Only clazz tells
     * instances apart during factory matching.
     */
    public ViewModelInitializer(Class cls) {
        y_2$d defaultInitializer = y_2$d.q;
        this.clazz = cls;
        this.initializer = (Function1<CreationExtras, T>) (Function1) defaultInitializer;
    }
}
