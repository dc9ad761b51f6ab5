package app.model;

/**
 * A saved report e-mail address.
 */
public class FormValues {
    public String firstValue, secondValue, thirdValue;
}
