/*
 * Holds SharedPreferences key strings as public static final constants, so each reader and writer
 * of a setting uses identical key text.
 */
package com.tt.lookpic.tools.sharedpreferences;

/**
 * SharedPreferences 键值
 *
 * 手机SP文件路径：/data/data/包名/shared_prefs
 */
public class SPKeyName {

    public static final String NET = "";

    /**
     * The string value, not the constant name, is what lands in the preferences file, so changing
     * a value orphans data already saved.
     */
    public static final String NOFIRSTUSE = "nofirstuse";//是否是第一次使用这个软件

    public static final String USERINFO_SHARESTATUS = "userinfo_sharestatus";//当前用户是否可以分享

    public static final String USERINFO_INTEGRAL = "userinfo_integral";//用户积分

    public static final String USERINFO_USERNAME = "userinfo_username";//用户名

    public static final String USERINFO_USERPHONENUMBER = "userinfo_userphonenumber";//用户手机

    public static final String USERINFO_USERID = "userinfo_userid";//用户id

    public static final String UPLOADFILEPATH = "uploadfilepath";

    /**
     * The value is spelled loginscuess, and stored login state is only found under exactly that
     * text.
     */
    public static final String LOGINSCUESS = "loginscuess";//登陆成功

    public static final String TOKEN = "token";//token值

    public static final String USERINFO_USERPWD = "userinfo_userpwd";//用户密码

    public static final String USERINFO_USERNICKNAME = "userinfo_usernickname";//用户昵称

    public static final String USERINFO_HEADIMAGEURL = "userinfo_headimageurl";//用户头像

    public static final String THREEPARTY_ISLOGIN = "threeparty_islogin";//第三方登陆

    public static final String THREEPARTY_USERUNIONID = "threeparty_userunionid";//用户unionid

    public static final String THREEPARTY_USEROPENID = "threeparty_useropenid";//用户openid

    /**
     * Kept apart from USERINFO_USERNICKNAME, so third-party and account nicknames use different
     * keys.
     */
    public static final String THREEPARTY_USERNICKNAME = "threeparty_usernickname";//用户昵称

    public static final String THREEPARTY_USERGENDER = "threeparty_usergender";//用户的性别

    public static final String THREEPARTY_HEADIMAGEURL = "threeparty_headimageurl";//用户的头像


}
