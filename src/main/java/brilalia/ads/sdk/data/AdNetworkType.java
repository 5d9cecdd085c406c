/*
 * Declares five ad network identifiers as plain enum constants, nothing else.
 */
package brilalia.ads.sdk.data;

public enum AdNetworkType {
    ADMOB,
    FAN,
    UNITY,
    IRONSOURCE,
    APPLOVIN
}
