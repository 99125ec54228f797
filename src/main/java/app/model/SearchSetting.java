/*
 * Holds one search filter for passing between screens; type stays fixed while the choice screen
 * changes value in place through setQ.
 */
package app.model;

import java.io.Serializable;

/** One search filter: which one, its value, and for a range its upper value. */
public final class SearchSetting implements Serializable {
    public final int type;
    public int value;
    /**
     * Only range filters use it; getQ and setQ never touch it.
     */
    public int value2;

    public SearchSetting(int type, int value, int value2) {
        this.type = type;
        this.value = value;
        this.value2 = value2;
    }

    /** The filter and its value, under the names the choice screen uses. */
    public int getP() {
        return type;
    }

    public int getQ() {
        return value;
    }

    public void setQ(int q) {
        value = q;
    }
}
