package viewmodel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Entries are copied when the object is constructed. Later changes to the source extras are not
 * reflected here.
 */
public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras() {
        CreationExtras initialExtras = CreationExtras.Empty.INSTANCE;
        Intrinsics.h(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }

    public MutableCreationExtras(CreationExtras creationExtras) {
        Intrinsics.h(creationExtras, "initialExtras");
        this.map.putAll(creationExtras.map);
    }
}
