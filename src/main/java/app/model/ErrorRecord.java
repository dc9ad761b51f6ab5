package app.model;

/**
 * A state of the bundled location data (columns 0-3 of its table); message is its name.
 */
public class ErrorRecord {
    public int id;
    public String message;

    public ErrorRecord(int id, String message, String column2, String column3) {
        this.id = id;
        this.message = message;
    }
}
