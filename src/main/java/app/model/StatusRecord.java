package app.model;

/**
 * A city of the bundled location data (columns 0-3 of its table); it holds the id and the name.
 */
public class StatusRecord {
    public int id;
    public String name;

    public StatusRecord(int id, String name, String column2, String column3) {
        this.id = id;
        this.name = name;
    }
}
