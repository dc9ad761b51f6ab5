package app.model;

/**
 * A country of the bundled location data (columns 0-3 of its table); it holds the id and the name.
 */
public class ResponseRecord {
    public int id;
    public String name;

    public ResponseRecord(int id, String name, String column2, String column3) {
        this.id = id;
        this.name = name;
    }
}
