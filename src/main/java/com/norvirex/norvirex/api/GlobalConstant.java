package com.norvirex.norvirex.api;

/**
 * Server addresses and app-wide ids. The addresses come from settings that point at this machine:
 * the system properties "norvirex.server.url" (the API and web host, default
 * http://127.0.0.1:8080) and "norvirex.mqtt.url" / "norvirex.mqtt.chat.url" (the brokers, default
 * tcp://127.0.0.1:1883). The fields are not final, so they can be set before the clients are made.
 */
public class GlobalConstant {

    public static String BASE_URL = System.getProperty("norvirex.server.url", "http://127.0.0.1:8080");

    /**
     * Retrofit base URL of NorviRexClient; it ends in "/" as Retrofit requires.
     */
    public static String API_BASE_URL = BASE_URL + "/";

    public static String MQTT_URL = System.getProperty("norvirex.mqtt.url", "tcp://127.0.0.1:1883");

    public static String MQTT_URL_CHAT = System.getProperty("norvirex.mqtt.chat.url", MQTT_URL);

    /**
     * The association a white-label app is made for; 0 for the app itself.
     */
    public static int ASSOCIATION_ID = 0;

    public static String FAQ_URL = BASE_URL + "/faq";
    public static String TOURNAMENT_FAQ_URL = BASE_URL + "/faq/tournament";
    public static String START_MATCH_FAQ_URL = BASE_URL + "/faq/start-match";
    public static String CRICKET_TIPS_URL = BASE_URL + "/cricket-tips";
}
