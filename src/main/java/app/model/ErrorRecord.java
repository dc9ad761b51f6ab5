package app.model;

/**
 * A state of the bundled location data (columns 0-3 of its table); it holds the id and the name.
 */
public class ErrorRecord {
    public int id;
    public String name;

    public ErrorRecord(int id, String name, String column2, String column3) {
        this.id = id;
        this.name = name;
    }
}
