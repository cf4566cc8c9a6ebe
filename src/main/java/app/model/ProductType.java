/*
 * Lists the product kinds, from books and media to apps and HTML games.
 */
package app.model;

public enum ProductType {
    BOOK, VIDEO, SOUND, IMAGE, APP, CAPSULE, HTML_GAME
}
