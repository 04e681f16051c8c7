package app.net.model;

import android.app.Application;

/**
 * 获取 app 的信息
 */
public interface AppInfo {
    /**
     * 获取设备 ID
     * @return 返回设备 ID
     */
    String getDeviceID();


    /**
     * Application实例
     * @return 返回Application实例
     */
    Application getApplication();

    /**
     * 获取渠道号
     * @return 返回渠道号
     */
    String getChannel();

    /**
     * 获取包名
     * @return 返回包名
     */
    String getPackageName();

    /**
     * 获取App version
     *
     * @return 返回App version
     */
    String getVersionName();

    /**
     * 获取APP内部自己定义的版本号
     *
     * @return 返回APP内部自己定义的版本号
     */
    int getVersionCode();

    /**
     * @return 返回当前app的语言
     */
    String getLanguage();

    /**
     * 获取 AppId
     * @return 返回 AppId
     */
    String getAppId();

    /**
     * app推广来源
     * @return app推广来源
     */
    String getSource();

    /**
     * 判断当前是否是debug版本
     *
     * @return 返回是否是debug版本
     */
    boolean isDebug();

    /**
     * 判断当前的app是不是正式版本
     */
    boolean isOfficial();

    /**
     * @return 返回当前环境: formal, preview 或 production
     */
    String getEnvironment();
}
