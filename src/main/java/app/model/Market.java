/*
 * Names the markets an app can target, plus GENERAL and ALL.
 */
package app.model;

public enum Market {
    GENERAL, GOOGLE_PLAY, APP_STORE, BAZAAR, SIB_APP, SIB_BANK, ALL;
}
