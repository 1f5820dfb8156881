/*
 * Holds one market-scheme link, assembled once when the class loads.
 */
package com.eltenex.subaddons.network;

public class MarketConstants {

    public static final String MARKET_URL = "market://details?id=main.json" + String.valueOf(128960);

}
