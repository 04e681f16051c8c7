/*
 * Lazily created, process-wide holder for app configuration drawn from three sources. The first is
 * a tab list persisted as JSON in the zawa_config preferences. The second is a per-package entry
 * picked from config.txt, which is decoded with TextTransform. The third is server ConfigData
 * passed to updateFromConfig. The constructor loads the first two synchronously, and the host and
 * pin getters then read only the chosen local entry. Server tabs replace the in-memory list at
 * once and are persisted on AppExecutor. H5 settings are published only after a background task
 * either reuses a cached h5 directory whose recorded MD5 matches or downloads, verifies and moves
 * a fresh archive.
 */
package app.repo.config;

import android.text.TextUtils;

import com.global.repository.config.ConfigData;
import com.global.repository.config.H5Config;
import com.global.repository.config.local.LocalConfig;
import com.global.repository.config.local.LocalConfigData;

import app.common.file.FileMover;
import app.core.AppContextHolder;
import app.core.FileVerifier;
import app.core.MediaResultParser;
import app.core.SpHelper;
import app.core.TextTransform;
import app.core.executor.AppExecutor;
import app.monitor.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppConfigManager {
   /**
    * Null until the first Companion.getInstance call, which sets it once under the class lock.
    */
   public static AppConfigManager instance;
   public static final AppConfigManager.Companion Companion = new AppConfigManager.Companion((DefaultConstructorMarker)null);
   /**
    * Stays null until a ConfigSyncTask finishes, and it is assigned from the executor or download
    * callback thread, never inside saveH5Config itself.
    */
   public H5Config h5Config;
   /**
    * Null when nothing was persisted or the stored JSON failed to parse; otherwise it is the last
    * list accepted by saveAppTabs.
    */
   public List<String> appTabs;
   /**
    * Null when config.txt yields empty text, fails to parse or has no entry for this package,
    * which makes the host and pin getters fall back.
    */
   public LocalConfigData localConfig;

   public AppConfigManager() {
      String oldAppTab = SpHelper.Companion.getInstance("zawa_config").getString("appTab");
      if (!TextUtils.isEmpty(oldAppTab)) {
         try {
            // The TypeToken subclass carries the List<String> type so Gson builds a string list,
            // and a parse error is swallowed, leaving appTabs null.
            this.appTabs = (List)(new Gson()).fromJson(oldAppTab, (new StringListTypeToken()).getType());
         } catch (Exception ignored) {
         }
      }

      // An empty decoded result skips local config entirely, so localConfig stays null.
      String localConfigContent = TextTransform.decode("YOUR_CONFIG_KEY", MediaResultParser.readText(AppContextHolder.INSTANCE.getContext(), "config.txt"));
      if (!TextUtils.isEmpty(localConfigContent)) {
         LocalConfig config = null;

         try {
            config = (new Gson()).fromJson(localConfigContent, LocalConfig.class);
         } catch (Exception ignored) {
         }

         if (config != null) {
            // 取第一个与当前包名匹配的本地配置
            Iterator<LocalConfigData> iterator = config.getConfig().iterator();
            while (iterator.hasNext()) {
               LocalConfigData data = iterator.next();
               if (TextUtils.equals(data.getPkg(), AppContextHolder.INSTANCE.getContext().getPackageName())) {
                  this.localConfig = data;
                  // Stopping at the first match means a later duplicate entry for the same package
                  // is never used.
                  break;
               }
            }
         }
      }

   }

   /**
    * Static pass-through accessors used by Companion, the anonymous runnable and the download
    * callback to reach the instance and its fields.
    */
   public static final List access$getAppTabs$p(AppConfigManager manager) {
      return manager.appTabs;
   }

   public static final AppConfigManager access$getInstance$cp() {
      return instance;
   }

   public static final void access$setH5Config$p(AppConfigManager manager, H5Config config) {
      manager.h5Config = config;
   }

   public static final void access$setInstance$cp(AppConfigManager manager) {
      instance = manager;
   }

   public static final AppConfigManager getInstance() {
      return Companion.getInstance();
   }

   public final H5Config getH5Config() {
      return this.h5Config;
   }

   public final List<String> getAppTabs() {
      return this.appTabs;
   }

   /**
    * Returns an empty string, never null, when no local entry was selected or the entry has no
    * host_root.
    */
   public final String getHostRoot() {
      LocalConfigData config = this.localConfig;
      if (config != null) {
         String hostRoot = config.getHost_root();
         if (hostRoot != null) {
            return hostRoot;
         }
      }

      return "";
   }

   public final String getHostByEnv(String networkEnv) {
      Intrinsics.checkNotNullParameter(networkEnv, "networkEnv");
      LocalConfigData config = this.localConfig;
      if (config == null) {
         return "";
      }

      // Only "formal" and "preview" choose other hosts, while "production" and any other string,
      // for example "dev", both yield host_product.
      switch (networkEnv) {
      case "formal":
         return config.getHost_formal();
      case "preview":
         return config.getHost_preview();
      case "production":
         return config.getHost_product();
      default:
         return config.getHost_product();
      }
   }

   /**
    * Same fallback as getHostRoot: an empty string when the local entry or pin_1 is absent.
    */
   public final String getPin1() {
      LocalConfigData config = this.localConfig;
      if (config != null) {
         String pin = config.getPin_1();
         if (pin != null) {
            return pin;
         }
      }

      return "";
   }

   /**
    * Mirrors getPin1 for pin_2.
    */
   public final String getPin2() {
      LocalConfigData config = this.localConfig;
      if (config != null) {
         String pin = config.getPin_2();
         if (pin != null) {
            return pin;
         }
      }

      return "";
   }

   public final String getWebHostByEnv(String networkEnv) {
      Intrinsics.checkNotNullParameter(networkEnv, "networkEnv");
      LocalConfigData config = this.localConfig;
      if (config == null) {
         // No encoded config in this build: the web host setting (as NetworkApi's API host setting).
         return com.global.net.base.NetworkApi.getWebHostSetting();
      }

      // Same mapping as getHostByEnv but over the web_host fields, so unknown env values fall to
      // the product web host.
      switch (networkEnv) {
      case "formal":
         return config.getWeb_host_formal();
      case "preview":
         return config.getWeb_host_preview();
      case "production":
         return config.getWeb_host_product();
      default:
         return config.getWeb_host_product();
      }
   }

   public final void saveH5Config(H5Config config) {
      // Returns at once because the cache check and any download run on AppExecutor, so
      // getH5Config can still return the previous value right after this call.
      AppExecutor.getInstance().execute(new ConfigSyncTask(this, config));
   }

   public final void saveAppTabs(List<String> appTabs) {
      List<String> currentTabs = this.appTabs;
      // The lists are compared by their toString text, so a new ["a","b"] against a held ["a","b"]
      // returns early without a preference write, while any change in order or content counts as
      // new.
      if (currentTabs != null && Intrinsics.areEqual(String.valueOf(currentTabs), appTabs.toString())) {
         return;
      }

      // The in-memory list is replaced before the write is queued, and the runnable reads the
      // field when it runs, so back-to-back saves persist whichever list is current at that
      // moment.
      this.appTabs = appTabs;
      AppExecutor.getInstance().execute(new Runnable() {
         @Override
         public final void run() {
            SpHelper.Companion.getInstance("zawa_config").putString("appTab", new Gson().toJson(AppConfigManager.access$getAppTabs$p(AppConfigManager.this)));
         }
      });
   }

   public final void updateFromConfig(ConfigData configData) {
      Intrinsics.checkNotNullParameter(configData, "configData");
      List<String> appTab = configData.getAppTab();
      // Null fields are skipped, so a partial server config keeps the previously held tabs or H5
      // settings.
      if (appTab != null) {
         this.saveAppTabs(appTab);
      }

      H5Config h5ConfigMap = configData.getH5ConfigMap();
      if (h5ConfigMap != null) {
         this.saveH5Config(h5ConfigMap);
      }

   }

   /**
    * Only delegates to the no-arg constructor; Companion uses this overload to create the
    * instance.
    */
   public AppConfigManager(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Companion {
      public Companion() {
      }

      public final AppConfigManager getInstance() {
         AppConfigManager result = AppConfigManager.access$getInstance$cp();
         // Double-checked creation: the unlocked read avoids locking once the instance exists, and
         // the second read inside the lock keeps two racing threads from both constructing it and
         // rerunning the file and preference loading.
         if (result == null) {
            synchronized(AppConfigManager.class) {
               result = AppConfigManager.access$getInstance$cp();
               if (result == null) {
                  result = new AppConfigManager((DefaultConstructorMarker)null);
                  AppConfigManager.access$setInstance$cp(result);
               }
            }
         }

         return result;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Subclassing captures List<String> for Gson, since a plain List.class would lose the element
    * type.
    */
   public static final class StringListTypeToken extends TypeToken<List<? extends String>> {
   }

   /**
    * Holds the manager and the server H5Config so that the download callback can publish its
    * result on the same manager.
    */
   public static final class ConfigSyncTask implements Runnable {
      public final AppConfigManager manager;
      public final H5Config config;

      public ConfigSyncTask(AppConfigManager manager, H5Config config) {
         this.manager = manager;
         this.config = config;
      }

      @Override
      public final void run() {
         File cacheDir = AppContextHolder.INSTANCE.getContext().getCacheDir();
         // The trailing slash matters because "h5.zip" is appended to this path directly when
         // downloading.
         String dirPath = Intrinsics.stringPlus(cacheDir != null ? cacheDir.getAbsolutePath() : null, "/h5/");
         File h5Dir = new File(dirPath);
         // 已下载过同一份 H5 资源且目录非空时直接使用本地目录
         if (TextUtils.equals(SpHelper.Companion.getInstance("zawa_config").getString("h5Cert"), this.config.getMd5()) && h5Dir.exists() && h5Dir.isDirectory()) {
            File[] files = h5Dir.listFiles();
            // A directory that exists but has no files fails this check and forces a new download
            // even when the stored MD5 matches.
            if (files != null && files.length != 0) {
               // Publishes the server's URL list, version and MD5 together with the local dirPath,
               // then returns without any download.
               AppConfigManager.access$setH5Config$p(this.manager, new H5Config(this.config.getUrlList(), this.config.getVersion(), this.config.getMd5(), dirPath));
               return;
            }
         }

         // The archive is written as h5.zip inside the same directory that the cache check
         // inspects.
         MediaResultParser.prepareDir(dirPath);
         FileDownloader fileDownloader = new FileDownloader();
         fileDownloader.download(this.config.getFilePath(), dirPath + "h5.zip", new ConfigSyncTask.H5DownloadCallback(this, dirPath));
      }

      public static final class H5DownloadCallback implements FileDownloader.DownloadListener {
         public final ConfigSyncTask configSyncTask;
         public final String dirPath;

         public H5DownloadCallback(ConfigSyncTask configSyncTask, String dirPath) {
            this.configSyncTask = configSyncTask;
            this.dirPath = dirPath;
         }

         @Override
         public void onSuccess(File file) {
            try {
               Intrinsics.checkNotNullParameter(file, "file");
               // The file must match the MD5 from the server config; on a mismatch it is deleted
               // and both h5Config and h5Cert stay as they were, so the next sync downloads again.
               if (FileVerifier.checkMd5(file.getAbsolutePath(), this.configSyncTask.config.getMd5())) {
                  FileMover.move(file.getAbsolutePath(), this.dirPath);
                  // h5Cert is recorded only after the move returns, so an exception from the move
                  // leaves the old value and a later run will not reuse that directory on the
                  // strength of this MD5.
                  SpHelper.Companion.getInstance("zawa_config").putString("h5Cert", this.configSyncTask.config.getMd5());
                  file.delete();
                  ConfigSyncTask task = this.configSyncTask;
                  AppConfigManager.access$setH5Config$p(task.manager, new H5Config(task.config.getUrlList(), this.configSyncTask.config.getVersion(), this.configSyncTask.config.getMd5(), this.dirPath));
               } else {
                  file.delete();
               }
            } catch (Throwable throwable) {
               // Any failure in the check, move, preference write or publish propagates out of
               // onSuccess as the same Throwable.
               throw sneakyThrow(throwable);
            }
         }

         @Override
         public void onProgress(int progress) {
         }

         @Override
         public void onFailure(Exception e) {
            // Download failures and progress are not acted on, so h5Config keeps its previous
            // value.
            Intrinsics.checkNotNullParameter(e, "e");
         }

         // Rethrows checked exceptions without wrapping them
         @SuppressWarnings("unchecked")
         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }
   }
}
