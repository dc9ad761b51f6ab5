package app.model;

/**
 * A country of the bundled location data (columns 0-3 of its table); message is its name.
 */
public class ResponseRecord {
    public int id;
    public String message;

    public ResponseRecord(int id, String message, String column2, String column3) {
        this.id = id;
        this.message = message;
    }
}
