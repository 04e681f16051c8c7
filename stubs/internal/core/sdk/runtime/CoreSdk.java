// Stand-in for the AppLovin SDK core as the app's shrunk copy names it (internal.core.sdk.runtime), which no served package has.
package internal.core.sdk.runtime;

import android.app.Application;

import internal.core.sdk.runtime.utils.ActivityLifecycleCallbacksAdapter;

public class CoreSdk {
    private final ActivityLifecycleManager lifecycleManager;
    private final TestModeManager testModeManager = new TestModeManager();

    public CoreSdk(Application application) {
        this.lifecycleManager = new ActivityLifecycleManager(application);
    }

    public ActivityLifecycleManager getActivityLifecycleManager() {
        return lifecycleManager;
    }

    public TestModeManager getTestModeManager() {
        return testModeManager;
    }

    public static class ActivityLifecycleManager {
        private final Application application;

        ActivityLifecycleManager(Application application) {
            this.application = application;
        }

        public void addListener(ActivityLifecycleCallbacksAdapter listener) {
            application.registerActivityLifecycleCallbacks(listener);
        }

        public void removeListener(ActivityLifecycleCallbacksAdapter listener) {
            application.unregisterActivityLifecycleCallbacks(listener);
        }
    }

    /** Test mode takes effect on the next start. */
    public static class TestModeManager {
        private boolean enabled;

        public void enable() {
            enabled = true;
        }
    }
}
