/*
 * Keeps a two-way registry between wire command strings and the message classes that decode them.
 * The static block fills it with seven commands when the class loads, and registerCommand writes
 * both maps so the two lookup directions stay in step.
 */
package com.dallevex.mtp.hycloudgame.module;

import com.duowan.HUYA.CloudGameHeartbeat;
import com.duowan.HUYA.DisconnectNotify;
import com.duowan.HUYA.ErrorMessage;
import com.duowan.HUYA.ProtocolPacket;
import com.duowan.HUYA.ServerLogin;
import com.duowan.HUYA.UserLogin;
import com.duowan.HUYA.UserLoginNotify;

import java.util.HashMap;

/**
 * 命令字与对应的类同步注册到这里，如果还有新的消息类型请登记到这里
 */
public class CloudProtoMapper {
    public static final HashMap<String, Class> commandClasses = new HashMap<>();
    public static final HashMap<Class, String> classCommands = new HashMap<>();

    static {
        registerCommand("userlogin", UserLogin.class);
        registerCommand("serverlogin", ServerLogin.class);
        registerCommand("disconnectnotify", DisconnectNotify.class);
        registerCommand("error", ErrorMessage.class);
        registerCommand("userloginnotify", UserLoginNotify.class);
        registerCommand("proxy", ProtocolPacket.class);
        registerCommand("heartbeat", CloudGameHeartbeat.class);
    }

    /**
     * Returns null for an unregistered command, and MessageDispatcher drops the packet in that
     * case.
     */
    public static Class getClassForCommand(String cmd) {
        return commandClasses.get(cmd);
    }

    public static boolean hasCommand(String cmd) {
        return commandClasses.containsKey(cmd);
    }

    /**
     * Registering a command again replaces its class in commandClasses but leaves the old class
     * mapped to it in classCommands.
     */
    public static void registerCommand(String cmd, Class cls) {
        commandClasses.put(cmd, cls);
        classCommands.put(cls, cmd);
    }
}
