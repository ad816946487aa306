package com.dorralor;

/**
 * A server parsed from a share link by NGConfigParser: its protocol (vmess, vless, trojan, ss),
 * host, port, user id and name.
 */
public class NGModel {
    /**
     * All fields are final; a model does not change after parse builds it.
     */
    public final String protocol;
    /**
     * From parse, host is never empty and port always above 0; userId and name may be empty or
     * null.
     */
    public final String host;
    public final int port;
    public final String userId;
    public final String name;

    public NGModel(String protocol, String host, int port, String userId, String name) {
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.userId = userId;
        this.name = name;
    }
}
