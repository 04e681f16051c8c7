/*
 * Supplies the values the AppInfo interface asks for, mostly as fixed constants, plus a device ID
 * that is resolved off the main thread. The constructor starts with an empty ID and queues a task
 * on the shared executor. That task reads a cached value from shared preferences. When the cached
 * value is empty, it fetches the advertising ID and stores it back, so later launches skip the
 * lookup. Callers that read getDeviceID before the task finishes, or after it fails, get an empty
 * string.
 */
package app.info;

import android.app.Application;
import android.text.TextUtils;

import app.core.AppContextHolder;
import app.core.SpHelper;
import app.core.executor.AppExecutor;
import app.net.model.AppInfo;
import app.locale.LocaleUtil;

import com.global.stat.StatEntity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AppInfoProvider implements AppInfo {

  public String deviceId;
  public Application application;

  public AppInfoProvider(Application application) {
    super();
    this.application = application;
    this.deviceId = "";
    // The advertising ID lookup blocks, so it runs on the executor; any exception is swallowed and
    // leaves deviceId at whatever it last held.
    AppExecutor.getInstance().execute(new Runnable() {
      @Override
      public final void run() {
        try {
          SpHelper.Companion companion = SpHelper.Companion;
          deviceId = companion.getInstance("zawa_config").getString("m2");
          // Fall back to the advertising id and cache it
          if (TextUtils.isEmpty(deviceId)) {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(AppContextHolder.INSTANCE.getContext());
            deviceId = info.getId();
            companion.getInstance("zawa_config").putString("m2", deviceId);
          }
        } catch (Exception e) {
        }
      }
    });
  }

  @Override
  public Application getApplication() {
    return application;
  }

  @Override
  public String getAppId() {
    return "kiss";
  }

  @Override
  public String getChannel() {
    return "GooglePlay";
  }

  @Override
  public String getDeviceID() {
    String id = deviceId;
    // Maps a null deviceId to an empty string so callers never receive null.
    return id == null ? "" : id;
  }

  @Override
  public String getLanguage() {
    return LocaleUtil.getLanguage();
  }

  @Override
  public String getSource() {
    return StatEntity.Companion.getInstallFrom();
  }

  @Override
  public int getVersionCode() {
    return 20510;
  }

  @Override
  public String getVersionName() {
    return "2.5.10";
  }

  @Override
  public boolean isDebug() {
    return false;
  }

  @Override
  public boolean isOfficial() {
    return true;
  }

  @Override
  public String getEnvironment() {
    return "formal";
  }

  @Override
  public String getPackageName() {
    return application.getPackageName();
  }
}
