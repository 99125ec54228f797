/*
 * Packs a radio dialog's label map and current selection into one Serializable object so both
 * travel together in its arguments.
 */
package app.model;

import java.io.Serializable;
import java.util.Map;

/** The choices of a radio dialog (value to label) and the one selected, passed in its arguments. */
public final class SerializableMap implements Serializable {
    public final Map<Integer, String> map;
    public final int selectedId;

    public SerializableMap(Map<Integer, String> map, int selectedId) {
        this.map = map;
        this.selectedId = selectedId;
    }
}
