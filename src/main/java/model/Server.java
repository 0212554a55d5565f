package model;

/** One VPN server of ServerList. */
public final class Server {
    public final int id;
    public final String name;
    public final String fileName;
    public final int flagIcon;
    public String configKey;
    /** The city, shown under the name. */
    public final String country;
    /** 0 disabled, 1 free, 2 for subscribers. */
    public final int tier;
    public final String ip;
    public String protocol;
    /** What the last server test measured, in ms; -1 before one. */
    public volatile float latency = -1;

    public Server(int id, String name, String fileName, int flagIcon, Object unused, String configKey, String country,
                  int tier, String ip, String firstPort, String secondPort, String protocol) {
        this.id = id;
        this.name = name;
        this.fileName = fileName;
        this.flagIcon = flagIcon;
        this.configKey = configKey;
        this.country = country;
        this.tier = tier;
        this.ip = ip;
        this.protocol = protocol;
    }
}
