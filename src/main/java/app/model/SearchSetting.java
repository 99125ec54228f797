package app.model;

/** One search filter: which one, its value, and for a range its upper value. */
public final class SearchSetting {
    public final int type;
    public int value;
    public int value2;

    public SearchSetting(int type, int value, int value2) {
        this.type = type;
        this.value = value;
        this.value2 = value2;
    }
}
