package app.net.convert;

import java.io.IOException;

/**
 * 服务器返回结果的检测器
 */
public interface ResponseChecker {
    /**
     * 检测网络返回的结果
     * @param result 网络返回的结果
     * @param <T> 结果的类型
     * @return 返回一个IOException
     */
    <T> IOException check(T result);
}
