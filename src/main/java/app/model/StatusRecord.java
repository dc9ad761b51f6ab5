package app.model;

/**
 * A city of the bundled location data (columns 0-3 of its table); message is its name.
 */
public class StatusRecord {
    public int id;
    public String message;

    public StatusRecord(int id, String message, String column2, String column3) {
        this.id = id;
        this.message = message;
    }
}
