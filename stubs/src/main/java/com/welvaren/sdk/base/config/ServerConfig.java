// Stand-in for the host SDK's server config: the game server the player is on, set by the host.
package com.welvaren.sdk.base.config;

import android.content.Context;

public class ServerConfig {
    private static final ServerConfig instance = new ServerConfig();

    public String serverId = "";
    public String extension = "";

    public static ServerConfig getInstance(Context context) {
        return instance;
    }
}
