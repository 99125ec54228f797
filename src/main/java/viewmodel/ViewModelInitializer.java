package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer<T extends ViewModel> {
    public final Class<T> clazz;
    public final Function1<CreationExtras, T> initializer;

    /**
     * Every instance shares the same default initializer object whatever cls is. Only clazz tells
     * instances apart during factory matching.
     */
    public ViewModelInitializer(Class cls) {
        // The shared default makes nothing, so the factory reports that no initializer is set.
        Function1<CreationExtras, ViewModel> defaultInitializer = extras -> null;
        this.clazz = cls;
        this.initializer = (Function1<CreationExtras, T>) (Function1) defaultInitializer;
    }
}
