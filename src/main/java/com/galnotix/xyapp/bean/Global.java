/*
 * Process-wide static state. globalConfig is null until setGlobalConfig runs, and online starts at
 * 1; it has no setter and changes only by assigning the public field.
 */
package com.galnotix.xyapp.bean;

/**
 * 全局数据：启动页取到的全局配置
 */
public class Global {
    public static BaseBean globalConfig; //全局配置
    public static int online = 1; //1：正式上线版本  0：审核版本

    public static BaseBean getGlobalConfig() {
        return globalConfig;
    }

    public static void setGlobalConfig(BaseBean globalConfig) {
        Global.globalConfig = globalConfig;
    }

    public static int isOnline() {
        return online;
    }
}
