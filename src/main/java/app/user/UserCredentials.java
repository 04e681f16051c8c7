package app.user;

/**
 * A user's identity: id, token and display name, read through getters.
 */
public interface UserCredentials {
    /**
     * 返回userId
     * @return userId
     */
    String getUserId();

    /**
     * 返回token
     * @return token
     */
    String getToken();

    /**
     * 返回用户名称
     * @return 用户名称
     */
    String getName();
}
