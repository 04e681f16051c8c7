/*
 * Seven string getters that an implementer answers from the running app's own setup.
 */
package app.adjust;

/**
 * The app's environment as the stat reporters read it, given to StatManager.setReporters.
 */
public interface StatConfigCallback {
    String getSource();

    String getEnv();

    String getChannel();

    String getAppId();

    String getVersionName();

    String getLanguage();

    String getPackageName();
}
