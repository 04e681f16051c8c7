package app.call;

// Data binding variable ids.
public class CallConstants {

    /**
     * setVariable in the call bindings compares incoming ids against VARIABLE_PRESENTER.
     */
    public static final int VARIABLE_PRESENTER = 2;
    public static final int VARIABLE_HANDLER = 7;

}
